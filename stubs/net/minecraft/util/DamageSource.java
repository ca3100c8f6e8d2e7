// Stand-in for Minecraft 1.7.10's DamageSource (host, not shipped).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    public final String field_76373_n;

    public DamageSource(String type) {
        this.field_76373_n = type;
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** getEntity: the entity responsible, none for plain sources */
    public Entity func_76346_g() {
        return null;
    }
}
