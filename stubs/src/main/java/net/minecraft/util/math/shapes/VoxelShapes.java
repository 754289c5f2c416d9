// Stand-in for Minecraft 1.16.5: VoxelShapes (making and combining block shapes).
package net.minecraft.util.math.shapes;

import java.util.TreeSet;

import net.minecraft.util.math.AxisAlignedBB;

public final class VoxelShapes {
	private static final VoxelShape EMPTY = new VoxelShape(new double[] { 0 }, new double[] { 0 }, new double[] { 0 }, new boolean[0][0][0]);
	private static final VoxelShape FULL_CUBE = func_197873_a(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

	private VoxelShapes() {
	}

	/** empty */
	public static VoxelShape func_197880_a() {
		return EMPTY;
	}

	/** fullCube */
	public static VoxelShape func_197868_b() {
		return FULL_CUBE;
	}

	/** create(minX, minY, minZ, maxX, maxY, maxZ), in block units */
	public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		// Orders each pair with min and max, so swapped corners still give a filled box;
		// Minecraft's create gives the empty shape when a maximum is below its minimum.
		double minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
		double maxX = Math.max(x1, x2), maxY = Math.max(y1, y2), maxZ = Math.max(z1, z2);
		if (maxX - minX < 1.0E-7D || maxY - minY < 1.0E-7D || maxZ - minZ < 1.0E-7D) return EMPTY;
		boolean[][][] f = new boolean[][][] { { { true } } };
		return new VoxelShape(new double[] { minX, maxX }, new double[] { minY, maxY }, new double[] { minZ, maxZ }, f);
	}

	/** create(AxisAlignedBB) */
	public static VoxelShape func_197881_a(AxisAlignedBB bb) {
		return func_197873_a(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
	}

	/** or(a, b) */
	public static VoxelShape func_197872_a(VoxelShape a, VoxelShape b) {
		return func_197878_a(a, b, IBooleanFunction.field_223244_o_);
	}

	/** or(first, others...) */
	public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others) {
		VoxelShape s = first;
		for (VoxelShape o : others) s = func_197872_a(s, o);
		return s;
	}

	/** combineAndSimplify */
	public static VoxelShape func_197878_a(VoxelShape a, VoxelShape b, IBooleanFunction f) {
		// Returns the combined grid unchanged, whereas Minecraft simplifies the result here, so a
		// shape from this stub can keep more cut lines and cells than the game's.
		return func_197882_b(a, b, f);
	}

	/** combine: evaluates the function in every cell of the merged grid */
	public static VoxelShape func_197882_b(VoxelShape a, VoxelShape b, IBooleanFunction f) {
		if (f.apply(false, false)) throw new IllegalArgumentException("Cannot combine to an infinite shape");
		double[] xs = merge(a.xs, b.xs, a.func_197766_b(), b.func_197766_b());
		double[] ys = merge(a.ys, b.ys, a.func_197766_b(), b.func_197766_b());
		double[] zs = merge(a.zs, b.zs, a.func_197766_b(), b.func_197766_b());
		if (xs.length < 2 || ys.length < 2 || zs.length < 2) return EMPTY;
		boolean[][][] filled = new boolean[xs.length - 1][ys.length - 1][zs.length - 1];
		boolean any = false;
		for (int x = 0; x < xs.length - 1; x++) {
			double cx = (xs[x] + xs[x + 1]) / 2.0D;
			for (int y = 0; y < ys.length - 1; y++) {
				double cy = (ys[y] + ys[y + 1]) / 2.0D;
				for (int z = 0; z < zs.length - 1; z++) {
					double cz = (zs[z] + zs[z + 1]) / 2.0D;
					boolean v = f.apply(a.containsPoint(cx, cy, cz), b.containsPoint(cx, cy, cz));
					filled[x][y][z] = v;
					any |= v;
				}
			}
		}
		return any ? new VoxelShape(xs, ys, zs, filled) : EMPTY;
	}

	private static double[] merge(double[] a, double[] b, boolean aEmpty, boolean bEmpty) {
		TreeSet<Double> set = new TreeSet<Double>();
		if (!aEmpty) for (double d : a) set.add(d);
		if (!bEmpty) for (double d : b) set.add(d);
		double[] r = new double[set.size()];
		int i = 0;
		for (Double d : set) r[i++] = d;
		return r;
	}

	/** the six numbers of one box */
	public interface ILineConsumer {
		void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
	}
}
