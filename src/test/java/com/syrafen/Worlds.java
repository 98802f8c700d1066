package com.syrafen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: loading the mod, flat levels, entities in them, ticking, chest contents. */
final class Worlds {
    /**
     * Any exception from loading comes back unchecked, so tests need no throws clause.
     */
    static ModLoader load(Dist dist) {
        try {
            return ModLoader.load(dist);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A server level whose ground (y = 0) is the block from -radius to radius. */
    static ServerLevel flat(Block ground, int radius) {
        ServerLevel level = new ServerLevel();
        // Lays (2 * radius + 1) squared blocks: radius 2 gives 25, radius 0 one, a negative radius
        // none.
        for (int x = -radius; x <= radius; x++)
            for (int z = -radius; z <= radius; z++) set(level, x, 0, z, ground);
        return level;
    }

    static BlockPos set(Level level, int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_46597_(pos, block.m_49966_());
        return pos;
    }

    /** An entity of the type standing on the ground at (x, z). */
    static <T extends Entity> T add(Level level, EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        // y = 1 is the row just above the ground that flat lays at y = 0.
        entity.m_7678_(x, 1, z, 0, 0);
        level.m_7967_(entity);
        return entity;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static int chestCount(Level level, BlockPos chest, Item item) {
        // An array because the lambda cannot assign a local; it stays 0 when no item handler is
        // present.
        int[] count = {0};
        level.m_7702_(chest).getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            for (int i = 0; i < handler.getSlots(); i++)
                if (handler.getStackInSlot(i).m_150930_(item)) count[0] += handler.getStackInSlot(i).m_41613_();
        });
        return count[0];
    }
}
