/*
 * Tests the fisherman and the shepherd after a dedicated-server load. The fisherman holds f_42523_
 * beside a 3 by 3 patch of water at x 4 to 6. After 1000 ticks it must have caught both f_42526_
 * and f_42527_, 8 to 10 fish in all, with at least as many swings as fish. The shepherd holds
 * f_42574_ among three sheep of different colours. After 400 ticks every sheep in a box inflated
 * by 20 must be sheared, and the shepherd must hold one wool of each colour.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartShepherdEntity;
import com.syrafen.init.ModEntities;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FishermanShepherdTest {
    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    @Test
    void fishermanFishesAtThePond() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        for (int x = 4; x <= 6; x++) for (int z = -1; z <= 1; z++) Worlds.set(level, x, 0, z, Blocks.WATER);
        SmartFishermanEntity fisherman = Worlds.add(level, ModEntities.SMART_FISHERMAN.get(), 0.5, 0.5);
        fisherman.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42523_));
        Worlds.tick(level, 1000);

        // Both counts are read from the same inventory, so fish dropped on the ground rather than
        // kept are not counted.
        int cod = fisherman.m_35311_().m_18947_(Items.f_42526_), salmon = fisherman.m_35311_().m_18947_(Items.f_42527_);
        assertTrue(cod > 0 && salmon > 0, cod + " cod, " + salmon + " salmon");
        // The total caught in 1000 ticks must lie between 8 and 10, so any change to the fishing
        // pace that moves it outside that range fails here.
        assertTrue(cod + salmon >= 8 && cod + salmon <= 10, cod + salmon + " fish");
        // The swings field must be at least the fish count, so catches made without a swing would
        // leave it short.
        assertTrue(fisherman.swings >= cod + salmon);
    }

    @Test
    void shepherdShearsEverySheepAndKeepsTheWool() {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        List<DyeColor> colors = List.of(DyeColor.WHITE, DyeColor.RED, DyeColor.BLACK);
        // The sheep go to (4.5, 3.5), (6.5, 0.5) and (8.5, -2.5), coloured white, red and black in
        // that order.
        for (int i = 0; i < 3; i++) Worlds.add(level, EntityType.SHEEP, 4.5 + 2 * i, 3.5 - 3 * i).setColor(colors.get(i));
        SmartShepherdEntity shepherd = Worlds.add(level, ModEntities.SMART_SHEPHERD.get(), 0.5, 0.5);
        shepherd.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42574_));
        Worlds.tick(level, 400);

        assertTrue(level.m_45976_(Sheep.class, shepherd.m_20191_().m_82400_(20)).stream().allMatch(Sheep::isSheared));
        // Each wool item is looked up by the colour name plus _wool, so red is checked as exactly
        // one red_wool. The colour name doubles as the failure message.
        for (DyeColor color : colors) assertEquals(1, shepherd.m_35311_().m_18947_(Items.byId(color.getName() + "_wool")), color.getName());
    }
}
