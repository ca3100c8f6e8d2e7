/*
 * Renders snowmen with ModelSnowman and a 1.0 shadow size. The texture is switched to the angry
 * variant whenever the entity reports isAngry.
 */
package ru.bravazo.tools.client.render.entity;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import ru.bravazo.tools.client.render.model.ModelSnowman;
import ru.bravazo.tools.common.entity.EntitySnowman;

public class RenderEntitySnowman extends RenderLiving
{
    private static final ResourceLocation SNOWMAN_ANGRY = new ResourceLocation("simpletools", "textures/entity/entity_snowman_angry.png");
    private static final ResourceLocation SNOWMAN = new ResourceLocation("simpletools", "textures/entity/entity_snowman.png");

    public RenderEntitySnowman()
    {
        super(new ModelSnowman(), 1.0f);
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity)
    {
        if (entity instanceof EntitySnowman)
        {
            EntitySnowman snowman = (EntitySnowman) entity;
            return snowman.isAngry() ? SNOWMAN_ANGRY : SNOWMAN;
        }

        // Entities that are not EntitySnowman always get the calm texture.
        return SNOWMAN;
    }
}
