/*
 * Entry point of the mod. Construction fetches the mod event bus and registers
 * ModEntities.ENTITY_TYPES on it. A nested subscriber then attaches a renderer factory to each of
 * six entity types when the renderer registration event fires. The handler reads those types
 * through .get(), so it depends on the entries registered in the constructor.
 */
package com.syrafen;

import com.syrafen.entity.client.SmartFarmerRenderer;
import com.syrafen.init.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SonicMod.MODID)
public class SonicMod {
    public static final String MODID = "supersonic";

    public SonicMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        // Register entities
        ModEntities.ENTITY_TYPES.register(modEventBus);
        
        // Our event handlers register themselves through @Mod.EventBusSubscriber
    }

    /**
     * The subscriber is on the mod bus and is limited to the client distribution, which keeps
     * renderer references off dedicated servers.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Every type is mapped to the same SmartFarmerRenderer::new factory. Giving one type its
         * own look means changing its factory here.
         */
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Register renderer for all smart villager types
            event.registerEntityRenderer(ModEntities.SMART_FARMER.get(), SmartFarmerRenderer::new);
            event.registerEntityRenderer(ModEntities.SMART_LUMBERJACK.get(), SmartFarmerRenderer::new);
            event.registerEntityRenderer(ModEntities.SMART_GUARD.get(), SmartFarmerRenderer::new);
            event.registerEntityRenderer(ModEntities.SMART_FISHERMAN.get(), SmartFarmerRenderer::new);
            event.registerEntityRenderer(ModEntities.SMART_SHEPHERD.get(), SmartFarmerRenderer::new);
            event.registerEntityRenderer(ModEntities.SMART_MINER.get(), SmartFarmerRenderer::new);
        }
        
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        }
    }
}
