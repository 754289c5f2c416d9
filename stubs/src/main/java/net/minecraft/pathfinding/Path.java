// Stand-in for Minecraft 1.16.5: Path (a list of path points towards a target).
package net.minecraft.pathfinding;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class Path {
	public final List<PathPoint> field_75884_a;
	private int currentPathIndex;
	private final BlockPos target;
	private final float distToTarget;
	private final boolean reachesTarget;

	public Path(List<PathPoint> pathPoints, BlockPos target, boolean reachesTarget) {
		this.field_75884_a = pathPoints;
		this.target = target;
		this.distToTarget = pathPoints.isEmpty() ? Float.MAX_VALUE : this.field_75884_a.get(this.field_75884_a.size() - 1).func_224757_c(new PathPoint(target.func_177958_n(), target.func_177956_o(), target.func_177952_p()));
		this.reachesTarget = reachesTarget;
	}

	public void func_75875_a() {
		++this.currentPathIndex;
	}

	public boolean func_242945_b() {
		return this.currentPathIndex <= 0;
	}

	public boolean func_75879_b() {
		return this.currentPathIndex >= this.field_75884_a.size();
	}

	@Nullable
	public PathPoint func_75870_c() {
		return !this.field_75884_a.isEmpty() ? this.field_75884_a.get(this.field_75884_a.size() - 1) : null;
	}

	public PathPoint func_75877_a(int index) {
		return this.field_75884_a.get(index);
	}

	public void func_215747_b(int length) {
		if (this.field_75884_a.size() > length) this.field_75884_a.subList(length, this.field_75884_a.size()).clear();
	}

	public void func_186309_a(int index, PathPoint point) {
		this.field_75884_a.set(index, point);
	}

	public int func_75874_d() {
		return this.field_75884_a.size();
	}

	public int func_75873_e() {
		return this.currentPathIndex;
	}

	public void func_75872_c(int currentPathIndexIn) {
		this.currentPathIndex = currentPathIndexIn;
	}

	public Vector3d func_75881_a(Entity entityIn, int index) {
		PathPoint p = this.field_75884_a.get(index);
		double x = p.field_75839_a + (double) ((int) (entityIn.func_213311_cf() + 1.0F)) * 0.5D;
		double z = p.field_75838_c + (double) ((int) (entityIn.func_213311_cf() + 1.0F)) * 0.5D;
		return new Vector3d(x, p.field_75837_b, z);
	}

	public BlockPos func_242947_d(int index) {
		return this.field_75884_a.get(index).func_224759_a();
	}

	public Vector3d func_75878_a(Entity entityIn) {
		return this.func_75881_a(entityIn, this.currentPathIndex);
	}

	public BlockPos func_242948_g() {
		return this.field_75884_a.get(this.currentPathIndex).func_224759_a();
	}

	public PathPoint func_237225_h_() {
		return this.field_75884_a.get(this.currentPathIndex);
	}

	@Nullable
	public PathPoint func_237227_i_() {
		return this.currentPathIndex > 0 ? this.field_75884_a.get(this.currentPathIndex - 1) : null;
	}

	public boolean func_224771_h() {
		return this.reachesTarget;
	}

	public BlockPos func_224770_k() {
		return this.target;
	}

	public float func_224769_l() {
		return this.distToTarget;
	}

	public boolean func_75876_a(@Nullable Path pathentityIn) {
		if (pathentityIn == null || pathentityIn.field_75884_a.size() != this.field_75884_a.size()) return false;
		for (int i = 0; i < this.field_75884_a.size(); ++i) if (!this.field_75884_a.get(i).equals(pathentityIn.field_75884_a.get(i))) return false;
		return true;
	}
}
