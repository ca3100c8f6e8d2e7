// Stand-in for simplecore's SimpleToast (client toast popups; library, not shipped).
package ru.bravazo.simplecore.mod.client.gui.widgets.toast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

/** Toasts the client showed, oldest first; {@link #getToasts()} is what a test reads. */
public class SimpleToast {
    public enum Icon { INFO }

    public enum Type { SUCCESS, ERROR }

    public static final int DEFAULT_DURATION = 5000;
    private static final List<SimpleToast> TOASTS = new CopyOnWriteArrayList<>();

    private final Icon icon;
    private final Type type;
    private final IChatComponent title;
    private IChatComponent subtitle;
    private int duration;
    private long shownAt;

    private SimpleToast(Icon icon, Type type, IChatComponent title, IChatComponent subtitle, int duration) {
        this.icon = icon;
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.shownAt = System.currentTimeMillis();
    }

    public static void addOrUpdate(Icon icon, Type type, IChatComponent title, IChatComponent subtitle) {
        addOrUpdate(icon, type, title, subtitle, DEFAULT_DURATION);
    }

    public static void addOrUpdate(Icon icon, Type type, String title, String subtitle, int duration) {
        addOrUpdate(icon, type, new ChatComponentText(title),
                subtitle == null ? null : new ChatComponentText(subtitle), duration);
    }

    /** A still visible toast with the same icon, type and title gets the new subtitle and time. */
    public static void addOrUpdate(Icon icon, Type type, IChatComponent title, IChatComponent subtitle, int duration) {
        long now = System.currentTimeMillis();
        for (SimpleToast toast : TOASTS) {
            if (toast.icon == icon && toast.type == type && now - toast.shownAt < toast.duration
                    && toast.getTitleText().equals(title.func_150260_c())) {
                toast.subtitle = subtitle;
                toast.duration = duration;
                toast.shownAt = now;
                return;
            }
        }
        TOASTS.add(new SimpleToast(icon, type, title, subtitle, duration));
    }

    public static List<SimpleToast> getToasts() {
        return Collections.unmodifiableList(TOASTS);
    }

    public static void clear() {
        TOASTS.clear();
    }

    public Icon getIcon() {
        return icon;
    }

    public Type getType() {
        return type;
    }

    public String getTitleText() {
        return title.func_150260_c();
    }

    public String getSubtitleText() {
        return subtitle == null ? "" : subtitle.func_150260_c();
    }

    public boolean isVisible() {
        return System.currentTimeMillis() - shownAt < duration;
    }
}
