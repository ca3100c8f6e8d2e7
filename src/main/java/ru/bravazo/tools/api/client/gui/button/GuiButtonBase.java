package ru.bravazo.tools.api.client.gui.button;

import java.util.List;

import net.minecraft.client.gui.GuiButton;

import ru.bravazo.tools.api.client.gui.BaseGuiHelper;

/**
 * Базовая реализация для кнопки на основе ванильной
 */
public abstract class GuiButtonBase extends GuiButton {
    /**
     * Создаёт кнопку, на основе ванильной реализации, расширяя её функционал
     *
     * @param id       Идентификационный номер кнопки
     * @param xPos     Позиция начала по x
     * @param yPos     Позиция начала по y
     * @param width    Ширина кнопки
     * @param height   Высота кнопки
     * @param label Текст надписи на кнопке
     */
    public GuiButtonBase(int id, int xPos, int yPos, int width, int height, String label) {
        // Passes every value to the vanilla constructor unchanged; this class adds no state of its
        // own.
        super(id, xPos, yPos, width, height, label);
    }

    /**
     * Создаёт кнопку, на основе ванильной реализации, расширяя её функционал
     *
     * @param id       Номер кнопки
     * @param xPos     Позиция начала по x;
     * @param yPos     Позиция начала по y;
     * @param label Текст надписи на кнопке
     */
    public GuiButtonBase(int id, int xPos, int yPos, String label) {
        // Leaves width and height to whatever the vanilla four-argument constructor assigns.
        super(id, xPos, yPos, label);
    }
    /**
     * @param tooltip В данный список можно добавлять строки, которые появятся в тултипе
     *                при наведении на кнопку
     */
    public abstract void getTooltip(List<String> tooltip);

    /**
     * @param mouseX Позиция курсора по x
     * @param mouseY Позиция курсора по y
     * @return возвращает true, если курсор стоит на кнопке
     */
    public boolean isMouseOverButton(int mouseX, int mouseY) {
        // The four inherited fields are passed in exactly this order, which must match the
        // parameter order of isPointInRegion.
        return BaseGuiHelper.INSTANCE.isPointInRegion(
                field_146129_i, field_146128_h, field_146121_g, field_146120_f,
                mouseX, mouseY
        );
    }
}
