// Stand-in for Minecraft's Blocks: the block registry and the blocks the mod and host use.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

public class Blocks {
    public static final Map<String, Block> BY_ID = new LinkedHashMap<>();
    private static final TagKey<Block> PICKAXE = BlockTags.f_144282_;

    public static final Block AIR = register("air", new Block(), null);
    public static final Block WATER = register("water", new Block(), null);
    public static final Block OAK_LOG = register("oak_log", new Block(), "oak_log", BlockTags.f_13106_);
    /**
     * Leaves drop nothing here; Minecraft's leaves sometimes drop saplings and sticks.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(), null, BlockTags.f_13035_);
    public static final Block f_50093_ = block("farmland"); // FARMLAND
    /**
     * Drops nothing when broken here, while a Minecraft wheat crop gives seeds, and wheat when
     * grown.
     */
    public static final Block f_50092_ = register("wheat", new CropBlock(), null); // WHEAT
    public static final Block f_50087_ = block("chest"); // CHEST
    public static final Block f_50325_ = block("trapped_chest"); // TRAPPED_CHEST
    public static final Block f_50618_ = block("barrel"); // BARREL
    public static final Block f_50066_ = block("white_bed", BlockTags.f_13038_); // WHITE_BED
    /**
     * block makes each block drop itself with no tool check, so stone drops stone; Minecraft gives
     * cobblestone, and nothing without a pickaxe.
     */
    public static final Block f_50069_ = block("stone", PICKAXE); // STONE
    public static final Block f_50334_ = block("andesite", PICKAXE); // ANDESITE
    public static final Block f_50228_ = block("diorite", PICKAXE); // DIORITE
    public static final Block f_50122_ = block("granite", PICKAXE); // GRANITE
    public static final Block f_50652_ = block("cobblestone", PICKAXE); // COBBLESTONE
    public static final Block f_50493_ = block("dirt"); // DIRT
    public static final Block f_50546_ = block("coarse_dirt"); // COARSE_DIRT
    public static final Block f_50440_ = block("grass_block"); // GRASS_BLOCK
    public static final Block f_49992_ = block("sand"); // SAND
    public static final Block f_49993_ = block("red_sand"); // RED_SAND
    public static final Block f_49994_ = block("gravel"); // GRAVEL
    public static final Block f_152496_ = block("tuff", PICKAXE); // TUFF
    public static final Block f_152550_ = block("deepslate", PICKAXE); // DEEPSLATE
    public static final Block f_152497_ = block("calcite", PICKAXE); // CALCITE
    public static final Block f_50134_ = block("netherrack", PICKAXE); // NETHERRACK
    public static final Block f_50259_ = block("end_stone", PICKAXE); // END_STONE
    public static final Block f_50062_ = block("sandstone", PICKAXE); // SANDSTONE
    public static final Block f_50394_ = block("red_sandstone", PICKAXE); // RED_SANDSTONE
    public static final Block f_152559_ = block("cobbled_deepslate", PICKAXE); // COBBLED_DEEPSLATE
    public static final Block f_50129_ = block("clay"); // CLAY
    public static final Block f_220864_ = block("mud"); // MUD
    public static final Block f_50599_ = block("podzol"); // PODZOL
    public static final Block f_50195_ = block("mycelium"); // MYCELIUM
    /**
     * Each ore drops exactly one item here; Minecraft's loot gives several lapis, redstone or
     * copper and honours Fortune.
     */
    public static final Block f_49997_ = ore("coal_ore", "coal"); // COAL_ORE
    public static final Block f_152469_ = ore("deepslate_coal_ore", "coal"); // DEEPSLATE_COAL_ORE
    public static final Block f_49996_ = ore("iron_ore", "raw_iron"); // IRON_ORE
    public static final Block f_152468_ = ore("deepslate_iron_ore", "raw_iron"); // DEEPSLATE_IRON_ORE
    public static final Block f_49995_ = ore("gold_ore", "raw_gold"); // GOLD_ORE
    public static final Block f_152467_ = ore("deepslate_gold_ore", "raw_gold"); // DEEPSLATE_GOLD_ORE
    public static final Block f_152505_ = ore("copper_ore", "raw_copper"); // COPPER_ORE
    public static final Block f_152506_ = ore("deepslate_copper_ore", "raw_copper"); // DEEPSLATE_COPPER_ORE
    public static final Block f_50089_ = ore("diamond_ore", "diamond"); // DIAMOND_ORE
    public static final Block f_152474_ = ore("deepslate_diamond_ore", "diamond"); // DEEPSLATE_DIAMOND_ORE
    public static final Block f_50264_ = ore("emerald_ore", "emerald"); // EMERALD_ORE
    public static final Block f_152479_ = ore("deepslate_emerald_ore", "emerald"); // DEEPSLATE_EMERALD_ORE
    public static final Block f_50059_ = ore("lapis_ore", "lapis_lazuli"); // LAPIS_ORE
    public static final Block f_152472_ = ore("deepslate_lapis_ore", "lapis_lazuli"); // DEEPSLATE_LAPIS_ORE
    public static final Block f_50173_ = ore("redstone_ore", "redstone"); // REDSTONE_ORE
    public static final Block f_152473_ = ore("deepslate_redstone_ore", "redstone"); // DEEPSLATE_REDSTONE_ORE
    public static final Block f_50331_ = ore("nether_quartz_ore", "quartz"); // NETHER_QUARTZ_ORE
    /**
     * Drops itself here, where Minecraft's nether gold ore drops gold nuggets.
     */
    public static final Block f_49998_ = ore("nether_gold_ore", "nether_gold_ore"); // NETHER_GOLD_ORE
    public static final Block f_50722_ = ore("ancient_debris", "ancient_debris"); // ANCIENT_DEBRIS

    static {
        WATER.fluid = Fluid.WATER;
        f_50087_.container = f_50325_.container = f_50618_.container = true;
    }

    @SafeVarargs
    private static Block register(String id, Block block, String drop, TagKey<Block>... tags) {
        block.id = id;
        block.drop = drop;
        BY_ID.put(id, block);
        for (TagKey<Block> tag : tags) tag.values.add(block);
        return block;
    }

    @SafeVarargs
    private static Block block(String id, TagKey<Block>... tags) {
        return register(id, new Block(), id, tags);
    }

    private static Block ore(String id, String drop) {
        return register(id, new Block(), drop, PICKAXE);
    }
}
