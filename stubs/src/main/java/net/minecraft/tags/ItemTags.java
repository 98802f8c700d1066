// Stand-in for Minecraft's ItemTags (Items fills them).
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13167_ = new TagKey<>(); // WOOL
    public static final TagKey<Item> f_13182_ = new TagKey<>(); // LOGS
    public static final TagKey<Item> f_271388_ = new TagKey<>(); // SWORDS
    public static final TagKey<Item> f_271360_ = new TagKey<>(); // PICKAXES
    public static final TagKey<Item> f_271207_ = new TagKey<>(); // AXES
    public static final TagKey<Item> f_271298_ = new TagKey<>(); // HOES
}
