// Stand-in for Minecraft 1.7.10's EntityMob (host, not shipped).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A hostile mob: it has attack damage. */
public abstract class EntityMob extends EntityCreature {
    public EntityMob(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
    }

    /** The entity it would attack now: the nearest non-creative player within 16 blocks, or null. */
    protected Entity func_70782_k() {
        EntityPlayer nearest = null;
        if (field_70170_p != null) {
            for (EntityPlayer p : field_70170_p.field_73010_i) {
                if (!p.field_71075_bZ.field_75098_d && !p.field_70128_L && distanceTo(p) <= 16.0D
                        && (nearest == null || distanceTo(p) < distanceTo(nearest))) {
                    nearest = p;
                }
            }
        }
        return nearest;
    }

    /** Hits the target with this mob's attack damage; true when it was hurt. */
    @Override
    public boolean func_70652_k(Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        return target.func_70097_a(DamageSource.func_76358_a(this), damage);
    }
}
