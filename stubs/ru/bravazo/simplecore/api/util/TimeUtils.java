// Stand-in for simplecore's TimeUtils (library, not shipped).
package ru.bravazo.simplecore.api.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static String toHumanTime(long millis) {
        return toHumanTime(millis, false);
    }

    /** E.g. 5 400 000 ms -> "1 ч. 30 мин."; with seconds also "... 15 сек.". */
    public static String toHumanTime(long millis, boolean withSeconds) {
        long total = Math.max(0, millis);
        long days = TimeUnit.MILLISECONDS.toDays(total);
        long hours = TimeUnit.MILLISECONDS.toHours(total) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(total) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(total) % 60;
        StringBuilder text = new StringBuilder();
        append(text, days, "д.");
        append(text, hours, "ч.");
        append(text, minutes, "мин.");
        if (withSeconds) {
            append(text, seconds, "сек.");
        }
        if (text.length() == 0) {
            text.append(withSeconds ? "0 сек." : "0 мин.");
        }
        return text.toString().trim();
    }

    private static void append(StringBuilder text, long value, String unit) {
        if (value > 0) {
            text.append(value).append(' ').append(unit).append(' ');
        }
    }

    /** Epoch millis as "dd.MM.yyyy HH:mm" in the local zone. */
    public static String toDateTime(long millis) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(millis));
    }
}
