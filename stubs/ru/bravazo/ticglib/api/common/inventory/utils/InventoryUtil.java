// Stand-in for ticglib's InventoryUtil (library, not shipped).
package ru.bravazo.ticglib.api.common.inventory.utils;

import net.minecraft.item.ItemStack;

public final class InventoryUtil {
    private InventoryUtil() {
    }

    /** Same item, damage and NBT; stack sizes are not compared. Two nulls are equal. */
    public static boolean isStackEqual(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
    }
}
