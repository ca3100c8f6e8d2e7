// Stand-in for Minecraft 1.7.10's BaseAttributeMap (host, not shipped).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** An entity's attributes, keyed by attribute name. */
public class BaseAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();

    /** Adds the attribute at its default value; a name already there keeps its instance. */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        IAttributeInstance instance = byName.get(attribute.func_111108_a());
        if (instance == null) {
            instance = new ModifiableAttributeInstance(attribute);
            byName.put(attribute.func_111108_a(), instance);
        }
        return instance;
    }

    /** The instance of the attribute (by its name), or null when not registered or null. */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return attribute == null ? null : byName.get(attribute.func_111108_a());
    }

    public IAttributeInstance func_111152_a(String name) {
        return byName.get(name);
    }
}
