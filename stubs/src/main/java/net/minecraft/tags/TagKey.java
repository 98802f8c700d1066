// Stand-in for Minecraft's TagKey: a named tag, here holding its members itself.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

/**
 * Equal only to itself; Minecraft's keys compare by registry and name.
 */
public class TagKey<T> {
    public final Set<T> values = new HashSet<>();
}
