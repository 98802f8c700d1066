/*
 * Defines a pathfinding mob that carries an 18-slot container, searches a box around itself for
 * blocks on a fixed list, breaks those blocks and any diggable blocks in its way, keeps only items
 * that pass isResourceItem, and moves them into a nearby container block. Its behaviour comes from
 * three inner goal classes, registered in m_8099_ with fixed priority numbers next to stock goals.
 * MineAndDigGoal and DepositInNearestChestGoal both measure the shared inventory through
 * countInventoryOres: depositing may start at 16 counted items, and mining stops at 128. m_7380_
 * and m_7378_ save and restore the container under the key Inventory.
 */
package com.syrafen.entity;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Meets InventoryCarrier by returning its own container from m_35311_. That container is filled by
 * m_7581_, emptied by DepositInNearestChestGoal and saved with the entity.
 */
public class SmartMinerEntity extends PathfinderMob implements InventoryCarrier {
    
    /**
     * One instance for the entity's lifetime. Pickup, deposit, the ore count and saving all read
     * and write this same object.
     */
    private final SimpleContainer inventory = new SimpleContainer(18);
    private BlockPos currentTarget = null;
    /**
     * Set by digBlock to the obstacle being worked on. Cleared after a successful break and
     * whenever MineAndDigGoal starts or stops.
     */
    private BlockPos blockToBreak = null;
    private int breakProgress = 0;
    private int stuckCounter = 0;
    
    // Блоки, которые можно выкапывать на пути
    private static final Set<Block> DIGGABLE_BLOCKS = new HashSet<>(Arrays.asList(
        Blocks.f_50069_, Blocks.f_50334_, Blocks.f_50228_, Blocks.f_50122_, Blocks.f_50652_, Blocks.f_50493_,
        Blocks.f_50546_, Blocks.f_50440_, Blocks.f_49992_, Blocks.f_49993_, Blocks.f_49994_, Blocks.f_152496_,
        Blocks.f_152550_, Blocks.f_152497_, Blocks.f_50134_, Blocks.f_50259_, Blocks.f_50062_, Blocks.f_50394_,
        Blocks.f_152559_, Blocks.f_50129_, Blocks.f_220864_, Blocks.f_50599_, Blocks.f_50195_
    ));

    /**
     * The three navigation settings apply only when m_21573_ returns a GroundPathNavigation. Any
     * other navigation type keeps its defaults.
     */
    public SmartMinerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        
        this.m_21553_(true);
        this.m_21530_();
        
