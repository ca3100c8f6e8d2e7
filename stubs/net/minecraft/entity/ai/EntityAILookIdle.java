// Stand-in for Minecraft 1.7.10's EntityAILookIdle (host, not shipped).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Now and then (2% of ticks) looks in a random direction for 20 to 39 ticks. */
public class EntityAILookIdle extends EntityAIBase {
    private final EntityLiving owner;
    private float yaw;
    private int ticks;

    public EntityAILookIdle(EntityLiving owner) {
        this.owner = owner;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        return owner.field_70170_p != null && owner.field_70170_p.field_73012_v.nextFloat() < 0.02F;
    }

    @Override
    public boolean continueExecuting() {
        return ticks > 0;
    }

    @Override
    public void startExecuting() {
        yaw = owner.field_70170_p.field_73012_v.nextFloat() * 360.0F - 180.0F;
        ticks = 20 + owner.field_70170_p.field_73012_v.nextInt(20);
    }

    @Override
    public void updateTask() {
        ticks--;
        owner.headYaw = yaw;
    }
}
