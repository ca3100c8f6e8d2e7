/*
 * Builds the loot view for a TileEntityLootboxForFree. An all-in lootbox gets two display slots
 * and any other lootbox gets a 3 by 9 grid of 27, with the player inventory moved down to fit.
 */
package ru.bravazo.tools.common.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.tools.common.inventory.container.slot.SlotCase;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;

public class ContainerBlockLootbox extends BaseContainer<TileEntityLootboxForFree> {
    public ContainerBlockLootbox(EntityPlayer player, TileEntityLootboxForFree tileEntity) {
        super(player, tileEntity);
        // All-in layouts sit 33 pixels higher; in both cases the hotbar is 58 pixels below the
        // inventory.
        int inventoryOffsetY = tileEntity.getLootbox().isAllIn() ? 108 : 141;
        int hotbarOffsetY = tileEntity.getLootbox().isAllIn() ? 166 : 199;
        bindPlayerInventory(player.field_71071_by, 20, inventoryOffsetY, hotbarOffsetY);

        if (tileEntity.getLootbox().isAllIn()) {
            addSpecialSlot(new SlotCase(getTileEntity(), 0, 47, 64));
            addSpecialSlot(new SlotCase(getTileEntity(), 1, 137, 64));
        } else {
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    int index = row * 9 + col;
                    // Example: index 13 is row 1, col 4, placed at x 92, y 81.
                    addSpecialSlot(new SlotCase(getTileEntity(), index, 20 + 18 * col, 63 + 18 * row));
                }
            }
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer entityPlayer, int i) {
        return null;
    }
}
