// Stand-in for Minecraft's PathNavigation: no pathfinding; walks in a straight line in x and z, a step a tick of
// MOVEMENT_SPEED times the speed, turning the mob to face where it walks.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class PathNavigation {
    protected final Mob mob;
    private double targetX, targetZ, speed;
    private Entity following;
    private boolean moving;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    // moveTo(x, y, z, speed)
    public boolean m_26519_(double x, double y, double z, double speed) {
        following = null;
        targetX = x;
        targetZ = z;
        this.speed = speed;
        moving = true;
        return true;
    }

    // moveTo(entity, speed): follows the entity
    public boolean m_5624_(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        following = entity;
        return true;
    }

    public boolean m_26571_() { return !moving; } // isDone

    // stop
    public void m_26573_() {
        moving = false;
        following = null;
    }

    public void m_7008_(boolean canFloat) {} // setCanFloat: the stand-in has no swimming

    public void tick() {
        if (!moving) return;
        if (following != null) {
            targetX = following.m_20185_();
            targetZ = following.m_20189_();
        }
        double dx = targetX - mob.m_20185_(), dz = targetZ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = mob.getAttributeValue(Attributes.f_22279_) * speed;
        if (distance > 0) mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        if (distance <= step) {
            mob.setPos(targetX, mob.m_20186_(), targetZ);
            m_26573_();
        } else {
            mob.setPos(mob.m_20185_() + dx / distance * step, mob.m_20186_(), mob.m_20189_() + dz / distance * step);
        }
    }
}
