// Stand-in for Minecraft's Entity: position, facing, size, ticks, removal, saving, Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot, xRot;
    public int f_19797_; // tickCount
    private boolean removed;
    private boolean shiftKeyDown;
    private Vec3 deltaMovement = Vec3.ZERO;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; } // level
    public double m_20185_() { return x; } // getX
    public double m_20186_() { return y; } // getY
    public double m_20189_() { return z; } // getZ
    public double m_20227_(double scale) { return y + type.getHeight() * scale; } // getY(scale)
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    public void setYRot(float yRot) { this.yRot = yRot; }
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); } // blockPosition
    public Direction m_6350_() { return Direction.fromYRot(yRot); } // getDirection
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public CompoundTag getPersistentData() { return persistentData; }
    public RandomSource m_217043_() { return level.f_46441_; } // getRandom
    public boolean m_6144_() { return shiftKeyDown; } // isShiftKeyDown
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // moveTo
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    // getBoundingBox
    public AABB m_20191_() {
        double w = type.getWidth() / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    // distanceToSqr
    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); } // distanceToSqr

    public void m_146870_() { removed = true; } // discard
    public boolean m_213877_() { return removed; } // isRemoved
    public boolean m_6084_() { return !removed; } // isAlive

    // spawnAtLocation
    public ItemEntity m_19983_(ItemStack stack) {
        // Spawns even an empty stack at the entity's feet, while Minecraft returns null for an
        // empty stack and sets a pickup delay.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    // playSound
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Drops volume and pitch, while Minecraft passes both on and stays quiet for a silent
        // entity.
        level.playSound(this, sound);
    }

    public void m_213846_(Component message) {} // sendSystemMessage

    public boolean hurt(Entity attacker, float amount) {
        return false;
    }

    // a player's right-click on this entity
    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void tick() {
        f_19797_++;
    }

    public void m_7380_(CompoundTag tag) {} // addAdditionalSaveData
    public void m_7378_(CompoundTag tag) {} // readAdditionalSaveData

    public CompoundTag save(CompoundTag tag) {
        // Writes only the subclass data, while Minecraft's save also writes position, motion,
        // rotation, UUID and Forge's persistent data.
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        m_7378_(tag);
    }

    @Override
    public String toString() {
        return String.format("%s at (%.1f, %.1f, %.1f)", type, x, y, z);
    }
}
