// Stand-in for Minecraft's LookControl: turns the mob's head, kept as the point it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private Vec3 wanted;

    public LookControl(Mob mob) {
    }

    // setLookAt
    public void m_24946_(double x, double y, double z) {
        wanted = new Vec3(x, y, z);
    }

    // setLookAt(entity)
    public void m_24960_(Entity entity, float yMax, float xMax) {
        m_24946_(entity.m_20185_(), entity.m_20227_(0.85), entity.m_20189_());
    }
}
