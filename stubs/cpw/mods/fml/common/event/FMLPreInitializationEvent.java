// Stand-in for FML 1.7.10's FMLPreInitializationEvent (host, not shipped).
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent extends FMLStateEvent {
}
