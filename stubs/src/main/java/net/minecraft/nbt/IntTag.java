// Stand-in for Minecraft's numeric NBT tags (int, byte, boolean): type id 3.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    public byte getId() { return 3; }
}
