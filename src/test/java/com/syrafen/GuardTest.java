/*
 * Tests the guard's combat and equipment rules after a dedicated-server load. The guard helper
 * places a guard at the given x with z 0.5 and puts the given stack in its main hand. The tests
 * then tick the level and inspect targets, swing counts, arrows, played sounds, equipment slots
 * and item entities on the ground. The cases are: chasing a zombie; sharing a target with another
 * guard but not with a farmer; shooting from a fixed spot with a bow; swapping weapons only when a
 * player sneaks; and picking up gear only into empty slots.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GuardTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    private static SmartGuardEntity guard(ServerLevel level, double x, ItemStack weapon) {
        SmartGuardEntity guard = Worlds.add(level, ModEntities.SMART_GUARD.get(), x, 0.5);
        guard.m_21008_(InteractionHand.MAIN_HAND, weapon);
        return guard;
    }

    @Test
    void guardHuntsDownAZombie() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        SmartGuardEntity guard = guard(level, 0.5, new ItemStack(Items.f_42383_));
        Zombie zombie = Worlds.add(level, EntityType.ZOMBIE, 8.5, 0.5);
        // The zombie starts 8 blocks away and must be dead within 200 ticks.
        Worlds.tick(level, 200);
        assertFalse(zombie.m_6084_());
        // Exactly four swings with f_42383_ are expected, so a change to the damage per hit or to
        // the swing rate breaks this count.
        assertEquals(4, guard.swings);
    }

    @Test
    void hurtGuardTargetsItsAttackerAndAlertsTheOtherGuards() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        SmartGuardEntity hurt = guard(level, 0.5, ItemStack.f_41583_), other = guard(level, 6.5, ItemStack.f_41583_);
        SmartFarmerEntity farmer = Worlds.add(level, ModEntities.SMART_FARMER.get(), 2.5, 0.5);
        Player attacker = new Player(level);
        attacker.m_7678_(-3.5, 1, 0.5, 0, 0);
        level.m_7967_(attacker);
        // One tick before hurt lets the attacker settle into the level. The tick after is when the
        // second guard, 6 blocks away, is expected to hold the same target.
        Worlds.tick(level, 1);
        hurt.hurt(attacker, 1);
        Worlds.tick(level, 1);
        assertSame(attacker, hurt.m_5448_());
        assertSame(attacker, other.m_5448_());
        // The farmer stands at x 2.5, between the two guards, and must keep a null target, so the
        // shared target reaches guards only.
        assertNull(farmer.m_5448_());
    }

    @Test
    void guardWithABowShootsItsOwnArrowsInsteadOfCharging() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        SmartGuardEntity guard = guard(level, 0.5, new ItemStack(Items.BOW));
        // Three f_42412_ items in the inventory are the ammunition. Without them the bow guard
        // would have nothing of its own to shoot.
        guard.m_35311_().m_19173_(new ItemStack(Items.f_42412_, 3));
        guard.setTarget(Worlds.add(level, EntityType.ZOMBIE, 10.5, 0.5));
        Worlds.tick(level, 20);

        List<AbstractArrow> arrows = level.m_45976_(AbstractArrow.class, guard.m_20191_().m_82400_(2));
        // Only arrows within 2 of the guard are counted, so a single arrow close by shows exactly
        // one shot in 20 ticks.
        assertEquals(1, arrows.size());
        // A speed along x above 1.0 shows the arrow left fast, heading toward the zombie at x
        // 10.5.
        assertTrue(arrows.get(0).getDeltaMovement().x() > 1.0);
        // One of the three f_42412_ items is spent on the shot, leaving 2.
        assertEquals(2, guard.m_35311_().m_18947_(Items.f_42412_));
        // The level must have played exactly one sound, f_12382_.
        assertEquals(List.of(SoundEvents.f_12382_), level.sounds);
        // The x coordinate must still be 0.5 after 20 ticks, so the guard fires from where it
        // stands instead of closing in.
        assertEquals(0.5, guard.m_20185_());
    }

    @Test
    void sneakingPlayerSwapsTheGuardsWeapon() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 4);
        SmartGuardEntity guard = guard(level, 0.5, new ItemStack(Items.f_42420_));
        Player player = new Player(level);
        ItemStack sword = new ItemStack(Items.f_42383_);
        player.m_21008_(InteractionHand.MAIN_HAND, sword);

        // Without sneaking, the interaction passes and the guard keeps its f_42420_.
        assertEquals(InteractionResult.PASS, player.interactOn(guard, InteractionHand.MAIN_HAND));
        assertTrue(guard.m_21205_().m_150930_(Items.f_42420_));
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, player.interactOn(guard, InteractionHand.MAIN_HAND));
        assertTrue(guard.m_21205_().m_150930_(Items.f_42383_));
        // After the swap, the player's sword stack is used up, and the old f_42420_ must appear in
        // the level as an item entity.
        assertTrue(sword.m_41619_());
        assertTrue(level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.m_32055_().m_150930_(Items.f_42420_)));
    }

    @Test
    void guardTakesWeaponsOnlyIntoAnEmptyHandAndArmourOnlyIntoAnEmptySlot() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 4);
        SmartGuardEntity guard = guard(level, 0.5, ItemStack.f_41583_);
        guard.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        // Four items are dropped at x 1.0. The guard must take f_42383_ into its empty hand and
        // the helmet into its empty head slot. The bow and the second chestplate remain, which is
        // why two item entities are expected within 3 blocks.
        for (var item : List.of(Items.f_42383_, Items.BOW, Items.IRON_HELMET, Items.IRON_CHESTPLATE))
            level.m_7967_(new ItemEntity(level, 1.0, 1, 0.5, new ItemStack(item)));
        Worlds.tick(level, 1);

        assertTrue(guard.m_21205_().m_150930_(Items.f_42383_));
        assertTrue(guard.m_6844_(EquipmentSlot.HEAD).m_150930_(Items.IRON_HELMET));
        assertEquals(2, level.m_45976_(ItemEntity.class, guard.m_20191_().m_82400_(3)).size());
    }
}
