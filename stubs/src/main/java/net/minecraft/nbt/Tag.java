// Stand-in for Minecraft's NBT Tag: a value in saved data, with its type id.
package net.minecraft.nbt;

public interface Tag {
    byte getId();
}
