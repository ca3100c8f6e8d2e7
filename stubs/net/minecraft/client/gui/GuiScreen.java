// Stand-in for Minecraft 1.7.10's GuiScreen (host, not shipped).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    protected static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected FontRenderer field_146289_q;
    /** Stand-in: the tooltip this screen drew last (drawing itself does nothing), so it can be read. */
    public List<String> shownTooltip;
    private GuiButton selectedButton;
    private int eventButton = -1;
    private long lastMouseEvent;

    /** Opened: takes the client and the scaled size, then builds the buttons. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); i++) {
            field_146292_n.get(i).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    /** Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /** A left press on a button selects it and reports it to func_146284_a. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) return;
        for (int i = 0; i < field_146292_n.size(); i++) {
            GuiButton button = field_146292_n.get(i);
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                button.func_146113_a(field_146297_k.func_147118_V());
                func_146284_a(button);
            }
        }
    }

    /** Mouse moved or released: a release ends the selected button's press. */
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int button, long timeSinceClick) {}

    protected void func_146284_a(GuiButton button) {}

    /** Handles the queued mouse and keyboard events. */
    public void func_146269_k() {
        while (Mouse.next()) func_146274_d();
        while (Keyboard.next()) func_146282_l();
    }

    /**
     * Routes like Minecraft but skips its touchscreen-mode press counting.
     */
    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            eventButton = button;
            lastMouseEvent = System.currentTimeMillis();
            func_73864_a(x, y, button);
        } else if (button != -1) {
            eventButton = -1;
            func_146286_b(x, y, button);
        } else if (eventButton != -1 && lastMouseEvent > 0L) {
            func_146273_a(x, y, eventButton, System.currentTimeMillis() - lastMouseEvent);
        }
    }

    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_73876_c() {}

    public void func_146281_b() {}

    public boolean func_73868_f() {
        return true;
    }

    /**
     * Draws nothing, where Minecraft shades the world behind the screen or, with no world, tiles a
     * background.
     */
    public void func_146276_q_() {}

    protected void func_146283_a(List text, int x, int y) {
        drawHoveringText(text, x, y, field_146289_q);
    }

    @SuppressWarnings("unchecked")
    protected void drawHoveringText(List text, int x, int y, FontRenderer font) {
        // Minecraft draws the lines in a box by the mouse; here only a copy is kept, and an empty
        // list keeps the previous tooltip.
        if (!text.isEmpty()) shownTooltip = new ArrayList<String>(text);
    }
}
