// Stand-in for Minecraft 1.7.10's Block (host, not shipped).
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    /** blockRegistry: blocks by "modid:name" */
    public static final RegistryNamespaced<Block> field_149771_c = new RegistryNamespaced<>();
    public static final SoundType field_149777_j = new SoundType("metal", 1.0F, 1.5F);

    protected final Material field_149764_J;
    public SoundType field_149762_H;
    protected String field_149768_d;
    private String field_149770_b;
    private CreativeTabs field_149772_a;
    protected float field_149782_v;
    protected int field_149784_t;
    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;

    /**
     * Minecraft's constructor also sets the stone step sound and other defaults. Here only the
     * material and the full-cube bounds are set, so the step sound stays null until it is set.
     */
    protected Block(Material material) {
        this.field_149764_J = material;
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    /** getBlockFromItem: the block of an ItemBlock, else air */
    public static Block func_149634_a(Item item) {
        return item instanceof ItemBlock ? ((ItemBlock) item).field_150939_a : Blocks.field_150350_a;
    }

    /** setBlockName */
    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    /** setBlockTextureName */
    public Block func_149658_d(String texture) {
        this.field_149768_d = texture;
        return this;
    }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab) {
        this.field_149772_a = tab;
        return this;
    }

    /** getCreativeTabToDisplayOn */
    public CreativeTabs func_149708_J() {
        return field_149772_a;
    }

    /** setStepSound */
    public Block func_149672_a(SoundType sound) {
        this.field_149762_H = sound;
        return this;
    }

    /** setLightLevel: 0..1 of full light (15) */
    public Block func_149715_a(float level) {
        this.field_149784_t = (int) (15.0F * level);
        return this;
    }

    /** setHardness */
    public Block func_149711_c(float hardness) {
        // Minecraft's setHardness also raises the blast resistance to at least five times the
        // hardness; this stub stores only the hardness.
        this.field_149782_v = hardness;
        return this;
    }

    /** getMaterial */
    public Material func_149688_o() {
        return field_149764_J;
    }

    /** setBlockBounds */
    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_149759_B = minX;
        field_149760_C = minY;
        field_149754_D = minZ;
        field_149755_E = maxX;
        field_149756_F = maxY;
        field_149757_G = maxZ;
    }

    /** setBlockBoundsBasedOnState */
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
    }

    /** getCollisionBoundingBoxFromPool: the current bounds at the position */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D,
                x + field_149755_E, y + field_149756_F, z + field_149757_G);
    }

    /** addCollisionBoxesToList: adds this block's box when it meets the mask */
    @SuppressWarnings("unchecked")
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        AxisAlignedBB box = func_149668_a(world, x, y, z);
        if (box != null && mask.func_72326_a(box)) {
            list.add(box);
        }
    }

    /** getRenderType */
    public int func_149645_b() {
        return 0;
    }

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return true;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return true;
    }

    /** canPlaceBlockAt: the spot holds a replaceable block */
    public boolean func_149742_c(World world, int x, int y, int z) {
        return world.func_147439_a(x, y, z).func_149688_o().func_76222_j();
    }

    /** onBlockPlacedBy */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockActivated: true when the click was used */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** randomDisplayTick (client) */
    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    /** getSubBlocks */
    @SuppressWarnings("unchecked")
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /**
     * Minecraft's SoundType also builds its break and step sound names from the name; this stub
     * only keeps the three values.
     */
    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b;
        public final float field_150500_c;

        public SoundType(String name, float volume, float pitch) {
            this.field_150501_a = name;
            this.field_150499_b = volume;
            this.field_150500_c = pitch;
        }
    }
}
