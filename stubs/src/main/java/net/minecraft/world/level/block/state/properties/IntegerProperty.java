// Stand-in for Minecraft's IntegerProperty: a whole-number block state property.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
}
