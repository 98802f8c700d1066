// Stand-in for Minecraft's RangedBowAttackGoal: holding a bow, with the target in range, shoots every interval.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.BowItem;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final int interval;
    private final float range;
    private int attackTime;

    public RangedBowAttackGoal(T mob, double speed, int interval, float range) {
        this.mob = mob;
        this.speedModifier = speed;
        this.interval = interval;
        this.range = range;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_21205_().m_41720_() instanceof BowItem;
    }

    @Override
    public void m_8056_() {
        attackTime = interval;
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        boolean inRange = mob.m_20280_(target) <= range * range;
        if (inRange) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(target, speedModifier);
        // Fires on a timer without drawing the bow or checking line of sight, always at power 1;
        // Minecraft's goal needs sight of the target, draws for 20 ticks, and strafes.
        if (--attackTime <= 0 && inRange) {
            mob.m_6504_(target, 1.0F);
            attackTime = interval;
        }
    }
}
