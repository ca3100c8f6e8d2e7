// Stand-in for Minecraft 1.7.10's MathHelper (host, not shipped).
package net.minecraft.util;

public class MathHelper {
    /** sin of radians */
    public static float func_76126_a(float radians) {
        return (float) Math.sin(radians);
    }

    /** cos of radians */
    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }

    /** floor_float */
    public static int func_76141_d(float v) {
        return (int) Math.floor(v);
    }

    /** floor_double */
    public static int func_76128_c(double v) {
        return (int) Math.floor(v);
    }
}
