/*
 * Checks what a player receives on joining a level after a dedicated-server load. Each player must
 * end with one f_42615_ item, one chat message and a true supersonic_has_manual flag in its
 * persistent data, even though the first player joins twice. The book's tag is then read for its
 * title, author, generation and 10 pages. Each page is a JSON object whose text member the helper
 * extracts.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class GuideBookTest {
    @Test
    void eachPlayerGetsTheGuideBookOnce() {
        Worlds.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel();
        Player first = new Player(level), second = new Player(level);
        level.join(first);
        // A second join of the same player must add no second book or message. The persistent flag
        // checked below is what marks the player as already served.
        level.join(first);
        level.join(second);

        for (Player player : new Player[] {first, second}) {
            assertEquals(1, player.m_150109_().m_18947_(Items.f_42615_));
            assertEquals(1, player.messages.size());
            assertEquals("Cool Villagers Mod: A guide book has been added to your inventory.", player.messages.get(0).getString());
            assertTrue(player.getPersistentData().m_128471_("supersonic_has_manual"));
        }
        // The book is read from slot 0 of the first player's inventory.
        ItemStack book = first.m_150109_().m_8020_(0);
        CompoundTag tag = book.getTag();
        assertEquals("cool villagers Mod Guide", tag.getString("title"));
        assertEquals("VillageScribe", tag.getString("author"));
        assertEquals(0, tag.getInt("generation"));
        // Pages must be a list of exactly 10 entries. The first and last pages are compared by
        // their text only.
        ListTag pages = tag.m_128437_("pages", 8);
        assertEquals(10, pages.size());
        assertTrue(text(pages.getString(0)).startsWith("COOL VILLAGERS MOD GUIDE\n\nWelcome"));
        assertEquals(".\n\n.\n\nBuild your own working village using smart workers.\n\nIf something does not work, check tools, chests, and free space.",
                text(pages.getString(9)));
    }

    /**
     * Parses one page as JSON and returns its text member as a string. The call fails if the page
     * is not a JSON object with that member.
     */
    private static String text(String json) {
        return JsonParser.parseString(json).getAsJsonObject().get("text").getAsString();
    }
}
