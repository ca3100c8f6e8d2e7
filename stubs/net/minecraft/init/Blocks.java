// Stand-in for Minecraft 1.7.10's Blocks (host, not shipped).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/** The vanilla blocks that the mod and its tests use, registered as "minecraft:<name>" (with an ItemBlock). */
public class Blocks {
    /** air */
    public static final Block field_150350_a = reg("air", new Block(Material.field_151579_a) {
        @Override
        public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
            return null;
        }

        @Override
        public boolean func_149662_c() {
            return false;
        }
    }, false);
    /** stone */
    public static final Block field_150348_b = reg("stone", new Block(Material.field_151576_e) {
    }.func_149663_c("stone").func_149711_c(1.5F), true);
    /** chest */
    public static final Block field_150486_ae = reg("chest", new BlockContainer(Material.field_151575_d) {
        @Override
        public TileEntity func_149915_a(World world, int metadata) {
            return new TileEntityChest();
        }
    }.func_149663_c("chest").func_149711_c(2.5F), true);

    private static Block reg(String name, Block block, boolean withItem) {
        // Registers by name alone, with no fixed numeric id as vanilla gives each block.
        Block.field_149771_c.register("minecraft:" + name, block);
        if (withItem) {
            Item.field_150901_e.register("minecraft:" + name, new ItemBlock(block));
        }
        return block;
    }
}
