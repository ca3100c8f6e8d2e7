// Stand-in for Minecraft 1.7.10's RegistryNamespaced (host, not shipped).
package net.minecraft.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Bootstrap;

/** Objects by "modid:name" and by a numeric id; a name without a domain means minecraft. */
public class RegistryNamespaced<V> implements Iterable<V> {
    private final Map<String, V> byName = new LinkedHashMap<>();
    private final Map<V, String> names = new IdentityHashMap<>();
    private final Map<V, Integer> ids = new IdentityHashMap<>();
    private final Map<Integer, V> byId = new HashMap<>();
    private int nextId;

    private static String normalize(String name) {
        return name.indexOf(':') < 0 ? "minecraft:" + name : name;
    }

    /** Stand-in helper (what FML's registries do): adds or replaces the object under the name; returns its id. */
    public int register(String name, V obj) {
        name = normalize(name);
        V old = byName.put(name, obj);
        Integer id = old != null ? ids.remove(old) : null;
        if (old != null) {
            names.remove(old);
        }
        if (id == null) {
            id = nextId++;
        }
        names.put(obj, name);
        ids.put(obj, id);
        byId.put(id, obj);
        return id;
    }

    /** getObject */
    public V func_82594_a(String name) {
        Bootstrap.func_151354_b();
        return name == null ? null : byName.get(normalize(name));
    }

    /** getNameForObject */
    public String func_148750_c(Object obj) {
        return names.get(obj);
    }

    /** getIDForObject: -1 when not registered */
    public int func_148757_b(Object obj) {
        Integer id = ids.get(obj);
        return id == null ? -1 : id;
    }

    /** getObjectById */
    public V func_148754_a(int id) {
        Bootstrap.func_151354_b();
        return byId.get(id);
    }

    @Override
    public Iterator<V> iterator() {
        Bootstrap.func_151354_b();
        return byName.values().iterator();
    }
}
