// Stand-in for Minecraft 1.16.5: BlockPos (immutable block position) and BlockPos.Mutable.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);
	public static final BlockPos ZERO = field_177992_a;

	private static final int BITS_X = 26;
	private static final int BITS_Z = 26;
	private static final int BITS_Y = 64 - BITS_X - BITS_Z;
	private static final long MASK_X = (1L << BITS_X) - 1L;
	private static final long MASK_Y = (1L << BITS_Y) - 1L;
	private static final long MASK_Z = (1L << BITS_Z) - 1L;
	private static final int OFFSET_Z = BITS_Y;
	private static final int OFFSET_X = BITS_Y + BITS_Z;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(x, y, z);
	}

	public BlockPos(Vector3d vec) {
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public BlockPos(Vector3i v) {
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	// ---- packing to a long ----

	/** unpackX */
	public static int func_218290_b(long packed) {
		return (int) (packed << (64 - OFFSET_X - BITS_X) >> (64 - BITS_X));
	}

	/** unpackY */
	public static int func_218274_c(long packed) {
		return (int) (packed << (64 - BITS_Y) >> (64 - BITS_Y));
	}

	/** unpackZ */
	public static int func_218282_d(long packed) {
		return (int) (packed << (64 - OFFSET_Z - BITS_Z) >> (64 - BITS_Z));
	}

	/** fromLong */
	public static BlockPos func_218283_e(long packed) {
		return new BlockPos(func_218290_b(packed), func_218274_c(packed), func_218282_d(packed));
	}

	public static BlockPos fromLong(long packed) {
		return func_218283_e(packed);
	}

	/** toLong */
	public long func_218275_a() {
		return func_218276_a(this.func_177958_n(), this.func_177956_o(), this.func_177952_p());
	}

	public long toLong() {
		return func_218275_a();
	}

	/** pack */
	public static long func_218276_a(int x, int y, int z) {
		long l = 0L;
		l |= ((long) x & MASK_X) << OFFSET_X;
		l |= ((long) y & MASK_Y);
		l |= ((long) z & MASK_Z) << OFFSET_Z;
		return l;
	}

	public static long pack(int x, int y, int z) {
		return func_218276_a(x, y, z);
	}

	// ---- arithmetic ----

	/** add(double,double,double) */
	public BlockPos func_177963_a(double x, double y, double z) {
		return x == 0.0D && y == 0.0D && z == 0.0D ? this : new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
	}

	/** add(int,int,int) */
	public BlockPos func_177982_a(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(this.func_177958_n() + x, this.func_177956_o() + y, this.func_177952_p() + z);
	}

	public BlockPos add(int x, int y, int z) {
		return func_177982_a(x, y, z);
	}

	public BlockPos add(double x, double y, double z) {
		return func_177963_a(x, y, z);
	}

	/** add(Vector3i) */
	public BlockPos func_177971_a(Vector3i v) {
		return this.func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos add(Vector3i v) {
		return func_177971_a(v);
	}

	/** subtract(Vector3i) */
	public BlockPos func_177973_b(Vector3i v) {
		return this.func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p());
	}

	public BlockPos subtract(Vector3i v) {
		return func_177973_b(v);
	}

	public BlockPos func_177984_a() {
		return this.func_177972_a(Direction.UP);
	}

	public BlockPos up() {
		return func_177984_a();
	}

	public BlockPos func_177981_b(int n) {
		return this.func_177967_a(Direction.UP, n);
	}

	public BlockPos up(int n) {
		return func_177981_b(n);
	}

	public BlockPos func_177977_b() {
		return this.func_177972_a(Direction.DOWN);
	}

	public BlockPos down() {
		return func_177977_b();
	}

	public BlockPos func_177979_c(int n) {
		return this.func_177967_a(Direction.DOWN, n);
	}

	public BlockPos down(int n) {
		return func_177979_c(n);
	}

	public BlockPos func_177978_c() {
		return this.func_177972_a(Direction.NORTH);
	}

	public BlockPos north() {
		return func_177978_c();
	}

	public BlockPos func_177964_d(int n) {
		return this.func_177967_a(Direction.NORTH, n);
	}

	public BlockPos north(int n) {
		return func_177964_d(n);
	}

	public BlockPos func_177968_d() {
		return this.func_177972_a(Direction.SOUTH);
	}

	public BlockPos south() {
		return func_177968_d();
	}

	public BlockPos func_177970_e(int n) {
		return this.func_177967_a(Direction.SOUTH, n);
	}

	public BlockPos south(int n) {
		return func_177970_e(n);
	}

	public BlockPos func_177976_e() {
		return this.func_177972_a(Direction.WEST);
	}

	public BlockPos west() {
		return func_177976_e();
	}

	public BlockPos func_177985_f(int n) {
		return this.func_177967_a(Direction.WEST, n);
	}

	public BlockPos west(int n) {
		return func_177985_f(n);
	}

	public BlockPos func_177974_f() {
		return this.func_177972_a(Direction.EAST);
	}

	public BlockPos east() {
		return func_177974_f();
	}

	public BlockPos func_177965_g(int n) {
		return this.func_177967_a(Direction.EAST, n);
	}

	public BlockPos east(int n) {
		return func_177965_g(n);
	}

	/** offset(Direction) */
	public BlockPos func_177972_a(Direction d) {
		return new BlockPos(this.func_177958_n() + d.func_82601_c(), this.func_177956_o() + d.func_96559_d(), this.func_177952_p() + d.func_82599_e());
	}

	public BlockPos offset(Direction d) {
		return func_177972_a(d);
	}

	/** offset(Direction, n) */
	public BlockPos func_177967_a(Direction d, int n) {
		return n == 0 ? this : new BlockPos(this.func_177958_n() + d.func_82601_c() * n, this.func_177956_o() + d.func_96559_d() * n, this.func_177952_p() + d.func_82599_e() * n);
	}

	public BlockPos offset(Direction d, int n) {
		return func_177967_a(d, n);
	}

	/** rotate (around the y axis, about the origin) */
	public BlockPos func_190942_a(Rotation rotation) {
		int x = this.func_177958_n();
		int y = this.func_177956_o();
		int z = this.func_177952_p();
		switch (rotation) {
		case CLOCKWISE_90:
			return new BlockPos(-z, y, x);
		case CLOCKWISE_180:
			return new BlockPos(-x, y, -z);
		case COUNTERCLOCKWISE_90:
			return new BlockPos(z, y, -x);
		case NONE:
		default:
			return this;
		}
	}

	public BlockPos rotate(Rotation rotation) {
		return func_190942_a(rotation);
	}

	/** crossProduct */
	@Override
	public BlockPos func_177955_d(Vector3i v) {
		return new BlockPos(this.func_177956_o() * v.func_177952_p() - this.func_177952_p() * v.func_177956_o(),
				this.func_177952_p() * v.func_177958_n() - this.func_177958_n() * v.func_177952_p(),
				this.func_177958_n() * v.func_177956_o() - this.func_177956_o() * v.func_177958_n());
	}

	/** toImmutable */
	public BlockPos func_185334_h() {
		return this;
	}

	public BlockPos toImmutable() {
		return func_185334_h();
	}

	// ---- boxes of positions ----

	/** getAllInBox(a, b): every position of the box, each immutable. */
	public static Stream<BlockPos> func_218281_b(BlockPos a, BlockPos b) {
		return func_218287_a(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()),
				Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
	}

	public static Stream<BlockPos> getAllInBox(BlockPos a, BlockPos b) {
		return func_218281_b(a, b);
	}

	/** getAllInBox(AxisAlignedBB) */
	public static Stream<BlockPos> func_229383_a_(AxisAlignedBB bb) {
		return func_218287_a(MathHelper.func_76128_c(bb.field_72340_a), MathHelper.func_76128_c(bb.field_72338_b), MathHelper.func_76128_c(bb.field_72339_c),
				MathHelper.func_76128_c(bb.field_72336_d), MathHelper.func_76128_c(bb.field_72337_e), MathHelper.func_76128_c(bb.field_72334_f));
	}

	/** getAllInBox(AxisAlignedBB), the 1.16 name */
	public static Stream<BlockPos> func_239581_a_(AxisAlignedBB bb) {
		return func_229383_a_(bb);
	}

	/** getAllInBox(x1, y1, z1, x2, y2, z2), inclusive, each immutable. */
	public static Stream<BlockPos> func_218287_a(int x1, int y1, int z1, int x2, int y2, int z2) {
		// Builds the whole list at once and gives a new BlockPos for each position, whereas
		// Minecraft streams these lazily through one reused BlockPos.Mutable, so a caller written
		// for the game must call toImmutable before keeping a position.
		List<BlockPos> list = new ArrayList<BlockPos>();
		for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
			for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
				for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
					list.add(new BlockPos(x, y, z));
				}
			}
		}
		return list.stream();
	}

	/** getRandomPositions: count random positions in the box (inclusive bounds), each immutable */
	public static Iterable<BlockPos> func_239585_a_(java.util.Random rand, int count, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		List<BlockPos> list = new ArrayList<BlockPos>(Math.max(count, 0));
		int dx = maxX - minX + 1;
		int dy = maxY - minY + 1;
		int dz = maxZ - minZ + 1;
		for (int i = 0; i < count; i++) {
			list.add(new BlockPos(minX + rand.nextInt(dx), minY + rand.nextInt(dy), minZ + rand.nextInt(dz)));
		}
		return list;
	}

	/** getAllInBoxMutable(a, b) */
	public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b) {
		return func_191531_b(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()),
				Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
	}

	public static Iterable<BlockPos> getAllInBoxMutable(BlockPos a, BlockPos b) {
		return func_218278_a(a, b);
	}

	/** getAllInBoxMutable(x1, y1, z1, x2, y2, z2) */
	public static Iterable<BlockPos> func_191531_b(final int x1, final int y1, final int z1, final int x2, final int y2, final int z2) {
		final int w = x2 - x1 + 1;
		final int h = y2 - y1 + 1;
		final int d = z2 - z1 + 1;
		final long total = (long) Math.max(w, 0) * Math.max(h, 0) * Math.max(d, 0);
		return new Iterable<BlockPos>() {
			@Override
			public Iterator<BlockPos> iterator() {
				return new Iterator<BlockPos>() {
					private final BlockPos.Mutable pos = new BlockPos.Mutable();
					private long index;

					@Override
					public boolean hasNext() {
						return this.index < total;
					}

					@Override
					public BlockPos next() {
						// Nothing stops next() once hasNext() is false: it keeps counting and
						// returns positions outside the box, whereas Minecraft's iterator throws
						// NoSuchElementException.
						long i = this.index++;
						// Visits x fastest, then z, then y, whereas Minecraft's iterator visits x,
						// then y, then z; for a 2x2x2 box from the origin, index 2 gives (0,0,1)
						// here but (0,1,0) in the game, so code that depends on visiting order can
						// behave differently.
						int x = (int) (i % w);
						int rest = (int) (i / w);
						int z = rest % d;
						int y = rest / d;
						return this.pos.func_181079_c(x1 + x, y1 + y, z1 + z);
					}
				};
			}
		};
	}

	public static class Mutable extends BlockPos {
		public Mutable() {
			this(0, 0, 0);
		}

		public Mutable(int x, int y, int z) {
			super(x, y, z);
		}

		public Mutable(double x, double y, double z) {
			this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
		}

		public Mutable(Vector3i v) {
			this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
		}

		@Override
		public BlockPos func_177963_a(double x, double y, double z) {
			return super.func_177963_a(x, y, z).func_185334_h();
		}

		@Override
		public BlockPos func_177982_a(int x, int y, int z) {
			return super.func_177982_a(x, y, z).func_185334_h();
		}

		@Override
		public BlockPos func_177967_a(Direction d, int n) {
			return super.func_177967_a(d, n).func_185334_h();
		}

		@Override
		public BlockPos func_190942_a(Rotation rotation) {
			return super.func_190942_a(rotation).func_185334_h();
		}

		/** setPos(int,int,int) */
		public BlockPos.Mutable func_181079_c(int x, int y, int z) {
			this.func_223471_o(x);
			this.func_185336_p(y);
			this.func_223472_q(z);
			return this;
		}

		public BlockPos.Mutable setPos(int x, int y, int z) {
			return func_181079_c(x, y, z);
		}

		/** setPos(double,double,double) */
		public BlockPos.Mutable func_189532_c(double x, double y, double z) {
			return this.func_181079_c(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
		}

		/** setPos(Vector3i) */
		public BlockPos.Mutable func_189533_g(Vector3i v) {
			return this.func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
		}

		public BlockPos.Mutable setPos(Vector3i v) {
			return func_189533_g(v);
		}

		/** setAndOffset(pos, direction) */
		public BlockPos.Mutable func_239622_a_(Vector3i pos, Direction d) {
			return this.func_181079_c(pos.func_177958_n() + d.func_82601_c(), pos.func_177956_o() + d.func_96559_d(), pos.func_177952_p() + d.func_82599_e());
		}

		/** move(Direction) */
		public BlockPos.Mutable func_189536_c(Direction d) {
			return this.func_189534_c(d, 1);
		}

		public BlockPos.Mutable move(Direction d) {
			return func_189536_c(d);
		}

		/** move(Direction, n) */
		public BlockPos.Mutable func_189534_c(Direction d, int n) {
			return this.func_181079_c(this.func_177958_n() + d.func_82601_c() * n, this.func_177956_o() + d.func_96559_d() * n, this.func_177952_p() + d.func_82599_e() * n);
		}

		public BlockPos.Mutable move(Direction d, int n) {
			return func_189534_c(d, n);
		}

		/** move(dx, dy, dz) */
		public BlockPos.Mutable func_196234_d(int dx, int dy, int dz) {
			return this.func_181079_c(this.func_177958_n() + dx, this.func_177956_o() + dy, this.func_177952_p() + dz);
		}

		/** func_243531_h: move by a vector */
		public BlockPos.Mutable func_243531_h(Vector3i v) {
			return this.func_196234_d(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
		}

		/** setX */
		public void func_223471_o(int x) {
			super.func_223471_o(x);
		}

		/** setY */
		public void func_185336_p(int y) {
			super.func_185336_p(y);
		}

		/** setZ */
		public void func_223472_q(int z) {
			super.func_223472_q(z);
		}

		public void setY(int y) {
			func_185336_p(y);
		}

		@Override
		public BlockPos func_185334_h() {
			return new BlockPos(this);
		}
	}
}
