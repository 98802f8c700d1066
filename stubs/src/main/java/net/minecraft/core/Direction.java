// Stand-in for Minecraft's Direction: the four horizontal directions.
package net.minecraft.core;

public enum Direction {
    SOUTH(0, 0, 1), WEST(-1, 0, 0), NORTH(0, 0, -1), EAST(1, 0, 0);

    private final Vec3i normal;

    Direction(int x, int y, int z) {
        normal = new Vec3i(x, y, z);
    }

    // getNormal
    public Vec3i m_122436_() {
        return normal;
    }

    // yaw 0 faces south, 90 west, 180 north, 270 east
    public static Direction fromYRot(double yRot) {
        return values()[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }
}
