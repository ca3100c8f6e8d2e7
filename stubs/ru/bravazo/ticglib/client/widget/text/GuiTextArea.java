// Stand-in for ticglib's GuiTextArea (library, not shipped).
package ru.bravazo.ticglib.client.widget.text;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

import ru.bravazo.ticglib.api.utils.GuiUtils;

/** A multi-line text field: typing goes at the end, Backspace deletes, Enter starts a line. */
public class GuiTextArea {
    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final int maxLines;
    private final List<StringBuilder> lines = new ArrayList<>();
    private int maxGuiLength = Integer.MAX_VALUE;
    private int maxStringLength = Integer.MAX_VALUE;
    private boolean focused;

    public GuiTextArea(FontRenderer font, int x, int y, int width, int height, int maxLines, boolean background) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.maxLines = Math.max(1, maxLines);
        lines.add(new StringBuilder());
    }

    /** Characters a line may hold before the text wraps to the next line. */
    public void setMaxGuiLength(int length) {
        this.maxGuiLength = length;
    }

    /** Characters the whole text may hold. */
    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }

    public void writeText(String text) {
        for (char c : text.toCharArray()) {
            if (c == '\n') {
                newLine();
            } else {
                type(c);
            }
        }
    }

    public String[] getText() {
        String[] text = new String[lines.size()];
        for (int i = 0; i < text.length; i++) {
            text[i] = lines.get(i).toString();
        }
        return text;
    }

    /** A click inside focuses the field, a click elsewhere unfocuses it. */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        focused = GuiUtils.isElementHovered(mouseX, mouseY, x, y, width, height);
    }

    public void textAreaKeyTyped(char typedChar, int keyCode) {
        if (!focused) {
            return;
        }
        if (keyCode == 14) {
            StringBuilder last = lines.get(lines.size() - 1);
            if (last.length() > 0) {
                last.setLength(last.length() - 1);
            } else if (lines.size() > 1) {
                lines.remove(lines.size() - 1);
            }
        } else if (keyCode == 28) {
            newLine();
        } else {
            type(typedChar);
        }
    }

    public void drawTextBox() {
        for (int i = 0; i < lines.size(); i++) {
            font.func_78261_a(lines.get(i).toString(), x + 4, y + 3 + i * 10, 0xFFFFFF);
        }
    }

    private int length() {
        int length = 0;
        for (StringBuilder line : lines) {
            length += line.length();
        }
        return length;
    }

    private void newLine() {
        if (lines.size() < maxLines) {
            lines.add(new StringBuilder());
        }
    }

    private void type(char c) {
        if (c < ' ' || c == 127 || c == '§' || length() >= maxStringLength) {
            return;
        }
        if (lines.get(lines.size() - 1).length() >= maxGuiLength) {
            if (lines.size() >= maxLines) {
                return;
            }
            lines.add(new StringBuilder());
        }
        lines.get(lines.size() - 1).append(c);
    }
}
