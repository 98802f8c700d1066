/*
 * A worker mob with an eight-slot container. It collects wheat and seeds lying near it and works
 * wheat on farmland within 16 blocks while it holds fewer than 32 wheat. Once it holds 32 or more,
 * it carries the wheat to a chest or barrel within range. It also walks to a door-type block when
 * either of two level checks holds. Behaviour comes from goals registered at priorities 0 to 6.
 * The farming and deposit goals share the 32-wheat line, so by wheat count only one of them is
 * ever eligible. The container is written to and read back from the "Inventory" tag.
 */
package com.syrafen.entity;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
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
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Smart Farmer Entity - A worker entity that:
 * - Harvests ripe wheat and replants it
 * - Heads for a door at night or in bad weather
 * - Deposits wheat into a nearby chest or barrel
 */
public class SmartFarmerEntity extends PathfinderMob implements InventoryCarrier {
    /**
     * One container holds both wheat and seeds. The pickup code, the farming goal and the deposit
     * goal all reach it through m_35311_.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);
    
    public SmartFarmerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.m_21553_(true);
        this.m_21530_();
        
        // Let the ground navigator path through doors
        if (this.m_21573_() instanceof GroundPathNavigation groundNav) {
            groundNav.m_26477_(true);
        }
    }
    
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, 
            MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag nbt) {
        // The parent's spawn data is returned unchanged. The only extra step drops a 16-seed item
        // at the mob's own position when level.m_5776_() is false. Seeds are one of the two items
        // m_7581_ accepts, so this drop is how a freshly spawned farmer gets the seeds that
        // planting consumes.
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, nbt);
        
        // Drop a stack of seeds beside them on spawn
        if (!level.m_5776_()) {
            ItemStack seeds = new ItemStack(Items.f_42404_, 16);
            ItemEntity itemEntity = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), seeds);
            itemEntity.m_32010_(10);
            level.m_7967_(itemEntity);
        }
        
        return data;
    }
    
    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.m_21183_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }
    
    @Override
    protected void m_8099_() {
        // Lower priority numbers are considered first. Floating and door handling outrank going
        // home, going home outranks depositing, depositing outranks farming, and strolling and
        // looking around only fill gaps.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        this.f_21345_.m_25352_(2, new GoHomeAtNightGoal(this, 1.25));
        this.f_21345_.m_25352_(3, new DepositInNearestChestGoal(this, 1.2));
        this.f_21345_.m_25352_(4, new FastFarmGoal(this, 1.2, 16));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }
    
    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }
    
    /**
     * Goal to head for a door at night or in bad weather
     */
    static class GoHomeAtNightGoal extends MoveToBlockGoal {
        private final SmartFarmerEntity farmer;
        
        public GoHomeAtNightGoal(SmartFarmerEntity farmer, double speed) {
            // 32 is the search range handed to the parent block search.
            super(farmer, speed, 32);
            this.farmer = farmer;
        }
        
        @Override
        public boolean m_8036_() {
            // The start and continue checks share the same level condition, so the goal ends as
            // soon as neither check holds, even partway along the path.
            return (farmer.m_9236_().m_46462_() || farmer.m_9236_().m_46470_()) && super.m_8036_();
        }
        
        @Override
        public boolean m_8045_() {
            return (farmer.m_9236_().m_46462_() || farmer.m_9236_().m_46470_()) && super.m_8045_();
        }
        
        @Override
        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            BlockState state = level.m_8055_(pos);
            // A position qualifies if it is the one specific block or any block in the tag.
            return state.m_60713_(Blocks.f_50066_) || state.m_204336_(BlockTags.f_13038_);
        }
        
