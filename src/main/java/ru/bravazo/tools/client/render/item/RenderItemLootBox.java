package ru.bravazo.tools.client.render.item;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import ru.bravazo.tools.client.render.tile.TileEntityLootboxRenderer;
import ru.bravazo.tools.common.tileentity.TileEntityLootboxForFree;
import ru.bravazo.tools.manager.lootbox.Lootbox;

/**
 * Draws a lootbox item's model tinted with its lootbox's colour. The model comes from the item's
 * getModelName, given to this renderer at registration.
 */
public class RenderItemLootBox extends TileEntityLootboxRenderer<TileEntityLootboxForFree> {
    private final Lootbox lootbox;

    public RenderItemLootBox(Lootbox lootbox) {
        this.lootbox = lootbox;
    }

    @Override
    protected void renderModel() {
        // The colour is the config's "#rrggbb", e.g. "#343434" gives a dark grey tint.
        Color color = this.lootbox.getColor();
        GL11.glColor4f(color.getRed() / 255.0F, color.getGreen() / 255.0F, color.getBlue() / 255.0F, 1.0F);

        super.renderModel();

        // Resets the colour so the tint does not carry over.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
