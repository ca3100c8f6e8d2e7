// Stand-in for ticglib's StringUtils (library, not shipped).
package ru.bravazo.ticglib.api.utils.helpers;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

/** Number formatting, Russian plural forms and tooltip text. */
public final class StringUtils {
    private StringUtils() {
    }

    private static DecimalFormat format(String pattern) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator('.');
        return new DecimalFormat(pattern, symbols);
    }

    /** 1234567 -> "1 234 567". */
    public static String formatInt(int value) {
        return format("#,##0").format(value);
    }

    /** Each number with groups of thousands and at most two decimals (1500.5 -> "1 500.5"), joined by spaces. */
    public static String formatDouble(Object... values) {
        StringBuilder out = new StringBuilder();
        for (Object value : values) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(value instanceof Number ? format("#,##0.##").format(value) : String.valueOf(value));
        }
        return out.toString();
    }

    /** Russian plural form for a count: 1 монета, 2 монеты, 5 монет; a fraction takes the second form. */
    public static String dependName(Number count, String one, String few, String many) {
        BigDecimal value = new BigDecimal(count.toString()).abs();
        if (value.stripTrailingZeros().scale() > 0) {
            return few;
        }
        int n100 = value.remainder(BigDecimal.valueOf(100)).intValue();
        int n10 = n100 % 10;
        if (n100 >= 11 && n100 <= 14) {
            return many;
        }
        if (n10 == 1) {
            return one;
        }
        return n10 >= 2 && n10 <= 4 ? few : many;
    }

    /** Adds the title, then the text in grey, wrapped at maxLength characters per line. */
    public static void addSpecialTooltip(List<String> tooltip, String title, String text, int maxLength) {
        tooltip.add(title);
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ")) {
            if (line.length() > 0 && line.length() + 1 + word.length() > maxLength) {
                tooltip.add("§7" + line);
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
        }
        if (line.length() > 0) {
            tooltip.add("§7" + line);
        }
    }

    public static List<String> addSpecialTooltip(String title, String text, int maxLength) {
        List<String> tooltip = new ArrayList<>();
        addSpecialTooltip(tooltip, title, text, maxLength);
        return tooltip;
    }

    /** Draws the text with its centre at x. */
    public static void drawCenteredText(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }
}