        @Override
        public void m_8037_() {
            super.m_8037_();
            // This runs after the parent tick, so the parent's movement step happens first and the
            // navigator is only touched once m_25625_ reports true.
            if (this.m_25625_()) {
                farmer.m_21573_().m_26573_();
            }
        }
    }
    
    /**
     * Goal to deposit wheat into the nearest chest or barrel once enough is collected
     */
    static class DepositInNearestChestGoal extends Goal {
        private final SmartFarmerEntity farmer;
        private final double speed;
        /**
         * The start check sets this field, and both the start and tick methods read it. It keeps
         * its old value after a deposit until a later successful start check replaces it.
         */
        private BlockPos targetChest = null;
        
        public DepositInNearestChestGoal(SmartFarmerEntity farmer, double speed) {
            this.farmer = farmer;
            this.speed = speed;
            // Only MOVE is declared, so the selector treats this goal as competing with the other
            // movement goals.
            this.m_7021_(EnumSet.of(Flag.MOVE));
        }
        
        @Override
        public boolean m_8036_() {
            // The same level check that stops farming also stops depositing.
            if (farmer.m_9236_().m_46462_()) return false;
            
            // Check if inventory is full enough
            int totalItems = farmer.m_35311_().m_18947_(Items.f_42405_);
            // The count is summed across all eight slots. For example, 20 + 11 = 31 wheat returns
            // false, while 32 goes on to the chest search.
            if (totalItems < 32) return false;
            
            // Find nearest chest or barrel
            Optional<BlockPos> chest = BlockPos.m_121930_(farmer.m_20183_(), 24, 8, 
                pos -> farmer.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50087_) || 
                       farmer.m_9236_().m_8055_(pos).m_60713_(Blocks.f_50618_));
            
            if (chest.isPresent()) {
                targetChest = chest.get();
                return true;
            }
            return false;
        }
        
        @Override
        public void m_8056_() {
            if (targetChest != null) {
                // A path is issued only here. The tick never re-paths; it waits until the
                // proximity test passes.
                farmer.m_21573_().m_26519_(targetChest.m_123341_(), targetChest.m_123342_(), targetChest.m_123343_(), speed);
            }
        }
        
        @Override
        public void m_8037_() {
            if (targetChest == null) return;
            
            // Until the proximity test with 2.5 passes, the tick does nothing.
            if (farmer.m_20183_().m_123314_(targetChest, 2.5)) {
                // Deposit items
                BlockEntity be = farmer.m_9236_().m_7702_(targetChest);
                if (be != null) {
                    // If the block entity has no item-handler capability, nothing moves. Otherwise
                    // each wheat slot is offered to the handler, and whatever insertItemStacked
                    // returns is written back into the slot. For example, a slot of 40 wheat with
                    // room for 25 in the chest ends with 15. Seed slots are never touched.
                    be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                        for (int i = 0; i < farmer.m_35311_().m_6643_(); i++) {
                            ItemStack stack = farmer.m_35311_().m_8020_(i);
                            if (stack.m_150930_(Items.f_42405_)) {
                                ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, stack, false);
                                farmer.m_35311_().m_6836_(i, remainder);
                            }
                        }
                    });
                }
                m_8041_();
            }
        }
    }
    
    /**
     * Fast farming goal - doesn't wait for anything
     */
    static class FastFarmGoal extends MoveToBlockGoal {
        private final SmartFarmerEntity farmer;
        
        public FastFarmGoal(SmartFarmerEntity entity, double speed, int range) {
            super(entity, speed, range);
            this.farmer = entity;
        }
        
        @Override
        public boolean m_8036_() {
            // Farming declines at the same level check as depositing.
            if (farmer.m_9236_().m_46462_()) return false;
            
            // Don't farm if inventory is full
            int wheatCount = farmer.m_35311_().m_18947_(Items.f_42405_);
            // This mirrors the deposit threshold: at 31 wheat the farmer may farm, and at 32 it
            // stops and becomes eligible to deposit.
            if (wheatCount >= 32) return false;
            
            // The parent check runs the block search, which calls m_6465_ for candidate positions.
            return super.m_8036_();
        }
        
        @Override
        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            BlockState state = level.m_8055_(pos);
            
            // Harvest mature crops
            if (state.m_60713_(Blocks.f_50092_)) {
                // Only wheat at age 7 or higher is a target; younger wheat is skipped.
                return state.m_61143_(CropBlock.f_52244_) >= 7;
            }
            
            // Plant on farmland
            if (state.m_60713_(Blocks.f_50093_) && level.m_46859_(pos.m_7494_())) {
                return hasSeeds();
            }
            
            return false;
        }
        
        private boolean hasSeeds() {
            return farmer.m_35311_().m_18947_(Items.f_42404_) > 0;
        }
        
        @Override
        public void m_8037_() {
            super.m_8037_();
            
            // This is the position the parent search chose. It is checked again on arrival because
            // the block may have changed since it was selected.
            BlockPos target = this.f_25602_;
            if (farmer.m_20183_().m_123314_(target, 2.5)) {
                Level world = farmer.m_9236_();
                BlockState state = world.m_8055_(target);
                
                // The wheat is broken with its drops. Replanting then targets the block below,
                // because tryPlant places one above its argument. For example, wheat at y=64 gives
                // tryPlant(y=63), which places the new wheat back at y=64.
                if (state.m_60713_(Blocks.f_50092_) && state.m_61143_(CropBlock.f_52244_) >= 7) {
                    // Break and replant
                    world.m_46953_(target, true, farmer);
                    tryPlant(target.m_7495_());
                } else if (state.m_60713_(Blocks.f_50093_)) {
                    // Farmland is passed as is, so the seed goes into the space directly above it.
                    tryPlant(target);
                }
                
                // Reset - no waiting
                this.f_25600_ = 2;
            }
        }
        
        private void tryPlant(BlockPos pos) {
            BlockPos above = pos.m_7494_();
            // Both guards are rechecked here. Because hasSeeds() was true, the loop always finds a
            // seed slot. It places the wheat block, takes one seed from the first matching slot,
            // and stops.
            if (farmer.m_9236_().m_46859_(above) && hasSeeds()) {
                // Find seeds in inventory
                SimpleContainer inv = farmer.m_35311_();
                for (int i = 0; i < inv.m_6643_(); i++) {
                    if (inv.m_8020_(i).m_150930_(Items.f_42404_)) {
                        farmer.m_9236_().m_46597_(above, Blocks.f_50092_.m_49966_());
                        inv.m_8020_(i).m_41774_(1);
                        inv.m_6596_();
                        break;
                    }
                }
            }
        }
        
        @Override
        protected int m_6099_(PathfinderMob mob) {
            return 10; // Very fast - check every 10 ticks
        }
    }
    
    @Override
    public void m_8107_() {
        // The parent's step runs first. After that, every item entity in the box inflated by 1.5,
        // 1.0 and 1.5 is handed to m_7581_ on each call, unless f_46443_ is set or m_6084_() or
        // m_21531_() is false.
        super.m_8107_();
        
        // Pick up items
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_21531_()) {
            for (ItemEntity itemEntity : this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82377_(1.5, 1.0, 1.5))) {
                this.m_7581_(itemEntity);
            }
        }
    }
    
    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack itemstack = itemEntity.m_32055_();
        // Only wheat and seeds are taken; any other item stays on the ground.
        if (itemstack.m_150930_(Items.f_42405_) || itemstack.m_150930_(Items.f_42404_)) {
            // If m_19173_ returns an empty stack, the ground item is counted as taken and removed.
            // Otherwise the ground stack is resized to the returned count. For example, if 10 of a
            // 16-seed drop fit, the ground item keeps 6.
            ItemStack result = this.inventory.m_19173_(itemstack);
            if (result.m_41619_()) {
                this.m_7938_(itemEntity, itemstack.m_41613_());
                itemEntity.m_146870_();
            } else {
                itemstack.m_41764_(result.m_41613_());
            }
        }
    }
    
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saving and loading both use the "Inventory" key, so the two must stay in step.
        tag.m_128365_("Inventory", this.inventory.m_7927_());
    }
    
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Type 9 is the NBT list id and 10 the compound id. If the list is missing, the container
        // is left as it was.
        if (tag.m_128425_("Inventory", 9)) {
            this.inventory.m_7797_(tag.m_128437_("Inventory", 10));
        }
    }
}
