/*
 * Client-only tooltip handlers for items marked with a "lootboxItem" NBT key, shown while a
 * lootbox container is open. One handler covers the item-based ContainerLootbox and the other the
 * block-based ContainerBlockLootbox. Each handler replaces the tooltip with the display name plus
 * the drop chance of the lootbox entry at the index stored in the tag. Both run at lowest
 * priority.
 */
package ru.bravazo.tools.common.event;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import ru.bravazo.simplecore.api.ModComponent;
import ru.bravazo.simplecore.api.nbt.NBTWrapper;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.common.inventory.InventoryLootbox;
import ru.bravazo.tools.common.inventory.container.ContainerBlockLootbox;
import ru.bravazo.tools.common.inventory.container.ContainerLootbox;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;

/**
 * Обработчик ивентов подсказки.
 */
@SuppressWarnings("unused")
@SideOnly(Side.CLIENT)
public class EventHandlerTooltip extends ModComponent<SimpleTools> {

    public EventHandlerTooltip(SimpleTools modInstance) {
        super(modInstance);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onTooltipInItem(ItemTooltipEvent event) {
        EntityPlayer player = event.entityPlayer;
        // Returns early unless the player's open container, held in field_71070_bA, is a
        // ContainerLootbox.
        if (player == null || !(player.field_71070_bA instanceof ContainerLootbox))
            return;

        ItemStack tooltipItem = event.itemStack;
        if (!NBTWrapper.of(tooltipItem).hasKey("lootboxItem"))
            return;

        ContainerLootbox container = (ContainerLootbox) player.field_71070_bA;
        // The cast assumes the container's inventory is an InventoryLootbox.
        Lootbox lootbox = ((InventoryLootbox) container.getInventoryForItem()).getLootbox();

        // Clearing drops every line added by the game or earlier handlers, keeping only what
        // follows.
        event.toolTip.clear();
        event.toolTip.add(tooltipItem.func_82833_r());

        if (lootbox != null) {
            // Falls back to index 0 when the optional is empty.
            int itemIndex = NBTWrapper.of(tooltipItem).getIntOptional("lootboxItem").orElse(0);
            LootboxItem lootboxItem = lootbox.getItems().get(itemIndex);
            try {
                // A rarity of 12.5 gives "Шанс на выпадение: 12.5%".
                event.toolTip.add("Шанс на выпадение: " + lootboxItem.getRarity() + "%");
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onTooltipInBlock(ItemTooltipEvent event) {
        EntityPlayer player = event.entityPlayer;
        if (player == null || !(player.field_71070_bA instanceof ContainerBlockLootbox))
            return;

        ItemStack tooltipItem = event.itemStack;
        if (!NBTWrapper.of(tooltipItem).hasKey("lootboxItem"))
            return;

        ContainerBlockLootbox containerBlock = ((ContainerBlockLootbox) player.field_71070_bA);
        // The cast assumes the container's tile entity is a TileEntityLootboxForFree.
        Lootbox lootboxBlock = ((TileEntityLootboxForFree) containerBlock.getTileEntity()).getLootbox();

        event.toolTip.clear();
        event.toolTip.add(event.itemStack.func_82833_r());

        if (lootboxBlock != null) {
            int itemIndex = NBTWrapper.of(tooltipItem).getIntOptional("lootboxItem").orElse(0);
            // The index from the tag selects the entry in the block's lootbox item list, the same
            // way as in the item handler.
            LootboxItem lootboxItem = lootboxBlock.getItems().get(itemIndex);
            try {
                event.toolTip.add("Шанс на выпадение: " + lootboxItem.getRarity() + "%");
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }
        }
    }
}
