// Stand-in for Minecraft's ItemStack: a count of one item, its wear and its tag.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0); // EMPTY

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return this == f_41583_ || item == Items.AIR || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; } // getItem
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int count) { this.count = count; } // setCount
    public void grow(int n) { count += n; }
    public void m_41774_(int n) { count -= n; } // shrink
    public boolean m_150930_(Item item) { return m_41720_() == item; } // is(Item)
    public boolean m_204117_(TagKey<Item> tag) { return tag.values.contains(m_41720_()); } // is(TagKey)
    public int getMaxStackSize() { return item.getMaxStackSize(); }
    public boolean m_41763_() { return item.getMaxDamage() > 0; } // isDamageableItem
    public int getDamageValue() { return damage; }
    public CompoundTag getTag() { return tag; }

    // getOrCreateTag
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    // copy
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        // Shares the tag object with the original, unlike Minecraft, whose copy copies the tag, so
        // edits through either stack show in both.
        copy.tag = tag;
        return copy;
    }

    // split: takes up to n off this stack
    public ItemStack m_41620_(int n) {
        ItemStack part = m_41777_();
        int taken = Math.min(n, m_41613_());
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    // hurtAndBreak: adds wear (none for a creative player); worn out, the stack breaks
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBreak) {
        if (!m_41763_() || entity instanceof Player p && p.m_150110_().f_35937_) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            onBreak.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        // Two empty stacks give false in this stub, while Minecraft gives true.
        return !a.m_41619_() && a.item == b.item && a.damage == b.damage && Objects.equals(a.tag, b.tag);
    }

    // saved as {id, Count, tag}
    public CompoundTag save(CompoundTag nbt) {
        nbt.m_128359_("id", item.getId());
        // Written as an int; Minecraft writes Count as a byte.
        nbt.m_128405_("Count", count);
        if (tag != null) nbt.m_128365_("tag", tag);
        return nbt;
    }

    public static ItemStack of(CompoundTag nbt) {
        ItemStack stack = new ItemStack(Items.byId(nbt.getString("id")), nbt.getInt("Count"));
        if (nbt.m_128425_("tag", 10)) stack.tag = nbt.getCompound("tag");
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
