// Stand-in for Minecraft's Item: a kind of item, its id, stack size and durability.
package net.minecraft.world.item;

public class Item {
    String id;
    private final int maxStackSize;
    private final int maxDamage;

    public Item() {
        this(64, 0);
    }

    // a tool, weapon, rod, shears or bow: stacks to 1 and wears out
    public Item(int maxDamage) {
        this(1, maxDamage);
    }

    private Item(int maxStackSize, int maxDamage) {
        this.maxStackSize = maxStackSize;
        this.maxDamage = maxDamage;
    }

    public String getId() { return id; }
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    @Override
    public String toString() {
        return id;
    }
}
