/*
 * Loads the mod on a dedicated server and checks the six worker entity types against a table. Each
 * row gives the expected registry path, class and maximum health. For every type the test checks
 * the id under the supersonic namespace and that the Forge entity-type registry returns the same
 * object for it. It also checks the 0.6 by 1.95 size, the CREATURE category, and that a fresh
 * instance is the listed class and starts at full health.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.entity.SmartShepherdEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    @Test
    void loadingRegistersTheSixWorkersWithTheirAttributes() {
        ModLoader loader = Worlds.load(Dist.DEDICATED_SERVER);
        // The first loaded mod must be the SonicMod instance.
        assertInstanceOf(SonicMod.class, loader.mods.get(0));
        // Each row holds the registry path, the entity class and the maximum health. The guard has
        // 40, the miner 30, the lumberjack 24, and the other three 20.
        Map<RegistryObject<? extends EntityType<?>>, Object[]> expected = Map.of(
                ModEntities.SMART_FARMER, new Object[] {"smart_farmer", SmartFarmerEntity.class, 20},
                ModEntities.SMART_MINER, new Object[] {"smart_miner", SmartMinerEntity.class, 30},
                ModEntities.SMART_GUARD, new Object[] {"smart_guard", SmartGuardEntity.class, 40},
                ModEntities.SMART_LUMBERJACK, new Object[] {"smart_lumberjack", SmartLumberjackEntity.class, 24},
                ModEntities.SMART_FISHERMAN, new Object[] {"smart_fisherman", SmartFishermanEntity.class, 20},
                ModEntities.SMART_SHEPHERD, new Object[] {"smart_shepherd", SmartShepherdEntity.class, 20});
        // One level serves for creating every instance, since each check looks only at the new
        // entity.
        ServerLevel level = new ServerLevel();
        expected.forEach((object, e) -> {
            EntityType<?> type = object.get();
            assertEquals("supersonic:" + e[0], object.getId().toString());
            assertSame(type, ForgeRegistries.ENTITY_TYPES.getValue(object.getId()));
            assertEquals(0.6F, type.getWidth());
            assertEquals(1.95F, type.getHeight());
            assertEquals(MobCategory.CREATURE, type.getCategory());
            LivingEntity worker = (LivingEntity) type.m_20615_(level);
            assertInstanceOf((Class<?>) e[1], worker);
            // The health is stored as an Integer in the Object array and converted to float to
            // compare with getMaxHealth, so 24 for the lumberjack is checked as 24.0F.
            assertEquals(((Integer) e[2]).floatValue(), worker.getMaxHealth());
            assertEquals(worker.getMaxHealth(), worker.getHealth());
        });
    }
}
