// Stand-in for Minecraft's ResourceLocation: a domain ("minecraft" by default) and a path, equal by value.
package net.minecraft.util;

public class ResourceLocation {

    private final String domain;
    private final String path;

    /**
     * Unlike Minecraft, keeps case and an empty domain; Minecraft lowercases both and defaults an
     * empty domain.
     */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        this.domain = colon < 0 ? "minecraft" : location.substring(0, colon);
        this.path = location.substring(colon + 1);
    }

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public String func_110624_b() {
        return domain;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
