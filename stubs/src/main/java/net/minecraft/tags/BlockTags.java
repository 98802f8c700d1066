// Stand-in for Minecraft's BlockTags (Blocks fills them).
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13035_ = new TagKey<>(); // LEAVES
    public static final TagKey<Block> f_13038_ = new TagKey<>(); // BEDS
    public static final TagKey<Block> f_13106_ = new TagKey<>(); // LOGS
    public static final TagKey<Block> f_144282_ = new TagKey<>(); // MINEABLE_WITH_PICKAXE
}
