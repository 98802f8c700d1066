// Stand-in for Minecraft's LivingEntityRenderer: keeps its render layers (the stand-in draws nothing).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * Drops model and shadowRadius, while Minecraft's renderer keeps both.
     */
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
    }

    // addLayer
    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }
}
