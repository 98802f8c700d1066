// Stand-in for Minecraft's EntityRenderDispatcher: makes each registered renderer and loads an entity's texture
// from the classpath (assets/<namespace>/<path>) as a PNG; a missing texture is an error.
package net.minecraft.client.renderer.entity;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public EntityRenderDispatcher(Map<EntityType<?>, EntityRendererProvider<?>> providers) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    @SuppressWarnings("unchecked")
    public EntityRenderer<Entity> getRenderer(Entity entity) {
        EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.getType());
        if (renderer == null) throw new IllegalStateException("No renderer for " + entity.getType());
        return renderer;
    }

    /**
     * This stub has the dispatcher read textures itself from the classpath, while Minecraft loads
     * them through its texture manager and resource packs.
     */
    public BufferedImage loadTexture(Entity entity) throws IOException {
        ResourceLocation texture = getRenderer(entity).m_5478_(entity);
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        try (InputStream in = EntityRenderDispatcher.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new FileNotFoundException("Missing texture " + texture);
            return ImageIO.read(in);
        }
    }
}
