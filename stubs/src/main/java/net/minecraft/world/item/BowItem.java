// Stand-in for Minecraft's BowItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.projectile.AbstractArrow;

public class BowItem extends Item {
    public BowItem(int maxDamage) {
        super(maxDamage);
    }

    // Forge: lets a bow change the arrow it shoots; a plain bow keeps it
    public AbstractArrow customArrow(AbstractArrow arrow) {
        return arrow;
    }
}
