// Stand-in for simplecore's IHasTileRendererModel (a block drawn by a model renderer; library, not shipped).
package ru.bravazo.simplecore.api.renderer.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;

public interface IHasTileRendererModel<R extends TileEntitySpecialRenderer> {
    Class<R> getSpecialRendererClass();

    String getModelName();
}
