/*
 * Registers six entity types in a Forge deferred register under the "supersonic" namespace. Each
 * entry pairs a registry name with a supplier that builds an EntityType from the matching entity
 * constructor in MobCategory.CREATURE. The suppliers run only when ENTITY_TYPES is registered on
 * an event bus and its registry event fires.
 */
package com.syrafen.init;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.entity.SmartShepherdEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Every name below gets this namespace, so "smart_farmer" becomes the id
     * supersonic:smart_farmer.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "supersonic");

    /**
     * The same string goes to register and to m_20712_, so a rename must change both. Calling
     * get() on this RegistryObject before registration has run fails.
     */
    public static final RegistryObject<EntityType<SmartFarmerEntity>> SMART_FARMER =
            ENTITY_TYPES.register("smart_farmer",
                    () -> EntityType.Builder.m_20704_(SmartFarmerEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("smart_farmer"));

    /**
     * The miner is built like the farmer, with identical m_20699_ arguments.
     */
    public static final RegistryObject<EntityType<SmartMinerEntity>> SMART_MINER =
            ENTITY_TYPES.register("smart_miner",
                    () -> EntityType.Builder.m_20704_(SmartMinerEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("smart_miner"));

    /**
     * The guard also uses MobCategory.CREATURE and the same m_20699_ arguments.
     */
    public static final RegistryObject<EntityType<SmartGuardEntity>> SMART_GUARD =
            ENTITY_TYPES.register("smart_guard",
                    () -> EntityType.Builder.m_20704_(SmartGuardEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("smart_guard"));

    /**
     * The lumberjack repeats the shared builder chain with its own constructor and name.
     */
    public static final RegistryObject<EntityType<SmartLumberjackEntity>> SMART_LUMBERJACK =
            ENTITY_TYPES.register("smart_lumberjack",
                    () -> EntityType.Builder.m_20704_(SmartLumberjackEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("smart_lumberjack"));

    /**
     * The fisherman follows the same pattern.
     */
    public static final RegistryObject<EntityType<SmartFishermanEntity>> SMART_FISHERMAN =
            ENTITY_TYPES.register("smart_fisherman",
                    () -> EntityType.Builder.m_20704_(SmartFishermanEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("smart_fisherman"));

    /**
     * The shepherd is the last of the six entries in ENTITY_TYPES.
     */
    public static final RegistryObject<EntityType<SmartShepherdEntity>> SMART_SHEPHERD =
            ENTITY_TYPES.register("smart_shepherd",
                    () -> EntityType.Builder.m_20704_(SmartShepherdEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6F, 1.95F)
                            .m_20712_("smart_shepherd"));
}
