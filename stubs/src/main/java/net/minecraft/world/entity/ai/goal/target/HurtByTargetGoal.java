// Stand-in for Minecraft's HurtByTargetGoal: targets the last attacker; with setAlertOthers, nearby mobs of
// those classes target it too.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;
    private Class<?>[] alertTypes = new Class<?>[0];

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob);
    }

    // setAlertOthers
    public HurtByTargetGoal m_26044_(Class<?>... types) {
        alertTypes = types;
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
        for (Mob other : mob.m_9236_().m_45976_(Mob.class, mob.m_20191_().m_82400_(getFollowDistance()))) {
            for (Class<?> type : alertTypes) {
                if (other != mob && other != attacker && other.m_5448_() == null && type.isInstance(other)) other.setTarget(attacker);
            }
        }
    }
}
