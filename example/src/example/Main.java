/*
 * Runs one scripted session and prints its results: mods load for each side, a small level gets a
 * chest, a villager and a player, the player right-clicks the villager once, and the level ticks a
 * set number of times. The click comes before the first tick and the report comes after the last,
 * so the output shows what both together leave behind.
 */
package example;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;

/**
 * The host's part, as the game does it: loads Cool Villagers through the stand-in loader (as a client, then as a
 * server), builds a small level, lets a player join and right-click a villager with an item, ticks the level and
 * prints what is in it. Arguments: the item's id (default wooden_hoe) and the number of ticks (default 600).
 */
public class Main {
    public static void main(String[] args) throws Exception {
        String itemId = args.length > 0 ? args[0] : "wooden_hoe";
        // A non-numeric second argument makes parseInt throw, and zero or a negative count skips
        // the tick loop entirely.
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 600;

        ModLoader client = ModLoader.load(Dist.CLIENT);
        System.out.println("Loaded as a client: " + client.mods + ", renderers ready");
        ModLoader.load(Dist.DEDICATED_SERVER);
        System.out.println("Loaded as a server");

        ServerLevel level = new ServerLevel();
        // The floor is a 17 by 17 square at y 0, running from -8 to 8 on both x and z, filled with
        // one block's default state.
        for (int x = -8; x <= 8; x++)
            for (int z = -8; z <= 8; z++) level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50440_.m_49966_());
        for (int x = 2; x <= 4; x++) {
            for (int z = -1; z <= 1; z++) {
                // A 3 by 3 patch, x 2 to 4 and z -1 to 1, overwrites the floor block at y 0 and
                // puts a crop block above it with its f_52244_ property set to 7.
                level.m_46597_(new BlockPos(x, 0, z), Blocks.f_50093_.m_49966_());
                level.m_46597_(new BlockPos(x, 1, z), Blocks.f_50092_.m_49966_().setValue(CropBlock.f_52244_, 7));
            }
        }
        BlockPos chest = new BlockPos(-2, 1, 2);
        level.m_46597_(chest, Blocks.f_50087_.m_49966_());
        level.m_46597_(new BlockPos(-3, 1, -3), Blocks.f_50066_.m_49966_());
        // create does not add the entity, so it is placed first and then added with m_7967_; (0.5,
        // 1, 0.5) is the centre of the block just above the floor at the origin.
        Villager villager = EntityType.VILLAGER.m_20615_(level);
        villager.m_7678_(0.5, 1, 0.5, 0, 0);
        level.m_7967_(villager);

        Player player = new Player(level);
        player.m_7678_(0.5, 1, -1.5, 0, 0);
        level.join(player);
        ItemStack held = new ItemStack(Items.byId(itemId));
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        // The concatenation calls interactOn before it turns held into text, so the printed stack
        // and its wear are what the interaction left.
        System.out.println("The player right-clicks the villager with " + itemId + ": " + player.interactOn(villager, InteractionHand.MAIN_HAND)
                + " (the player now holds " + held + ", worn " + held.getDamageValue() + ")");

        for (int i = 0; i < ticks; i++) level.tick();

        System.out.println("After " + ticks + " ticks:");
        for (Entity e : level.getEntities()) {
            StringBuilder line = new StringBuilder("  " + e);
            if (e instanceof LivingEntity living) line.append(", holding ").append(living.m_21205_());
            if (e instanceof InventoryCarrier carrier) {
                line.append(", inventory:");
                for (int i = 0; i < carrier.m_35311_().m_6643_(); i++)
                    if (!carrier.m_35311_().m_8020_(i).m_41619_()) line.append(' ').append(carrier.m_35311_().m_8020_(i));
            }
            System.out.println(line);
        }
        StringBuilder content = new StringBuilder("Chest:");
        // A block entity without an item handler leaves the line as the bare heading.
        level.m_7702_(chest).getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            for (int i = 0; i < handler.getSlots(); i++)
                if (!handler.getStackInSlot(i).m_41619_()) content.append(' ').append(handler.getStackInSlot(i));
        });
        System.out.println(content);
        System.out.println("Messages to the player:");
        for (Component message : player.messages) System.out.println("  " + message.getString());
    }
}
