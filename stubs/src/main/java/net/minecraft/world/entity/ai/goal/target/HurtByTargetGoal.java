// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker; with setAlertOthers, nearby mobs of the
// owner's own class with no target yet target it too, except those whose class is one of the classes given.
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob) {
        super(mob);
    }

    // setAlertOthers
    public HurtByTargetGoal m_26044_(Class<?>... classes) {
        toIgnoreAlert = classes;
        return this;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        return attacker != null && attacker.m_6084_() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    @Override
    public void m_8056_() {
        LivingEntity attacker = mob.getLastHurtByMob();
        timestamp = mob.getLastHurtByMobTimestamp();
        mob.setTarget(attacker);
        if (toIgnoreAlert == null) return;
        double range = getFollowDistance();
        for (Mob other : mob.m_9236_().m_45976_(mob.getClass(), mob.m_20191_().m_82377_(range, 10.0D, range))) {
            if (other != mob && other.m_5448_() == null && !List.of(toIgnoreAlert).contains(other.getClass())) other.setTarget(attacker);
        }
    }
}
