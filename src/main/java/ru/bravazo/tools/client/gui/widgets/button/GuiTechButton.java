/*
 * A GuiButton subclass with its own drawing step. It skips drawing when field_146125_m is false
 * and recomputes the hover flag from the mouse position. It then draws a background region picked
 * by hover state and centers the label in a color picked by field_146124_l and hover.
 */
package ru.bravazo.tools.client.gui.widgets.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

public class GuiTechButton extends GuiButton
{


    public GuiTechButton(int id, int posX, int posY, int width, int height, String text)
    {
        super(id, posX, posY, width, height, text);
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if(!field_146125_m) return;
        FontRenderer fontrenderer = mc.field_71466_p;

        // The bounds are half-open: with x 10 and width 20, mouseX 29 hovers but 30 does not.
        field_146123_n = mouseX >= field_146128_h &&
                mouseY >= field_146129_i &&
                mouseX < field_146128_h + field_146120_f &&
                mouseY < field_146129_i + field_146121_g;
        // Resets the GL color to opaque white so an earlier tint does not color the background.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        func_73729_b(
                field_146128_h, field_146129_i,
                field_146123_n?130:80,239,
                field_146120_f, field_146121_g);
        func_146119_b(mc, mouseX, mouseY);
        int stringColor = field_146124_l? field_146123_n?16777120:14737632:-6250336;
        func_73732_a(fontrenderer, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, stringColor);

    }

}
