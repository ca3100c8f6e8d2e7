/*
 * Describes an icon region: the texture that holds it, its u and v origin, and its width and
 * height.
 */
package ru.bravazo.tools.api.client.textures;

import javax.annotation.Nonnull;

import net.minecraft.util.ResourceLocation;

public interface IStateIconTexture {
    @Nonnull
    ResourceLocation getTexture();

    int getU();

    int getV();

    int getWidth();

    int getHeight();
}
