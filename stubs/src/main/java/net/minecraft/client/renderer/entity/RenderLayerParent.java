// Stand-in for Minecraft's RenderLayerParent: a renderer that holds layers over its model.
package net.minecraft.client.renderer.entity;

/**
 * Declares nothing; Minecraft's gives getModel and getTextureLocation.
 */
public interface RenderLayerParent<T, M> {
}
