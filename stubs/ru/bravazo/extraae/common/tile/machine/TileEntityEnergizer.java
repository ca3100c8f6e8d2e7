// Stand-in for ExtraAE's TileEntityEnergizer (other mod, not shipped).
package ru.bravazo.extraae.common.tile.machine;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** Slot 0 input, 1 output. */
public class TileEntityEnergizer extends TileEntity {
    private final ItemStack[] inventory = new ItemStack[2];

    public ItemStack func_70301_a(int slot) {
        return inventory[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        inventory[slot] = stack;
    }
}
