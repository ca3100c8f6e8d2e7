package ru.bravazo.tools.api.client.gui.button;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import ru.bravazo.ticglib.api.utils.helpers.StringUtils;
import ru.bravazo.tools.api.client.textures.IStateIconTexture;

/**
 * Кнопка, которая рисует иконку своего состояния
 */
public abstract class StateButton extends GuiButtonBase {
    /**
     * Subclasses swap it when their state changes; the next draw shows the new icon.
     */
    protected IStateIconTexture stateIcon;
    private final int iconOffsetX;
    private final int iconOffsetY;

    /**
     * @param id          Номер кнопки
     * @param xPos        Позиция начала по x
     * @param yPos        Позиция начала по y
     * @param width       Ширина кнопки
     * @param height      Высота кнопки
     * @param stateIcon   Иконка состояния
     * @param iconOffsetX Сдвиг иконки по x от начала кнопки
     * @param iconOffsetY Сдвиг иконки по y от начала кнопки
     * @param label    Текст надписи на кнопке
     */
    public StateButton(int id, int xPos, int yPos, int width, int height, IStateIconTexture stateIcon,
                       int iconOffsetX, int iconOffsetY, String label) {
        super(id, xPos, yPos, width, height, label);
        this.stateIcon = stateIcon;
        this.iconOffsetX = iconOffsetX;
        this.iconOffsetY = iconOffsetY;
    }

    public void setStateIcon(IStateIconTexture stateIcon) {
        this.stateIcon = stateIcon;
    }

    /**
     * Adds the title line, then the subtitle wrapped at 45 characters.
     */
    protected void addAboutToTooltip(List<String> tooltip, String title, String subtitle) {
        StringUtils.addSpecialTooltip(tooltip, title, subtitle, 45);
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // A hidden button draws nothing and keeps its last hover flag.
        if (!this.field_146125_m) return;
        this.field_146123_n = isMouseOverButton(mouseX, mouseY);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The icon is drawn at its own size, which may differ from the button's.
        mc.field_71446_o.func_110577_a(this.stateIcon.getTexture());
        func_73729_b(this.field_146128_h + this.iconOffsetX, this.field_146129_i + this.iconOffsetY,
                this.stateIcon.getU(), this.stateIcon.getV(), this.stateIcon.getWidth(), this.stateIcon.getHeight());
    }
}
