// Stand-in for Minecraft 1.7.10's EntityLivingBase (host, not shipped).
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    /** Made on first use: EntityConstructing handlers may add attributes before this constructor body. */
    private BaseAttributeMap attributeMap;
    private float health;
    private final Map<Integer, PotionEffect> potions = new LinkedHashMap<>();
    /** Ticks left in which only damage above lastDamage hurts. */
    public int hurtResistantTime;
    private float lastDamage;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        health = func_110138_aP();
    }

    /** Registers the attributes this kind of entity has. */
    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (attributeMap == null) {
            attributeMap = new BaseAttributeMap();
        }
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return func_110140_aT().func_111151_a(attribute);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public ItemStack func_70694_bm() {
        return null;
    }

    /** Takes damage unless dead or within the hurt-resistance time of a stronger hit; true when hurt. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p != null && field_70170_p.field_72995_K || health <= 0.0F) {
            return false;
        }
        if (hurtResistantTime > 10) {
            if (amount <= lastDamage) {
                return false;
            }
            health -= amount - lastDamage;
        } else {
            hurtResistantTime = 20;
            health -= amount;
        }
        lastDamage = amount;
        health = Math.max(health, 0.0F);
        if (health <= 0.0F) {
            func_70645_a(source);
        }
        return true;
    }

    /** Death: drops (dropFewItems) on the server, then the entity is removed (a player stays until respawn). */
    public void func_70645_a(DamageSource source) {
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            func_70628_a(source.func_76346_g() instanceof EntityPlayer, 0);
        }
        if (!(this instanceof EntityPlayer)) {
            func_70106_y();
        }
    }

    protected void func_70628_a(boolean hitByPlayer, int looting) {
    }

    /** This entity hits the target in melee; a plain living entity deals no damage. */
    public boolean func_70652_k(Entity target) {
        return false;
    }

    public void func_70690_d(PotionEffect effect) {
        potions.put(effect.func_76456_a(), effect);
    }

    public PotionEffect func_70660_b(Potion potion) {
        return potions.get(potion.field_76415_H);
    }

    /** Tick: Forge's LivingUpdateEvent (cancelling skips the tick), then the entity tick and living update. */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        if (hurtResistantTime > 0) {
            hurtResistantTime--;
        }
        potions.values().removeIf(effect -> !effect.func_76455_a(this));
        func_70636_d();
    }

    /** Living update: AI, then movement. */
    public void func_70636_d() {
        updateAI();
        moveWithMotion();
    }

    protected void updateAI() {
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("Health", health);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("Health")) {
            health = tag.func_74760_g("Health");
        }
    }
}
