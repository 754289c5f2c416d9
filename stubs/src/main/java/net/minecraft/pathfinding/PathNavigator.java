// Stand-in for Minecraft 1.16.5: PathNavigator (the path and speed of a mob; tryMoveTo builds a straight path, the tick walks it and gives up a path it makes no progress on).
package net.minecraft.pathfinding;

import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class PathNavigator {
	protected final MobEntity field_75515_a;
	protected final World field_75513_b;
	@Nullable
	protected Path field_75514_c;
	protected double field_75511_d;
	protected int field_75510_g;
	protected NodeProcessor field_179695_a;
	protected float field_188561_o = 0.5F;
	@Nullable
	private BlockPos targetPos;
	private final PathFinder pathFinder;
	private float rangeMultiplier = 1.0F;
	private int ticksAtLastPos;
	private Vector3d lastPosCheck = Vector3d.field_186680_a;

	public PathNavigator(MobEntity entityIn, World worldIn) {
		this.field_75515_a = entityIn;
		this.field_75513_b = worldIn;
		// The node limit is fixed at 256 here, while the game derives it from the mob's follow
		// range.
		this.pathFinder = this.func_179679_a(256);
	}

	protected abstract PathFinder func_179679_a(int maxVisitedNodes);

	protected abstract Vector3d func_75502_i();

	protected abstract boolean func_75485_k();

	public void func_226335_a_(float multiplier) {
		this.rangeMultiplier = multiplier;
	}

	@Nullable
	public BlockPos func_208485_j() {
		return this.targetPos;
	}

	@Nullable
	public BlockPos getTargetPos() {
		return func_208485_j();
	}

	public void func_75489_a(double speedIn) {
		this.field_75511_d = speedIn;
	}

	public void setSpeed(double speedIn) {
		func_75489_a(speedIn);
	}

	/** isInProgress: the navigator has a path it hasn't finished. */
	public boolean func_226337_n_() {
		return !this.func_75500_f();
	}

	@Nullable
	public final Path func_225466_a(double x, double y, double z, int accuracy) {
		return this.func_179680_a(new BlockPos(x, y, z), accuracy);
	}

	@Nullable
	public Path func_179680_a(BlockPos pos, int accuracy) {
		return this.func_225464_a(ImmutableSet.of(pos), 8, false, accuracy);
	}

	@Nullable
	public Path func_75494_a(Entity entityIn, int accuracy) {
		return this.func_225464_a(ImmutableSet.of(entityIn.func_233580_cy_()), 16, true, accuracy);
	}

	@Nullable
	public Path func_225464_a(Set<BlockPos> positions, int regionOffset, boolean offsetUpward, int accuracy) {
		// Unlike the game, this does not reuse an unfinished path to the same target, ignores the
		// region offset, and passes a fixed range of 16 instead of the follow range. It also sets
		// the target before the search, not from the path found.
		if (positions.isEmpty() || this.field_75515_a.func_226278_cu_() < 0.0D || !this.func_75485_k()) return null;
		this.targetPos = positions.iterator().next();
		return this.pathFinder.func_227478_a_(null, this.field_75515_a, positions, 16.0F, accuracy, this.rangeMultiplier);
	}

	public boolean func_75492_a(double x, double y, double z, double speedIn) {
		return this.func_75484_a(this.func_225466_a(x, y, z, 1), speedIn);
	}

	public boolean tryMoveToXYZ(double x, double y, double z, double speedIn) {
		return func_75492_a(x, y, z, speedIn);
	}

	public boolean func_75497_a(Entity entityIn, double speedIn) {
		Path path = this.func_75494_a(entityIn, 1);
		return path != null && this.func_75484_a(path, speedIn);
	}

	public boolean tryMoveToEntityLiving(Entity entityIn, double speedIn) {
		return func_75497_a(entityIn, speedIn);
	}

	public boolean func_75484_a(@Nullable Path pathentityIn, double speedIn) {
		if (pathentityIn == null) {
			this.field_75514_c = null;
			return false;
		}
		if (!pathentityIn.func_75876_a(this.field_75514_c)) this.field_75514_c = pathentityIn;
		// The game trims the path at this step, while this stub keeps every point.
		if (this.func_75500_f()) return false;
		this.field_75511_d = speedIn;
		this.ticksAtLastPos = this.field_75510_g;
		this.lastPosCheck = this.func_75502_i();
		return true;
	}

	@Nullable
	public Path func_75505_d() {
		return this.field_75514_c;
	}

	@Nullable
	public Path getPath() {
		return func_75505_d();
	}

	/** tick: the mob moves on along its path as it reaches its points, and the move controller is aimed at the current point. */
	public void func_75501_e() {
		++this.field_75510_g;
		if (this.func_75500_f()) return;
		if (this.func_75485_k()) this.func_75508_h();
		if (this.func_75500_f()) return;
		// The game aims at the floor level under the point unless the block below is air; here the
		// point's own height is used.
		Vector3d next = this.field_75514_c.func_75878_a(this.field_75515_a);
		this.field_75515_a.func_70605_aq().func_75642_a(next.field_72450_a, next.field_72448_b, next.field_72449_c, this.field_75511_d);
	}

	public void tick() {
		func_75501_e();
	}

	/** pathFollow: the current point is reached when the mob is within half its width (at least 0.75 less that) of its middle and less than a block above or below it. */
	protected void func_75508_h() {
		this.field_188561_o = this.field_75515_a.func_213311_cf() > 0.75F ? this.field_75515_a.func_213311_cf() / 2.0F : 0.75F - this.field_75515_a.func_213311_cf() / 2.0F;
		BlockPos point = this.field_75514_c.func_242948_g();
		if (Math.abs(this.field_75515_a.func_226277_ct_() - (point.func_177958_n() + 0.5D)) < this.field_188561_o && Math.abs(this.field_75515_a.func_226281_cx_() - (point.func_177952_p() + 0.5D)) < this.field_188561_o
				&& Math.abs(this.field_75515_a.func_226278_cu_() - point.func_177956_o()) < 1.0D) this.field_75514_c.func_75875_a();
		this.func_179677_a(this.func_75502_i());
	}

	/** checkForStuck: every 100 ticks, a mob that moved less than 1.5 blocks since the last check gives up its path. */
	protected void func_179677_a(Vector3d positionVec3) {
		// The game also gives up a path whose next point takes too long to reach; only this
		// 100-tick check is kept here.
		if (this.field_75510_g - this.ticksAtLastPos > 100) {
			if (positionVec3.func_72436_e(this.lastPosCheck) < 2.25D) this.func_75499_g();
			this.ticksAtLastPos = this.field_75510_g;
			this.lastPosCheck = positionVec3;
		}
	}

	protected boolean func_237239_b_(BlockPos pos) {
		return !this.field_75513_b.func_180495_p(pos).func_196958_f();
	}

	public boolean func_75500_f() {
		return this.field_75514_c == null || this.field_75514_c.func_75879_b();
	}

	public boolean noPath() {
		return func_75500_f();
	}

	public void func_75499_g() {
		this.field_75514_c = null;
	}

	public void clearPath() {
		func_75499_g();
	}

	protected boolean func_75506_l() {
		return this.field_75515_a.func_70090_H() || this.field_75515_a.func_180799_ab();
	}

	protected boolean func_75493_a(Vector3d posVec31, Vector3d posVec32, int sizeX, int sizeY, int sizeZ) {
		return false;
	}

	public boolean func_188555_b(BlockPos pos) {
		return !this.field_75513_b.func_180495_p(pos.func_177977_b()).func_196958_f();
	}

	public NodeProcessor func_189566_q() {
		return this.field_179695_a;
	}

	public void func_212239_d(boolean canSwim) {
		if (this.field_179695_a != null) this.field_179695_a.func_186316_c(canSwim);
	}

	public boolean func_212238_t() {
		return this.field_179695_a != null && this.field_179695_a.func_186322_e();
	}
}
