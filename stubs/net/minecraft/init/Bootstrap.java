// Stand-in for Minecraft 1.7.10's Bootstrap (host, not shipped).
package net.minecraft.init;

public class Bootstrap {
    private static boolean field_151355_a;

    /** register: loads the vanilla blocks and items into their registries (once) */
    public static void func_151354_b() {
        if (!field_151355_a) {
            field_151355_a = true;
            Blocks.field_150350_a.getClass();
            Items.field_151045_i.getClass();
        }
    }
}
