// Stand-in for Minecraft's BlockEntity of a chest, trapped chest or barrel: 27 slots, offered as Forge's ITEM_HANDLER.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

public class BlockEntity {
    private final SimpleContainer container = new SimpleContainer(27);

    private final IItemHandler handler = new IItemHandler() {
        public int getSlots() {
            return container.m_6643_();
        }

        public ItemStack getStackInSlot(int slot) {
            return container.m_8020_(slot);
        }

        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            ItemStack in = container.m_8020_(slot);
            if (stack.m_41619_() || !in.m_41619_() && !ItemStack.isSameItemSameTags(in, stack)) return stack;
            int room = stack.getMaxStackSize() - in.m_41613_();
            int moved = Math.min(room, stack.m_41613_());
            if (moved <= 0) return stack;
            if (!simulate) {
                ItemStack put = stack.m_41777_();
                put.m_41764_(in.m_41613_() + moved);
                container.m_6836_(slot, put);
            }
            ItemStack left = stack.m_41777_();
            left.m_41774_(moved);
            return left.m_41619_() ? ItemStack.f_41583_ : left;
        }
    };

    /**
     * Takes no side argument, unlike Forge's getCapability(Capability, Direction), and every
     * instance answers ITEM_HANDLER with the same 27 slots.
     */
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of((T) handler) : LazyOptional.empty();
    }
}
