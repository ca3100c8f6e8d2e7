// Stand-in for Minecraft 1.7.10's EntityAIAttackOnCollide (host, not shipped).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

/** Walks straight at the attack target and hits it (attackEntityAsMob) once per 20 ticks when in reach. */
public class EntityAIAttackOnCollide extends EntityAIBase {
    private final EntityCreature owner;
    private final Class<?> targetClass;
    private final double speed;
    private int attackTick;

    /**
     * Here longMemory is ignored, whereas Minecraft uses it to keep chasing a target the mob
     * cannot see or reach.
     */
    public EntityAIAttackOnCollide(EntityCreature owner, Class<?> targetClass, double speed, boolean longMemory) {
        this.owner = owner;
        this.targetClass = targetClass;
        setMutexBits(3);
        this.speed = speed;
    }

    @Override
    public boolean shouldExecute() {
        EntityLivingBase t = owner.getAttackTarget();
        return t != null && !t.field_70128_L && t.func_110143_aJ() > 0
                && (targetClass == null || targetClass.isInstance(t));
    }

    @Override
    public void resetTask() {
        owner.field_70159_w = 0;
        owner.field_70179_y = 0;
    }

    @Override
    public void updateTask() {
        EntityLivingBase t = owner.getAttackTarget();
        owner.moveTowards(t.field_70165_t, t.field_70161_v, speed);
        attackTick = Math.max(attackTick - 1, 0);
        double reach = owner.field_70130_N * 2.0F * owner.field_70130_N * 2.0F + t.field_70130_N;
        double dx = t.field_70165_t - owner.field_70165_t;
        double dy = t.field_70163_u - owner.field_70163_u;
        double dz = t.field_70161_v - owner.field_70161_v;
        if (attackTick == 0 && dx * dx + dy * dy + dz * dz <= reach) {
            attackTick = 20;
            owner.func_70652_k(t);
        }
    }
}
