// Stand-in for Minecraft 1.7.10's HoverEvent (host, not shipped).
package net.minecraft.event;

import net.minecraft.util.IChatComponent;

public class HoverEvent {
    /**
     * Unlike vanilla, this stub has no getter for it.
     */
    private final Action field_150704_a;
    private final IChatComponent field_150703_b;

    public HoverEvent(Action action, IChatComponent value) {
        this.field_150704_a = action;
        this.field_150703_b = value;
    }

    /** getValue */
    public IChatComponent func_150702_b() {
        return field_150703_b;
    }

    public enum Action {
        SHOW_TEXT, SHOW_ACHIEVEMENT, SHOW_ITEM
    }
}
