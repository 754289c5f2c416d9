// Stand-in for Minecraft 1.16.5: BlockRayTraceResult (a ray hitting a block face, or a miss).
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
	private final Direction face;
	private final BlockPos pos;
	private final boolean miss;
	private final boolean inside;

	public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
		this(false, hitVec, face, pos, inside);
	}

	protected BlockRayTraceResult(boolean miss, Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
		super(hitVec);
		this.miss = miss;
		this.face = face;
		this.pos = pos;
		this.inside = inside;
	}

	/** createMiss */
	public static BlockRayTraceResult func_216352_a(Vector3d hitVec, Direction face, BlockPos pos) {
		return new BlockRayTraceResult(true, hitVec, face, pos, false);
	}

	/** withPosition */
	public BlockRayTraceResult func_237485_a_(BlockPos pos) {
		return new BlockRayTraceResult(this.miss, this.field_72307_f, this.face, pos, this.inside);
	}

	/** getPos */
	public BlockPos func_216350_a() {
		return this.pos;
	}

	public BlockPos getPos() {
		return this.pos;
	}

	/** getFace */
	public Direction func_216354_b() {
		return this.face;
	}

	public Direction getFace() {
		return this.face;
	}

	@Override
	public RayTraceResult.Type func_216346_c() {
		return this.miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
	}

	/** isInside */
	public boolean func_216353_d() {
		return this.inside;
	}
}
