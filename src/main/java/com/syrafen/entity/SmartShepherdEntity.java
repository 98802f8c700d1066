/*
 * Defines a mob with an eight-slot inventory that picks up shears and wool lying near it, and runs
 * a ranked set of goals. Inner goal classes walk it toward a chosen block while either of two
 * level checks holds, carry its wool to a nearby container block once at least 16 wool items are
 * held, and walk it to the nearest sheep that passes two checks. The inventory is the shared state
 * between them: m_7581_ fills it, the deposit goal empties its wool slots, the sheep goal will not
 * start once its total count reaches 64, and m_7380_ and m_7378_ save and load it under the
 * "Inventory" key.
 */
package com.syrafen.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Implements InventoryCarrier by returning its own container from m_35311_, which every goal below
 * reads through its shepherd reference.
 */
public class SmartShepherdEntity extends PathfinderMob implements InventoryCarrier {

    /**
     * Eight slots; m_7581_ merges wool into it, and both goals scan every slot each time they
     * check whether to start.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);

    public SmartShepherdEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_21553_(true);
        this.m_21530_();
        // The pattern match only touches the navigation when it is a GroundPathNavigation; any
        // other navigation type is left as it is.
        if (this.m_21573_() instanceof GroundPathNavigation nav) {
            nav.m_26477_(true);
        }
    }

    /**
     * Runs the superclass first and returns its result unchanged; the extra item is spawned only
     * when pLevel.m_5776_() is false.
     */
    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        SpawnGroupData data = super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
        if (!pLevel.m_5776_()) {
            // Drop a pair of shears at the spawn point for the shepherd to pick up
            ItemEntity shears = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), new ItemStack(Items.f_42574_));
            shears.m_32010_(10);
            pLevel.m_7967_(shears);
        }
        return data;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }

    /**
     * Goals get numbers 0 to 7; in the vanilla goal selector a lower number wins when goals claim
     * the same flag, so floating and doors come before going home, going home before depositing,
     * and depositing before shearing.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(2, new GoHomeAtNightGoal(this, 1.25D));
        this.f_21345_.m_25352_(3, new DepositInNearestChestGoal(this, 1.2D));
        this.f_21345_.m_25352_(4, new ShearSheepGoal(this, 1.2D));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }

    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * Extends MoveToBlockGoal with a search range of 32; the start and continue checks both
     * require m_46462_ or m_46470_ to be true before deferring to the parent, so the goal is
     * dropped as soon as both are false.
     */
    static class GoHomeAtNightGoal extends MoveToBlockGoal {
        private final SmartShepherdEntity shepherd;
        public GoHomeAtNightGoal(SmartShepherdEntity shepherd, double speed) {
            super(shepherd, speed, 32);
            this.shepherd = shepherd;
        }

        @Override
        public boolean m_8036_() {
            return (shepherd.m_9236_().m_46462_() || shepherd.m_9236_().m_46470_()) && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return (shepherd.m_9236_().m_46462_() || shepherd.m_9236_().m_46470_()) && super.m_8045_();
        }

        @Override
        protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
            // A position qualifies if its state is Blocks.f_50066_ or carries the
            // BlockTags.f_13038_ tag; the parent's scan calls this for each candidate position.
            return pLevel.m_8055_(pPos).m_60713_(Blocks.f_50066_) || pLevel.m_8055_(pPos).m_204336_(BlockTags.f_13038_);
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            // Runs after the parent's tick, so the m_25625_ flag already reflects this tick's
            // movement before m_26573_ is called on the navigation.
            if (this.m_25625_()) {
                shepherd.m_21573_().m_26573_();
            }
        }
    }

    /**
     * Starts only when m_46462_ is false, the wool tagged ItemTags.f_13167_ adds up to at least 16
     * across all slots, and the BlockPos search with ranges 24 and 8 finds a block of either
     * listed type. For example, slots holding 10 and 6 wool give 16 and pass; 15 would not.
     */
    static class DepositInNearestChestGoal extends Goal {
        private final SmartShepherdEntity shepherd;
        private final double speed;
        /**
         * Set by the start check and read by m_8056_ and m_8037_; this class never sets it back to
         * null.
         */
        private BlockPos targetChest = null;

        public DepositInNearestChestGoal(SmartShepherdEntity shepherd, double speed) {
            this.shepherd = shepherd;
            this.speed = speed;
            // Claims only the MOVE flag, so goals needing only LOOK, such as LookAtPlayerGoal, can
            // run alongside it.
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            if (shepherd.m_9236_().m_46462_()) return false;
            int woolCount = 0;
            for (int i = 0; i < shepherd.m_35311_().m_6643_(); i++) {
                ItemStack s = shepherd.m_35311_().m_8020_(i);
                if (s.m_204117_(ItemTags.f_13167_)) woolCount += s.m_41613_();
            }
            // Only walk to a chest once enough wool has been collected
            if (woolCount < 16) return false;

            Optional<BlockPos> chest = BlockPos.m_121930_(shepherd.m_20183_(), 24, 8,
                    pos -> shepherd.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50087_) || shepherd.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50618_));
            if (chest.isPresent()) {
                targetChest = chest.get();
                return true;
            }
            return false;
        }

        @Override
        public void m_8056_() {
            if (targetChest != null) {
                shepherd.m_21573_().m_26519_(targetChest.m_123341_(), targetChest.m_123342_(), targetChest.m_123343_(), speed);
            }
        }

        @Override
        public void m_8037_() {
            if (targetChest == null) return;
            if (shepherd.m_20183_().m_123314_(targetChest, 2.5D)) {
                BlockEntity be = shepherd.m_9236_().m_7702_(targetChest);
                if (be != null) {
                    be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                        for (int i = 0; i < shepherd.m_35311_().m_6643_(); i++) {
                            ItemStack stack = shepherd.m_35311_().m_8020_(i);
                            if (stack.m_204117_(ItemTags.f_13167_)) {
                                ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, stack, false);
                                shepherd.m_35311_().m_6836_(i, remainder);
                            }
                        }
                    });
                }
                // Reached whether or not a block entity was found or anything was inserted.
                this.m_8041_();
            }
        }
    }

    /**
     * Claims both MOVE and LOOK, so while it runs LookAtPlayerGoal and RandomLookAroundGoal cannot
     * take over.
     */
    static class ShearSheepGoal extends Goal {
        private final SmartShepherdEntity shepherd;
        private final double speed;
        private Sheep targetSheep = null;

        public ShearSheepGoal(SmartShepherdEntity shepherd, double speed) {
            this.shepherd = shepherd;
            this.speed = speed;
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            if (shepherd.m_9236_().m_46462_()) return false;
            // Counts every item in every slot, wool or not; for example 50 wool plus 14 other
            // items gives 64 and stops the goal from starting.
            int woolCount = 0;
            for (int i = 0; i < shepherd.m_35311_().m_6643_(); i++) {
                woolCount += shepherd.m_35311_().m_8020_(i).m_41613_();
            }
            if (woolCount >= 64) return false;

            // Only sheep inside the shepherd's bounding box grown by 16 that pass both m_6084_ and
            // m_6220_ are candidates.
            List<Sheep> sheepList = shepherd.m_9236_().m_6443_(Sheep.class, shepherd.m_20191_().m_82400_(16.0D), s -> s.m_6084_() && s.m_6220_());
            if (!sheepList.isEmpty()) {
                // Target the nearest shearable sheep
                sheepList.sort((a, b) -> Double.compare(shepherd.m_20280_(a), shepherd.m_20280_(b)));
                targetSheep = sheepList.get(0);
                return true;
            }
            return false;
        }

        @Override
        public boolean m_8045_() {
            // Uses the same two checks as the candidate filter, so the goal ends once the chosen
            // sheep stops passing either one.
            return targetSheep != null && targetSheep.m_6084_() && targetSheep.m_6220_();
        }

        @Override
        public void m_8056_() {
            if (targetSheep != null) {
                shepherd.m_21573_().m_5624_(targetSheep, speed);
            }
        }

        @Override
        public void m_8041_() {
            // Clearing the target means a later start check must pick a sheep afresh.
            targetSheep = null;
            shepherd.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            if (targetSheep == null || !targetSheep.m_6084_()) {
                this.m_8041_();
                return;
            }
            shepherd.m_21563_().m_24960_(targetSheep, 30.0F, 30.0F);
            if (shepherd.m_20280_(targetSheep) < 4.0D) {
                shepherd.m_6674_(InteractionHand.MAIN_HAND);
                targetSheep.m_5851_(SoundSource.NEUTRAL);
                this.m_8041_();
            }
        }

        private Item getWoolItemForColor(DyeColor color) {
            return switch (color) {
                case WHITE -> Items.f_41870_;
                case ORANGE -> Items.f_41871_;
                case MAGENTA -> Items.f_41872_;
                case LIGHT_BLUE -> Items.f_41873_;
                case YELLOW -> Items.f_41874_;
                case LIME -> Items.f_41875_;
                case PINK -> Items.f_41876_;
                case GRAY -> Items.f_41877_;
                case LIGHT_GRAY -> Items.f_41878_;
                case CYAN -> Items.f_41932_;
                case PURPLE -> Items.f_41933_;
                case BLUE -> Items.f_41934_;
                case BROWN -> Items.f_41935_;
                case GREEN -> Items.f_41936_;
                case RED -> Items.f_41937_;
                case BLACK -> Items.f_41938_;
            };
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Pickup runs only when f_46443_ is false and both m_6084_ and m_21531_ hold; every
        // ItemEntity in the bounding box grown by 1.5 sideways and 1.0 vertically is passed to
        // m_7581_ on each call.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_21531_()) {
            this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82377_(1.5D, 1.0D, 1.5D)).forEach(this::m_7581_);
        }
    }

    /**
     * Any item that is neither shears nor wool is ignored and stays on the ground.
     */
    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack itemstack = itemEntity.m_32055_();
        // Shears go into the empty main hand, wool goes into the inventory
        if (itemstack.m_150930_(Items.f_42574_) && this.m_21205_().m_41619_()) {
            this.m_21008_(InteractionHand.MAIN_HAND, itemstack.m_41777_());
            this.m_7938_(itemEntity, itemstack.m_41613_());
            itemEntity.m_146870_();
            return;
        }
        if (itemstack.m_204117_(ItemTags.f_13167_)) {
            // m_19173_ returns whatever would not fit; if nothing is left the entity is removed,
            // otherwise its count is set to the leftover. Picking up 10 wool with room for 7
            // leaves 3 on the ground.
            ItemStack remainder = this.inventory.m_19173_(itemstack);
            if (remainder.m_41619_()) {
                this.m_7938_(itemEntity, itemstack.m_41613_());
                itemEntity.m_146870_();
            } else {
                itemstack.m_41764_(remainder.m_41613_());
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Stores the container's list form under "Inventory" next to the parent's data.
        tag.m_128365_("Inventory", this.inventory.m_7927_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Loads only when "Inventory" exists as tag type 9, a list, and reads its type 10 compound
        // entries; without it the inventory stays as constructed.
        if (tag.m_128425_("Inventory", 9)) {
            this.inventory.m_7797_(tag.m_128437_("Inventory", 10));
        }
    }
}
