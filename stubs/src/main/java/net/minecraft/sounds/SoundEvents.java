// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11675_ = new SoundEvent("item.armor.equip_generic"); // ARMOR_EQUIP_GENERIC
    public static final SoundEvent f_12382_ = new SoundEvent("entity.skeleton.shoot"); // SKELETON_SHOOT
}
