// Stand-in for Minecraft 1.7.10's ClickEvent (host, not shipped).
package net.minecraft.event;

public class ClickEvent {
    private final Action field_150671_a;
    private final String field_150670_b;

    public ClickEvent(Action action, String value) {
        this.field_150671_a = action;
        this.field_150670_b = value;
    }

    /** getAction */
    public Action func_150669_a() {
        return field_150671_a;
    }

    /** getValue */
    public String func_150668_b() {
        return field_150670_b;
    }

    /**
     * Unlike Minecraft's enum, these constants carry no canonical names or chat-allowed flags.
     */
    public enum Action {
        OPEN_URL, OPEN_FILE, RUN_COMMAND, SUGGEST_COMMAND
    }
}
