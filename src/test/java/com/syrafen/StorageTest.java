/*
 * Checks when each worker hands its goods to a container at (5, 1, 3). The Case table gives, for
 * each worker, its goods item, the threshold count and the container block; the guard has no row.
 * stored gives a worker some goods plus five f_42404_ items and ticks 200 times. It checks that
 * the five stay with the worker and that no goods are lost, then returns the container's count.
 * The tests run every case at the threshold, one below it, and with work placed on the far side.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.syrafen.init.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each worker carries its goods to the nearest chest, trapped chest or barrel once it holds enough of them. */
class StorageTest {
    /**
     * enough is the count that must be delivered in full, while one less must stay with the
     * worker.
     */
    record Case(EntityType<? extends Mob> type, Item goods, int enough, Block container) {}

    @BeforeAll
    static void load() {
        Worlds.load(Dist.DEDICATED_SERVER);
    }

    private static List<Case> cases() {
        // Two rows use f_50087_ and two use f_50618_, while only the lumberjack's row uses
        // f_50325_.
        return List.of(new Case(ModEntities.SMART_FARMER.get(), Items.f_42405_, 32, Blocks.f_50087_),
                new Case(ModEntities.SMART_LUMBERJACK.get(), Items.byId("oak_log"), 20, Blocks.f_50325_),
                new Case(ModEntities.SMART_FISHERMAN.get(), Items.f_42526_, 16, Blocks.f_50618_),
                new Case(ModEntities.SMART_SHEPHERD.get(), Items.f_41937_, 16, Blocks.f_50087_),
                new Case(ModEntities.SMART_MINER.get(), Items.f_151050_, 16, Blocks.f_50618_));
    }

    /** Ticks a worker holding the goods (and 5 seeds) for a while beside a container; returns what the container got. */
    private static int stored(Case c, int count) {
        ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
        BlockPos chest = Worlds.set(level, 5, 1, 3, c.container());
        Mob worker = Worlds.add(level, c.type(), 0.5, 0.5);
        InventoryCarrier carrier = (InventoryCarrier) worker;
        carrier.m_35311_().m_19173_(new ItemStack(c.goods(), count));
        carrier.m_35311_().m_19173_(new ItemStack(Items.f_42404_, 5));
        Worlds.tick(level, 200);
        assertEquals(5, carrier.m_35311_().m_18947_(Items.f_42404_), c.type() + " keeps other things");
        // Goods only move, never appear or vanish: for the farmer at 32, the inventory and the
        // container together must still total 32.
        assertEquals(count, carrier.m_35311_().m_18947_(c.goods()) + Worlds.chestCount(level, chest, c.goods()));
        return Worlds.chestCount(level, chest, c.goods());
    }

    @Test
    void enoughGoodsGoIntoTheContainer() {
        for (Case c : cases()) assertEquals(c.enough(), stored(c, c.enough()), c.type().toString());
    }

    /** Holding enough, a worker takes it to the container first, though its own work waits on the other side. */
    @Test
    void enoughGoodsGoIntoTheContainerBeforeMoreWork() {
        for (Case c : cases()) {
            ServerLevel level = Worlds.flat(Blocks.f_50440_, 12);
            BlockPos chest = Worlds.set(level, 5, 1, 3, c.container());
            // A log column, water, an f_49996_ block and a sheep all sit at x -8, opposite the
            // container at x 5, so every worker has work in the other direction.
            for (int y = 1; y <= 3; y++) Worlds.set(level, -8, y, 0, Blocks.OAK_LOG);
            Worlds.set(level, -8, 0, 6, Blocks.WATER);
            Worlds.set(level, -8, 1, -6, Blocks.f_49996_);
            Worlds.add(level, EntityType.SHEEP, -8.5, -3.5);
            Mob worker = Worlds.add(level, c.type(), 0.5, 0.5);
            // Each worker gets f_42423_ in hand, and only 40 ticks are allowed instead of 200, so
            // the delivery has to come before that other work.
            worker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42423_));
            ((InventoryCarrier) worker).m_35311_().m_19173_(new ItemStack(c.goods(), c.enough()));
            Worlds.tick(level, 40);
            assertEquals(c.enough(), Worlds.chestCount(level, chest, c.goods()), c.type().toString());
        }
    }

    @Test
    void fewerStayWithTheWorker() {
        // With one fewer than enough, for example 31 for the farmer, the container must stay at 0.
        for (Case c : cases()) assertEquals(0, stored(c, c.enough() - 1), c.type().toString());
    }
}
