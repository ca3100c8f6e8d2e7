// Stand-in for FML 1.7.10's FMLCommonHandler (host, not shipped).
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();
    Side side = Side.SERVER;
    /** Side of the code running now; the client's ticks and message dispatch switch it. */
    private static Side effectiveSide = Side.SERVER;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** Physical side of this JVM. */
    public Side getSide() {
        return side;
    }

    public Side getEffectiveSide() {
        return effectiveSide;
    }

    /** Stand-in helper: switches the effective side and returns the previous one (restore it after). */
    public static Side setEffectiveSide(Side s) {
        Side old = effectiveSide;
        effectiveSide = s;
        return old;
    }

    /** FML's own event bus (tick and player events). */
    public EventBus bus() {
        return bus;
    }
}
