// Stand-in for Minecraft's RenderLayer: something drawn over a renderer's model.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLayerParent;

public abstract class RenderLayer<T, M> {
    /**
     * parent is not kept; Minecraft's returns its model from getParentModel.
     */
    protected RenderLayer(RenderLayerParent<T, M> parent) {
    }
}
