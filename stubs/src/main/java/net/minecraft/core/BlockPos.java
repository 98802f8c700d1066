// Stand-in for Minecraft's BlockPos: the integer position of a block.
package net.minecraft.core;

import java.util.Iterator;
import java.util.Optional;
import java.util.function.Predicate;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); } // offset
    public BlockPos m_121955_(Vec3i v) { return m_7918_(v.x, v.y, v.z); } // offset
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); } // above
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); } // below
    public BlockPos m_7949_() { return this; } // immutable

    // betweenClosed: every position of the box, x fastest
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int sx = Math.max(a.x, b.x) - x0 + 1, sz = Math.max(a.z, b.z) - z0 + 1;
        long count = (long) sx * sz * (Math.max(a.y, b.y) - y0 + 1);
        return () -> new Iterator<>() {
            long i;

            public boolean hasNext() { return i < count; }

            public BlockPos next() {
                long n = i++;
                // This stub steps z before y and returns a new BlockPos each time, while
                // Minecraft's betweenClosed steps y before z and reuses one mutable position.
                return new BlockPos(x0 + (int) (n % sx), y0 + (int) (n / sx / sz), z0 + (int) (n / sx % sz));
            }
        };
    }

    // findClosestMatch: the nearest position within the box that passes the test
    public static Optional<BlockPos> m_121930_(BlockPos center, int horizontal, int vertical, Predicate<BlockPos> test) {
        BlockPos best = null;
        for (BlockPos p : m_121940_(center.m_7918_(-horizontal, -vertical, -horizontal), center.m_7918_(horizontal, vertical, horizontal))) {
            if ((best == null || p.m_123331_(center) < best.m_123331_(center)) && test.test(p)) best = p;
        }
        return Optional.ofNullable(best);
    }
}
