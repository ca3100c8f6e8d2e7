package ru.bravazo.tools.client.render.tile;

import ru.bravazo.tools.common.tileentity.TileEntityEventConsumer;

/**
 * Draws the event block's two-block model as an item and in the world, turned by the facing
 * stored in the lower block's metadata.
 */
public class TileEntityEventConsumerRender extends TileEntityLootboxRenderer<TileEntityEventConsumer> {

    @Override
    public void renderTileEntity(TileEntityEventConsumer tileEntity, double posX, double posY, double posZ, float cameraAngle) {
        // Metadata 6 is the upper half the block places above itself. The lower half draws the
        // whole model, so the upper one draws nothing.
        if (tileEntity.func_145832_p() == 6) {
            return;
        }
        super.renderTileEntity(tileEntity, posX, posY, posZ, cameraAngle);
    }
}
