// Stand-in for ticglib's GuiUtils (library, not shipped).
package ru.bravazo.ticglib.api.utils;

public final class GuiUtils {
    private GuiUtils() {
    }

    /** True when the mouse is inside the rectangle at (x, y) of the given size (right and bottom edges excluded). */
    public static boolean isElementHovered(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
