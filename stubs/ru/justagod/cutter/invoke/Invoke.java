// Stand-in for the cutter library's Invoke (side-gated calls), not shipped.
package ru.justagod.cutter.invoke;

import cpw.mods.fml.common.FMLCommonHandler;

public final class Invoke {
    private Invoke() {
    }

    /** Runs the action only when this JVM is the physical client. */
    public static void client(Runnable action) {
        if (FMLCommonHandler.instance().getSide().isClient()) {
            action.run();
        }
    }
}
