/*
 * Tests the farmer on levels built by Worlds.flat with f_50440_. A dedicated-server load runs once
 * before all tests. Each test places f_50093_ blocks, adds a farmer at (0.5, 0.5) and puts items
 * in its inventory with m_19173_. It then advances the level with Worlds.tick and asserts on the
 * block states above the f_50093_ cells and on inventory counts read with m_18947_.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FarmerTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    @Test
    void farmerHarvestsRipeWheatReplantsItAndKeepsTheWheat() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        for (int x = 3; x <= 5; x++) {
            for (int z = -1; z <= 1; z++) {
                Worlds.set(level, x, 0, z, Blocks.f_50093_);
                // Each of the nine cells gets f_50092_ with f_52244_ set to 7. After the run, the
                // assertions below expect 0 in every one of them.
                level.m_46597_(new BlockPos(x, 1, z), Blocks.f_50092_.m_49966_().setValue(CropBlock.f_52244_, 7));
            }
        }
        SmartFarmerEntity farmer = Worlds.add(level, ModEntities.SMART_FARMER.get(), 0.5, 0.5);
        farmer.m_35311_().m_19173_(new ItemStack(Items.f_42404_, 4));
        // The farmer starts three to five blocks from the patch and has 600 ticks to work through
        // all nine cells.
        Worlds.tick(level, 600);

        for (int x = 3; x <= 5; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockState crop = level.m_8055_(new BlockPos(x, 1, z));
                assertTrue(crop.m_60713_(Blocks.f_50092_), "no crop at " + x + ", " + z);
                assertEquals(0, crop.m_61143_(CropBlock.f_52244_));
                // The cell above each crop must stay empty, so nothing is stacked on top of a
                // replanted crop.
                assertTrue(level.m_46859_(new BlockPos(x, 2, z)));
            }
        }
        // Nine cells give nine f_42405_ items. The f_42404_ count must end at the 4 it started
        // with, even though all nine cells hold a crop again.
        assertEquals(9, farmer.m_35311_().m_18947_(Items.f_42405_));
        assertEquals(4, farmer.m_35311_().m_18947_(Items.f_42404_));
    }

    @Test
    void farmerPlantsBareFarmlandOnlyWithSeeds() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 8);
        BlockPos farmland = Worlds.set(level, 2, 0, 0, Blocks.f_50093_);
        SmartFarmerEntity farmer = Worlds.add(level, ModEntities.SMART_FARMER.get(), 0.5, 0.5);
        // With no f_42404_ items in its inventory, the farmer must leave the cell above the
        // farmland empty for 100 ticks.
        Worlds.tick(level, 100);
        assertTrue(level.m_46859_(farmland.m_7494_()));

        farmer.m_35311_().m_19173_(new ItemStack(Items.f_42404_, 3));
        Worlds.tick(level, 100);
        assertTrue(level.m_8055_(farmland.m_7494_()).m_60713_(Blocks.f_50092_));
        // Planting the one farmland cell uses one item: 3 were given and 2 remain.
        assertEquals(2, farmer.m_35311_().m_18947_(Items.f_42404_));
    }
}
