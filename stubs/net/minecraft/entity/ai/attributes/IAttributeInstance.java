// Stand-in for Minecraft 1.7.10's IAttributeInstance (host, not shipped).
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    IAttribute func_111123_a();

    /** Base value. */
    double func_111125_b();

    void func_111128_a(double baseValue);

    /** Current value: the base value clamped by the attribute. */
    double func_111126_e();
}
