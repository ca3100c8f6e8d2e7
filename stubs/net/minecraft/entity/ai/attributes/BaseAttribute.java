// Stand-in for Minecraft 1.7.10's BaseAttribute (host, not shipped).
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private boolean shouldWatch;

    protected BaseAttribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String func_111108_a() {
        return name;
    }

    @Override
    public double func_111110_b() {
        return defaultValue;
    }

    @Override
    public boolean func_111111_c() {
        return shouldWatch;
    }

    /** Whether the value is synced to clients; returns this. */
    public BaseAttribute func_111112_a(boolean watch) {
        shouldWatch = watch;
        return this;
    }
}
