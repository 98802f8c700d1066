// Stand-in for Minecraft's RandomSource: a seeded random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) {
        random = new Random(seed);
    }

    public boolean m_188499_() { return random.nextBoolean(); } // nextBoolean
    public float m_188501_() { return random.nextFloat(); } // nextFloat
    public int nextInt(int bound) { return random.nextInt(bound); }
}
