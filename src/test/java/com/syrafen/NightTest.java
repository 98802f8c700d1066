/*
 * The reachesTheBed helper sets the day time and thunder on a fresh level and puts f_50066_ at
 * (10, 1, 0). It then adds a worker at (0.5, 0.5) and, after 150 ticks, reports whether the worker
 * is within 2 blocks of the bed. The night test uses day time 14000 without thunder for all six
 * types. The thunder test uses 1000 with thunder, for the farmer only.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syrafen.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** At night every worker walks to a bed; the farmer does in a thunderstorm by day too. */
class NightTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    private static boolean reachesTheBed(EntityType<? extends Mob> type, long dayTime, boolean thundering) {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 16);
        level.setDayTime(dayTime);
        level.setThundering(thundering);
        // The bed stands about 10 blocks from the worker's start, so a worker that stays put fails
        // the distance check.
        BlockPos bed = Worlds.set(level, 10, 1, 0, Blocks.f_50066_);
        Mob worker = Worlds.add(level, type, 0.5, 0.5);
        Worlds.tick(level, 150);
        return worker.m_20183_().m_123314_(bed, 2);
    }

    @Test
    void everyWorkerGoesToBedAtNight() {
        for (var type : List.of(ModEntities.SMART_FARMER, ModEntities.SMART_MINER, ModEntities.SMART_GUARD,
                ModEntities.SMART_LUMBERJACK, ModEntities.SMART_FISHERMAN, ModEntities.SMART_SHEPHERD))
            assertTrue(reachesTheBed(type.get(), 14000, false), type.getId().toString());
    }

    @Test
    void theFarmerGoesToBedInAThunderstorm() {
        assertTrue(reachesTheBed(ModEntities.SMART_FARMER.get(), 1000, true));
    }
}
