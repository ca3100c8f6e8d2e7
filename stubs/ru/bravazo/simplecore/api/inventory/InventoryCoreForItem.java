// Stand-in for simplecore's InventoryCoreForItem (an inventory kept in an item stack's tag; library, not shipped).
package ru.bravazo.simplecore.api.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.bravazo.simplecore.api.util.ItemStackHelper;

public class InventoryCoreForItem implements IInventory {
    protected final ItemStack[] slots;
    protected final InventoryPlayer inventoryPlayer;
    protected final ItemStack itemStack;

    public InventoryCoreForItem(int slotsCount, InventoryPlayer inventoryPlayer, ItemStack itemStack) {
        this.slots = new ItemStack[slotsCount];
        this.inventoryPlayer = inventoryPlayer;
        this.itemStack = itemStack;
        if (itemStack != null && itemStack.func_77942_o()) {
            readFromNBT(itemStack.func_77978_p());
        }
    }

    public InventoryPlayer getInventoryPlayer() {
        return inventoryPlayer;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** Slots are kept as "Slot<i>" compounds under "Inventory". */
    public void readFromNBT(NBTTagCompound nbt) {
        NBTTagCompound inventory = nbt.func_74775_l("Inventory");
        for (int i = 0; i < slots.length; i++) {
            slots[i] = inventory.func_74764_b("Slot" + i)
                    ? ItemStack.func_77949_a(inventory.func_74775_l("Slot" + i)) : null;
        }
    }

    public void writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound inventory = new NBTTagCompound();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                NBTTagCompound slot = new NBTTagCompound();
                slots[i].func_77955_b(slot);
                inventory.func_74782_a("Slot" + i, slot);
            }
        }
        nbt.func_74782_a("Inventory", inventory);
    }

    /** Puts a copy of the stack into the first empty valid slot below slotsRange; returns it when none. */
    public ItemStack addItem(ItemStack stack, int slotsRange) {
        for (int i = 0; i < Math.min(slotsRange, slots.length); i++) {
            if (slots[i] == null && func_94041_b(i, stack)) {
                func_70299_a(i, stack.func_77946_l());
                return null;
            }
        }
        return stack.func_77946_l();
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < slots.length ? slots[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int count) {
        ItemStack inSlot = func_70301_a(slot);
        if (inSlot == null) {
            return null;
        }
        ItemStack taken;
        if (inSlot.field_77994_a <= count) {
            taken = inSlot;
            slots[slot] = null;
        } else {
            taken = inSlot.func_77946_l();
            taken.field_77994_a = count;
            inSlot.field_77994_a -= count;
        }
        func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack inSlot = func_70301_a(slot);
        if (inSlot != null) {
            slots[slot] = null;
        }
        return inSlot;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        slots[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return itemStack == null ? "" : itemStack.func_82833_r();
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /** Writes the slots back into the item stack's tag. */
    @Override
    public void func_70296_d() {
        if (itemStack != null) {
            writeToNBT(ItemStackHelper.getPreparedTagCompound(itemStack));
        }
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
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
