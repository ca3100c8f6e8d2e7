// Stand-in for simplecore's ItemStackHelper (library, not shipped).
package ru.bravazo.simplecore.api.util;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStackHelper {
    private ItemStackHelper() {
    }

    /** The stack's tag, created first when the stack has none. */
    public static NBTTagCompound getPreparedTagCompound(ItemStack itemStack) {
        if (!itemStack.func_77942_o()) {
            itemStack.func_77982_d(new NBTTagCompound());
        }
        return itemStack.func_77978_p();
    }

    /** Same item, damage and tag; stack sizes are not compared. */
    public static boolean equalsStrict(ItemStack first, ItemStack second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.func_77973_b() == second.func_77973_b()
                && first.func_77960_j() == second.func_77960_j()
                && Objects.equals(first.func_77978_p(), second.func_77978_p());
    }
}
