// Stand-in for ticglib's BlockBaseContainerHasCustomModel (library, not shipped).
package ru.bravazo.ticglib.api.common.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.gui.IGuiProvider;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.renderer.tileentity.IHasTileRendererModel;

/**
 * A tile-entity block drawn by a model renderer, with a container and a screen. Registering it
 * through simplecore's ModRegistry gives it its GUI id.
 */
@SuppressWarnings("rawtypes")
public abstract class BlockBaseContainerHasCustomModel<T extends TileEntity, C extends Container, G>
        extends BlockContainer implements IGuiProvider<C, G>, IHasTileRendererModel, IHasRegistrationName {
    private final String name;
    private int guiId;

    public BlockBaseContainerHasCustomModel(Material material, String modId, String name) {
        super(material);
        this.name = name;
        func_149663_c(name);
        func_149658_d(modId + ":" + name);
    }

    public abstract T getTileEntityAt(World world, int posX, int posY, int posZ);

    @Override
    public void setGuiId(int guiId) {
        this.guiId = guiId;
    }

    public void openGui(Object mod, EntityPlayer player, World world, int posX, int posY, int posZ) {
        player.openGui(mod, guiId, world, posX, posY, posZ);
    }

    /** Whether breaking the block drops its inventory. */
    public boolean dropItemFromInventory(World world, int posX, int posY, int posZ) {
        return true;
    }

    @Override
    public String getRegistrationName() {
        return name;
    }

    @Override
    public String getModelName() {
        return name;
    }
}
