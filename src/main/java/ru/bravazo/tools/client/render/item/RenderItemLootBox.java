package ru.bravazo.tools.client.render.item;

import java.awt.Color;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

import ru.bravazo.simplecore.api.renderer.tileentity.AbstractTileEntityModelRenderer;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.manager.lootbox.Lootbox;

/**
 * Draws a lootbox item's model tinted with its lootbox's colour. The model comes from the item's
 * getModelName, given to this renderer at registration.
 */
public class RenderItemLootBox extends AbstractTileEntityModelRenderer<TileEntityLootboxForFree> {
    private final Lootbox lootbox;

    public RenderItemLootBox(Lootbox lootbox) {
        this.lootbox = lootbox;
    }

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

        renderTintedModel();

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    /**
     * Also draws the same tinted model at a lootbox block, centred in it.
     */
    @Override
    public void renderTileEntity(TileEntityLootboxForFree tileEntity, double posX, double posY, double posZ, float cameraAngle) {
        GL11.glPushMatrix();
        GL11.glTranslated(posX + 0.5D, posY + 0.5D, posZ + 0.5D);
        renderTintedModel();
        GL11.glPopMatrix();
    }

    private void renderTintedModel() {
        // The colour is the config's "#rrggbb", e.g. "#343434" gives a dark grey tint.
        Color color = this.lootbox.getColor();
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, 1.0F);

        // Рендерим модель
        this.func_147499_a(this.getModel().getModelTexture());
        GL11.glCallList(this.getModel().getModelAddress());

        // Resets the colour so the tint does not carry over.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
