// Stand-in for ticglib's HoveredWidget (library, not shipped).
package ru.bravazo.ticglib.api.client.gui.widget;

import ru.bravazo.ticglib.api.utils.GuiUtils;

/** A rectangle placed relative to a screen's left/top corner that reports hover. */
public class HoveredWidget {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public HoveredWidget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean isHovered(int guiLeft, int guiTop, int mouseX, int mouseY) {
        return GuiUtils.isElementHovered(mouseX, mouseY, guiLeft + x, guiTop + y, width, height);
    }
}
