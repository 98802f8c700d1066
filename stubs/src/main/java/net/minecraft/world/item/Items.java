// Stand-in for Minecraft's Items: the item registry (ids for saving) and the items the mod and host use.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;

public class Items {
    private static final Map<String, Item> BY_ID = new LinkedHashMap<>();

    public static final Item AIR = register("air", new Item());
    public static final Item STICK = register("stick", new Item());
    public static final Item BOW = register("bow", new BowItem(384));
    public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(EquipmentSlot.HEAD, 165));
    public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 240));
    public static final Item f_42420_ = register("wooden_sword", new SwordItem(59), ItemTags.f_271388_); // WOODEN_SWORD
    public static final Item f_42383_ = register("iron_sword", new SwordItem(250), ItemTags.f_271388_); // IRON_SWORD
    /**
     * A plain Item with 250 uses, where Minecraft's iron pickaxe is a PickaxeItem; here only its
     * tag sets it apart.
     */
    public static final Item f_42385_ = register("iron_pickaxe", new Item(250), ItemTags.f_271360_); // IRON_PICKAXE
    public static final Item f_42423_ = register("wooden_axe", new AxeItem(59), ItemTags.f_271207_); // WOODEN_AXE
    public static final Item f_42428_ = register("stone_axe", new AxeItem(131), ItemTags.f_271207_); // STONE_AXE
    public static final Item f_42386_ = register("iron_axe", new AxeItem(250), ItemTags.f_271207_); // IRON_AXE
    /**
     * Likewise a plain Item, not Minecraft's HoeItem; only its tag sets it apart.
     */
    public static final Item f_42424_ = register("wooden_hoe", new Item(59), ItemTags.f_271298_); // WOODEN_HOE
    /**
     * Minecraft makes this a FishingRodItem and the next one a ShearsItem; both are plain items
     * with wear here.
     */
    public static final Item f_42523_ = register("fishing_rod", new Item(64)); // FISHING_ROD
    public static final Item f_42574_ = register("shears", new Item(238)); // SHEARS
    public static final Item f_42404_ = register("wheat_seeds", new Item()); // WHEAT_SEEDS
    public static final Item f_42405_ = register("wheat", new Item()); // WHEAT
    public static final Item f_42412_ = register("arrow", new Item()); // ARROW
    public static final Item f_42526_ = register("cod", new Item()); // COD
    public static final Item f_42527_ = register("salmon", new Item()); // SALMON
    public static final Item f_42615_ = register("written_book", new Item()); // WRITTEN_BOOK
    public static final Item f_42413_ = register("coal", new Item()); // COAL
    public static final Item f_151050_ = register("raw_iron", new Item()); // RAW_IRON
    public static final Item f_151051_ = register("raw_copper", new Item()); // RAW_COPPER
    public static final Item f_151053_ = register("raw_gold", new Item()); // RAW_GOLD
    public static final Item f_42415_ = register("diamond", new Item()); // DIAMOND
    public static final Item f_42616_ = register("emerald", new Item()); // EMERALD
    public static final Item f_42534_ = register("lapis_lazuli", new Item()); // LAPIS_LAZULI
    public static final Item f_42451_ = register("redstone", new Item()); // REDSTONE
    public static final Item f_42692_ = register("quartz", new Item()); // QUARTZ
    public static final Item f_41870_ = wool(DyeColor.WHITE);
    public static final Item f_41871_ = wool(DyeColor.ORANGE);
    public static final Item f_41872_ = wool(DyeColor.MAGENTA);
    public static final Item f_41873_ = wool(DyeColor.LIGHT_BLUE);
    public static final Item f_41874_ = wool(DyeColor.YELLOW);
    public static final Item f_41875_ = wool(DyeColor.LIME);
    public static final Item f_41876_ = wool(DyeColor.PINK);
    public static final Item f_41877_ = wool(DyeColor.GRAY);
    public static final Item f_41878_ = wool(DyeColor.LIGHT_GRAY);
    public static final Item f_41932_ = wool(DyeColor.CYAN);
    public static final Item f_41933_ = wool(DyeColor.PURPLE);
    public static final Item f_41934_ = wool(DyeColor.BLUE);
    public static final Item f_41935_ = wool(DyeColor.BROWN);
    public static final Item f_41936_ = wool(DyeColor.GREEN);
    public static final Item f_41937_ = wool(DyeColor.RED);
    public static final Item f_41938_ = wool(DyeColor.BLACK);

    static {
        // every block has its own item; the log item is a log, the ore items are ores
        for (String id : Blocks.BY_ID.keySet()) if (!BY_ID.containsKey(id)) register(id, new Item());
        // The loop above also makes an item for water, which Minecraft has no item of; this tag
        // gets only the oak log.
        ItemTags.f_13182_.values.add(byId("oak_log"));
        for (String id : Blocks.BY_ID.keySet())
            if (id.endsWith("_ore") || id.equals("ancient_debris")) Tags.Items.ORES.values.add(byId(id));
    }

    @SafeVarargs
    private static Item register(String id, Item item, TagKey<Item>... tags) {
        item.id = id;
        BY_ID.put(id, item);
        for (TagKey<Item> tag : tags) tag.values.add(item);
        return item;
    }

    private static Item wool(DyeColor color) {
        return register(color.getName() + "_wool", new Item(), ItemTags.f_13167_);
    }

    // the item of an id; air for an unknown one
    public static Item byId(String id) {
        return BY_ID.getOrDefault(id, AIR);
    }
}
