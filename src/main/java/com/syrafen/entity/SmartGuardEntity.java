/*
 * Defines a hostile guard mob with an 8-slot container, combat and day/night movement goals, item
 * pickup into empty equipment slots, weapon handover from sneaking players, and bow shots. The
 * goal selectors react to the shared target: the home goal and the patrol goal both stand aside
 * while a target is set. Ranged attacks pull ammunition from the container through m_6298_, and
 * the container is written to and read from the "Inventory" tag so its contents carry over between
 * saves.
 */
package com.syrafen.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.OpenDoorGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class SmartGuardEntity extends Monster implements InventoryCarrier, RangedAttackMob {

    /**
     * Eight slots; m_6298_ scans them in order, and m_7378_/m_7380_ persist them.
     */
    private final SimpleContainer inventory = new SimpleContainer(8);

    public SmartGuardEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        m_21553_(true);
        m_21530_();

        // 调整地面寻路设置
        if (m_21573_() instanceof GroundPathNavigation navigation) {
            navigation.m_26477_(true);
            navigation.m_148214_(true);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster builder and overrides six attributes with fixed base values, the
        // first being 40.0.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 35.0D)
                .m_22268_(Attributes.f_22284_, 5.0D)
                .m_22268_(Attributes.f_22282_, 0.4D);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData,
                                  @Nullable CompoundTag nbt) {

        // The superclass runs first, so its returned spawn data is passed through unchanged after
        // the extra drop below.
        var data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, nbt);

        // The dropped item is created at the guard's coordinates shifted by 0.5 on every axis, and
        // m_32010_(10) is applied before it is added to the level.
        if (!level.m_5776_()) {
            ItemEntity sword = new ItemEntity(this.m_9236_(),
                    m_20185_() + 0.5, m_20186_() + 0.5, m_20189_() + 0.5,
                    new ItemStack(Items.f_42383_));
            sword.m_32010_(10);
            level.m_7967_(sword);
        }

        return data;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new OpenDoorGoal(this, true));
        // Goal priorities run from 0 to 7, and the ranged goal added at the end also takes
        // priority 1.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.25D, false));
        this.f_21345_.m_25352_(3, new GoHomeAtNightGoal(this, 1.25D));
        this.f_21345_.m_25352_(4, new PatrolGoal(this, 1.0D, 24));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.6D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this)).m_26044_());
        // The predicate excludes other guards, so guards never pick each other as the nearest
        // Monster target.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Monster.class, true,
                entity -> !(entity instanceof SmartGuardEntity)));

        // Registered last, so it shares priority 1 with the door goal rather than taking its own
        // slot.
        this.f_21345_.m_25352_(1, new RangedBowAttackGoal<>(this, 1.0D, 20, 15.0F));
    }

    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    private boolean isHoldingRangedWeapon() {
        return this.m_21205_().m_41720_() instanceof BowItem;
    }

    private boolean isHoldingMeleeWeapon() {
        ItemStack mainhand = this.m_21205_();
        return mainhand.m_41720_() instanceof SwordItem || mainhand.m_41720_() instanceof AxeItem;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // m_6674_ for the main hand is called only when the superclass reports the hit succeeded.
        boolean success = super.m_7327_(target);
        if (success) {
            this.m_6674_(InteractionHand.MAIN_HAND);
        }

        return success;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // 捡取附近的物品
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_21531_()) {
            // The search box is the bounding box inflated by 1.8 horizontally and 0.8 vertically,
            // so items up to about 1.8 blocks to the side are reached.
            this.m_9236_().m_45976_(ItemEntity.class, this.m_20191_().m_82377_(1.8D, 0.8D, 1.8D))
                    .forEach(this::m_7581_);
        }
    }

    /**
     * Takes at most one item per call. A weapon is taken only into an empty main hand, and armor
     * only into its matching empty slot; in both cases the item entity gets m_146870_ once its
     * stack is empty.
     */
    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.m_32055_();
        if (stack.m_41619_()) {
            return;
        }

        // 只在手持空时捡取武器
        if (isWeaponItem(stack) && this.m_21205_().m_41619_()) {
            this.m_21008_(InteractionHand.MAIN_HAND, stack.m_41620_(1));
            this.m_7938_(itemEntity, 1);

            if (stack.m_41619_()) {
                itemEntity.m_146870_();
            }
            return;
        }

        // 盔甲只装备到空槽位
        if (stack.m_41720_() instanceof ArmorItem armor) {
            EquipmentSlot slot = armor.m_40402_();
            if (this.m_6844_(slot).m_41619_()) {
                this.m_8061_(slot, stack.m_41620_(1));
                this.m_7938_(itemEntity, 1);

                if (stack.m_41619_()) {
                    itemEntity.m_146870_();
                }
            }
        }
    }

    /**
     * Crossbows count as weapons here for pickup and handover, even though only a bow triggers the
     * special arrow handling in m_6504_.
     */
    private boolean isWeaponItem(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem || item instanceof AxeItem ||
                item instanceof BowItem || item instanceof CrossbowItem;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The client side returns CONSUME straight away, so the swap below only changes state on
        // the server.
        if (this.m_9236_().f_46443_) {
            return InteractionResult.CONSUME;
        }

        ItemStack itemstack = player.m_21120_(hand);

        // 如果玩家潜行右键且手持武器，替换当前装备
        if (player.m_6144_() && !itemstack.m_41619_() && isWeaponItem(itemstack)) {
            // 保存原来的武器
            ItemStack currentWeapon = this.m_21205_().m_41777_();

            // 丢弃原来的武器
            if (!currentWeapon.m_41619_()) {
                this.m_19983_(currentWeapon);
                this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }

            // 装备新武器
            ItemStack newWeapon = itemstack.m_41777_();
            // Only one item goes to the guard, whatever the size of the player's stack; for
            // example, a stack of 3 leaves 2 with the player.
            newWeapon.m_41764_(1);
            this.m_21008_(InteractionHand.MAIN_HAND, newWeapon);

            // 消耗玩家手中的物品
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            this.m_5496_(SoundEvents.f_11675_, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        // 默认行为
        return super.m_6071_(player, hand);
    }

    // 实现RangedAttackMob接口的远程攻击方法
    @Override
    public void m_6504_(LivingEntity target, float velocity) {
        ItemStack weaponStack = this.m_21120_(ProjectileUtil.getWeaponHoldingHand(this, item -> item instanceof BowItem));
        ItemStack arrowStack = this.m_6298_(weaponStack);

        // Ammunition is taken from the container before the arrow is built, so each shot consumes
        // one container arrow when there is one.
        AbstractArrow arrowEntity = getArrow(arrowStack, velocity);

        // 应用弓的特殊效果
        if (this.m_21205_().m_41720_() instanceof BowItem bow) {
            arrowEntity = bow.customArrow(arrowEntity);
        }

        // 计算方向和弹道
        double dx = target.m_20185_() - this.m_20185_();
        // The height difference is measured from the arrow's own starting height to the target's
        // m_20227_ value at 1/3, not from the guard's position.
        double dy = target.m_20227_(1.0D / 3.0D) - arrowEntity.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        // The upward offset adds 0.2 per block of horizontal distance: at 10 blocks, dy grows by
        // 2. The last argument is 14 minus four times m_19028_, so a value of 2 gives 6 and a
        // value of 0 gives 14.
        arrowEntity.m_6686_(dx, dy + horizontalDistance * 0.2F,
                dz, 1.6F, 14 - this.m_9236_().m_46791_().m_19028_() * 4);

        // Pitch is 1 / (r * 0.4 + 0.8) for a random r; at r = 0.5 the divisor is 1.0, giving a
        // pitch of 1.0.
        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
        this.m_9236_().m_7967_(arrowEntity);
    }

    protected AbstractArrow getArrow(ItemStack arrowStack, float velocity) {
        return ProjectileUtil.m_37300_(this, arrowStack, velocity);
    }

    // 为RangedAttackMob添加的弹药查找方法
    public ItemStack m_6298_(ItemStack weaponStack) {
        // Only a bow gets ammunition; any other weapon stack returns ItemStack.f_41583_.
        if (weaponStack.m_41720_() instanceof BowItem) {
            // 先查找库存中是否有箭
            for (int i = 0; i < this.inventory.m_6643_(); i++) {
                ItemStack stack = this.inventory.m_8020_(i);
                if (stack.m_150930_(Items.f_42412_)) {
                    // A one-count copy is returned while the container slot shrinks by one, so a
                    // slot of 5 arrows drops to 4.
                    ItemStack arrow = stack.m_41777_();
                    arrow.m_41764_(1);
                    stack.m_41774_(1);
                    return arrow;
                }
            }
            // 如果没有，提供一支箭
            return new ItemStack(Items.f_42412_);
        }
        return ItemStack.f_41583_;
    }

    static class GoHomeAtNightGoal extends MoveToBlockGoal {
        private final SmartGuardEntity guard;

        public GoHomeAtNightGoal(SmartGuardEntity mob, double speed) {
            // The trailing 2 is the second search argument passed to MoveToBlockGoal alongside the
            // range of 40.
            super(mob, speed, 40, 2); // 搜索范围40格
            this.guard = mob;
        }

        @Override
        public boolean m_8036_() {
            // 只有在没有战斗目标时才回家
            if (guard.m_5448_() != null && guard.m_5448_().m_6084_()) {
                return false;
            }

            // The goal starts only when either level condition holds and the parent finds a block
            // of the tag checked in m_6465_.
            return (this.guard.m_9236_().m_46462_() || this.guard.m_9236_().m_46470_()) && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            // 如果发现敌人，停止走向家
            if (guard.m_5448_() != null && guard.m_5448_().m_6084_()) {
                return false;
            }
            // Apart from the target check, continuing is left to the parent goal's own test.
            return super.m_8045_();
        }

        @Override
        protected boolean m_6465_(LevelReader level, BlockPos pos) {
            return level.m_8055_(pos).m_204336_(BlockTags.f_13038_);
        }

        @Override
        public void m_8037_() {
            super.m_8037_();

            // 到达目标后停止移动
            if (this.m_25625_()) {
                this.guard.m_21573_().m_26573_();
            }
        }
    }

    static class PatrolGoal extends RandomStrollGoal {
        private final SmartGuardEntity guard;

        public PatrolGoal(SmartGuardEntity mob, double speed, int radius) {
            // The radius argument is not passed on; only speed and the interval of 80 reach
            // RandomStrollGoal.
            super(mob, speed, 80); // 随机闲逛间隔80
            this.guard = mob;
        }

        @Override
        public boolean m_8036_() {
            // 只在白天且没有敌人时巡逻
            if (guard.m_9236_().m_46462_() || guard.m_5448_() != null) {
                return false;
            }
            return super.m_8036_();
        }
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The key check leaves the container as it is when saved data has no "Inventory" entry; 10
        // is the NBT compound tag type for the list elements.
        if (tag.m_128441_("Inventory")) {
            this.inventory.m_7797_(tag.m_128437_("Inventory", 10));
        }
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Written after the superclass data, under the same key that m_7378_ reads.
        tag.m_128365_("Inventory", this.inventory.m_7927_());
    }
}
