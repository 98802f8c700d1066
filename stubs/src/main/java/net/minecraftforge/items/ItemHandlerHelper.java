// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    // fills stacks of the same item first, then empty slots; returns what is left
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        ItemStack left = stack;
        for (int pass = 0; pass < 2 && !left.m_41619_(); pass++) {
            for (int i = 0; i < handler.getSlots() && !left.m_41619_(); i++) {
                if (handler.getStackInSlot(i).m_41619_() == (pass == 1)) left = handler.insertItem(i, left, simulate);
            }
        }
        return left;
    }
}
