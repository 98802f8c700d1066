// Stand-in for Minecraft's player Inventory: 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public Inventory() {
        super(36);
    }

    // add: what fits leaves the stack; true when all of it went in
    public boolean m_36054_(ItemStack stack) {
        ItemStack left = m_19173_(stack);
        stack.m_41764_(left.m_41613_());
        // Minecraft's add returns true when any part fits; this needs all of it.
        return left.m_41619_();
    }
}
