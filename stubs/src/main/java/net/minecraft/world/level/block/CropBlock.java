// Stand-in for Minecraft's CropBlock (wheat): AGE 0..7, ripe at 7.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty f_52244_ = new IntegerProperty("age", 0, 7); // AGE
    private final BlockState defaultState = new BlockState(this, Map.of(f_52244_, 0));

    @Override
    public BlockState m_49966_() {
        return defaultState;
    }

    // ripe: one wheat and one seeds; unripe: one seeds
    @Override
    public List<ItemStack> getDrops(BlockState state) {
        ItemStack seeds = new ItemStack(Items.f_42404_);
        return state.m_61143_(f_52244_) >= 7 ? List.of(new ItemStack(Items.f_42405_), seeds) : List.of(seeds);
    }
}
