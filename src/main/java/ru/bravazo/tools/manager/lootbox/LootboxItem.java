/*
 * Turns one configured lootbox entry into a rarity, a count and an item stack looked up by item
 * name, with the stack size preset to the count.
 */
package ru.bravazo.tools.manager.lootbox;

import net.minecraft.item.ItemStack;

import ru.bravazo.tools.config.property.PropertyLootboxItem;
import ru.bravazo.tools.utils.ItemStackUtils;

public class LootboxItem {
    private final int rarity;
    private final int count;
    private final ItemStack itemStack;

    public int getRarity() {
        return rarity;
    }

    public int getCount() {
        return count;
    }

    public LootboxItem(PropertyLootboxItem property) {
        this.rarity = property.getChance();
        this.itemStack = ItemStackUtils.findItemStackInRegistrySafe(property.getItemName());
        this.itemStack.field_77994_a = property.getItemCount();
        this.count = property.getItemCount();
    }

    public ItemStack getItemStack() {
        // Callers receive the result of func_77946_l on the stored stack, not the field itself.
        return itemStack.func_77946_l();
    }
}
