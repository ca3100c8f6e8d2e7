// Stand-in for simplecore's loaded model (texture + display list of a named model; library, not shipped).
package ru.bravazo.simplecore.api.renderer.model;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.util.ResourceLocation;

/** Drawing does nothing here, so a model is its name, its texture location and a list id. */
public class SimpleModel {
    private static final AtomicInteger NEXT_LIST = new AtomicInteger(1);

    private final String name;
    private final ResourceLocation modelTexture;
    private final int modelAddress = NEXT_LIST.getAndIncrement();

    public SimpleModel(String modId, String name) {
        this.name = name;
        this.modelTexture = new ResourceLocation(modId, "textures/models/" + name + ".png");
    }

    public String getName() {
        return name;
    }

    public ResourceLocation getModelTexture() {
        return modelTexture;
    }

    public int getModelAddress() {
        return modelAddress;
    }
}
