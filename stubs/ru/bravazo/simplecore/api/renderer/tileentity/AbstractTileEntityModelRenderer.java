// Stand-in for simplecore's AbstractTileEntityModelRenderer (library, not shipped).
package ru.bravazo.simplecore.api.renderer.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.renderer.model.SimpleModel;

/** Draws a tile entity (and its item) with the model ModRegistry gives it by the block's model name. */
public abstract class AbstractTileEntityModelRenderer<T extends TileEntity> extends TileEntitySpecialRenderer
        implements IItemRenderer {
    private SimpleModel model;

    public SimpleModel getModel() {
        return model;
    }

    public void setModel(SimpleModel model) {
        this.model = model;
    }

    public abstract void renderTileEntity(T tileEntity, double posX, double posY, double posZ, float partialTicks);

    @Override
    @SuppressWarnings("unchecked")
    public void func_147500_a(TileEntity tileEntity, double posX, double posY, double posZ, float partialTicks) {
        renderTileEntity((T) tileEntity, posX, posY, posZ, partialTicks);
    }

    @Override
    public boolean handleRenderType(ItemStack item, ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
        this.func_147499_a(model.getModelTexture());
        GL11.glCallList(model.getModelAddress());
    }
}
