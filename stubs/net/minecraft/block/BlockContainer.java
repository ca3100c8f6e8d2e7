// Stand-in for Minecraft 1.7.10's BlockContainer (host, not shipped).
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block with a tile entity (Block.hasTileEntity/createTileEntity use func_149915_a). */
public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) {
        super(material);
    }
}
