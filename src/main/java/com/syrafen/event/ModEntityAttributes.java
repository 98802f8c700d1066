/*
 * Registers an attribute set for each of six mob types provided by ModEntities when the mod's
 * attribute-creation event fires. Each entry pairs a registered entity type with the result of
 * that entity class's createAttributes() builder passed through m_22265_.
 */
package com.syrafen.event;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.entity.SmartShepherdEntity;
import com.syrafen.init.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus is required because EntityAttributeCreationEvent is fired on the mod event bus, not
 * the game bus.
 */
@Mod.EventBusSubscriber(modid = "supersonic", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {

    /**
     * Called once during loading; each put must name an entity type already registered through
     * ModEntities.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {

        // --- MOBS ---
        event.put(ModEntities.SMART_GUARD.get(),
                SmartGuardEntity.createAttributes().m_22265_());

        event.put(ModEntities.SMART_MINER.get(),
                SmartMinerEntity.createAttributes().m_22265_());

        event.put(ModEntities.SMART_FARMER.get(),
                SmartFarmerEntity.createAttributes().m_22265_());

        event.put(ModEntities.SMART_LUMBERJACK.get(),
                SmartLumberjackEntity.createAttributes().m_22265_());

        event.put(ModEntities.SMART_FISHERMAN.get(),
                SmartFishermanEntity.createAttributes().m_22265_());

        event.put(ModEntities.SMART_SHEPHERD.get(),
                SmartShepherdEntity.createAttributes().m_22265_());
    }
}
