// Stand-in for Minecraft's Block: a kind of block, what it drops, its fluid and whether it holds a container.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class Block {
    String id;
    String drop;
    Fluid fluid = Fluid.EMPTY;
    boolean container;
    private BlockState defaultState;

    // defaultBlockState
    public BlockState m_49966_() {
        if (defaultState == null) defaultState = new BlockState(this, Map.of());
        return defaultState;
    }

    public FluidState getFluidState() {
        return new FluidState(fluid);
    }

    public boolean hasContainer() {
        return container;
    }

    // what breaking it drops: its drop item, or nothing
    public List<ItemStack> getDrops(BlockState state) {
        return drop == null ? List.of() : List.of(new ItemStack(Items.byId(drop)));
    }
}
