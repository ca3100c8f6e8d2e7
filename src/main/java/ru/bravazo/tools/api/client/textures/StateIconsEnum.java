/*
 * Names fixed icon regions of one shared sheet, STATES_TEXTURE in the simpletools namespace, so
 * callers that take an IStateIconTexture can draw any of them from its u, v origin with its size.
 * Each constant keeps its origin and size in final fields set once by a constructor. getU and
 * getMinU return the same value, as do getV and getMinV.
 */
package ru.bravazo.tools.api.client.textures;

import net.minecraft.util.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public enum StateIconsEnum implements IStateIconTexture {

    INFO(144, 16),
    CLOSE(160, 16),
    ENABLE(176, 16, 6, 16),
    DISABLE(182, 16, 6, 16),
    DEFAULT_SHIFT(188, 16, 10, 6),
    NONE(188, 22, 10, 6),
    REGULAR_BUTTON(240, 240);

    public static final ResourceLocation STATES_TEXTURE = new ResourceLocation("simpletools", "textures/gui/states.png");
    private final int minU, minV;
    private final int width;
    private final int height;
    private String name;

    @NotNull
    @Override
    public ResourceLocation getTexture() {
        return StateIconsEnum.STATES_TEXTURE;
    }

    @Override
    public int getU() {
        return minU;
    }

    @Override
    public int getV() {
        return minV;
    }

    public int getMinU() {
        return minU;
    }

    public int getMinV() {
        return minV;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Two-argument form for square 16 by 16 icons, so INFO covers u 144 to 159 and v 16 to 31,
     * while ENABLE passes its own 6 by 16 size.
     */
    StateIconsEnum(int u, int v) {
        this(u, v, 16, 16);
    }

    StateIconsEnum(int u, int v, String name) {
        this(u, v, 16, 16, name);
    }

    StateIconsEnum(int u, int v, int width, int height) {
        this.minU = u;
        this.minV = v;
        this.width = width;
        this.height = height;
    }

    StateIconsEnum(int u, int v, int width, int height, String name) {
        this.minU = u;
        this.minV = v;
        this.width = width;
        this.height = height;
        this.name = name;
    }
}
