// Stand-in for FML 1.7.10's FMLServerStoppingEvent (host, not shipped).
package cpw.mods.fml.common.event;

public class FMLServerStoppingEvent extends FMLStateEvent {
}
