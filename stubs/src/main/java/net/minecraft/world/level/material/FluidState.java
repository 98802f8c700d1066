// Stand-in for Minecraft's FluidState: the fluid in a block.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid) {
    // is(TagKey)
    public boolean m_205070_(TagKey<Fluid> tag) {
        return tag.values.contains(fluid);
    }
}
