// Stand-in for Minecraft's LivingEntity: attributes, health, hurt and death, hands and armour slots.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    public int swings;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        health = getMaxHealth();
    }

    // createLivingAttributes
    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().add(Attributes.f_22276_).add(Attributes.f_22279_)
                .add(Attributes.f_22278_).add(Attributes.f_22284_);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.f_22276_); }
    public float getHealth() { return health; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    // takes the damage; a living attacker is remembered; at no health it dies and leaves
    @Override
    public boolean hurt(Entity attacker, float amount) {
        if (!m_6084_()) return false;
        // Takes the full amount on every hit, while Minecraft first reduces it by armour and
        // briefly ignores smaller hits after one lands.
        health -= amount;
        if (attacker instanceof LivingEntity living) {
            lastHurtByMob = living;
            lastHurtByMobTimestamp = f_19797_;
        }
        // Removes the entity at once, while Minecraft calls die, drops loot and removes the body
        // after a death animation.
        if (health <= 0) m_146870_();
        return true;
    }

    private static EquipmentSlot slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); } // getItemBySlot
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); } // setItemSlot
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); } // setItemInHand
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem
    public void m_6674_(InteractionHand hand) { swings++; } // swing
    public void m_7938_(Entity item, int count) {} // take: the pick-up animation
    public void m_21190_(InteractionHand hand) {} // broadcastBreakEvent: the tool-broke effect
    public ItemStack m_6298_(ItemStack weapon) { return ItemStack.f_41583_; } // getProjectile

    @Override
    public void tick() {
        super.tick();
        m_8107_();
    }

    public void m_8107_() {} // aiStep
}
