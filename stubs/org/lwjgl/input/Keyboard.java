// Stand-in for LWJGL 2's Keyboard (host input, not shipped): plain state and a queue of events.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    private static final Deque<int[]> EVENTS = new ArrayDeque<>();
    // key code, character, state (1 = pressed)
    private static int[] event = {0, 0, 0};

    /** Held keys repeating is the display's business: nothing to keep. */
    public static void enableRepeatEvents(boolean enable) { }

    /** Stand-in: queues what the player types. */
    public static void addEvent(char character, int key, boolean pressed) {
        EVENTS.add(new int[]{key, character, pressed ? 1 : 0});
    }

    public static boolean next() {
        int[] e = EVENTS.poll();
        if (e == null) return false;
        event = e;
        return true;
    }

    public static int getEventKey() { return event[0]; }
    public static char getEventCharacter() { return (char) event[1]; }
    public static boolean getEventKeyState() { return event[2] == 1; }
}
