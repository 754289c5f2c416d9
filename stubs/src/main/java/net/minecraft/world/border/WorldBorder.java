// Stand-in for Minecraft 1.16.5: WorldBorder (center and size of the world border; it never moves).
package net.minecraft.world.border;

import net.minecraft.util.math.BlockPos;

public class WorldBorder {
	private double centerX;
	private double centerZ;
	private double size = 6.0E7D;

	public BorderStatus func_177746_a() {
		// Always STATIONARY here, since the size never moves. Minecraft reports GROWING or
		// SHRINKING while the border is changing size.
		return BorderStatus.STATIONARY;
	}

	public boolean func_177746_a(BlockPos pos) {
		return pos.func_177958_n() + 1 > this.func_177726_b() && pos.func_177958_n() < this.func_177728_d() && pos.func_177952_p() + 1 > this.func_177736_c() && pos.func_177952_p() < this.func_177733_e();
	}

	public double func_177726_b() {
		return this.centerX - this.size / 2.0D;
	}

	public double func_177736_c() {
		return this.centerZ - this.size / 2.0D;
	}

	public double func_177728_d() {
		return this.centerX + this.size / 2.0D;
	}

	public double func_177733_e() {
		return this.centerZ + this.size / 2.0D;
	}

	public double func_230316_a_() {
		return this.centerX;
	}

	public double func_230317_b_() {
		return this.centerZ;
	}

	public void func_177739_c(double x, double z) {
		this.centerX = x;
		this.centerZ = z;
	}

	public double func_177741_h() {
		return this.size;
	}

	public void func_177750_a(double newSize) {
		this.size = newSize;
	}
}
