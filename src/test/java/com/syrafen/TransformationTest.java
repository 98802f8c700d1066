/*
 * Covers turning a villager into a worker by a right click, and the kits that workers summoned by
 * command receive. The first test clicks a villager with each of six tools. It expects the
 * villager removed, the tool damaged by 1 and the newest entity to be the matching worker at the
 * villager's place and yaw, holding a set item, with 15 particles of one type per conversion. The
 * second lists clicks that must pass and leave the entities as they were. The third spawns each
 * worker by COMMAND and checks the item dropped for it or the item in its hand.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.entity.SmartShepherdEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TransformationTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    /**
     * Gives a new player one of the item in the chosen hand and returns the result of using it on
     * the target.
     */
    private static InteractionResult rightClick(Level level, Entity target, Item item, InteractionHand hand) {
        Player player = new Player(level);
        player.m_21008_(hand, new ItemStack(item));
        return player.interactOn(target, hand);
    }

    @Test
    void rightClickWithAToolTurnsTheVillagerIntoItsWorker() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 4);
        Map<Item, Object[]> cases = Map.of(
                Items.f_42383_, new Object[] {SmartGuardEntity.class, Items.f_42420_},
                Items.f_42385_, new Object[] {SmartMinerEntity.class, Items.f_42385_},
                Items.f_42428_, new Object[] {SmartLumberjackEntity.class, Items.f_42423_},
                Items.f_42424_, new Object[] {SmartFarmerEntity.class, Items.f_42424_},
                Items.f_42523_, new Object[] {SmartFishermanEntity.class, Items.f_42523_},
                Items.f_42574_, new Object[] {SmartShepherdEntity.class, Items.f_42574_});
        cases.forEach((tool, expected) -> {
            Villager villager = Worlds.add(level, EntityType.VILLAGER, 2.5, -1.5);
            // The yaw of 45 set before the click is the value the worker must take over.
            villager.setYRot(45);
            Player player = new Player(level);
            ItemStack held = new ItemStack(tool);
            player.m_21008_(InteractionHand.MAIN_HAND, held);

            assertEquals(InteractionResult.SUCCESS, player.interactOn(villager, InteractionHand.MAIN_HAND));
            assertTrue(villager.m_213877_());
            // Exactly one point of damage is added to the tool stack the player holds.
            assertEquals(1, held.getDamageValue());
            // The test takes the last entity in the level's list as the new worker.
            Mob worker = (Mob) level.getEntities().get(level.getEntities().size() - 1);
            assertInstanceOf((Class<?>) expected[0], worker);
            // The villager stands at x 2.5 and z -1.5, and the worker must match both, along with
            // the 45 yaw, with y expected at 1.0.
            assertEquals(List.of(2.5, 1.0, -1.5, 45.0F), List.of(worker.m_20185_(), worker.m_20186_(), worker.m_20189_(), worker.m_146908_()));
            // The held item is not always the tool used: an f_42383_ click gives the guard
            // f_42420_, and an f_42428_ click gives the lumberjack f_42423_.
            assertTrue(worker.m_21205_().m_150930_((Item) expected[1]));
            // The 0.085 main-hand drop chance is checked only when m_41619_ is false for the held
            // stack.
            if (!worker.m_21205_().m_41619_()) assertEquals(0.085F, worker.getEquipmentDropChance(EquipmentSlot.MAINHAND));
        });
        // Six conversions at 15 particles each must give 90 of f_123748_.
        assertEquals(6 * 15, level.particles.stream().filter(p -> p == ParticleTypes.f_123748_).count());
    }

    @Test
    void nothingHappensForAnotherItemTheOffHandTheClientOrAnotherTarget() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 4);
        Villager villager = Worlds.add(level, EntityType.VILLAGER, 0.5, 0.5);
        // STICK is not one of the six tools, so the click passes.
        assertEquals(InteractionResult.PASS, rightClick(level, villager, Items.STICK, InteractionHand.MAIN_HAND));
        // f_42424_, which converts in the main hand, must pass when used from the off hand.
        assertEquals(InteractionResult.PASS, rightClick(level, villager, Items.f_42424_, InteractionHand.OFF_HAND));
        Entity sheep = Worlds.add(level, EntityType.SHEEP, 2.5, 0.5);
        assertEquals(InteractionResult.PASS, rightClick(level, sheep, Items.f_42574_, InteractionHand.MAIN_HAND));
        // The list still holding just the villager and the sheep shows that none of the three
        // clicks removed or added anything.
        assertEquals(List.of(villager, sheep), level.getEntities());

        // The same f_42424_ click in a Level constructed with true must also pass and leave its
        // one villager in place.
        Level client = new Level(true);
        Villager seen = Worlds.add(client, EntityType.VILLAGER, 0.5, 0.5);
        assertEquals(InteractionResult.PASS, rightClick(client, seen, Items.f_42424_, InteractionHand.MAIN_HAND));
        assertEquals(List.of(seen), client.getEntities());
    }

    @Test
    void summonedWorkersGetTheirKits() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 4);
        Map<EntityType<? extends Mob>, ItemStack> dropped = Map.of(
                ModEntities.SMART_FARMER.get(), new ItemStack(Items.f_42404_, 16),
                ModEntities.SMART_GUARD.get(), new ItemStack(Items.f_42383_),
                ModEntities.SMART_FISHERMAN.get(), new ItemStack(Items.f_42523_),
                ModEntities.SMART_SHEPHERD.get(), new ItemStack(Items.f_42574_));
        dropped.forEach((type, kit) -> {
            // The kit is read as the second-last entity, so the spawn must add the dropped item
            // just before the worker itself.
            Mob worker = type.spawn(level, new BlockPos(0, 1, 0), MobSpawnType.COMMAND);
            ItemEntity item = (ItemEntity) level.getEntities().get(level.getEntities().size() - 2);
            assertTrue(item.m_32055_().m_150930_(kit.m_41720_()));
            // The dropped stack must match the kit in item and count, for example 16 f_42404_ for
            // the farmer.
            assertEquals(kit.m_41613_(), item.m_32055_().m_41613_());
            // The kit must be dropped with a pickupDelay of 10.
            assertEquals(10, item.pickupDelay);
            assertTrue(item.m_20280_(worker) < 1);
        });
        // The lumberjack and the miner have no entry in the dropped map; they are checked by the
        // item in their hand instead, f_42386_ and f_42385_.
        assertTrue(ModEntities.SMART_LUMBERJACK.get().spawn(level, new BlockPos(0, 1, 0), MobSpawnType.COMMAND).m_21205_().m_150930_(Items.f_42386_));
        assertTrue(ModEntities.SMART_MINER.get().spawn(level, new BlockPos(0, 1, 0), MobSpawnType.COMMAND).m_21205_().m_150930_(Items.f_42385_));
    }
}
