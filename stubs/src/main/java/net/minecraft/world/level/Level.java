// Stand-in for Minecraft's Level: blocks in a map (absent = air), block entities, entities, time of day, weather,
// and the host's tick (entities tick, fall onto the ground below, and the removed leave).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements ServerLevelAccessor {
    public final boolean f_46443_; // isClientSide
    /**
     * Seeded with 42, so runs repeat; Minecraft's level random is not fixed.
     */
    public final RandomSource f_46441_ = new RandomSource(42); // random
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private long dayTime;
    private boolean thundering;
    /**
     * Always NORMAL in this stub; Minecraft reads it from the level's settings.
     */
    private final Difficulty difficulty = Difficulty.NORMAL;

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // setBlockAndUpdate; a chest, trapped chest or barrel gets its block entity
    public boolean m_46597_(BlockPos pos, BlockState state) {
        blockEntities.remove(pos);
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.m_60734_().hasContainer()) blockEntities.put(pos, new BlockEntity());
        return true;
    }

    // destroyBlock: air there; with drop, its drops lie at the block's centre
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_46597_(pos, Blocks.AIR.m_49966_());
        if (drop) {
            // Minecraft scatters drops a little around the centre and gives them a short pickup
            // delay; here each lies exactly at the centre with none.
            for (ItemStack stack : state.m_60734_().getDrops(state))
                m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
        return true;
    }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    // getEntitiesOfClass
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    // getEntitiesOfClass with a filter
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public void setDayTime(long time) { dayTime = time; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }

    // isNight: time of day 13000..22999
    public boolean m_46462_() {
        // A fixed range of day time in this stub; Minecraft judges night by how dark the sky is,
        // which rain and thunder also change.
        long t = dayTime % 24000;
        return t >= 13000 && t < 23000;
    }

    public boolean m_46470_() { return thundering; } // isThundering
    public Difficulty m_46791_() { return difficulty; } // getDifficulty

    public void playSound(Entity source, SoundEvent sound) {
        sounds.add(sound);
    }

    public void tick() {
        dayTime++;
        for (Entity e : new ArrayList<>(entities)) {
            if (e.m_213877_()) continue;
            e.tick();
            fall(e);
        }
        entities.removeIf(Entity::m_213877_);
    }

    // an entity above air falls onto the first non-air block below it
    private void fall(Entity e) {
        int x = (int) Math.floor(e.m_20185_()), z = (int) Math.floor(e.m_20189_());
        int top = (int) Math.ceil(e.m_20186_()) - 1;
        for (int y = top; y > top - 64; y--) {
            if (!m_46859_(new BlockPos(x, y, z))) {
                if (y + 1 < e.m_20186_()) e.setPos(e.m_20185_(), y + 1, e.m_20189_());
                return;
            }
        }
    }
}
