/*
 * Turns a villager into one of six mob types when a player right-clicks it holding a matching
 * item. onVillagerClick picks the mob type from the held item and calls spawnSmartMob.
 * spawnSmartMob creates the mob at the villager's position, equips it, adds it to the level and
 * discards the villager. finishTransformation then emits particles, uses up the held item and
 * cancels the event so no default villager interaction follows.
 */
package com.syrafen.event;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.entity.SmartShepherdEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is given, so this class listens on the default game event bus.
 */
@Mod.EventBusSubscriber(modid = "supersonic")
public class ModEvents {

    @SubscribeEvent
    public static void onVillagerClick(PlayerInteractEvent.EntityInteract event) {
        // Stops when the level's f_46443_ flag is set, and handles only the main-hand event, so
        // one click is not processed once per hand.
        if (event.getLevel().f_46443_ || event.getHand() != InteractionHand.MAIN_HAND) return;

        if (event.getTarget() instanceof Villager oldVillager) {
            Player player = event.getEntity();
            ItemStack item = player.m_21120_(InteractionHand.MAIN_HAND);

            // Checks run in order and the first match wins, so an item in more than one of these
            // tags always produces the earliest listed type.
            if (item.m_204117_(ItemTags.f_271388_)) {
                spawnSmartMob(ModEntities.SMART_GUARD.get(), oldVillager, item, player, event);
            }
            else if (item.m_204117_(ItemTags.f_271360_)) {
                spawnSmartMob(ModEntities.SMART_MINER.get(), oldVillager, item, player, event);
            }
            else if (item.m_204117_(ItemTags.f_271207_)) {
                spawnSmartMob(ModEntities.SMART_LUMBERJACK.get(), oldVillager, item, player, event);
            }
            else if (item.m_204117_(ItemTags.f_271298_)) {
                spawnSmartMob(ModEntities.SMART_FARMER.get(), oldVillager, item, player, event);
            }
            else if (item.m_150930_(Items.f_42523_)) {
                spawnSmartMob(ModEntities.SMART_FISHERMAN.get(), oldVillager, item, player, event);
            }
            else if (item.m_150930_(Items.f_42574_)) {
                spawnSmartMob(ModEntities.SMART_SHEPHERD.get(), oldVillager, item, player, event);
            }
        }
    }

    /**
     * Does nothing when m_20615_ returns null, so in that case the villager stays and the held
     * item is not used.
     */
    private static void spawnSmartMob(EntityType<? extends Mob> type, Villager oldV, ItemStack item, Player player, PlayerInteractEvent.EntityInteract ev) {
        Level level = ev.getLevel();
        Mob newMob = type.m_20615_(level);
        if (newMob != null) {
            // Copies the villager's position and both rotation values, so the new mob appears
            // exactly where the villager stood.
            newMob.m_7678_(oldV.m_20185_(), oldV.m_20186_(), oldV.m_20189_(), oldV.m_146908_(), oldV.m_146909_());

            // Starts from f_41583_ and is replaced only if the mob matches one of the six classes;
            // the last matching instanceof wins.
            ItemStack tool = ItemStack.f_41583_;
            if (newMob instanceof SmartFarmerEntity) tool = new ItemStack(Items.f_42424_);
            if (newMob instanceof SmartLumberjackEntity) tool = new ItemStack(Items.f_42423_);
            if (newMob instanceof SmartMinerEntity) tool = new ItemStack(Items.f_42385_);
            if (newMob instanceof SmartGuardEntity) tool = new ItemStack(Items.f_42420_);
            if (newMob instanceof SmartFishermanEntity) tool = new ItemStack(Items.f_42523_);
            if (newMob instanceof SmartShepherdEntity) tool = new ItemStack(Items.f_42574_);

            // Equips only a real tool and sets 0.085f as the main-hand value for m_21409_.
            if (!tool.m_41619_()) {
                newMob.m_8061_(EquipmentSlot.MAINHAND, tool);
                newMob.m_21409_(EquipmentSlot.MAINHAND, 0.085f);
            }

            // The new mob is added before the villager is discarded, so both exist briefly rather
            // than neither.
            level.m_7967_(newMob);
            oldV.m_146870_();
            finishTransformation(newMob, item, player, ev, true);
        }
    }

    /**
     * Runs after the mob is spawned, using the new entity's position for the particle burst.
     */
    private static void finishTransformation(LivingEntity entity, ItemStack item, Player player, PlayerInteractEvent.EntityInteract ev, boolean isTool) {
        if (ev.getLevel() instanceof ServerLevel serverLevel) {
            // Particles are sent only on a ServerLevel: 15 of them, 1.5 blocks above the entity's
            // feet, spread 0.5 on each axis at speed 0.05.
            serverLevel.m_8767_(ParticleTypes.f_123748_, entity.m_20185_(), entity.m_20186_() + 1.5, entity.m_20189_(), 15, 0.5, 0.5, 0.5, 0.05);
        }

        // spawnSmartMob always passes isTool as true, so the item shrinks by one only when
        // m_41763_ is false; otherwise it loses one point via m_41622_, and the callback runs
        // m_21190_ on the main hand.
        if (isTool && item.m_41763_()) {
            item.m_41622_(1, player, (p) -> p.m_21190_(InteractionHand.MAIN_HAND));
        } else {
            item.m_41774_(1);
        }

        // Cancelling with SUCCESS marks the click as handled and blocks the villager's normal
        // interaction.
        ev.setCanceled(true);
        ev.setCancellationResult(InteractionResult.SUCCESS);
    }
}
