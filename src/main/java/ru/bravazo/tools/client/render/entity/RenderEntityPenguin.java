/*
 * Renders penguins with ModelPenguin and a 1.0 shadow size. The texture is chosen from the
 * entity's angry state. The wing angle comes from flap fields blended between ticks and is
 * returned through func_77044_a.
 */
package ru.bravazo.tools.client.render.entity;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import ru.bravazo.tools.client.render.model.ModelPenguin;
import ru.bravazo.tools.common.entity.EntityPenguin;

public class RenderEntityPenguin extends RenderLiving
{
    private static final ResourceLocation PENGUIN = new ResourceLocation("simpletools", "textures/entity/entity_penguin.png");
    private static final ResourceLocation PENGUIN_ANGRY = new ResourceLocation("simpletools", "textures/entity/entity_penguin_angry.png");

    public RenderEntityPenguin()
    {
        super(new ModelPenguin(), 1.0f);
    }

    protected float getWingRotation(EntityPenguin entityPenguin, float partialTicks)
    {
        // Blends the previous and current tick values by partialTicks, so flaps move
        // smoothly between ticks.
        float flapLength = entityPenguin.lastFlapLength + (entityPenguin.flapLength - entityPenguin.lastFlapLength) * partialTicks;
        float flapIntensity = entityPenguin.lastFlapIntensity + (entityPenguin.flapIntensity - entityPenguin.lastFlapIntensity) * partialTicks;

        // Adding 1 to the sine moves its range to 0..2 before it is scaled by intensity. For
        // example, flapLength 0 with intensity 0.5 gives 0.5, and a sine peak gives 1.0.
        return (MathHelper.func_76126_a(flapLength) + 1.0F) * flapIntensity;
    }

    @Override
    protected float func_77044_a(EntityLivingBase entityLivingBase, float partialTicks)
    {
        // The cast assumes this renderer is only given EntityPenguin. Any other living entity
        // throws ClassCastException.
        return this.getWingRotation((EntityPenguin) entityLivingBase, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
        if (entity instanceof EntityPenguin)
        {
            EntityPenguin penguin = (EntityPenguin) entity;
            return penguin.isAngry() ? PENGUIN_ANGRY : PENGUIN;
        }

        // Entities that are not penguins fall back to the calm texture.
        return PENGUIN;
    }
}
