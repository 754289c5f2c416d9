// Stand-in for Minecraft 1.16.5: NodeProcessor (turns blocks around an entity into path nodes).
package net.minecraft.pathfinding;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.Region;

public abstract class NodeProcessor {
	protected Region field_176169_a;
	protected MobEntity field_186326_b;
	protected final Int2ObjectMap<PathPoint> field_176167_b = new Int2ObjectOpenHashMap<PathPoint>();
	protected int field_176168_c;
	protected int field_176165_d;
	protected int field_176166_e;
	protected boolean field_176180_f;
	protected boolean field_176181_g;
	protected boolean field_176183_h;

	public void func_225578_a_(Region sourceIn, MobEntity mob) {
		this.field_176169_a = sourceIn;
		this.field_186326_b = mob;
		this.field_176167_b.clear();
		this.field_176168_c = MathHelper.func_76141_d(mob.func_213311_cf() + 1.0F);
		this.field_176165_d = MathHelper.func_76141_d(mob.func_213302_cg() + 1.0F);
		this.field_176166_e = MathHelper.func_76141_d(mob.func_213311_cf() + 1.0F);
	}

	public void func_176163_a() {
		this.field_176169_a = null;
		this.field_186326_b = null;
	}

	protected PathPoint func_186320_a(net.minecraft.util.math.BlockPos pos) {
		return this.func_176159_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	protected PathPoint func_176159_a(int x, int y, int z) {
		int key = PathPoint.func_75830_a(x, y, z);
		PathPoint p = this.field_176167_b.get(key);
		if (p == null) {
			p = new PathPoint(x, y, z);
			this.field_176167_b.put(key, p);
		}
		return p;
	}

	public abstract PathPoint func_186318_b();

	public abstract FlaggedPathPoint func_224768_a(double x, double y, double z);

	public abstract int func_222859_a(PathPoint[] points, PathPoint point);

	public abstract PathNodeType func_186319_a(IBlockReader blockaccessIn, int x, int y, int z, MobEntity entitylivingIn, int xSize, int ySize, int zSize, boolean canBreakDoorsIn, boolean canEnterDoorsIn);

	public abstract PathNodeType func_186330_a(IBlockReader blockaccessIn, int x, int y, int z);

	public void func_186317_a(boolean canEnterDoorsIn) {
		this.field_176180_f = canEnterDoorsIn;
	}

	public void func_186321_b(boolean canOpenDoorsIn) {
		this.field_176181_g = canOpenDoorsIn;
	}

	public void func_186316_c(boolean canSwimIn) {
		this.field_176183_h = canSwimIn;
	}

	public boolean func_186323_c() {
		return this.field_176180_f;
	}

	public boolean func_186324_d() {
		return this.field_176181_g;
	}

	public boolean func_186322_e() {
		return this.field_176183_h;
	}
}
