// Stand-in for ticglib's BaseTileEntity (library, not shipped).
package ru.bravazo.ticglib.api.common.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * A tile entity with a named inventory of fixed size and stack limit, saved under "Items". Each
 * world tick runs processCommonTick, and processClientTick too in a client world.
 */
public abstract class BaseTileEntity extends TileEntity implements ISidedInventory {
    private final String name;
    private final ItemStack[] inventory;
    private final int stackLimit;
    private long ticks;

    public BaseTileEntity(String name, int size, int stackLimit) {
        this.name = name;
        this.inventory = new ItemStack[size];
        this.stackLimit = stackLimit;
    }

    protected abstract void processCommonTick();

    protected abstract void processClientTick();

    /** True on every n-th update, the first one included. */
    public boolean canTick(int n) {
        return ticks % n == 0;
    }

    @Override
    public void func_145845_h() {
        processCommonTick();
        if (field_145850_b != null && field_145850_b.field_72995_K) {
            processClientTick();
        }
        ticks++;
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        writeCustomNBT(nbt);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        readCustomNBT(nbt);
    }

    public void writeCustomNBT(NBTTagCompound nbt) {
        NBTTagCompound items = new NBTTagCompound();
        for (int slot = 0; slot < inventory.length; slot++) {
            if (inventory[slot] != null) {
                NBTTagCompound item = new NBTTagCompound();
                inventory[slot].func_77955_b(item);
                items.func_74782_a(String.valueOf(slot), item);
            }
        }
        nbt.func_74782_a("Items", items);
    }

    public void readCustomNBT(NBTTagCompound nbt) {
        NBTTagCompound items = nbt.func_74775_l("Items");
        for (int slot = 0; slot < inventory.length; slot++) {
            String key = String.valueOf(slot);
            inventory[slot] = items.func_74764_b(key) ? ItemStack.func_77949_a(items.func_74775_l(key)) : null;
        }
    }

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < inventory.length ? inventory[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack stack = func_70301_a(slot);
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= count) {
            inventory[slot] = null;
            func_70296_d();
            return stack;
        }
        ItemStack split = stack.func_77979_a(count);
        func_70296_d();
        return split;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = func_70301_a(slot);
        if (stack != null) {
            inventory[slot] = null;
        }
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (stack != null && stack.field_77994_a > stackLimit) {
            stack.field_77994_a = stackLimit;
        }
        inventory[slot] = stack;
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return name;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return stackLimit;
    }

    /** The player is within 8 blocks of this tile, and the tile is still the one at its place. */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        if (field_145850_b == null || field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) {
            return false;
        }
        double dx = player.field_70165_t - (field_145851_c + 0.5D);
        double dy = player.field_70163_u - (field_145848_d + 0.5D);
        double dz = player.field_70161_v - (field_145849_e + 0.5D);
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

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
}
