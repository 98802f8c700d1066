/*
 * Defines a pathfinding mob with a nine-slot container. The mob finds blocks in
 * BlockTags.f_13106_, breaks them column by column, collects nearby item entities in
 * ItemTags.f_13182_ and carries them to one of three container block types. Its inner goals share
 * the entity's inventory field: ChopTreeGoal stops accepting work once 60 tagged items are held,
 * DepositInNearestChestGoal starts at 20, and each goal's m_8036_ depends on the level's m_46462_
 * check. m_8107_ feeds nearby item entities to m_7581_, which fills the container. m_7380_ and
 * m_7378_ persist the container under the "Inventory" key.
 */
package com.syrafen.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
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
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

public class SmartLumberjackEntity extends PathfinderMob implements InventoryCarrier {

    /**
     * Nine slots; both countLogs helpers scan every slot, and the same container is returned by
     * m_35311_ and saved by m_7380_.
     */
    private final SimpleContainer inventory = new SimpleContainer(9);

    public SmartLumberjackEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21553_(true);
        this.m_21530_();

        // The three navigation flags are set only when the navigation is a GroundPathNavigation;
        // any other navigation type is left with its defaults.
        if (this.m_21573_() instanceof GroundPathNavigation nav) {
            nav.m_26477_(true);
            nav.m_148214_(true);
            nav.m_7008_(true);
        }
    }

    /**
     * The main hand is set to Items.f_42386_ after the super call, and the incoming spawnData is
     * returned while the super call's return value is discarded.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType,
                                  @Nullable SpawnGroupData spawnData,
                                  @Nullable CompoundTag tag) {
        super.m_6518_(level, difficulty, spawnType, spawnData, tag);
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42386_));
        return spawnData;
    }

    /**
     * Starts from PathfinderMob's base builder and sets four attributes to 24.0, 0.28, 48.0 and
     * 4.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22281_, 4.0);
    }

    /**
     * Registers seven goals with numbers 0 to 6, so the deposit goal carries a lower number than
     * ChopTreeGoal and both share the MOVE flag.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(2, new GoHomeAtNightGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new DepositInNearestChestGoal(this, 1.25D));
        this.f_21345_.m_25352_(4, new ChopTreeGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.65D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Targets any block in BlockTags.f_13038_, using the search values 48 and 2 passed to
     * MoveToBlockGoal.
     */
    static class GoHomeAtNightGoal extends MoveToBlockGoal {
        private final SmartLumberjackEntity lumberjack;

        public GoHomeAtNightGoal(SmartLumberjackEntity entity, double speed) {
            super(entity, speed, 48, 2);
            this.lumberjack = entity;
        }

        @Override
        public boolean m_8036_() {
            // Short-circuits, so the inherited check runs only while m_46462_ is true.
            return this.lumberjack.m_9236_().m_46462_() && super.m_8036_();
        }

        @Override
        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            return level.m_8055_(pos).m_204336_(BlockTags.f_13038_);
        }
    }

    /**
     * Holds the chosen container position between calls; m_8036_ sets it, m_8056_ paths to it and
     * m_8037_ empties the inventory into it and clears it.
     */
    static class DepositInNearestChestGoal extends Goal {
        private final SmartLumberjackEntity lumberjack;
        private final double speed;
        @Nullable
        private BlockPos targetChest;

        public DepositInNearestChestGoal(SmartLumberjackEntity entity, double speed) {
            this.lumberjack = entity;
            this.speed = speed;
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (this.lumberjack.m_9236_().m_46462_()) {
                return false;
            }

            // With tagged stacks of 16 and 5 in two slots the count is 21, which passes the
            // threshold of 20; 19 or fewer skips the container search entirely.
            int logCount = this.countLogs();

            if (logCount < 20) {
                return false;
            }

            // The search runs from the entity's block position with 32 and 8 as its ranges and
            // accepts only the three listed block types; an empty result becomes null, so m_8036_
            // returns false.
            this.targetChest = BlockPos.m_121930_(
                    this.lumberjack.m_20183_(),
                    32,
                    8,
                    pos -> {
                        BlockState state = this.lumberjack.m_9236_().m_8055_(pos);
                        return state.m_60713_(Blocks.f_50087_)
                                || state.m_60713_(Blocks.f_50325_)
                                || state.m_60713_(Blocks.f_50618_);
                    }
            ).orElse(null);

            return this.targetChest != null;
        }

        /**
         * Sums stack sizes of non-empty stacks in ItemTags.f_13182_ across all nine slots.
         */
        private int countLogs() {
            int total = 0;

            for (int i = 0; i < this.lumberjack.inventory.m_6643_(); i++) {
                ItemStack stack = this.lumberjack.inventory.m_8020_(i);

                if (!stack.m_41619_() && stack.m_204117_(ItemTags.f_13182_)) {
                    total += stack.m_41613_();
                }
            }

            return total;
        }

        @Override
        public void m_8056_() {
            if (this.targetChest != null) {
                // Aims at the block's centre on all three axes by adding 0.5 to each coordinate.
                this.lumberjack.m_21573_().m_26519_(
                        this.targetChest.m_123341_() + 0.5,
                        this.targetChest.m_123342_() + 0.5,
                        this.targetChest.m_123343_() + 0.5,
                        this.speed
                );
            }
        }

        @Override
        public void m_8037_() {
            if (this.targetChest == null) {
                return;
            }

            // Nothing is inserted until the entity is within the 2.0 range of the target.
            if (this.lumberjack.m_20183_().m_123314_(this.targetChest, 2.0D)) {
                BlockEntity blockEntity = this.lumberjack.m_9236_().m_7702_(this.targetChest);

                if (blockEntity != null) {
                    // Moves every log stack into the container, keeping whatever does not fit
                    blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                        for (int i = 0; i < this.lumberjack.inventory.m_6643_(); i++) {
                            ItemStack stack = this.lumberjack.inventory.m_8020_(i);

                            if (!stack.m_41619_() && stack.m_204117_(ItemTags.f_13182_)) {
                                ItemStack remainder = ItemHandlerHelper.insertItemStacked(
                                        handler,
                                        stack.m_41777_(),
                                        false
                                );

                                // Each slot is overwritten with the remainder, so a slot of 64
                                // where the container accepts 40 is left holding 24, and a slot
                                // whose stack fits completely becomes empty.
                                this.lumberjack.inventory.m_6836_(i, remainder);
                            }
                        }
                    });
                }

                // Cleared even when there is no block entity or no item handler, which makes
                // m_8045_ return false and ends the goal after a single attempt.
                this.targetChest = null;
            }
        }

        @Override
        public boolean m_8045_() {
            // Continues only while a target is set and m_26571_ is false.
            return this.targetChest != null && !this.lumberjack.m_21573_().m_26571_();
        }
    }

    /**
     * Walks to the closest block in BlockTags.f_13106_ within the search box, swings until eight
     * counted swings are reached, then breaks the whole column and its surrounding leaves-tag
     * blocks.
     */
    static class ChopTreeGoal extends Goal {
        private final SmartLumberjackEntity lumberjack;
        private final double speed;
        private BlockPos targetTree;
        /**
         * Counts swings toward the threshold of 8; only m_8056_ and a completed chop reset it.
         */
        private int chopTicks;
        /**
         * Counts consecutive m_8037_ calls spent beyond the 20.0 range; any call within range
         * resets it.
         */
        private int stuckTicks;

        public ChopTreeGoal(SmartLumberjackEntity entity, double speed) {
            this.lumberjack = entity;
            this.speed = speed;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (this.lumberjack.m_9236_().m_46462_()) {
                return false;
            }

            if (!this.hasAxe()) {
                return false;
            }

            // At 60 or more tagged items the goal refuses new work, leaving space for the deposit
            // goal that starts at 20.
            if (this.countLogs() >= 60) {
                return false;
            }

            this.targetTree = this.findNearestTree();
            return this.targetTree != null;
        }

        @Override
        public boolean m_8045_() {
            if (this.targetTree == null) {
                return false;
            }

            if (this.lumberjack.m_9236_().m_46462_()) {
                return false;
            }

            if (!this.hasAxe()) {
                return false;
            }

            // Abandons the target once m_20275_ to it reaches 120.0, in addition to the m_46462_
            // and axe checks.
            return this.lumberjack.m_20275_(
                    this.targetTree.m_123341_(),
                    this.targetTree.m_123342_(),
                    this.targetTree.m_123343_()
            ) < 120.0D;
        }

        @Override
        public void m_8056_() {
            this.chopTicks = 0;
            this.stuckTicks = 0;
            this.moveToTree();
        }

        @Override
        public void m_8037_() {
            if (this.targetTree == null) {
                return;
            }

            double distance = this.lumberjack.m_20275_(
                    this.targetTree.m_123341_(),
                    this.targetTree.m_123342_(),
                    this.targetTree.m_123343_()
            );

            // Beyond 20.0 the goal re-issues the path each call and skips swinging.
            if (distance > 20.0D) {
                this.stuckTicks++;
                this.moveToTree();

                // The target is dropped on the 81st consecutive far call, because the check is
                // strictly greater than 80.
                if (this.stuckTicks > 80) {
                    this.targetTree = null;
                }

                return;
            }

            this.stuckTicks = 0;

            // One swing is counted only when f_19797_ is a multiple of 6, so eight counted swings
            // need eight such values.
            if (this.lumberjack.f_19797_ % 6 == 0) {
                this.lumberjack.m_6674_(InteractionHand.MAIN_HAND);
                this.chopTicks++;
            }

            // After the eighth counted swing the column is broken and the target cleared, ending
            // the goal through m_8045_.
            if (this.chopTicks >= 8) {
                this.chopTicks = 0;
                this.chopWholeTree(this.targetTree);
                this.targetTree = null;
            }
        }

        /**
         * Accepts exactly three item types in the stack returned by m_21205_; any other held item
         * stops both m_8036_ and m_8045_.
         */
        private boolean hasAxe() {
            ItemStack stack = this.lumberjack.m_21205_();
            return stack.m_150930_(Items.f_42423_)
                    || stack.m_150930_(Items.f_42428_)
                    || stack.m_150930_(Items.f_42386_);
        }

        private int countLogs() {
            int total = 0;

            for (int i = 0; i < this.lumberjack.inventory.m_6643_(); i++) {
                ItemStack stack = this.lumberjack.inventory.m_8020_(i);

                if (!stack.m_41619_() && stack.m_204117_(ItemTags.f_13182_)) {
                    total += stack.m_41613_();
                }
            }

            return total;
        }

        /**
         * Scans a box from offset (-16, -4, -16) to (16, 8, 16), 33 by 13 by 33 = 14157 positions,
         * and returns null when none match.
         */
        private BlockPos findNearestTree() {
            BlockPos center = this.lumberjack.m_20183_();
            int radius = 16;
            BlockPos nearest = null;
            double nearestDistance = Double.MAX_VALUE;

            for (BlockPos pos : BlockPos.m_121940_(
                    center.m_7918_(-radius, -4, -radius),
                    center.m_7918_(radius, 8, radius)
            )) {
                BlockState state = this.lumberjack.m_9236_().m_8055_(pos);

                if (state.m_204336_(BlockTags.f_13106_)) {
                    double distance = pos.m_123331_(center);

                    // The strict comparison keeps the first position found among ties at equal
                    // distance.
                    if (distance < nearestDistance) {
                        nearestDistance = distance;
                        nearest = pos.m_7949_();
                    }
                }
            }

            return nearest;
        }

        private void moveToTree() {
            if (this.targetTree != null) {
                // Unlike the deposit goal, the height is used unchanged and only x and z are
                // offset by 0.5.
                this.lumberjack.m_21573_().m_26519_(
                        this.targetTree.m_123341_() + 0.5,
                        this.targetTree.m_123342_(),
                        this.targetTree.m_123343_() + 0.5,
                        this.speed
                );
            }
        }

        // Breaks the trunk upwards, then clears the leaves around the first non-log block above it
        private void chopWholeTree(BlockPos start) {
            Level level = this.lumberjack.m_9236_();
            BlockPos current = start;

            // Breaks upward one position at a time while the tag still matches, so current ends on
            // the first non-matching position above the column; if start no longer matches,
            // nothing is broken here.
            while (level.m_8055_(current).m_204336_(BlockTags.f_13106_)) {
                level.m_46953_(current, true, this.lumberjack);
                current = current.m_7494_();
            }

            // The box spans 5 by 5 by 5 = 125 positions centred on that first non-matching
            // position, and only blocks in BlockTags.f_13035_ are broken.
            for (BlockPos pos : BlockPos.m_121940_(current.m_7918_(-2, -2, -2), current.m_7918_(2, 2, 2))) {
                BlockState state = level.m_8055_(pos);

                if (state.m_204336_(BlockTags.f_13035_)) {
                    level.m_46953_(pos, true, this.lumberjack);
                }
            }
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Collection runs only when f_46443_ is false and both m_6084_ and m_21531_ hold, checking
        // the bounding box grown by 2.5 horizontally and 1.0 vertically.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_21531_()) {
            this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82377_(2.5D, 1.0D, 2.5D))
                    .forEach(this::m_7581_);
        }
    }

    /**
     * Item entities for which m_213877_ is true are ignored; an axe that is not equipped falls
     * through to the tag check below.
     */
    protected void m_7581_(ItemEntity itemEntity) {
        if (itemEntity.m_213877_()) {
            return;
        }

        ItemStack stack = itemEntity.m_32055_();

        if (stack.m_150930_(Items.f_42386_) || stack.m_150930_(Items.f_42428_) || stack.m_150930_(Items.f_42423_)) {
            ItemStack currentAxe = this.m_21205_();

            // The three axes form a ranking f_42423_ below f_42428_ below f_42386_; an empty hand
            // takes any of them, a better one replaces a worse one, and an equal or worse one is
            // not equipped.
            boolean shouldEquip =
                    currentAxe.m_41619_()
                            || (currentAxe.m_150930_(Items.f_42423_) && stack.m_150930_(Items.f_42428_))
                            || (currentAxe.m_150930_(Items.f_42423_) && stack.m_150930_(Items.f_42386_))
                            || (currentAxe.m_150930_(Items.f_42428_) && stack.m_150930_(Items.f_42386_));

            if (shouldEquip) {
                this.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
                this.m_7938_(itemEntity, stack.m_41613_());
                itemEntity.m_146870_();
                return;
            }
        }

        // Adds the stack to the container; when all of it fits the item entity is consumed,
        // otherwise the item entity keeps the leftover count.
        if (stack.m_204117_(ItemTags.f_13182_)) {
            ItemStack remaining = this.inventory.m_19173_(stack);

            if (remaining.m_41619_()) {
                this.m_7938_(itemEntity, stack.m_41613_());
                itemEntity.m_146870_();
            } else {
                // Holding 60 tagged items with one partly filled slot, a dropped stack of 10 might
                // leave 4 on the ground after 6 are added.
                itemEntity.m_32055_().m_41764_(remaining.m_41613_());
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", this.inventory.m_7927_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        // Reads the list back only when the type check with 9 passes; otherwise the container
        // keeps its current contents.
        if (tag.m_128425_("Inventory", 9)) {
            this.inventory.m_7797_(tag.m_128437_(
                    "Inventory",
                    10
            ));
        }
    }
}
