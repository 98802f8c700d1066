/*
 * Saves and reloads each of the six worker types with seven of one item in its inventory. Each
 * worker is written with save into a new CompoundTag, which must contain an Inventory entry of
 * type 9. A second instance of the same type is then given that tag through load and must report
 * the same seven items.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.syrafen.init.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** Every worker keeps its inventory when saved and loaded. */
class SavingTest {
    @Test
    void savedWorkersKeepTheirInventory() {
        Worlds.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        // Each type gets a different item, for example oak_log for the lumberjack, so a load that
        // drops or mixes items shows up in that type's count.
        Map<EntityType<? extends Entity>, Item> cases = Map.of(ModEntities.SMART_GUARD.get(), Items.f_42412_,
                ModEntities.SMART_LUMBERJACK.get(), Items.byId("oak_log"), ModEntities.SMART_MINER.get(), Items.f_42415_,
                ModEntities.SMART_SHEPHERD.get(), Items.f_41870_, ModEntities.SMART_FARMER.get(), Items.f_42405_, ModEntities.SMART_FISHERMAN.get(), Items.f_42526_);
        cases.forEach((type, item) -> {
            Entity worker = type.m_20615_(level);
            ((InventoryCarrier) worker).m_35311_().m_19173_(new ItemStack(item, 7));
            CompoundTag saved = worker.save(new CompoundTag());
            assertTrue(saved.m_128425_("Inventory", 9));

            // A second instance is used, so the count of 7 can only come from the saved tag.
            Entity loaded = type.m_20615_(level);
            loaded.load(saved);
            assertEquals(7, ((InventoryCarrier) loaded).m_35311_().m_18947_(item), type.toString());
        });
    }
}
