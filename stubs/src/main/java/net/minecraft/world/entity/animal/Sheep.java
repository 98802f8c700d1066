// Stand-in for Minecraft's Sheep: a fleece colour and a sheared flag; shearing drops one wool of its colour.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Sheep extends PathfinderMob {
    private DyeColor color = DyeColor.WHITE;
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    public DyeColor m_29874_() { return color; } // getColor
    public void setColor(DyeColor color) { this.color = color; }
    public boolean isSheared() { return sheared; }

    // shear
    public void m_5851_(SoundSource source) {
        sheared = true;
        m_19983_(new ItemStack(Items.byId(color.getName() + "_wool")));
    }

    // readyForShearing
    public boolean m_6220_() {
        return m_6084_() && !sheared;
    }
}
