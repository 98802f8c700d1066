// Stand-in for Minecraft's GoalSelector: runs a mob's goals by priority (a lower number first), one holder a flag.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

    // addGoal
    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        // Sorted by priority here, with ties in insertion order; Minecraft keeps goals in
        // insertion order only.
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    // stop what can't go on; start what can use its flags and wants to; tick all that run
    public void tick() {
        for (WrappedGoal w : goals) if (w.running && !w.goal.m_8045_()) w.stop();
        for (WrappedGoal w : goals) {
            if (w.running || !w.canTakeFlags() || !w.goal.m_8036_()) continue;
            for (Goal.Flag flag : w.goal.getFlags()) {
                WrappedGoal holder = locks.get(flag);
                if (holder != null) holder.stop();
                locks.put(flag, w);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : goals) if (w.running) w.goal.m_8037_();
    }

    public class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        public int getPriority() { return priority; }

        private boolean canTakeFlags() {
            for (Goal.Flag flag : goal.getFlags()) {
                WrappedGoal holder = locks.get(flag);
                // No interruptibility check here; in Minecraft a holder whose isInterruptable is
                // false keeps its flags.
                if (holder != null && holder.priority <= priority) return false;
            }
            return true;
        }

        private void stop() {
            running = false;
            locks.values().removeIf(holder -> holder == this);
            goal.m_8041_();
        }
    }
}
