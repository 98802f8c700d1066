// Stand-in for Forge's Tags: the forge:ores item tag (Items fills it with the ore items).
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> ORES = new TagKey<>();
    }
}
