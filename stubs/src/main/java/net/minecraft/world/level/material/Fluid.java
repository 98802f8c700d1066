// Stand-in for Minecraft's Fluid (and Fluids): no fluid, or water.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;

public class Fluid {
    public static final Fluid EMPTY = new Fluid();
    public static final Fluid WATER = new Fluid();

    static {
        FluidTags.f_13131_.values.add(WATER);
    }
}
