// Stand-in for Minecraft 1.7.10's TileEntityChest (host, not shipped).
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/** A single chest: 27 slots, saved as "Items" (each with its "Slot"). */
public class TileEntityChest extends TileEntity implements IInventory {
    /**
     * No tick override: neighbouring chests never form a double chest here, unlike Minecraft.
     */
    private ItemStack[] field_145985_p = new ItemStack[27];

    @Override
    public int func_70302_i_() {
        return 27;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return field_145985_p[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int n) {
        ItemStack stack = field_145985_p[slot];
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.field_77994_a <= n ? stack : stack.func_77979_a(n);
        if (taken == stack) {
            field_145985_p[slot] = null;
        }
        func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = field_145985_p[slot];
        field_145985_p[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        field_145985_p[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return "container.chest";
    }

    @Override
    public boolean func_145818_k_() {
        // Always false in this stub, whereas Minecraft reports a custom name read from
        // "CustomName".
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /** Usable while this tile is in its world and the player is within 8 blocks of it. */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        if (field_145850_b == null || field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) {
            return false;
        }
        double dx = player.field_70165_t - (field_145851_c + 0.5);
        double dy = player.field_70163_u - (field_145848_d + 0.5);
        double dz = player.field_70161_v - (field_145849_e + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }

    /**
     * Empty, like the close method below; Minecraft counts the players using the chest and sends a
     * block event for the lid.
     */
    @Override
    public void func_70295_k_() {
    }

    @Override
    public void func_70305_f() {
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        field_145985_p = new ItemStack[27];
        NBTTagList items = tag.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74771_c("Slot") & 255;
            if (slot < field_145985_p.length) {
                field_145985_p[slot] = ItemStack.func_77949_a(item);
            }
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < field_145985_p.length; i++) {
            if (field_145985_p[i] != null) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74774_a("Slot", (byte) i);
                items.func_74742_a(field_145985_p[i].func_77955_b(item));
            }
        }
        tag.func_74782_a("Items", items);
    }
}
