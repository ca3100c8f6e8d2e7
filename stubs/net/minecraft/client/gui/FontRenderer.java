// Stand-in for Minecraft 1.7.10's FontRenderer (host, not shipped): 6 px per character, draws nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Stand-in: the strings drawn since a test last cleared it (drawing itself does nothing). */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        if (text == null) return 0;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) i++; // formatting code: no width
            else width += 6;
        }
        return width;
    }

    /** Returns the x where the text ends. */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        drawn.add(text);
        return x + func_78256_a(text) + 1;
    }
}
