// Stand-in for LWJGL 2's Mouse (host input, not shipped): plain state and a queue of events.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final Deque<int[]> EVENTS = new ArrayDeque<>();
    // x, y (display pixels, origin bottom-left), button (-1 = move), state (1 = pressed)
    private static int[] event = {0, 0, -1, 0};
    private static int x;
    private static int y;

    public static int getX() { return x; }
    public static int getY() { return y; }

    public static void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    /** Stand-in: queues what the player does; button -1 is a move. */
    public static void addEvent(int eventX, int eventY, int button, boolean pressed) {
        EVENTS.add(new int[]{eventX, eventY, button, pressed ? 1 : 0});
    }

    public static boolean next() {
        int[] e = EVENTS.poll();
        if (e == null) return false;
        event = e;
        setCursorPosition(e[0], e[1]);
        return true;
    }

    public static int getEventX() { return event[0]; }
    public static int getEventY() { return event[1]; }
    public static int getEventButton() { return event[2]; }
    public static boolean getEventButtonState() { return event[3] == 1; }
}
