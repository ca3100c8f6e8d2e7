// Stand-in for NEI's NEIServerUtils (other mod, not shipped).
package codechicken.nei;

import net.minecraft.item.ItemStack;

public final class NEIServerUtils {
    private NEIServerUtils() {
    }

    /** Same item, and same damage unless either side has the wildcard damage. */
    public static boolean areStacksSameTypeCrafting(ItemStack a, ItemStack b) {
        return a != null && b != null && a.func_77973_b() == b.func_77973_b()
                && (a.func_77960_j() == b.func_77960_j() || a.func_77960_j() == 32767 || b.func_77960_j() == 32767);
    }
}
