// Stand-in for Minecraft 1.7.10's Item (host, not shipped).
package net.minecraft.item;

import java.util.List;

import cpw.mods.fml.common.registry.RegistryDelegate;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
    /** itemRegistry: items by "modid:name" */
    public static final RegistryNamespaced<Item> field_150901_e = new RegistryNamespaced<>();

    /** Forge: this item's registry entry; name() is its "modid:name" */
    public final RegistryDelegate<Item> delegate = new RegistryDelegate<>(this, field_150901_e);
    protected int field_77777_bU = 64;
    protected boolean field_77787_bX;
    protected String field_111218_cA;
    protected IIcon field_77791_bV;
    private CreativeTabs field_77701_a;
    private String field_77774_bZ;

    /** getIdFromItem */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : field_150901_e.func_148757_b(item);
    }

    /** getItemById */
    public static Item func_150899_d(int id) {
        return field_150901_e.func_148754_a(id);
    }

    /** getItemFromBlock: the item registered under the block's name */
    public static Item func_150898_a(Block block) {
        String name = Block.field_149771_c.func_148750_c(block);
        return name == null ? null : field_150901_e.func_82594_a(name);
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return "item." + field_77774_bZ;
    }

    /** getUnlocalizedName for a stack */
    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /** getItemStackDisplayName: the translation of the stack's unlocalized name + ".name" */
    public String func_77653_i(ItemStack stack) {
        return StatCollector.func_74838_a(func_77667_c(stack) + ".name").trim();
    }

    /** setTextureName */
    public Item func_111206_d(String texture) {
        this.field_111218_cA = texture;
        return this;
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return field_77777_bU;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.field_77701_a = tab;
        return this;
    }

    /** getCreativeTab */
    public CreativeTabs func_77640_w() {
        return field_77701_a;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean subtypes) {
        this.field_77787_bX = subtypes;
        return this;
    }

    /** onItemRightClick: the stack left in the hand */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** onItemUse: right click on a block face; true when used */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** addInformation: extra tooltip lines */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
    }

    /** getSubItems: the stacks shown in a creative tab */
    @SuppressWarnings("unchecked")
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** getIconFromDamage */
    public IIcon func_77617_a(int damage) {
        return field_77791_bV;
    }

    /** registerIcons */
    public void func_94581_a(IIconRegister register) {
        field_77791_bV = register.func_94245_a(field_111218_cA);
    }
}
