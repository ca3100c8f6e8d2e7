// Stand-in for Forge 1.7.10's BlockSnapshot (host, not shipped).
package net.minecraftforge.common.util;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** What a position held before a change, so that the change can be undone. */
public class BlockSnapshot {
    public final World world;
    public final int x, y, z;
    public final Block replacedBlock;
    public final int meta;
    public final TileEntity tileEntity;

    public BlockSnapshot(World world, int x, int y, int z, Block block, int meta, TileEntity tileEntity) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.replacedBlock = block;
        this.meta = meta;
        this.tileEntity = tileEntity;
    }

    /** Block now at the position. */
    public Block getCurrentBlock() {
        return world.func_147439_a(x, y, z);
    }

    /** Puts the old block, meta and tile entity back. */
    public void restore() {
        world.func_147465_d(x, y, z, replacedBlock, meta, 3);
        if (tileEntity != null) {
            world.func_147455_a(x, y, z, tileEntity);
        }
    }
}
