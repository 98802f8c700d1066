// Stand-in for Minecraft's ServerLevelAccessor: the level handed to finalizeSpawn.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelReader {
    boolean m_5776_(); // isClientSide

    boolean m_7967_(Entity entity); // addFreshEntity
}
