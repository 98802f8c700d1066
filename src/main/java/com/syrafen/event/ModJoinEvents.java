/*
 * Gives each player a guide book once, on their first login, tracked by a flag in the player's
 * persistent NBT data. On each login the handler checks that flag and returns early if it is set.
 * Otherwise it builds the book's NBT (title, author, generation, then a list of ten JSON text
 * pages), puts the book in the inventory, sets the flag and sends a chat message. The flag is
 * written only after the book has been handed over.
 */
package com.syrafen.event;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "supersonic")
public class ModJoinEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();

        // NBT unique key to ensure the book is only given once per player
        CompoundTag persistent = player.getPersistentData();
        // This key must match the one written at the end of the method exactly; if either is
        // renamed, the check never passes and players get a new book on every login.
        if (persistent.m_128471_("supersonic_has_manual")) {
            // An early return also skips the chat message, so players who already have the flag
            // see nothing on later logins.
            return;
        }

        // Prepare the book item and set basic metadata
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", "cool villagers Mod Guide");
        tag.m_128359_("author", "VillageScribe");
        tag.m_128405_("generation", 0); // 0 = original, 1 = copy of original, etc.

        ListTag pages = new ListTag();

        // Utility lambda to add each page in the correct NBT JSON format
        Consumer<String> addPage = (text) -> {
            // Each page string is wrapped in a literal text component and stored as serialized
            // JSON in a StringTag, not as raw text; the lambda captures the pages list and appends
            // to it, so the order of calls is the order of pages in the book.
            String json = Component.Serializer.m_130703_(Component.m_237113_(text));
            pages.add(StringTag.m_129297_(json));
        };

        // --- 10 PAGES WITH DETAILED INSTRUCTIONS ---

        addPage.accept("COOL VILLAGERS MOD GUIDE\n\nWelcome to the COOL VILLAGERS MOD.\n\nThis mod allows you to transform villagers into smart workers. Each worker performs a specific job automatically: farming, chopping trees, fishing, or shearing sheep.");

        // This page's item-to-worker table is text only; nothing in this handler reads it, so it
        // has to be kept in step with the real conversion logic by hand.
        addPage.accept("TRANSFORMING VILLAGERS\n\nRight-click a villager with one of these items:\n\nSword -> Guard\nAxe -> Lumberjack\nHoe -> Farmer\nFishing Rod -> Fisherman\nShears -> Shepherd\n\nThe villager will be replaced by a worker.");

        addPage.accept("GUARD\n\nCreated using a sword.\n\nThe Guard is a combat-oriented worker. He can use swords and armor. He moves like a normal mob and can defend the area if you implemented combat logic.");

        addPage.accept("LUMBERJACK\n\nCreated using an axe.\n\nThe Lumberjack searches for trees, walks to them, cuts them down, collects dropped logs, and stores them in the nearest chest. Works during daytime and goes to bed at night.");

        addPage.accept("FARMER\n\nCreated using a hoe.\n\nThe Farmer plants and harvests crops, collects food, and stores items in nearby chests. Works during daytime and sleeps at night.");

        addPage.accept("FISHERMAN\n\nCreated using a fishing rod.\n\nThe Fisherman searches for water, stands near it, and catches fish. When his inventory is full, he brings fish to a chest. Works during daytime and sleeps at night.");

        addPage.accept("SHEPHERD\n\nCreated using shears.\n\nThe Shepherd searches for sheep, approaches them, shears them, collects wool, and stores it in a chest when inventory is full. Works during daytime and sleeps at night.");

        addPage.accept("STORAGE SYSTEM\n\nWorkers automatically search for the nearest chest.\n\nLumberjack -> stores logs\nFarmer -> stores crops and seeds\nFisherman -> stores fish\nShepherd -> stores wool\n\nPlace chests near their work area.");

        addPage.accept("GENERAL TIPS\n\n• Give workers better tools to improve efficiency.\n• Make sure their path to work is not blocked.\n• Workers do not trade or breed like normal villagers.\n• Workers do not disappear because they are persistent.");

        // This is the tenth and final page; adding or removing pages only requires adding or
        // removing accept calls before the list is attached to the tag.
        addPage.accept(".\n\n.\n\nBuild your own working village using smart workers.\n\nIf something does not work, check tools, chests, and free space.");

        // Apply pages to the item
        tag.m_128365_("pages", pages);

        // Add the book to the player inventory
        player.m_150109_().m_36054_(book);

        // Mark that the player has already received the book
        persistent.m_128379_("supersonic_has_manual", true);

        // Send informational message to the player
        player.m_213846_(Component.m_237113_("Cool Villagers Mod: A guide book has been added to your inventory."));
    }
}
