/*
 * Checks how the six worker types are drawn on the client, and that a server registers no
 * renderers. The client test makes one of each type and asks the client loader's renderers for the
 * texture location each one uses. It also loads that texture, which must be a 64 by 64 image, and
 * requires six distinct locations in all. The server test posts a fresh RegisterRenderers event on
 * a dedicated-server loader's mod bus and expects it to come back with no providers.
 */
package com.syrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.syrafen.init.ModEntities;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ClientRenderingTest {
    @Test
    void onTheClientEachWorkerIsDrawnWithItsOwnTexture() throws Exception {
        ModLoader client = Worlds.load(Dist.CLIENT);
        ServerLevel level = new ServerLevel();
        Set<ResourceLocation> textures = new HashSet<>();
        for (var type : List.of(ModEntities.SMART_FARMER, ModEntities.SMART_MINER, ModEntities.SMART_GUARD,
                ModEntities.SMART_LUMBERJACK, ModEntities.SMART_FISHERMAN, ModEntities.SMART_SHEPHERD)) {
            Entity worker = type.get().m_20615_(level);
            // Collecting into a set lets the final size check catch any two types that share a
            // texture: six distinct locations give a size of 6, while one shared location gives 5.
            textures.add(client.renderers.getRenderer(worker).m_5478_(worker));
            BufferedImage image = client.renderers.loadTexture(worker);
            assertEquals(64, image.getWidth());
            assertEquals(64, image.getHeight());
        }
        assertEquals(6, textures.size());
    }

    @Test
    void aServerLeavesTheRendererRegistrationOut() {
        ModLoader server = Worlds.load(Dist.DEDICATED_SERVER);
        EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
        // The event is posted directly, so an empty provider list shows that no listener on the
        // server loader added anything.
        server.modBus.post(event);
        assertTrue(event.providers.isEmpty());
    }
}
