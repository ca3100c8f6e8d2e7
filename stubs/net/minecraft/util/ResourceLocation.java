// Stand-in for Minecraft 1.7.10's ResourceLocation (host, not shipped).
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110626_a;
    private final String field_110625_b;

    public ResourceLocation(String domain, String path) {
        // A null or empty domain stays as given; Minecraft falls back to minecraft.
        this.field_110626_a = domain;
        this.field_110625_b = path;
    }

    /** "domain:path"; without a colon the domain is minecraft */
    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        this.field_110626_a = i > 0 ? location.substring(0, i) : "minecraft";
        this.field_110625_b = i >= 0 ? location.substring(i + 1) : location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }
}
