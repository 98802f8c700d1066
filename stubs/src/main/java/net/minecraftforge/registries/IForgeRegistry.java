// Stand-in for Forge's IForgeRegistry: values by their ids.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, V value) {
        // Silently overwrites a duplicate id; Forge rejects it.
        values.put(id, value);
    }

    public V getValue(ResourceLocation id) {
        return values.get(id);
    }
}
