/*
 * Slot whose overrides return false for every player and stack, so func_75214_a rejects all
 * stacks; both loot containers use it for their display slots.
 */
package ru.bravazo.tools.common.inventory.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotCase extends Slot {
    public SlotCase(IInventory inventory, int id, int posX, int posY) {
        super(inventory, id, posX, posY);
    }

    @Override
    public boolean func_82869_a(EntityPlayer player) {
        return false;
    }

    @Override
    public boolean func_75214_a(ItemStack itemStack) {
        return false;
    }
}
