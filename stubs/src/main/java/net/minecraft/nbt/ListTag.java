// Stand-in for Minecraft's ListTag: a list in saved data, type id 9.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }

    public CompoundTag getCompound(int i) {
        // A bad index throws here; Minecraft's returns an empty compound.
        return get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public String getString(int i) {
        return get(i) instanceof StringTag s ? s.value() : "";
    }
}
