// Stand-in for ticglib's ItemBlockHologram (library, not shipped).
package ru.bravazo.ticglib.common.item.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

/** The item of the hologram block. */
public class ItemBlockHologram extends ItemBlock {
    public ItemBlockHologram(Block block) {
        super(block);
    }
}
