// Stand-in for ExtraAE's TileEntityEtcher (other mod, not shipped).
package ru.bravazo.extraae.common.tile.machine;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** Slots 0-2 inputs, 3 output. */
public class TileEntityEtcher extends TileEntity {
    private final ItemStack[] inventory = new ItemStack[4];

    public ItemStack func_70301_a(int slot) {
        return inventory[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        inventory[slot] = stack;
    }
}
