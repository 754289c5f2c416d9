// Stand-in for Minecraft 1.16.5: FastRandom (the linear congruential seed mixer of world generation).
package net.minecraft.util;

public class FastRandom {
	/** mix */
	public static long func_226162_a_(long seed, long salt) {
		seed = seed * (seed * 6364136223846793005L + 1442695040888963407L);
		return seed + salt;
	}
}
