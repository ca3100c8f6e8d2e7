/*
 * Draws a fixed 176×242 textured panel centered on screen, over the default background, with the
 * inherited drawing on top of it.
 */
package ru.bravazo.tools.client.gui.overlay;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

public class GuiOverlaySaleScreen extends GuiScreen {

    private final int xSize = 176;
    public int getXSize() {
        return this.xSize;
    }
    private final int ySize = 242;
    private int guiLeft;
    private int guiTop;

    public int getYSize() {
        return this.ySize;
    }
    public int getGuiLeft() {
        return this.guiLeft;
    }
    public int getGuiTop() {
        return this.guiTop;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // 88 and 121 are half of xSize and ySize, so the panel is centered: on a 427×240 screen it
        // starts at (125, -1).
        this.guiLeft = this.field_146294_l / 2 - 88;
        this.guiTop = this.field_146295_m / 2 - 121;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float ticks) {
        this.func_146276_q_();
        this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation("simpletools", "textures/gui/halloween_screen.png"));
        this.func_73729_b(this.guiLeft, this.guiTop, 0, 0, this.xSize, this.ySize);

        // The parent's drawing runs last, so its buttons appear over the panel texture.
        super.func_73863_a(mouseX, mouseY, ticks);
    }

}
