/*
 * Defines a thin hologram base block whose right-click opens a GUI for its tile entity.
 * getTileEntityAt returns the tile only when it is a hologram tile, and null otherwise.
 * getContainer builds a container only when that tile exists, and getGuiContainer wraps the
 * container, so a missing tile gives null at every step. The renderer class links placed blocks to
 * RenderTileEntityHologram, and the item form uses ItemBlockHologram.
 */
package ru.bravazo.tools.common.block;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.ticglib.api.common.block.BlockBaseContainerHasCustomModel;
import ru.bravazo.ticglib.common.item.block.ItemBlockHologram;
import ru.bravazo.tools.SimpleTools;
import ru.bravazo.tools.client.gui.GuiEventConsumerHologram;
import ru.bravazo.tools.client.render.tile.RenderTileEntityHologram;
import ru.bravazo.tools.common.inventory.container.ContainerEventConsumerHologram;
import ru.bravazo.tools.common.tileentity.TileEntityEventConsumerHologram;

public class BlockEventConsumerHologram
        extends BlockBaseContainerHasCustomModel<TileEntityEventConsumerHologram, ContainerEventConsumerHologram, GuiEventConsumerHologram>
        implements IHasItemBlock<ItemBlockHologram> {

    public BlockEventConsumerHologram() {
        super(Material.field_151573_f, "simpletools", "block_event_consumer_hologram");
    }

    @Override
    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityEventConsumerHologram();
    }

    /**
     * The shape is a slab 0.185 high, whatever the metadata or position.
     */
    @Override
    public void func_149719_a(IBlockAccess world, int x, int y, int z) {
        func_149676_a(0.0F,0.0F,0.0F,1.0F,0.185F,1.0F);
    }


    /**
     * Sets the same slab bounds but never calls super and leaves list untouched, so this method
     * adds no collision boxes.
     */
    @Override
    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB axisalignedbb, List list, Entity entity ) {
        func_149676_a(0.0F,0.0F,0.0F,1.0F,0.185F,1.0F);
    }

    /**
     * The tile is looked up before the sneak check. When field_72995_K is set and the player
     * sneaks, false is returned and nothing happens. Otherwise the GUI opens only for a hologram
     * tile, yet true is returned either way.
     */
    @Override
    public boolean func_149727_a(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        TileEntityEventConsumerHologram tile = getTileEntityAt(world, posX, posY, posZ);
        if (world.field_72995_K && player.func_70093_af()) {
            return false;
        }
        if (tile != null) {
            openGui(SimpleTools.getInstance(), player, world, posX, posY, posZ);
        }
        return true;
    }

    @Override
    public @Nullable TileEntityEventConsumerHologram getTileEntityAt(World world, int posX, int posY, int posZ) {
        TileEntity tileEntity = world.func_147438_o(posX, posY, posZ);
        return tileEntity instanceof TileEntityEventConsumerHologram
                ? (TileEntityEventConsumerHologram) tileEntity
                : null;
    }

    @Override
    public @Nullable ContainerEventConsumerHologram getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        TileEntityEventConsumerHologram tileEntity = getTileEntityAt(world, posX, posY, posZ);
        return tileEntity != null ? new ContainerEventConsumerHologram(player, tileEntity) : null;
    }

    /**
     * Client-only, and returns null whenever getContainer does.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public @Nullable GuiEventConsumerHologram getGuiContainer(EntityPlayer player, World world, int posX,
                                                              int posY, int posZ) {
        ContainerEventConsumerHologram container = getContainer(player, world, posX, posY, posZ);
        return container != null ? new GuiEventConsumerHologram(container) : null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public @NotNull Class<RenderTileEntityHologram> getSpecialRendererClass() {
        return RenderTileEntityHologram.class;
    }

    @Override
    public @NotNull Class<ItemBlockHologram> getItemClass() {
        return ItemBlockHologram.class;
    }

}
