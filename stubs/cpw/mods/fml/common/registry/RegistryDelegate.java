// Stand-in for Forge 1.7.10's RegistryDelegate (host, not shipped).
package cpw.mods.fml.common.registry;

import net.minecraft.util.RegistryNamespaced;

/** An object's entry in its registry. */
public final class RegistryDelegate<T> {
    private final T referent;
    private final RegistryNamespaced<? super T> registry;

    public RegistryDelegate(T referent, RegistryNamespaced<? super T> registry) {
        this.referent = referent;
        this.registry = registry;
    }

    public T get() {
        return referent;
    }

    /** The "modid:name" the object is registered under (null before registration). */
    public String name() {
        return registry.func_148750_c(referent);
    }
}
