// Stand-in for Minecraft's ResourceLocation: namespace:path.
package net.minecraft.resources;

/**
 * This stub checks no characters; Minecraft's ResourceLocation throws on an invalid namespace or
 * path.
 */
public record ResourceLocation(String namespace, String path) {
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
