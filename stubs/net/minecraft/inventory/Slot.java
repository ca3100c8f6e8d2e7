// Stand-in for Minecraft 1.7.10's Slot (host, not shipped).
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int field_75225_a;
    /** inventory */
    public final IInventory field_75224_c;
    /** slotNumber: index in the container */
    public int field_75222_d;
    /** xDisplayPosition, yDisplayPosition */
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(field_75225_a);
    }

    /** isItemValid: may this stack be put here */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** canTakeStack: may the player take from here */
    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }
}
