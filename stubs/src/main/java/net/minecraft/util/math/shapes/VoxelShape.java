// Stand-in for Minecraft 1.16.5: VoxelShape (a block shape: filled cells of a grid cut at the boxes' edges).
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
	final double[] xs;
	final double[] ys;
	final double[] zs;
	/** filled[x][y][z]: cell between xs[x]..xs[x+1] etc. */
	final boolean[][][] filled;

	VoxelShape(double[] xs, double[] ys, double[] zs, boolean[][][] filled) {
		this.xs = xs;
		this.ys = ys;
		this.zs = zs;
		this.filled = filled;
	}

	/** isEmpty */
	public boolean func_197766_b() {
		for (boolean[][] a : filled) for (boolean[] b : a) for (boolean c : b) if (c) return false;
		return true;
	}

	/** getStart(axis) */
	public double func_197762_b(Direction.Axis axis) {
		List<AxisAlignedBB> l = func_197756_d();
		if (l.isEmpty()) return Double.POSITIVE_INFINITY;
		double m = Double.POSITIVE_INFINITY;
		for (AxisAlignedBB b : l) m = Math.min(m, b.func_197745_a(axis));
		return m;
	}

	/** getEnd(axis) */
	public double func_197758_c(Direction.Axis axis) {
		List<AxisAlignedBB> l = func_197756_d();
		if (l.isEmpty()) return Double.NEGATIVE_INFINITY;
		double m = Double.NEGATIVE_INFINITY;
		for (AxisAlignedBB b : l) m = Math.max(m, b.func_197742_b(axis));
		return m;
	}

	/** getBoundingBox */
	public AxisAlignedBB func_197752_a() {
		if (this.func_197766_b()) throw new UnsupportedOperationException("No bounds for empty shape.");
		return new AxisAlignedBB(func_197762_b(Direction.Axis.X), func_197762_b(Direction.Axis.Y), func_197762_b(Direction.Axis.Z), func_197758_c(Direction.Axis.X),
				func_197758_c(Direction.Axis.Y), func_197758_c(Direction.Axis.Z));
	}

	/** withOffset */
	public VoxelShape func_197751_a(double x, double y, double z) {
		if (this.func_197766_b()) return VoxelShapes.func_197880_a();
		return new VoxelShape(shift(xs, x), shift(ys, y), shift(zs, z), filled);
	}

	private static double[] shift(double[] a, double d) {
		double[] r = Arrays.copyOf(a, a.length);
		for (int i = 0; i < r.length; i++) r[i] += d;
		return r;
	}

	/** forEachBox */
	public void func_197755_b(VoxelShapes.ILineConsumer action) {
		for (AxisAlignedBB b : func_197756_d()) {
			action.consume(b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f);
		}
	}

	/** toBoundingBoxList: filled cells, runs along z merged */
	public List<AxisAlignedBB> func_197756_d() {
		// Boxes are merged only along z, so a filled block spanning several x or y cells yields
		// several boxes; Minecraft's own list also joins neighbours along y and x, giving fewer,
		// larger boxes.
		List<AxisAlignedBB> list = new ArrayList<AxisAlignedBB>();
		for (int x = 0; x < xs.length - 1; x++) {
			for (int y = 0; y < ys.length - 1; y++) {
				int z = 0;
				while (z < zs.length - 1) {
					if (filled[x][y][z]) {
						int z2 = z;
						while (z2 + 1 < zs.length - 1 && filled[x][y][z2 + 1]) z2++;
						list.add(new AxisAlignedBB(xs[x], ys[y], zs[z], xs[x + 1], ys[y + 1], zs[z2 + 1]));
						z = z2 + 1;
					} else {
						z++;
					}
				}
			}
		}
		return list;
	}

	/** contains a point (relative coordinates) */
	boolean containsPoint(double x, double y, double z) {
		int ix = cell(xs, x), iy = cell(ys, y), iz = cell(zs, z);
		return ix >= 0 && iy >= 0 && iz >= 0 && filled[ix][iy][iz];
	}

	private static int cell(double[] a, double v) {
		for (int i = 0; i < a.length - 1; i++) {
			if (v >= a[i] && v < a[i + 1]) return i;
		}
		return -1;
	}

	@Override
	public String toString() {
		return "VoxelShape" + func_197756_d();
	}
}
