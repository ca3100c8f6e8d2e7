// Stand-in for simplecore's IHasItemRendererModel (an item drawn by a model renderer; library, not shipped).
package ru.bravazo.simplecore.api.renderer.item;

import net.minecraftforge.client.IItemRenderer;

public interface IHasItemRendererModel<R extends IItemRenderer> {
    Class<R> getSpecialRendererClass();

    /** By default a renderer built with the class's no-argument constructor. */
    default R createSpecialRenderer() {
        try {
            return getSpecialRendererClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create renderer " + getSpecialRendererClass(), e);
        }
    }

    String getModelName();
}
