/*
 * Makes the penguin mob, a peaceful-until-attacked entity with a 0.5 by 0.9 hitbox. Its successful
 * hits give slowness and push the target back. It reuses the snowman sounds and overrides the
 * death drop method with an empty body. Each living tick stores the previous flap values, then
 * moves the flap intensity, speed and length forward and slows the fall while it is in the air.
 * The registration methods give its name, tracking range, update rate and client renderer.
 */
package ru.bravazo.tools.common.entity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.ticglib.api.common.entity.IHasModelEntity;
import ru.bravazo.ticglib.api.common.entity.IHasRegistrationEntity;
import ru.bravazo.tools.client.render.entity.RenderEntityPenguin;
import ru.bravazo.tools.manager.SoundManager;

public class EntityPenguin extends EntityPeacefulUntilAttackedBase implements IHasRegistrationEntity,IHasModelEntity<EntityPenguin> {
    public float flapLength = 0.0F;
    public float flapIntensity = 0.0F;
    public float lastFlapIntensity;
    public float lastFlapLength;
    public float flapSpeed = 1.0F;

    public EntityPenguin() {
        super((World)null);
    }

    public EntityPenguin(World world) {
        super(world);
        func_70105_a(0.5F, 0.9F);
    }

    public void func_70636_d() {
        super.func_70636_d();
        this.lastFlapLength = this.flapLength;
        this.lastFlapIntensity = this.flapIntensity;
        // Intensity climbs by 1.2 per tick in the air and drops by 0.3 per tick on the ground,
        // then is clamped to [0, 1]; after landing it falls 1 → 0.7 → 0.4 → 0.1 → 0 over four
        // ticks.
        this.flapIntensity = (float)(this.flapIntensity + (this.field_70122_E ? -1 : 4) * 0.3D);
        if (this.flapIntensity < 0.0F) {
            this.flapIntensity = 0.0F;
        }

        if (this.flapIntensity > 1.0F) {
            this.flapIntensity = 1.0F;
        }

        // In the air speed is reset to 1 before the decay below, so it holds at 0.9; on the ground
        // it only decays, for example 1 → 0.9 → 0.81.
        if (!this.field_70122_E && this.flapSpeed < 1.0F) {
            this.flapSpeed = 1.0F;
        }

        this.flapSpeed = (float)(this.flapSpeed * 0.9D);
        // Downward velocity is cut to 60% each tick while airborne, which gives a slow, gliding
        // descent.
        if (!this.field_70122_E && this.field_70181_x < 0.0D) {
            this.field_70181_x *= 0.6D;
        }

        // Length grows by 1.8 per airborne tick and by less and less on the ground as the speed
        // decays.
        this.flapLength += this.flapSpeed * 2.0F;
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        // Sets max health to 60, attack damage to 15, movement speed to the shared base speed and
        // follow range to 30 blocks.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(15.D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(ENTITY_NORMAL_SPEED);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(30.D);

    }

    public boolean func_70652_k(Entity entity) {
        boolean attack = super.func_70652_k(entity);
        if (attack && entity instanceof EntityLivingBase) {
            ((EntityLivingBase) entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2, true));
            // Knockback follows the penguin's yaw in radians: 1.25 horizontally plus 0.1 upward;
            // with yaw 0 that is x 0 and z +1.25.
            entity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * 2.5D * 0.5D, 0.1D, MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * 2.5D * 0.5D);
        }
        return attack;
    }

    protected String func_70639_aQ() {
        // Ambient, hurt and death sounds are the snowman's.
        return SoundManager.SNOWMAN.getName();
    }

    protected String func_70621_aR() {
        return SoundManager.SNOWMAN_HURT.getName();
    }

    protected String func_70673_aS() {
        return SoundManager.SNOWMAN_HURT.getName();
    }

    public void func_70628_a(boolean beenHit, int lootingLevel) {
    }

    @NotNull
    @Override
    public String entityName() {
        return "penguin";
    }

    @Override
    public int trackingRange() {
        // Tracked by clients within 80 blocks, with position updates every 3 ticks that include
        // velocity.
        return 80;
    }

    @Override
    public int updateFrequency() {
        return 3;
    }

    @Override
    public boolean sendsVelocityUpdates() {
        return true;
    }

    @NotNull
    @Override
    public Class<EntityPenguin> getEntityClass() {
        return EntityPenguin.class;
    }

    @SideOnly(Side.CLIENT)
    @NotNull
    @Override
    public Render getModelEntityClassRender() {
        return new RenderEntityPenguin();
    }
}
