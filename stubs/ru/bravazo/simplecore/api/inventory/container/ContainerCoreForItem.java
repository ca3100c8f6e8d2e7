// Stand-in for simplecore's ContainerCoreForItem (a container over an item's inventory; library, not shipped).
package ru.bravazo.simplecore.api.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;

public abstract class ContainerCoreForItem<I extends InventoryCoreForItem> extends Container {
    protected final I inventoryForItem;

    /** Adds the item's slots, then the player's inventory at (playerInventoryX, playerInventoryY). */
    public ContainerCoreForItem(I inventoryForItem, int playerInventoryX, int playerInventoryY) {
        this.inventoryForItem = inventoryForItem;
        bindInventorySlots(inventoryForItem);
        bindPlayerInventory(inventoryForItem.getInventoryPlayer(), playerInventoryX, playerInventoryY);
    }

    public I getInventoryForItem() {
        return inventoryForItem;
    }

    protected abstract void bindInventorySlots(I inventoryForItem);

    protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, int posX, int posY) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(inventoryPlayer, col + row * 9 + 9, posX + col * 18, posY + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(inventoryPlayer, col, posX + col * 18, posY + 58));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return inventoryForItem.func_70300_a(player);
    }
}
