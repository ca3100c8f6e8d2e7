/*
 * Makes the snowman mob, which follows the same peaceful-until-attacked pattern as the penguin. It
 * has a larger 1.0 by 2.5 hitbox, 500 health, 60 attack damage and 62.5% of the base movement
 * speed. Its hits apply the same slowness and knockback as the penguin's. It has no flap
 * animation, renders only in pass 1, and is tracked out to 128 blocks.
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
import ru.bravazo.tools.client.render.entity.RenderEntitySnowman;
import ru.bravazo.tools.manager.SoundManager;

public class EntitySnowman extends EntityPeacefulUntilAttackedBase implements IHasRegistrationEntity,IHasModelEntity<EntitySnowman> {



    public EntitySnowman() {
        super((World)null);
    }

    public EntitySnowman(World world) {
        super(world);
        func_70105_a(1.0F, 2.5F);
    }
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(500D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(60D);
        // Dividing by 1.6 leaves 62.5% of the shared base speed, which makes it slower than the
        // penguin.
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(ENTITY_NORMAL_SPEED / 1.6D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(30.D);

    }

    public boolean func_70652_k(Entity entity) {
        boolean attack = super.func_70652_k(entity);
        if (attack && entity instanceof EntityLivingBase) {
            ((EntityLivingBase) entity).func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2, true));
            // With yaw 90 degrees the push is x -1.25 and z 0, plus 0.1 upward.
            entity.func_70024_g(-MathHelper.func_76126_a(this.field_70177_z * 3.1415927F / 180.0F) * 2.5D * 0.5D, 0.1D, MathHelper.func_76134_b(this.field_70177_z * 3.1415927F / 180.0F) * 2.5D * 0.5D);
        }
        return attack;
    }
    protected String func_70639_aQ() {
        return SoundManager.SNOWMAN.getName();
    }

    protected String func_70621_aR() {
        return SoundManager.SNOWMAN_HURT.getName();
    }

    protected String func_70673_aS() {
        return SoundManager.SNOWMAN_HURT.getName();
    }
    /**
     * The empty body means the death drop step adds no items.
     */
    public void func_70628_a(boolean beenHit, int lootingLevel) {
    }
    public boolean shouldRenderInPass(int pass) {
        // Draws only in render pass 1, the translucent pass, and not in pass 0.
        return pass == 1;
    }

    @NotNull
    @Override
    public String entityName() {
        return "snowman";
    }

    @Override
    public int trackingRange() {
        // A larger tracking range than the penguin's 80 blocks, which suits the bigger body seen
        // from farther away.
        return 128;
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
    public Class<EntitySnowman> getEntityClass() {
        return EntitySnowman.class;
    }

    @SideOnly(Side.CLIENT)
    @NotNull
    @Override
    public Render getModelEntityClassRender() {
        return new RenderEntitySnowman();
    }
}
