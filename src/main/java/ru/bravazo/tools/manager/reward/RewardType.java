package ru.bravazo.tools.manager.reward;

import net.minecraft.item.ItemStack;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.utils.ItemStackUtils;

public enum RewardType {
    ITEM,
    ECONS;

    public int dataToInt(RewardAction action) {
        try {
            // Null or non-numeric data is caught and yields 0 instead of an exception.
            return Integer.parseInt(action.getData());
        } catch (Exception e) {
            return 0;
        }
    }

    public ItemStack dataToItemStack(RewardAction action) {
        // With additional rewards on, the registry stack, damage and tag kept, is given with a count of 2.
        ItemStack itemStack = ItemStackUtils.findItemStackInRegistryUnsafe(action.getData());
        if (SimpleTools.getInstance().getEnvironment().isAdditionalRewards()) {
            itemStack.field_77994_a = 2;
        }
        return itemStack;
    }
}
