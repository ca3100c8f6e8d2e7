// Stand-in for CodeChickenLib's GuiDraw (other mod's library, not shipped). Drawing does nothing.
package codechicken.lib.gui;

public final class GuiDraw {
    private GuiDraw() {
    }

    public static void changeTexture(String texture) {
    }

    public static void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
    }

    public static void drawString(String text, int x, int y, int colour, boolean shadow) {
    }
}
