// Stand-in for Minecraft's BlockState: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState {
    private final Block block;
    private final Map<IntegerProperty, Integer> values;

    public BlockState(Block block, Map<IntegerProperty, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public Block m_60734_() { return block; } // getBlock
    public boolean m_60713_(Block block) { return this.block == block; } // is(Block)
    public boolean m_204336_(TagKey<Block> tag) { return tag.values.contains(block); } // is(TagKey)
    public boolean m_60795_() { return block == Blocks.AIR; } // isAir
    /**
     * Gives null for a missing property and setValue accepts any property unchecked; Minecraft
     * throws IllegalArgumentException in both cases.
     */
    public Integer m_61143_(IntegerProperty property) { return values.get(property); } // getValue

    public BlockState setValue(IntegerProperty property, int value) {
        Map<IntegerProperty, Integer> copy = new HashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }
}
