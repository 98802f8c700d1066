// Stand-in for Minecraft's FluidTags (Fluid fills them).
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = new TagKey<>(); // WATER
}
