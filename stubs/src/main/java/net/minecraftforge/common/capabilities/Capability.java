// Stand-in for Forge's Capability: a key for what a block entity offers.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
