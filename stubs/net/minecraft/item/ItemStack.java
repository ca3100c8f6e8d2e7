// Stand-in for Minecraft 1.7.10's ItemStack (host, not shipped).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    /** stackSize */
    public int field_77994_a;
    /** animationsToGo */
    public int field_77992_b;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    private Item field_151002_e;
    private int field_77991_e;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.field_151002_e = item;
        this.field_77994_a = size;
        this.field_77991_e = Math.max(damage, 0);
    }

    /** loadItemStackFromNBT: null when the id names no item */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack((Item) null);
        stack.func_77963_c(tag);
        return stack.field_151002_e != null ? stack : null;
    }

    /** writeToNBT: id, Count, Damage and tag */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) {
            tag.func_74782_a("tag", field_77990_d);
        }
        return tag;
    }

    /** readFromNBT */
    public void func_77963_c(NBTTagCompound tag) {
        field_151002_e = Item.func_150899_d(tag.func_74765_d("id"));
        field_77994_a = tag.func_74771_c("Count");
        field_77991_e = Math.max(tag.func_74765_d("Damage"), 0);
        field_77990_d = tag.func_150297_b("tag", 10) ? tag.func_74775_l("tag") : null;
    }

    /** getItem */
    public Item func_77973_b() {
        return field_151002_e;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return field_77991_e;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        return field_151002_e.func_77639_j();
    }

    /** splitStack: takes up to n items off into a new stack */
    public ItemStack func_77979_a(int n) {
        // Caps the split at the current size, unlike vanilla, which gives n items and can leave
        // this stack's size negative.
        ItemStack split = new ItemStack(field_151002_e, Math.min(n, field_77994_a), field_77991_e);
        if (field_77990_d != null) {
            split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        field_77994_a -= split.field_77994_a;
        return split;
    }

    /** copy (the tag is copied too) */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    /** getDisplayName: display.Name from the tag, else the item's translated name */
    public String func_82833_r() {
        NBTTagCompound display = field_77990_d != null ? field_77990_d.func_74775_l("display") : null;
        if (display != null && display.func_150297_b("Name", 8)) {
            return display.func_74779_i("Name");
        }
        return field_151002_e.func_77653_i(this);
    }

    /** isItemEqual: same item and damage */
    public boolean func_77969_a(ItemStack other) {
        return other != null && field_151002_e == other.field_151002_e && field_77991_e == other.field_77991_e;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: item, size, damage and tag */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /** getTooltip: the name, the item's lines, then ItemTooltipEvent on the Forge bus */
    @SuppressWarnings("unchecked")
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        // Lists only the name and the item's own lines, unlike vanilla, which also adds rarity
        // colouring, enchantments and attribute modifiers, and the numeric id when advanced.
        lines.add(func_82833_r());
        field_151002_e.func_77624_a(this, player, lines, advanced);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, advanced));
        return lines;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + (field_151002_e == null ? "null" : field_151002_e.func_77658_a()) + "@" + field_77991_e;
    }
}
