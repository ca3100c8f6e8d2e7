// Stand-in for Minecraft 1.7.10's GuiButton (host, not shipped).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;

/**
 * Keeps Minecraft's bounds, flags, hover and click test; drawing draws no texture or label.
 */
public class GuiButton extends Gui {
    public int field_146127_k;
    public int field_146128_h;
    public int field_146129_i;
    public int field_146120_f;
    public int field_146121_g;
    public String field_146126_j;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;
    protected boolean field_146123_n;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146128_h = x;
        field_146129_i = y;
        field_146120_f = width;
        field_146121_g = height;
        field_146126_j = text;
    }

    private boolean isOver(int mouseX, int mouseY) {
        return mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    /** Draw: updates the hover flag and lets a drag follow the mouse. */
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_146125_m) return;
        field_146123_n = isOver(mouseX, mouseY);
        func_146119_b(mc, mouseX, mouseY);
    }

    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {}

    public void func_146118_a(int mouseX, int mouseY) {}

    /** Mouse pressed: true when the press hits this enabled, visible button. */
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && isOver(mouseX, mouseY);
    }

    public boolean func_146115_a() {
        return field_146123_n;
    }

    /**
     * Plays nothing, unlike Minecraft, which plays the button-press sound.
     */
    public void func_146113_a(SoundHandler soundHandler) {}
}