        // Настройки навигации
        if (this.m_21573_() instanceof GroundPathNavigation nav) {
            nav.m_26477_(true);
            nav.m_148214_(true);
            nav.m_7008_(true);
        }
    }

    /**
     * Calls super first, then, when level.m_5776_() is false, puts a fresh f_42385_ stack in the
     * main hand. It returns the spawnData it was given, not the value super produced.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, 
            MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        
        // Базовая инициализация
        super.m_6518_(level, difficulty, reason, spawnData, tag);
        
        if (!level.m_5776_()) {
            // Даём кирку сразу при спавне
            this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
        }
        
        return spawnData;
    }

    /**
     * Starts from PathfinderMob's base builder and sets five attribute values in one chain.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22278_, 0.5);
    }

    /**
     * DepositInNearestChestGoal declares only Flag.MOVE and MineAndDigGoal declares MOVE and LOOK,
     * so the two compete for movement. The deposit goal carries the smaller priority number.
     * MineAndDigGoal is created with this entity, so its enclosing instance and its miner field
     * are the same mob.
     */
    @Override
    protected void m_8099_() {
        // Приоритет 0 - плавучесть (не утонуть)
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        
        // Приоритет 1 - открывание дверей
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        
        // Приоритет 2 - возвращение домой на ночь
        this.f_21345_.m_25352_(2, new GoHomeAtNightGoal(this, 1.25));
        
        // Приоритет 3 - отнесение ресурсов в сундук
        this.f_21345_.m_25352_(3, new DepositInNearestChestGoal(this, 1.25));
        
        // Приоритет 4 - выкапывание и поиск руды (главная задача)
        this.f_21345_.m_25352_(4, new MineAndDigGoal(this, 1.2));
        
        // Приоритет 5 - обычное блуждание когда не занят
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        
        // Приоритет 6 - смотреть на игроков
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0f));
        
        // Приоритет 7 - случайно оглядываться
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    /**
     * Returns the live container, not a copy, so callers change the same slots that get saved.
     */
    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Used by MineAndDigGoal both to start and to continue. It tests only the item type in the
     * main hand.
     */
    private boolean hasPickaxe() {
        return this.m_21205_().m_150930_(Items.f_42385_);
    }

    /**
     * A stack that already matches f_42385_ is left as it is. An empty hand or any other item gets
     * a new stack.
     */
    private void ensurePickaxe() {
        if (this.m_21205_().m_41619_() || !this.m_21205_().m_150930_(Items.f_42385_)) {
            this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42385_));
        }
    }

    /**
     * Проверяет, является ли блок полезным ресурсом
     */
    private boolean isOreBlock(BlockPos pos) {
        // Reads the block state afresh on each call. findNearestOre calls this for every position
        // in its box, so the cost grows with the box volume.
        BlockState state = m_9236_().m_8055_(pos);
        Block block = state.m_60734_();
        
        // Виды руды и ресурсов
        return block == Blocks.f_49997_ || block == Blocks.f_152469_ ||
               block == Blocks.f_49996_ || block == Blocks.f_152468_ ||
               block == Blocks.f_49995_ || block == Blocks.f_152467_ ||
               block == Blocks.f_50089_ || block == Blocks.f_152474_ ||
               block == Blocks.f_50264_ || block == Blocks.f_152479_ ||
               block == Blocks.f_50059_ || block == Blocks.f_152472_ ||
               block == Blocks.f_50173_ || block == Blocks.f_152473_ ||
               block == Blocks.f_152505_ || block == Blocks.f_152506_ ||
               block == Blocks.f_50331_ || block == Blocks.f_49998_ ||
               block == Blocks.f_50722_;
    }

    /**
     * Проверяет, является ли предмет полезным ресурсом
     */
    private boolean isResourceItem(ItemStack stack) {
        return stack.m_204117_(Tags.Items.ORES) || 
               stack.m_150930_(Items.f_42413_) || stack.m_150930_(Items.f_151050_) ||
               stack.m_150930_(Items.f_151053_) || stack.m_150930_(Items.f_151051_) ||
               stack.m_150930_(Items.f_42415_) || stack.m_150930_(Items.f_42616_) ||
               stack.m_150930_(Items.f_42534_) || stack.m_150930_(Items.f_42451_) ||
               stack.m_150930_(Items.f_42692_);
    }

    /**
     * Находит ближайшую руду в радиусе
     */
    private BlockPos findNearestOre(int radius, int yRange) {
        // With radius 32 and yRange 48 the corners sit 32 and 48 away from origin, so one search
        // covers about 65 × 97 × 65, roughly 410,000 positions.
        BlockPos origin = this.m_20183_();
        BlockPos bestOre = null;
        double bestDistance = Double.MAX_VALUE;
        
        for (BlockPos pos : BlockPos.m_121940_(
                origin.m_7918_(-radius, -yRange, -radius),
                origin.m_7918_(radius, yRange, radius))) {
            
            if (isOreBlock(pos)) {
                double dist = pos.m_123331_(origin);
                // The comparison is strict, so when two ores tie on distance the one reached first
                // in iteration is kept.
                if (dist < bestDistance) {
                    bestDistance = dist;
                    // Keeps the result of m_7949_ on the position, not the loop variable itself.
                    bestOre = pos.m_7949_();
                }
            }
        }
        
        // Null means nothing matched in the box. MineAndDigGoal treats that as having no work.
        return bestOre;
    }

    /**
     * Находит блок для выкапывания перед мобом
     */
    private BlockPos findBlockInTheWay(BlockPos target) {
        // Tries three positions in a fixed order and returns the first one where m_60795_ is false
        // and isDiggable holds: one step ahead at foot level, then one step ahead at head level,
        // then directly below.
        BlockPos minerPos = this.m_20183_();
        
        // Проверяем блоки перед мобом
        BlockPos frontPos = minerPos.m_121955_(this.m_6350_().m_122436_());
        if (!m_9236_().m_8055_(frontPos).m_60795_() && isDiggable(frontPos)) {
            return frontPos;
        }
        
        // Проверяем блок перед мобом на уровне головы
        BlockPos headPos = minerPos.m_7494_().m_121955_(this.m_6350_().m_122436_());
        if (!m_9236_().m_8055_(headPos).m_60795_() && isDiggable(headPos)) {
            return headPos;
        }
        
        // Проверяем блок под ногами
        BlockPos feetPos = minerPos.m_7495_();
        // Example with the miner at y 20, so feetPos is y 19. A target at y 12 gives 19 > 11 and
        // the block is dug. A target at y 21 gives 19 > 20, which is false. Digging down happens
        // only while the block below is at or above the target's level.
        if (!m_9236_().m_8055_(feetPos).m_60795_() && isDiggable(feetPos) &&
            feetPos.m_123342_() > target.m_123342_() - 1) {
            return feetPos;
        }
        
        return null;
    }

    /**
     * Accepts members of DIGGABLE_BLOCKS or anything tagged BlockTags.f_144282_. findBlockInTheWay
     * also requires m_60795_ to be false; tryDigNearby relies on this check alone.
     */
    private boolean isDiggable(BlockPos pos) {
        Block block = m_9236_().m_8055_(pos).m_60734_();
        return DIGGABLE_BLOCKS.contains(block) || m_9236_().m_8055_(pos).m_204336_(BlockTags.f_144282_);
    }

    /**
     * Считает общее количество ресурсов в инвентаре
     */
    private int countInventoryOres() {
        // Adds up stack sizes, not slots. Two full slots of 64 make 128, which is enough to stop
        // MineAndDigGoal, while 16 items spread over any slots allow depositing.
        int count = 0;
        for (int i = 0; i < this.inventory.m_6643_(); i++) {
            ItemStack stack = this.inventory.m_8020_(i);
            if (!stack.m_41619_() && isResourceItem(stack)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    /**
     * ensurePickaxe runs on every call, before the side check. The pickup scan runs only when
     * f_46443_ is false and both m_6084_ and m_21531_ hold.
     */
    @Override
    public void m_8107_() {
        super.m_8107_();
        
        // Всегда держим кирку
        ensurePickaxe();
        
        // Подбираем предметы
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_21531_()) {
            // Expands the bounding box by 3.0 horizontally and 1.5 vertically, then hands each
            // ItemEntity found to m_7581_.
            this.m_9236_().m_45976_(ItemEntity.class, 
                    this.m_20191_().m_82377_(3.0, 1.5, 3.0))
                    .forEach(this::m_7581_);
        }
    }

    @Override
    protected void m_7581_(ItemEntity itemEntity) {
        // Skips item entities for which m_213877_ is already true, so one entity is not handled
        // twice.
        if (itemEntity.m_213877_()) return;
        
        ItemStack stack = itemEntity.m_32055_();
        
        // Лежащие кирки просто уничтожаем
        if (stack.m_41720_() == Items.f_42385_) {
            itemEntity.m_146870_();
            return;
        }
        
        // Берём только полезные ресурсы
        if (isResourceItem(stack)) {
            // If the whole stack fits, the entity is removed. Otherwise the ground stack shrinks
            // to the remainder: a 10-item stack with room for 6 leaves 4 on the ground.
            ItemStack remainder = this.inventory.m_19173_(stack);
            if (remainder.m_41619_()) {
                this.m_7938_(itemEntity, stack.m_41613_());
                itemEntity.m_146870_();
            } else {
                itemEntity.m_32055_().m_41764_(remainder.m_41613_());
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Written after super so that the container sits beside the base entity data under its own
        // key.
        nbt.m_128365_("Inventory", this.inventory.m_7927_());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Loads only when an Inventory entry of the checked tag type is present. Otherwise the
        // container stays as it was built.
        if (nbt.m_128425_("Inventory", 9)) {
            this.inventory.m_7797_(nbt.m_128437_("Inventory", 10));
        }
    }

    // =========================
    // КАСТОМНЫЕ ЦЕЛИ
    // =========================

    /**
     * Главная цель - выкапывание и поиск руды
     */
    class MineAndDigGoal extends Goal {
        private final SmartMinerEntity miner;
        private final double speed;
        /**
         * Chosen by m_8036_ and kept current in m_8037_. Null makes m_8045_ fail and stops the
         * goal.
         */
        private BlockPos targetOre;
        /**
         * A single countdown shared by mineOre and digBlock, so a break by either one delays the
         * next break by the other.
         */
        private int breakDelay = 0;
        /**
         * Counts consecutive m_8037_ calls in which the block position has not changed.
         */
        private int stuckCheck = 0;
        private BlockPos lastPosition;

        public MineAndDigGoal(SmartMinerEntity entity, double speed) {
            this.miner = entity;
            this.speed = speed;
            // MOVE and LOOK are declared because this goal both paths and aims the head at blocks.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        /**
         * The cheap checks come first and the box scan comes last. Each call that gets past them
         * runs a full findNearestOre and also stores its result in targetOre. countInventoryOres
         * and findNearestOre run on the enclosing instance.
         */
        @Override
        public boolean m_8036_() {
            // Ночью не работает
            if (miner.m_9236_().m_46462_()) return false;
            
            // Проверяем, есть ли кирка
            if (!miner.hasPickaxe()) return false;
            
            // Проверяем, не заполнен ли инвентарь
            if (countInventoryOres() >= 128) return false;
            
            // Ищем руду
            targetOre = findNearestOre(32, 48);
            
            return targetOre != null;
        }

        /**
         * Re-checks the conditions without scanning again and relies on m_8037_ to keep targetOre
         * valid.
         */
        @Override
        public boolean m_8045_() {
            return targetOre != null && 
                   !miner.m_9236_().m_46462_() && 
                   miner.hasPickaxe() &&
                   countInventoryOres() < 128;
        }

        @Override
        public void m_8056_() {
            breakDelay = 0;
            stuckCheck = 0;
            // Resets the stuck baseline so that time spent before the goal started is not counted.
            lastPosition = miner.m_20183_();
            miner.blockToBreak = null;
        }

        @Override
        public void m_8041_() {
            // Also called directly from m_8037_ when no ore remains. Clearing targetOre there
            // makes the next m_8045_ check fail.
            targetOre = null;
            miner.currentTarget = null;
            miner.blockToBreak = null;
            miner.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            if (targetOre == null) return;
            
            // Проверяем застревание
            if (lastPosition.equals(miner.m_20183_())) {
                stuckCheck++;
                // The counter must pass 40, so tryDigNearby fires on the 41st unchanged call and
                // then starts counting again from zero.
                if (stuckCheck > 40) { // 2 секунды без движения
                    stuckCheck = 0;
                    // Пытаемся выкопать блок рядом
                    tryDigNearby();
                }
            } else {
                stuckCheck = 0;
                lastPosition = miner.m_20183_();
            }
            
            // Проверяем, всё еще ли блок руды
            if (!isOreBlock(targetOre)) {
                targetOre = findNearestOre(32, 48);
                if (targetOre == null) {
                    this.m_8041_();
                    return;
                }
            }
            
            // Расстояние до руды
            double distance = miner.m_20275_(
                targetOre.m_123341_(), targetOre.m_123342_(), targetOre.m_123343_());
            
            // Within 9.0 the miner breaks the ore itself. Farther away it clears an obstacle or
            // paths, never both in one call.
            if (distance <= 9.0) {
                // Мы рядом с рудой - выкапываем
                mineOre();
            } else {
                // Идём к руде и выкапываем препятствия
                BlockPos obstacle = findBlockInTheWay(targetOre);
                if (obstacle != null) {
                    digBlock(obstacle);
                } else {
                    // Обычное движение
                    moveToOre();
                }
            }
        }

        private void mineOre() {
            // Смотрим на блок
            miner.m_21563_().m_24946_(
                targetOre.m_123341_() + 0.5, 
                targetOre.m_123342_() + 0.5, 
                targetOre.m_123343_() + 0.5);
            
            // Navigation is halted so the miner stands still while striking, and stuckCheck is
            // zeroed so that standing still does not trigger tryDigNearby.
            miner.m_21573_().m_26573_();
            stuckCheck = 0; // стоим на месте намеренно, это не застревание

            // Ломаем блок с задержкой между ударами
            if (breakDelay <= 0) {
                miner.m_6674_(InteractionHand.MAIN_HAND);
                miner.m_9236_().m_46953_(targetOre, true, miner);
                // After a break with the delay at 8, the next eight calls count it down to 0 and
                // the ninth call breaks again.
                breakDelay = 8; // 0.4 секунды между блоками
                
                // Ищем следующую руду
                targetOre = findNearestOre(32, 48);
            } else {
                breakDelay--;
            }
        }

        private void digBlock(BlockPos block) {
            miner.blockToBreak = block;
            miner.m_21563_().m_24946_(
                block.m_123341_() + 0.5,
                block.m_123342_() + 0.5,
                block.m_123343_() + 0.5);
            
            // Navigation is stopped on every call. When the block is still beyond 4.0, a new path
            // toward it is requested on that same call.
            miner.m_21573_().m_26573_();

            double distToBlock = miner.m_20275_(block.m_123341_(), block.m_123342_(), block.m_123343_());
            
            // Если далеко - идём к блоку
            if (distToBlock > 4.0) {
                miner.m_21573_().m_26519_(
                    block.m_123341_() + 0.5,
                    block.m_123342_(),
                    block.m_123343_() + 0.5,
                    speed);
            } else {
                // Рядом - ломаем
                if (breakDelay <= 0) {
                    miner.m_6674_(InteractionHand.MAIN_HAND);
                    miner.m_9236_().m_46953_(block, true, miner);
                    // A shorter delay than the 8 used in mineOre, so obstacles are cleared faster
                    // than ore is mined.
                    breakDelay = 6; // Быстрые удары
                    miner.blockToBreak = null;
                    miner.m_21573_().m_26573_();
                } else {
                    breakDelay--;
                }
            }
        }

        private void moveToOre() {
            if (targetOre != null) {
                // Called on every tick while no obstacle is found, so the path is requested again
                // each time toward the centre of the ore's x and z.
                miner.m_21573_().m_26519_(
                    targetOre.m_123341_() + 0.5,
                    targetOre.m_123342_(),
                    targetOre.m_123343_() + 0.5,
                    speed);
            }
        }

        /**
         * Scans the 5 × 4 × 5 box of 100 positions from one below to two above the miner. It
         * breaks the first diggable position that is not targetOre, then stops.
         */
        private void tryDigNearby() {
            // Выкапываем первый подходящий блок вокруг себя
            for (BlockPos pos : BlockPos.m_121940_(
                    miner.m_20183_().m_7918_(-2, -1, -2),
                    miner.m_20183_().m_7918_(2, 2, 2))) {
                
                if (isDiggable(pos) && !pos.equals(targetOre)) {
                    miner.m_9236_().m_46953_(pos, true, miner);
                    break; // Один блок за раз
                }
            }
        }
    }

    /**
     * Вернуться домой на ночь
     */
    static class GoHomeAtNightGoal extends MoveToBlockGoal {
        private final SmartMinerEntity miner;

        /**
         * Passes 48 as the search range to MoveToBlockGoal.
         */
        public GoHomeAtNightGoal(SmartMinerEntity entity, double speed) {
            // Ищем кровати в радиусе 48 блоков
            super(entity, speed, 48, 2);
            this.miner = entity;
        }

        /**
         * Because of short-circuiting, the parent's block search runs only when m_46462_ or
         * m_46470_ is true.
         */
        @Override
        public boolean m_8036_() {
            // Только ночью или в плохую погоду
            return (miner.m_9236_().m_46462_() || miner.m_9236_().m_46470_()) && super.m_8036_();
        }

        @Override
        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            // A position is a valid destination when its block state carries the tag
            // BlockTags.f_13038_.
            return level.m_8055_(pos).m_204336_(BlockTags.f_13038_);
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            
            // Halts navigation once m_25625_ reports true, so the mob stops there instead of
            // continuing on a path.
            if (this.m_25625_()) {
                // Останавливаемся у цели
                miner.m_21573_().m_26573_();
            }
        }
    }

    /**
     * Положить ресурсы в ближайший сундук
     */
    static class DepositInNearestChestGoal extends Goal {
        private final SmartMinerEntity miner;
        private final double speed;
        /**
         * Found in m_8036_ and cleared after one deposit attempt, which lets m_8045_ end the goal.
         */
        private BlockPos targetChest;

        public DepositInNearestChestGoal(SmartMinerEntity entity, double speed) {
            this.miner = entity;
            this.speed = speed;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Refuses while m_46462_ is true and while fewer than 16 resource items are held. Only
            // then does it run the area search with 32 and 8 around the miner.
            if (miner.m_9236_().m_46462_()) return false;
            
            // Только если набралось достаточно ресурсов
            if (miner.countInventoryOres() < 16) return false;
            
            // Ищем сундук
            targetChest = BlockPos.m_121930_(miner.m_20183_(), 32, 8, 
                    pos -> {
                        var state = miner.m_9236_().m_8055_(pos);
                        return state.m_60713_(Blocks.f_50087_) || 
                               state.m_60713_(Blocks.f_50325_) ||
                               state.m_60713_(Blocks.f_50618_);
                    }).orElse(null);
            
            return targetChest != null;
        }

        @Override
        public void m_8056_() {
            // Requests a path only once, at start. m_8037_ never re-paths, so if navigation
            // finishes early the goal ends through m_8045_.
            if (targetChest != null) {
                miner.m_21573_().m_26519_(
                    targetChest.m_123341_() + 0.5,
                    targetChest.m_123342_() + 0.5,
                    targetChest.m_123343_() + 0.5,
                    speed);
            }
        }

        @Override
        public void m_8037_() {
            if (targetChest == null) return;
            
            // Acts once the block position is within 2.0 of the container block.
            if (miner.m_20183_().m_123314_(targetChest, 2.0)) {
                // Пытаемся положить предметы
                BlockEntity blockEntity = miner.m_9236_().m_7702_(targetChest);
                if (blockEntity != null) {
                    blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                        for (int i = 0; i < miner.inventory.m_6643_(); i++) {
                            ItemStack stack = miner.inventory.m_8020_(i);
                            if (!stack.m_41619_() && miner.isResourceItem(stack)) {
                                // Inserts a copy with simulate set to false, then puts the
                                // remainder back into the slot. A slot of 30 with room for 20 ends
                                // up holding 10; a full insert leaves it empty.
                                ItemStack remainder = ItemHandlerHelper.insertItemStacked(
                                    handler, stack.m_41777_(), false);
                                miner.inventory.m_6836_(i, remainder);
                            }
                        }
                    });
                }
                // Cleared whether or not a block entity or item handler was found, so each run
                // makes exactly one deposit attempt.
                targetChest = null;
            }
        }

        @Override
        public boolean m_8045_() {
            // Continues while a target is set and m_26571_ is false. It turns false right after
            // the deposit attempt nulls targetChest.
            return targetChest != null && !miner.m_21573_().m_26571_();
        }
    }
}
