package ru.bravazo.tools.utils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.manager.network.MessageLootboxItemReceived;

/**
 * Reads back the item names that RecipeMakerUtils.getRegisterNameJson writes: "modid:name",
 * "modid:name@meta" or "modid:name@meta@{nbt}".
 */
public class ItemStackUtils {

    /**
     * Returns a stack of one, or null when nothing is registered under the name. A malformed meta
     * or tag throws.
     */
    @Nullable
    public static ItemStack findItemStackInRegistryUnsafe(String name) {
        // At most three parts, so an '@' inside the tag text stays in the tag.
        String[] parts = name.split("@", 3);
        // Blocks are found through their item, registered under the same name.
        Item item = (Item) Item.field_150901_e.func_82594_a(parts[0]);
        if (item == null) {
            return null;
        }
        ItemStack itemStack = new ItemStack(item, 1, parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        if (parts.length > 2) {
            try {
                // The tag is NBTTagCompound's own text form, as func_77978_p() printed it.
                itemStack.func_77982_d((NBTTagCompound) JsonToNBT.func_150315_a(parts[2]));
            } catch (NBTException e) {
                throw new IllegalArgumentException("Bad item tag in " + name, e);
            }
        }
        return itemStack;
    }

    /**
     * Never null: an unknown or malformed name is logged and gives a stone stack in its place.
     */
    @NotNull
    public static ItemStack findItemStackInRegistrySafe(String name) {
        ItemStack itemStack = null;
        try {
            itemStack = findItemStackInRegistryUnsafe(name);
        } catch (RuntimeException e) {
            SimpleTools.getInstance().getLogger().error("Can't read item name " + name, e);
        }
        if (itemStack == null) {
            SimpleTools.getInstance().getLogger().warn("Item {} is not registered, stone is used instead.", name);
            return new ItemStack(Blocks.field_150348_b);
        }
        return itemStack;
    }

    /**
     * Shows the player's client what dropped, with its count and chance. The cast requires a
     * server-side player.
     */
    public static void sendStatusMessage(ItemStack itemStack, int count, int rarity, EntityPlayer player) {
        SimpleTools.getInstance().getNetworkManager().sendTo(new MessageLootboxItemReceived(itemStack, count, rarity), (EntityPlayerMP) player);
    }
}
