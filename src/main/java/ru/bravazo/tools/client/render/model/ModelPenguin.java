package ru.bravazo.tools.client.render.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Penguin about 17 pixels tall: body, head with beak, two wings and two feet. Feet rest on y = 24,
 * the ground line of entity models.
 */
public class ModelPenguin extends ModelBase {
    public ModelRenderer body;
    public ModelRenderer head;
    public ModelRenderer beak;
    public ModelRenderer rightWing;
    public ModelRenderer leftWing;
    public ModelRenderer rightFoot;
    public ModelRenderer leftFoot;

    public ModelPenguin() {
        this.body = new ModelRenderer(this, 0, 0);
        this.body.func_78789_a(-3.0F, -5.0F, -2.5F, 6, 10, 5);
        this.body.func_78793_a(0.0F, 17.0F, 0.0F);
        this.head = new ModelRenderer(this, 22, 0);
        this.head.func_78789_a(-2.5F, -5.0F, -2.5F, 5, 5, 5);
        this.head.func_78793_a(0.0F, 12.0F, 0.0F);
        // Same pivot as the head, so turning the head carries the beak with it.
        this.beak = new ModelRenderer(this, 42, 0);
        this.beak.func_78789_a(-1.0F, -3.0F, -4.5F, 2, 1, 2);
        this.beak.func_78793_a(0.0F, 12.0F, 0.0F);
        // Wings hang from the shoulders, so a Z rotation lifts them sideways.
        this.rightWing = new ModelRenderer(this, 0, 16);
        this.rightWing.func_78789_a(-1.0F, 0.0F, -2.0F, 1, 7, 4);
        this.rightWing.func_78793_a(-3.0F, 13.0F, 0.0F);
        this.leftWing = new ModelRenderer(this, 10, 16);
        this.leftWing.func_78789_a(0.0F, 0.0F, -2.0F, 1, 7, 4);
        this.leftWing.func_78793_a(3.0F, 13.0F, 0.0F);
        this.rightFoot = new ModelRenderer(this, 20, 16);
        this.rightFoot.func_78789_a(-1.0F, 0.0F, -3.0F, 2, 2, 3);
        this.rightFoot.func_78793_a(-1.5F, 22.0F, 0.0F);
        this.leftFoot = new ModelRenderer(this, 30, 16);
        this.leftFoot.func_78789_a(-1.0F, 0.0F, -3.0F, 2, 2, 3);
        this.leftFoot.func_78793_a(1.5F, 22.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float wingRotation, float headYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, wingRotation, headYaw, headPitch, scale, entity);
        this.body.func_78785_a(scale);
        this.head.func_78785_a(scale);
        this.beak.func_78785_a(scale);
        this.rightWing.func_78785_a(scale);
        this.leftWing.func_78785_a(scale);
        this.rightFoot.func_78785_a(scale);
        this.leftFoot.func_78785_a(scale);
    }

    /**
     * The third value is what RenderEntityPenguin.func_77044_a computes: 0 keeps the wings down,
     * 2 raises them about 115 degrees.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float wingRotation, float headYaw, float headPitch, float scale, Entity entity) {
        // Yaw and pitch arrive in degrees.
        this.head.field_78795_f = headPitch / (180.0F / (float) Math.PI);
        this.head.field_78796_g = headYaw / (180.0F / (float) Math.PI);
        this.beak.field_78795_f = this.head.field_78795_f;
        this.beak.field_78796_g = this.head.field_78796_g;
        this.rightWing.field_78808_h = wingRotation;
        this.leftWing.field_78808_h = -wingRotation;
        // The feet step in opposite phase, further the faster it walks.
        this.rightFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftFoot.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
    }
}
