// Stand-in for Minecraft 1.16.5: Position (a fixed point).
package net.minecraft.dispenser;

public class Position implements IPosition {
	protected final double x;
	protected final double y;
	protected final double z;

	public Position(double xCoord, double yCoord, double zCoord) {
		this.x = xCoord;
		this.y = yCoord;
		this.z = zCoord;
	}

	public double func_82615_a() { return this.x; }
	public double func_82617_b() { return this.y; }
	public double func_82616_c() { return this.z; }
}
