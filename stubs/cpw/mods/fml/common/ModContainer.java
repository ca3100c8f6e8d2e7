// Stand-in for FML 1.7.10's ModContainer (host, not shipped).
package cpw.mods.fml.common;

public interface ModContainer {
    String getModId();

    Object getMod();
}
