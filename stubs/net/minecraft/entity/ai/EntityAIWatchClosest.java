// Stand-in for Minecraft 1.7.10's EntityAIWatchClosest (host, not shipped).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

/** Now and then (2% of ticks) turns the head to the closest entity of a class within range, for 40 ticks. */
public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving owner;
    private final Class<?> watched;
    private final float range;
    private Entity target;
    private int ticks;

    public EntityAIWatchClosest(EntityLiving owner, Class<?> watched, float range) {
        this.owner = owner;
        this.watched = watched;
        this.range = range;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        if (owner.field_70170_p == null || owner.field_70170_p.field_73012_v.nextFloat() >= 0.02F) {
            return false;
        }
        target = null;
        for (Entity e : owner.field_70170_p.field_72996_f) {
            if (e != owner && watched.isInstance(e) && owner.distanceTo(e) <= range
                    && (target == null || owner.distanceTo(e) < owner.distanceTo(target))) {
                target = e;
            }
        }
        // The look lasts a fixed 40 ticks here, where Minecraft picks 40 to 79 ticks when the task
        // starts.
        ticks = 40;
        return target != null;
    }

    @Override
    public boolean continueExecuting() {
        return ticks > 0 && !target.field_70128_L && owner.distanceTo(target) <= range;
    }

    @Override
    public void updateTask() {
        ticks--;
        owner.headYaw = (float) (Math.atan2(target.field_70161_v - owner.field_70161_v,
                target.field_70165_t - owner.field_70165_t) * 180.0D / Math.PI) - 90.0F;
    }
}
