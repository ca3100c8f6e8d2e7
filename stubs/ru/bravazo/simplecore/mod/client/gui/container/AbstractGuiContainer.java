// Stand-in for simplecore's AbstractGuiContainer (library, not shipped).
package ru.bravazo.simplecore.mod.client.gui.container;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

/** A container screen of a given size with a background texture and a title. */
public abstract class AbstractGuiContainer<C extends Container> extends GuiContainer {
    protected final C container;

    public AbstractGuiContainer(C container, int xSize, int ySize) {
        super(container);
        this.container = container;
        this.field_146999_f = xSize;
        this.field_147000_g = ySize;
    }

    protected abstract ResourceLocation createTextureLocation();

    protected abstract String createTitle();

    /** Draws the background texture, when there is one, then the title. */
    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        ResourceLocation texture = createTextureLocation();
        if (texture != null) {
            field_146297_k.func_110434_K().func_110577_a(texture);
            func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
        }
        String title = createTitle();
        if (title != null && !title.isEmpty()) {
            field_146289_q.func_78276_b(title, field_147003_i + 8, field_147009_r + 6, 4210752);
        }
    }
}
