// Stand-in for Minecraft's SimpleContainer: a fixed number of item slots.
package net.minecraft.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.length; }
    /**
     * An out-of-range slot throws here, while Minecraft's getItem returns the empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * Minecraft's setItem also caps the count at the stack limit and calls setChanged, but this
     * stub only stores the stack.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    public void m_6596_() {}

    // countItem
    public int m_18947_(Item item) {
        int n = 0;
        for (ItemStack s : items) if (s.m_150930_(item)) n += s.m_41613_();
        return n;
    }

    // addItem: fills stacks of the same item first, then empty slots; returns what is left
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack left = stack.m_41777_();
        for (int pass = 0; pass < 2 && !left.m_41619_(); pass++) {
            for (int i = 0; i < items.length && !left.m_41619_(); i++) {
                ItemStack s = items[i];
                if (pass == 0 && ItemStack.isSameItemSameTags(s, left)) {
                    int move = Math.min(left.m_41613_(), s.getMaxStackSize() - s.m_41613_());
                    s.grow(move);
                    left.m_41774_(move);
                } else if (pass == 1 && s.m_41619_()) {
                    items[i] = left.m_41620_(left.getMaxStackSize());
                }
            }
        }
        return left.m_41619_() ? ItemStack.f_41583_ : left;
    }

    // createTag: the non-empty stacks
    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack s : items) if (!s.m_41619_()) list.add(s.save(new CompoundTag()));
        return list;
    }

    // fromTag
    public void m_7797_(ListTag list) {
        java.util.Arrays.fill(items, ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) m_19173_(ItemStack.of(list.getCompound(i)));
    }
}
