// Stand-in for LWJGL 2's Keyboard (host input, not shipped): plain state and a queue of events.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class Keyboard {
    private static final Deque<int[]> EVENTS = new ArrayDeque<>();
    private static final Set<Integer> DOWN = new HashSet<>();
    // key code, character, state (1 = pressed)
    private static int[] event = {0, 0, 0};
    private static boolean repeatEvents;

    public static void enableRepeatEvents(boolean enable) { repeatEvents = enable; }
    public static boolean areRepeatEventsEnabled() { return repeatEvents; }
    public static boolean isKeyDown(int key) { return DOWN.contains(key); }

    /** Stand-in: queues what the player types. */
    public static void addEvent(char character, int key, boolean pressed) {
        EVENTS.add(new int[]{key, character, pressed ? 1 : 0});
    }

    public static boolean next() {
        int[] e = EVENTS.poll();
        if (e == null) return false;
        event = e;
        if (e[2] == 1) DOWN.add(e[0]); else DOWN.remove(e[0]);
        return true;
    }

    public static int getEventKey() { return event[0]; }
    public static char getEventCharacter() { return (char) event[1]; }
    public static boolean getEventKeyState() { return event[2] == 1; }
}
