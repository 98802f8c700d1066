/*
 * Tests the miner after a dedicated-server load. The first test fills a 3 by 3 patch at y 1 with
 * f_49996_ and, at x 3, f_152468_, on an f_50069_ floor. Every y 1 cell in the scanned box must
 * end empty and every floor cell untouched. The second puts f_50089_ at x 8 behind a stone block
 * and checks it is mined without the miner ending below y 1. The third checks which ground items
 * are kept, which is held and which is left.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinerTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    @Test
    void minerMinesTheOresBesideItAndBreaksNothingElse() {
        ServerLevel level = Worlds.flat(Blocks.f_50069_, 12);
        // Cells at x 1 and 2 get f_49996_, and cells at x 3 get f_152468_: six of one kind and
        // three of the other.
        for (int x = 1; x <= 3; x++) for (int z = -1; z <= 1; z++) Worlds.set(level, x, 1, z, x == 3 ? Blocks.f_152468_ : Blocks.f_49996_);
        SmartMinerEntity miner = Worlds.add(level, ModEntities.SMART_MINER.get(), 0.5, 0.5);
        Worlds.tick(level, 200);

        // For each cell from (-2,0,-2) to (3,1,2), air is expected exactly when y is 1. All nine
        // placed blocks must be gone and no y 0 floor block broken.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-2, 0, -2), new BlockPos(3, 1, 2))) assertEquals(pos.m_123342_() == 1, level.m_46859_(pos), pos.toString());
        // The nine placed blocks must yield nine f_151050_ items in total, so both block kinds
        // count toward that item.
        assertEquals(9, miner.m_35311_().m_18947_(Items.f_151050_));
    }

    @Test
    void minerDigsThroughStoneToFarOreWithoutDiggingDownPastIt() {
        ServerLevel level = new ServerLevel();
        // The floor here is five layers deep, from y -5 to 0, so digging down is possible and the
        // final height check means something.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-10, -5, -10), new BlockPos(10, 0, 10))) level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(3, 1, -1), new BlockPos(6, 2, 1))) level.m_46597_(pos, Blocks.f_50069_.m_49966_());
        BlockPos ore = Worlds.set(level, 8, 1, 0, Blocks.f_50089_);
        SmartMinerEntity miner = Worlds.add(level, ModEntities.SMART_MINER.get(), 0.5, 0.5);
        Worlds.tick(level, 400);

        assertTrue(level.m_46859_(ore));
        // (3,1,0) is the front face of the stone block on the miner's line to the ore, and it must
        // be dug through rather than walked around.
        assertTrue(level.m_46859_(new BlockPos(3, 1, 0)));
        assertEquals(1, miner.m_35311_().m_18947_(Items.f_42415_));
        // A y of at least 1 shows the miner never sank into the floor.
        assertTrue(miner.m_20186_() >= 1);
    }

    @Test
    void minerHoldsAPickaxeKeepsResourcesOnlyAndDestroysLyingPickaxes() {
        ServerLevel level = Worlds.flat(Blocks.f_50093_, 4);
        SmartMinerEntity miner = Worlds.add(level, ModEntities.SMART_MINER.get(), 0.5, 0.5);
        // The STICK is there only to be replaced: the test expects f_42385_ from the ground in the
        // hand afterwards.
        miner.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        for (var item : List.of(Items.f_151050_, Items.byId("ancient_debris"), Items.f_42385_, Items.byId("stone")))
            level.m_7967_(new ItemEntity(level, 1.5, 1, 0.5, new ItemStack(item)));
        Worlds.tick(level, 1);

        assertTrue(miner.m_21205_().m_150930_(Items.f_42385_));
        assertEquals(1, miner.m_35311_().m_18947_(Items.f_151050_));
        assertEquals(1, miner.m_35311_().m_18947_(Items.byId("ancient_debris")));
        List<ItemEntity> left = level.m_45976_(ItemEntity.class, miner.m_20191_().m_82400_(3));
        // Of the four ground items, f_151050_ and ancient_debris go to the inventory and f_42385_
        // to the hand. That leaves one item entity, the stone, and the last check confirms it is
        // not f_42385_.
        assertEquals(1, left.size());
        assertFalse(left.get(0).m_32055_().m_150930_(Items.f_42385_));
    }
}
