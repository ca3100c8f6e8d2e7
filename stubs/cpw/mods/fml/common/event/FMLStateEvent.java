// Stand-in for FML 1.7.10's FMLStateEvent (host, not shipped).
package cpw.mods.fml.common.event;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

/** A lifecycle event given to @Mod.EventHandler methods. */
public abstract class FMLStateEvent {
    public Side getSide() {
        return FMLCommonHandler.instance().getSide();
    }
}
