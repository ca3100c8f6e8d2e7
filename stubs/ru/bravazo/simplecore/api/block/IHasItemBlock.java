// Stand-in for simplecore's IHasItemBlock (library, not shipped).
package ru.bravazo.simplecore.api.block;

import net.minecraft.item.ItemBlock;

/** A block registered with its own ItemBlock class instead of the plain one. */
public interface IHasItemBlock<I extends ItemBlock> {
    Class<I> getItemClass();
}
