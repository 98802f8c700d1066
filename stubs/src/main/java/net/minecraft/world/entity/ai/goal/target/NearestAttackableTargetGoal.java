// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a class within
// FOLLOW_RANGE that passes the predicate.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> predicate;
    private LivingEntity found;

    /**
     * mustSee is ignored in this stub, so unseen targets count; Minecraft uses it to require line
     * of sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, Predicate<LivingEntity> predicate) {
        super(mob);
        this.targetType = targetType;
        this.predicate = predicate;
    }

    @Override
    public boolean m_8036_() {
        double range = getFollowDistance();
        found = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
                        e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= range * range && predicate.test(e))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return found != null;
    }

    @Override
    public void m_8056_() {
        mob.setTarget(found);
    }
}
