// Stand-in for Minecraft's MoveToBlockGoal: after nextStartTick, finds the nearest block isValidTarget accepts
// and walks to it; goes on while the block stays valid, for a bounded time.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final int searchRange, verticalSearchRange;
    protected int f_25600_; // nextStartTick
    protected BlockPos f_25602_ = new BlockPos(0, 0, 0); // blockPos
    private int tryTicks, stayTicks, maxStayTicks;
    private boolean reachedTarget;

    public MoveToBlockGoal(PathfinderMob mob, double speed, int range) {
        this(mob, speed, range, 1);
    }

    public MoveToBlockGoal(PathfinderMob mob, double speed, int range, int vertical) {
        this.mob = mob;
        this.speedModifier = speed;
        this.searchRange = range;
        this.verticalSearchRange = vertical;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (f_25600_ > 0) {
            f_25600_--;
            return false;
        }
        f_25600_ = m_6099_(mob);
        return findNearestBlock();
    }

    // nextStartTick: the wait between searches
    protected int m_6099_(PathfinderMob mob) {
        // Minecraft passes this through reducedTickDelay, which halves it, but this stub does not.
        return 200 + mob.m_217043_().nextInt(200);
    }

    @Override
    public boolean m_8045_() {
        return tryTicks <= 1200 && stayTicks <= maxStayTicks && m_6465_(mob.m_9236_(), f_25602_);
    }

    @Override
    public void m_8056_() {
        tryTicks = stayTicks = 0;
        maxStayTicks = 1200 + mob.m_217043_().nextInt(1200);
        moveMobToBlock();
    }

    private void moveMobToBlock() {
        mob.m_21573_().m_26519_(f_25602_.m_123341_() + 0.5, f_25602_.m_123342_() + 1, f_25602_.m_123343_() + 0.5, speedModifier);
    }

    @Override
    public void m_8037_() {
        BlockPos at = mob.m_20183_();
        reachedTarget = at.m_123314_(f_25602_, 1.5) || at.m_123314_(f_25602_.m_7494_(), 1.5);
        if (reachedTarget) {
            stayTicks++;
        } else if (++tryTicks % 40 == 0) {
            moveMobToBlock();
        }
    }

    // isReachedTarget
    protected boolean m_25625_() {
        return reachedTarget;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos); // isValidTarget

    private boolean findNearestBlock() {
        BlockPos center = mob.m_20183_();
        BlockPos best = null;
        // Scans the whole box for the nearest valid block, while Minecraft searches outward layer
        // by layer, takes the first valid one and skips blocks outside the mob's restriction.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-searchRange, -verticalSearchRange, -searchRange),
                center.m_7918_(searchRange, verticalSearchRange, searchRange))) {
            if ((best == null || pos.m_123331_(center) < best.m_123331_(center)) && m_6465_(mob.m_9236_(), pos)) best = pos;
        }
        if (best != null) f_25602_ = best;
        return best != null;
    }
}
