/*
 * Fills an item-backed inventory with the loot list of the ItemLootbox in the given stack, so the
 * lootbox GUI can show what the box may drop. The constructor sorts the lootbox entries by rarity,
 * highest first. It then tags each entry's stack with its position under "lootboxItem" and puts
 * that stack in the slot with the same index. Nothing is read from or written to NBT, and addItem
 * fills slots from index 1 upward only.
 */
package ru.bravazo.tools.common.inventory;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.inventory.InventoryCoreForItem;
import ru.bravazo.simplecore.api.util.ItemStackHelper;
import ru.bravazo.tools.common.item.ItemLootbox;
import ru.bravazo.tools.manager.lootbox.Lootbox;
import ru.bravazo.tools.manager.lootbox.LootboxItem;

public class InventoryLootbox extends InventoryCoreForItem {
    /**
     * Stays null when the stack holds anything other than an ItemLootbox, so getLootbox callers
     * must handle null.
     */
    @SuppressWarnings("CanBeFinal")
    @Nullable
    private Lootbox lootbox;

    @Nullable
    public Lootbox getLootbox() {
        return lootbox;
    }

    public InventoryLootbox(int slotsCount, InventoryPlayer inventoryPlayer, ItemStack itemStack) {
        super(slotsCount, inventoryPlayer, itemStack);

        Item item = itemStack.func_77973_b();
        if (!(item instanceof ItemLootbox)) {
            return;
        }
        this.lootbox = ((ItemLootbox) item).getLootbox();

        if (lootbox.isEmpty()) {
            return;
        }

        // Sorting by descending rarity puts the highest rarity in slot 0: rarities 10, 1 and 4
        // become 10, 4, 1. The list returned by getItems is sorted in place.
        getLootbox().getItems().sort(Comparator.comparingInt(LootboxItem::getRarity).reversed());

        if (getLootbox().getItems().size() != 2) {
            for (int i = 0; i < getLootbox().getItems().size(); i++) {
                ItemStack itemStackLoot = getLootbox().getItems().get(i).getItemStack();
                NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(itemStackLoot);
                // The tag holds the entry's index in the sorted list, so slot i and "lootboxItem"
                // i match.
                nbt.func_74768_a("lootboxItem", i);
                this.func_70299_a(i, itemStackLoot);
            }
        } else {
            ItemStack itemStackLoot = getLootbox().getItems().get(0).getItemStack();
            ItemStack itemStackLoot1 = getLootbox().getItems().get(1).getItemStack();

            NBTTagCompound nbt = ItemStackHelper.getPreparedTagCompound(itemStackLoot);
            NBTTagCompound nbt1 = ItemStackHelper.getPreparedTagCompound(itemStackLoot1);

            nbt.func_74768_a("lootboxItem", 0);
            nbt1.func_74768_a("lootboxItem", 1);

            this.func_70299_a(0, itemStackLoot);
            this.func_70299_a(1, itemStackLoot1);
        }
    }

    public void readFromNBT(NBTTagCompound nbt) {
    }

    public void writeToNBT(NBTTagCompound nbt) {
    }

    // Содержимое кейса не сохраняется, поэтому пометка изменений ничего не делает
    @Override
    public void func_70296_d() {
    }

    @Override
    public ItemStack addItem(ItemStack itemStack, int slotsRange) {
        ItemStack itemStackToAdd = itemStack.func_77946_l();
        // Slot 0 is skipped. The first slot from 1 up to slotsRange that passes func_94041_b and
        // is empty gets the copy, and null is returned; if none qualifies, the unplaced copy comes
        // back.
        for (int slotIndex = 1; slotIndex < slotsRange; slotIndex++) {
            if (func_94041_b(slotIndex, itemStack)) {
                ItemStack itemStackInSlot = func_70301_a(slotIndex);
                if (itemStackInSlot == null) {
                    func_70299_a(slotIndex, itemStackToAdd);
                    func_70296_d();
                    return null;
                }
            }
        }
        return itemStackToAdd;
    }
}
