// Stand-in for Minecraft 1.7.10's IAttribute (host, not shipped).
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** The attribute's name, e.g. "generic.maxHealth". */
    String func_111108_a();

    /** The value clamped to the attribute's range. */
    double func_111109_a(double value);

    double func_111110_b();

    boolean func_111111_c();
}
