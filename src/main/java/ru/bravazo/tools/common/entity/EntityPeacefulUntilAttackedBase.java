/*
 * Base for mobs that leave players alone until a non-creative player damages them. That damage
 * sets angerLevel to 400, makes the player the current target and adds a nearest-player targeting
 * task. After that, target search and melee hits go through the parent behaviour. While angerLevel
 * is 0, target lookup returns null and attacks return false. angerLevel is saved under the NBT key
 * "Anger" as a short and read back as an int.
 */
package ru.bravazo.tools.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityPeacefulUntilAttackedBase extends EntityBase{
    public int angerLevel=0;


    public EntityPeacefulUntilAttackedBase() {
        super((World)null);
    }

    public EntityPeacefulUntilAttackedBase(World world) {
        super(world);
        // The collision attack task at priority 5 is always present, but it does no harm while
        // calm because func_70652_k refuses to hit while angerLevel is 0.
        field_70714_bg.func_75776_a(5,new EntityAIAttackOnCollide(this, EntityPlayer.class, 1f, false));
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74777_a("Anger", (short)this.angerLevel);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        this.angerLevel = tag.func_74765_d("Anger");
    }

    // Looks for no target until it has been angered
    protected Entity func_70782_k() {
        return this.angerLevel == 0 ? null : super.func_70782_k();
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        // Only damage whose source entity is a player causes anger; other entities and
        // environmental damage leave the mob calm.
        if (source.func_76346_g() instanceof EntityPlayer) {
            this.makeAngryAt((EntityPlayer)source.func_76346_g());
        }

        return super.func_70097_a(source, amount);
    }

    public void makeAngryAt(EntityPlayer player) {
        // Players in creative mode never anger the mob, even though the damage still goes through
        // to the parent.
        if (!player.field_71075_bZ.field_75098_d) {
            this.angerLevel = 400;
            this.field_70789_a = player;
            field_70715_bh.func_75776_a(1, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        }

    }

    public boolean isAngry() {
        return this.angerLevel > 0;
    }
    public boolean func_70814_o() {
        return true;
    }
    public boolean func_70652_k(Entity entity) {
        // Only an angered mob passes the hit on to the parent; a calm one reports no attack.
        if(this.angerLevel>0){
            return super.func_70652_k(entity);
        }
        return false;
    }

}
