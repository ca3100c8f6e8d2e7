// Stand-in for Minecraft 1.7.10's EntityLiving (host, not shipped).
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

/** A living entity with AI task lists; the tasks run when func_70650_aV (AI enabled) is true. */
public abstract class EntityLiving extends EntityLivingBase {
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();
    private EntityLivingBase attackTarget;
    /** Where the head looks (drawing only). */
    public float headYaw;

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b);
    }

    public EntityLivingBase getAttackTarget() {
        return attackTarget;
    }

    public void setAttackTarget(EntityLivingBase target) {
        attackTarget = target;
    }

    /** AI on the task lists (else no AI). */
    protected boolean func_70650_aV() {
        return false;
    }

    @Override
    protected void updateAI() {
        if (func_70650_aV()) {
            field_70715_bh.onUpdateTasks();
            field_70714_bg.onUpdateTasks();
        }
    }

    /** Sets the horizontal motion towards a point at the movement speed times the factor, facing it. */
    public void moveTowards(double x, double z, double factor) {
        double dx = x - field_70165_t, dz = z - field_70161_v;
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1.0E-4D) {
            return;
        }
        double speed = func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * factor;
        field_70159_w = dx / d * speed;
        field_70179_y = dz / d * speed;
        field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
    }
}
