// Stand-in for Minecraft's LookControl: turns a mob's head (the stand-in draws no head, so it only takes the calls).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {
    }

    public void m_24946_(double x, double y, double z) {} // setLookAt

    public void m_24960_(Entity entity, float yMax, float xMax) {} // setLookAt(entity)
}
