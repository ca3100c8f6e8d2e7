/*
 * Builds a three-ball snowman model from boxes once, in the constructor. func_78088_a first calls
 * func_78087_a so the head and arm angles for this frame are set, then renders each part at the
 * given scale. The head follows the look direction and the arms move only while walking.
 */
package ru.bravazo.tools.client.render.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;

/**
 * Three stacked snow balls with stick arms, 38 pixels tall to fill the 2.5 block hitbox. The
 * texture is 128 by 64.
 */
public class ModelSnowman extends ModelBase {
    public ModelRenderer bottom;
    public ModelRenderer middle;
    public ModelRenderer head;
    public ModelRenderer rightArm;
    public ModelRenderer leftArm;

    public ModelSnowman() {
        // Set before any part is made, because each ModelRenderer copies the model's texture size
        // when it is constructed and would otherwise map its UVs for the default size.
        this.field_78090_t = 128;
        this.field_78089_u = 64;
        this.bottom = new ModelRenderer(this, 0, 0);
        // A pivot at 24 and a box reaching up 16 put the bottom ball at y 8 to 24. The middle then
        // spans -4 to 8 and the head -14 to -4.
        this.bottom.func_78789_a(-8.0F, -16.0F, -8.0F, 16, 16, 16);
        this.bottom.func_78793_a(0.0F, 24.0F, 0.0F);
        this.middle = new ModelRenderer(this, 64, 0);
        this.middle.func_78789_a(-6.0F, -12.0F, -6.0F, 12, 12, 12);
        this.middle.func_78793_a(0.0F, 8.0F, 0.0F);
        this.head = new ModelRenderer(this, 0, 32);
        this.head.func_78789_a(-5.0F, -10.0F, -5.0F, 10, 10, 10);
        this.head.func_78793_a(0.0F, -4.0F, 0.0F);
        // Arms stick out sideways from the middle ball.
        this.rightArm = new ModelRenderer(this, 40, 32);
        // Starts at x -5, inside the middle ball's half-width of 6, and reaches 12 pixels outward,
        // so the arm leaves the ball's side.
        this.rightArm.func_78789_a(-12.0F, -1.0F, -1.0F, 12, 2, 2);
        this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        this.leftArm = new ModelRenderer(this, 40, 36);
        this.leftArm.func_78789_a(0.0F, -1.0F, -1.0F, 12, 2, 2);
        this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.bottom.func_78785_a(scale);
        this.middle.func_78785_a(scale);
        this.head.func_78785_a(scale);
        this.rightArm.func_78785_a(scale);
        this.leftArm.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
        // Yaw and pitch arrive in degrees.
        this.head.field_78795_f = headPitch / (180.0F / (float) Math.PI);
        this.head.field_78796_g = headYaw / (180.0F / (float) Math.PI);
        // While walking the arms swing forward and back in opposite phase.
        this.rightArm.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.5F * limbSwingAmount;
        this.leftArm.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.5F * limbSwingAmount;
    }
}
