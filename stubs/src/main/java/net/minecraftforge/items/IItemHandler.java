// Stand-in for Forge's IItemHandler: item slots that take stacks.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    // puts what fits into the slot; returns what is left
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);
}
