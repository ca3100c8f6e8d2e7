// Stand-in for Minecraft 1.7.10's Potion (host, not shipped).
package net.minecraft.potion;

public class Potion {
    /** potionTypes by id */
    public static final Potion[] field_76425_a = new Potion[32];
    /** moveSlowdown */
    public static final Potion field_76421_d = new Potion(2);

    /** id */
    public final int field_76415_H;

    protected Potion(int id) {
        this.field_76415_H = id;
        field_76425_a[id] = this;
    }
}
