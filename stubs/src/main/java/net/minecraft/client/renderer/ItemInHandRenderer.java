// Stand-in for Minecraft's ItemInHandRenderer (the stand-in draws nothing).
package net.minecraft.client.renderer;

public class ItemInHandRenderer {
}
