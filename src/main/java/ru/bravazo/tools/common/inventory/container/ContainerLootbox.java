/*
 * Item-opened counterpart of ContainerBlockLootbox with the same layout, built on an
 * InventoryLootbox. An all-in lootbox gets two SlotCase slots at indices 0 and 1, and any other
 * gets 27 in a 3 by 9 grid.
 */
package ru.bravazo.tools.common.inventory.container;

import java.util.Objects;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.simplecore.api.inventory.container.ContainerCoreForItem;
import ru.bravazo.tools.common.inventory.InventoryLootbox;
import ru.bravazo.tools.common.inventory.container.slot.SlotCase;

public class ContainerLootbox extends ContainerCoreForItem<InventoryLootbox> {
    public ContainerLootbox(InventoryLootbox inventoryForItem) {
        // requireNonNull throws NullPointerException if the inventory has no lootbox; otherwise
        // the y offset is 108 for all-in boxes and 141 for the rest.
        super(inventoryForItem, 20, Objects.requireNonNull(inventoryForItem.getLootbox()).isAllIn() ? 108 : 141);
    }

    @Override
    protected void bindInventorySlots(InventoryLootbox inventoryCoreForItem) {
        // A null lootbox falls back to the 27-slot grid.
        if (inventoryCoreForItem.getLootbox() == null || !inventoryCoreForItem.getLootbox().isAllIn()) {
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    int index = row * 9 + col;
                    this.func_75146_a(new SlotCase(inventoryCoreForItem, index, 20 + 18 * col, 63 + 18 * row));
                }
            }
        } else {
            this.func_75146_a(new SlotCase(inventoryCoreForItem, 0, 47, 64));
            this.func_75146_a(new SlotCase(inventoryCoreForItem, 1, 137, 64));
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer entityPlayer, int i) {
        return null;
    }
}
