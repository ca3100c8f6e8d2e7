// Stand-in for Minecraft 1.7.10's InventoryPlayer (host, not shipped).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** A player's 36 slots: 0-8 the hotbar, field_70461_c the selected one. */
public class InventoryPlayer implements IInventory {
    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        field_70458_d = player;
    }

    /** Puts the stack in: first onto equal stacks with room, then into empty slots. True when all of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) {
            return false;
        }
        int max = Math.min(stack.func_77976_d(), func_70297_j_());
        // Has none of vanilla's creative rule, where the stack counts as stored even when no slot
        // takes it.
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
            for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
                ItemStack s = field_70462_a[i];
                if (pass == 0 && s != null && s.func_77969_a(stack) && ItemStack.func_77970_a(s, stack) && s.field_77994_a < max) {
                    int n = Math.min(max - s.field_77994_a, stack.field_77994_a);
                    s.field_77994_a += n;
                    stack.field_77994_a -= n;
                } else if (pass == 1 && s == null) {
                    field_70462_a[i] = stack.func_77979_a(Math.min(max, stack.field_77994_a));
                }
            }
        }
        return stack.field_77994_a <= 0;
    }

    @Override
    public int func_70302_i_() {
        // Returns 36, unlike vanilla, whose count of 40 also takes in the four armour slots.
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < field_70462_a.length ? field_70462_a[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int n) {
        ItemStack s = func_70301_a(slot);
        if (s == null) {
            return null;
        }
        if (s.field_77994_a <= n) {
            field_70462_a[slot] = null;
            return s;
        }
        return s.func_77979_a(n);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        ItemStack s = func_70301_a(slot);
        func_70299_a(slot, null);
        return s;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= 0 && slot < field_70462_a.length) {
            field_70462_a[slot] = stack;
        }
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /** Changes reach the client through the open container: nothing to do here. */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // Needs this exact player, unlike vanilla, which allows any player within eight blocks of
        // a living owner.
        return player == field_70458_d && !player.field_70128_L;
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
