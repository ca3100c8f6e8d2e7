// Stand-in for Minecraft 1.7.10's EntityAINearestAttackableTarget (host, not shipped).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

/** Targets the nearest living entity of a class within the owner's follow range. */
public class EntityAINearestAttackableTarget extends EntityAIBase {
    private final EntityCreature owner;
    private final Class<?> targetClass;
    private final int chance;
    private EntityLivingBase target;

    /**
     * Here checkSight is ignored, though Minecraft uses it to require a visible target.
     */
    public EntityAINearestAttackableTarget(EntityCreature owner, Class<?> targetClass, int chance, boolean checkSight) {
        this.owner = owner;
        this.targetClass = targetClass;
        setMutexBits(1);
        this.chance = chance;
    }

    private double range() {
        return owner.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    private boolean suitable(Entity e) {
        return e != owner && e instanceof EntityLivingBase && targetClass.isInstance(e) && !e.field_70128_L
                && ((EntityLivingBase) e).func_110143_aJ() > 0
                && !(e instanceof EntityPlayer && ((EntityPlayer) e).field_71075_bZ.field_75098_d)
                && owner.distanceTo(e) <= range();
    }

    @Override
    public boolean shouldExecute() {
        if (owner.field_70170_p == null || chance > 0 && owner.field_70170_p.field_73012_v.nextInt(chance) != 0) {
            return false;
        }
        target = null;
        // Here the search is a sphere of follow range, not Minecraft's box that reaches only four
        // blocks up and down.
        for (Entity e : owner.field_70170_p.field_72996_f) {
            if (suitable(e) && (target == null || owner.distanceTo(e) < owner.distanceTo(target))) {
                target = (EntityLivingBase) e;
            }
        }
        return target != null;
    }

    @Override
    public boolean continueExecuting() {
        return target != null && owner.getAttackTarget() == target && suitable(target);
    }

    @Override
    public void startExecuting() {
        owner.setAttackTarget(target);
    }

    @Override
    public void resetTask() {
        if (owner.getAttackTarget() == target) {
            owner.setAttackTarget(null);
        }
        target = null;
    }
}
