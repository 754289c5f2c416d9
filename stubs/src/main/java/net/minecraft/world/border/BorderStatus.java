// Stand-in for Minecraft 1.16.5: BorderStatus (whether the border grows, shrinks or stays).
package net.minecraft.world.border;

public enum BorderStatus {
	GROWING(4259712), SHRINKING(16724016), STATIONARY(2138367);

	private final int color;

	private BorderStatus(int color) {
		this.color = color;
	}

	public int func_177766_a() {
		return this.color;
	}
}
