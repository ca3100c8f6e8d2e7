// Stand-in for Thermal Expansion's TileWorkbench (other mod, not shipped).
package cofh.thermalexpansion.block.workbench;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

/** The workbench's 3x3 pattern grid, row by row. */
public class TileWorkbench extends TileEntity {
    public ItemStack[] craftingGrid = new ItemStack[9];
}
