// Stand-in for FML 1.7.10's Loader (host, not shipped).
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Loader {
    private static final Loader INSTANCE = new Loader();
    /** Mods that stubs/ stands in for: present without a mod object here. */
    static final String[] STOOD_IN = {"NotEnoughItems", "ThermalExpansion", "extraae"};

    final List<ModContainer> mods = new ArrayList<>();
    ModContainer active;

    public static Loader instance() {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modid) {
        return INSTANCE.loadedIds().contains(modid);
    }

    Set<String> loadedIds() {
        Set<String> ids = new LinkedHashSet<>();
        for (ModContainer mc : mods) {
            ids.add(mc.getModId());
        }
        for (String id : STOOD_IN) {
            ids.add(id);
        }
        return ids;
    }

    /** The mod whose lifecycle handler is running now, else null. */
    public ModContainer activeModContainer() {
        return active;
    }
}
