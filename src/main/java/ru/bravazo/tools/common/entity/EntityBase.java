package ru.bravazo.tools.common.entity;

import net.minecraft.entity.monster.EntityMob;
import net.minecraft.world.World;

/**
 * Hostile mob base for the mod's mobs. It runs on the AI task lists, which subclasses fill.
 */
public abstract class EntityBase extends EntityMob {
    /**
     * Movement speed attribute of a mob walking at an ordinary pace.
     */
    public static final float ENTITY_NORMAL_SPEED = 0.25F;

    public EntityBase(World world) {
        super(world);
    }

    /**
     * True, so the tasks subclasses add to field_70714_bg and field_70715_bh run.
     */
    @Override
    public boolean func_70650_aV() {
        return true;
    }
}
