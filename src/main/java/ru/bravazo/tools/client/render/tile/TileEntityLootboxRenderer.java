package ru.bravazo.tools.client.render.tile;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;

/**
 * Draws the lootbox block's model as an item and in the world, turned by the facing stored in its
 * metadata. The event block's and the lootbox item's renderers draw the same way.
 */
public class TileEntityLootboxRenderer<T extends TileEntity> extends AbstractTileEntityModelRenderer<T> {

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item,
                                         IItemRenderer.ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);

        // Same offsets as the hologram's item: only the two equipped views move.
        if (type == IItemRenderer.ItemRenderType.EQUIPPED) {
            GL11.glTranslatef(0.3F, 0.8F, 0.2F);
        } else if (type == IItemRenderer.ItemRenderType.EQUIPPED_FIRST_PERSON) {
            GL11.glTranslatef(0.3F, 1F, 0.3F);
        }

        renderModel();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    @Override
    public void renderTileEntity(T tileEntity, double posX, double posY, double posZ, float cameraAngle) {
        GL11.glPushMatrix();
        GL11.glTranslated(posX, posY, posZ);
        // Centres the model in the block, as the hologram renderer does.
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
        GL11.glRotatef(getRotation(tileEntity.func_145832_p()), 0.0F, 1.0F, 0.0F);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(770, 771);

        renderModel();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    protected void renderModel() {
        // Рендерим модель
        this.func_147499_a(this.getModel().getModelTexture());
        GL11.glCallList(this.getModel().getModelAddress());
    }

    /**
     * The facing the placer gave the block, as the hologram text reads it: 0 gives 180, 1 gives
     * 90, 3 gives -90, and anything else 0.
     */
    private static float getRotation(int meta) {
        switch (meta) {
            case 0:
                return 180;
            case 1:
                return 90;
            case 3:
                return -90;
            default:
                return 0;
        }
    }
}
