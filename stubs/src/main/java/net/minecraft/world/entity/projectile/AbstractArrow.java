// Stand-in for Minecraft's AbstractArrow (and Projectile): an arrow whose shoot sets its motion; it does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AbstractArrow extends Entity {
    public AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    public AbstractArrow(Level level, LivingEntity shooter) {
        this(EntityType.ARROW, level);
        setPos(shooter.m_20185_(), shooter.m_20227_(0.85) - 0.1, shooter.m_20189_());
    }

    // shoot: motion along (x, y, z) at the velocity
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        setDeltaMovement(new Vec3(x / length * velocity, y / length * velocity, z / length * velocity));
    }
}
