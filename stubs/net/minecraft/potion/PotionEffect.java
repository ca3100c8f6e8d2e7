// Stand-in for Minecraft 1.7.10's PotionEffect (host, not shipped).
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
    private final int field_76462_a;
    private int field_76460_b;
    private final int field_76461_c;

    public PotionEffect(int id, int duration, int amplifier, boolean ambient) {
        this.field_76462_a = id;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
    }

    /** getPotionID */
    public int func_76456_a() {
        return field_76462_a;
    }

    /** getDuration */
    public int func_76459_b() {
        return field_76460_b;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return field_76461_c;
    }

    /** onUpdate: one tick passes; false once the effect has run out */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (field_76460_b > 0) {
            field_76460_b--;
        }
        return field_76460_b > 0;
    }
}
