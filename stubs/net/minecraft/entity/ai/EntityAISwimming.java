// Stand-in for Minecraft 1.7.10's EntityAISwimming (host, not shipped).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Keeps the entity afloat in a liquid; the stand-in world has no liquid blocks, so it never starts. */
public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving owner;

    public EntityAISwimming(EntityLiving owner) {
        this.owner = owner;
        setMutexBits(4);
    }

    @Override
    public boolean shouldExecute() {
        return false;
    }

    @Override
    public void updateTask() {
        owner.field_70181_x = 0.04D;
    }
}
