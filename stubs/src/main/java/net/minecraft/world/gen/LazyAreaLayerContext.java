// Stand-in for Minecraft 1.16.5: LazyAreaLayerContext (the seeded random of a biome layer).
package net.minecraft.world.gen;

public class LazyAreaLayerContext {
	private final long field_215719_e;
	private long field_215720_f;

	/**
	 * The layer seed is seed*31+modifier here, while Minecraft mixes both through FastRandom, so
	 * rolls differ; the cache size is ignored.
	 */
	public LazyAreaLayerContext(int maxCacheSize, long seed, long seedModifier) {
		this.field_215719_e = seed * 31L + seedModifier;
	}

	public void func_202698_a(long x, long z) {
		long s = this.field_215719_e;
		s = net.minecraft.util.FastRandom.func_226162_a_(s, x);
		s = net.minecraft.util.FastRandom.func_226162_a_(s, z);
		s = net.minecraft.util.FastRandom.func_226162_a_(s, x);
		s = net.minecraft.util.FastRandom.func_226162_a_(s, z);
		this.field_215720_f = s;
	}

	public int func_202696_a(int bound) {
		return this.random(bound);
	}

	private int random(int bound) {
		int i = (int) Math.floorMod(this.field_215720_f >> 24, (long) bound);
		this.field_215720_f = net.minecraft.util.FastRandom.func_226162_a_(this.field_215720_f, this.field_215719_e);
		return i;
	}
}
