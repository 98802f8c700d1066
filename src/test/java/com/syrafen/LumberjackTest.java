/*
 * Tests the lumberjack's chopping and its axe choice after a dedicated-server load. One test
 * builds a five-log trunk at x 6 with leaves around its top. It expects the whole box from
 * (5,1,-1) to (7,6,1) cleared and five oak_log items kept. Another expects a lumberjack with
 * nothing in hand to leave a log alone. The axe test runs two offers in one level through
 * axeAfterOffering, which adds a lumberjack with one item in hand and drops another beside it.
 * After one tick, it calls m_146870_ and returns what is in the hand.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LumberjackTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    @Test
    void lumberjackChopsTheTreeAndCollectsTheLogs() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        for (int y = 1; y <= 5; y++) Worlds.set(level, 6, y, 0, Blocks.OAK_LOG);
        // Leaves fill only the empty cells of the box from (5,5,-1) to (7,6,1). The log at (6,5,0)
        // is therefore kept, and leaves surround the top two layers of the trunk.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(5, 5, -1), new BlockPos(7, 6, 1)))
            if (level.m_46859_(pos)) Worlds.set(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), Blocks.OAK_LEAVES);
        SmartLumberjackEntity lumberjack = Worlds.add(level, ModEntities.SMART_LUMBERJACK.get(), 0.5, 0.5);
        lumberjack.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42423_));
        Worlds.tick(level, 400);

        // The checked box starts at y 1, so it covers the trunk and the leaves but not the floor.
        // Every cell must be empty, so the leaves have to go as well.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(5, 1, -1), new BlockPos(7, 6, 1))) assertTrue(level.m_46859_(pos), "left " + pos);
        // Five logs placed give five oak_log items. No leaf drops are counted.
        assertEquals(5, lumberjack.m_35311_().m_18947_(Items.byId("oak_log")));
    }

    @Test
    void withoutAnAxeItChopsNothing() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        BlockPos log = Worlds.set(level, 4, 1, 0, Blocks.OAK_LOG);
        Worlds.add(level, ModEntities.SMART_LUMBERJACK.get(), 0.5, 0.5);
        // 200 ticks with nothing in hand must leave the log at (4, 1, 0) standing.
        Worlds.tick(level, 200);
        assertTrue(level.m_8055_(log).m_60713_(Blocks.OAK_LOG));
    }

    @Test
    void itTakesOnlyABetterAxe() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 4);
        // Holding f_42423_ and offered f_42428_, the lumberjack switches. Holding f_42386_ and
        // offered f_42423_, it keeps f_42386_.
        assertTrue(axeAfterOffering(level, Items.f_42423_, Items.f_42428_).m_150930_(Items.f_42428_));
        assertTrue(axeAfterOffering(level, Items.f_42386_, Items.f_42423_).m_150930_(Items.f_42386_));
        // Both offers share one level, so the f_42423_ lying on the ground may be the one given up
        // in the first case or the one refused in the second.
        assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(Items.f_42423_)));
    }

    private static ItemStack axeAfterOffering(ServerLevel level, Item held, Item offered) {
        SmartLumberjackEntity lumberjack = Worlds.add(level, ModEntities.SMART_LUMBERJACK.get(), 0.5, 0.5);
        lumberjack.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(held));
        level.m_7967_(new ItemEntity(level, 1.0, 1, 0.5, new ItemStack(offered)));
        Worlds.tick(level, 1);
        lumberjack.m_146870_();
        return lumberjack.m_21205_();
    }
}
