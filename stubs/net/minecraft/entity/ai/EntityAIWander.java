// Stand-in for Minecraft 1.7.10's EntityAIWander (host, not shipped).
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.entity.EntityCreature;

/** Now and then (1 in 120 ticks) walks to a random point up to 10 blocks away. */
public class EntityAIWander extends EntityAIBase {
    private final EntityCreature owner;
    private final double speed;
    private double x, z;
    private int ticks;

    public EntityAIWander(EntityCreature owner, double speed) {
        this.owner = owner;
        this.speed = speed;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (owner.field_70170_p == null) {
            return false;
        }
        Random r = owner.field_70170_p.field_73012_v;
        if (r.nextInt(120) != 0) {
            return false;
        }
        // Minecraft picks a reachable spot and paths to it. This stub takes any point in the 21 by
        // 21 square and walks straight.
        x = owner.field_70165_t + r.nextInt(21) - 10;
        z = owner.field_70161_v + r.nextInt(21) - 10;
        ticks = 0;
        return true;
    }

    @Override
    public boolean continueExecuting() {
        double dx = x - owner.field_70165_t, dz = z - owner.field_70161_v;
        return ticks < 200 && dx * dx + dz * dz > 1.0D;
    }

    @Override
    public void updateTask() {
        ticks++;
        owner.moveTowards(x, z, speed);
    }

    @Override
    public void resetTask() {
        owner.field_70159_w = 0;
        owner.field_70179_y = 0;
    }
}
