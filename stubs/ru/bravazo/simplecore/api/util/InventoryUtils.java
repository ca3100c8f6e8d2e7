// Stand-in for simplecore's InventoryUtils (library, not shipped).
package ru.bravazo.simplecore.api.util;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class InventoryUtils {
    private InventoryUtils() {
    }

    /** True when the main inventory has at least one empty slot. */
    public static boolean hasEmptySlots(EntityPlayer player) {
        for (ItemStack itemStack : player.field_71071_by.field_70462_a) {
            if (itemStack == null) {
                return true;
            }
        }
        return false;
    }

    /** Puts the stack into the inventory (which takes from it); what does not fit drops at the player. */
    public static void addItemToPlayer(EntityPlayer player, ItemStack itemStack) {
        if (itemStack == null || itemStack.field_77994_a <= 0) {
            return;
        }
        if (!player.field_71071_by.func_70441_a(itemStack) && itemStack.field_77994_a > 0) {
            EntityItem drop = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u,
                    player.field_70161_v, itemStack.func_77946_l());
            itemStack.field_77994_a = 0;
            player.field_70170_p.func_72838_d(drop);
        }
    }
}
