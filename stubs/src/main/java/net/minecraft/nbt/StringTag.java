// Stand-in for Minecraft's StringTag: a string in saved data, type id 8.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public byte getId() { return 8; }

    // valueOf
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }
}
