// Stand-in for Minecraft's CompoundTag: named values in saved data, type id 10.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public void m_128365_(String key, Tag value) { tags.put(key, value); } // put
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); } // putString
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); } // putInt
    /**
     * Stores an IntTag here, while Minecraft stores booleans as a byte tag.
     */
    public void m_128379_(String key, boolean value) { m_128405_(key, value ? 1 : 0); } // putBoolean

    public boolean m_128441_(String key) { return tags.containsKey(key); } // contains

    // contains(key, type id)
    public boolean m_128425_(String key, int type) {
        // Needs an exact id match, while Minecraft also lets type 99 match any numeric tag.
        return tags.containsKey(key) && tags.get(key).getId() == type;
    }

    public boolean m_128471_(String key) { return getInt(key) != 0; } // getBoolean

    public int getInt(String key) {
        return tags.get(key) instanceof IntTag i ? i.value() : 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    // getList(key, element type)
    public ListTag m_128437_(String key, int type) {
        if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type)) return l;
        return new ListTag();
    }
}
