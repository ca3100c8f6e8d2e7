package ru.bravazo.tools.api.client.gui;

/**
 * Общие расчёты для интерфейсов
 */
public class BaseGuiHelper {
    public static final BaseGuiHelper INSTANCE = new BaseGuiHelper();

    /**
     * @param top    Позиция начала по y
     * @param left   Позиция начала по x
     * @param height Высота области
     * @param width  Ширина области
     * @param pointX Позиция точки по x
     * @param pointY Позиция точки по y
     * @return возвращает true, если точка лежит в области
     */
    public boolean isPointInRegion(int top, int left, int height, int width, int pointX, int pointY) {
        // Left and top edges are inclusive, right and bottom exclusive, as in GuiTechButton.
        return pointX >= left && pointX < left + width && pointY >= top && pointY < top + height;
    }
}
