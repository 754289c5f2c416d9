// Stand-in for Minecraft 1.16.5: Explosion (collects the blocks in its radius that its context lets it break, damages and pushes entities, then removes the blocks).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class Explosion {
	private final boolean causesFire;
	private final Explosion.Mode mode;
	protected final World field_77287_j;
	private final double x;
	private final double y;
	private final double z;
	@Nullable
	private final Entity exploder;
	private final float size;
	private final DamageSource damageSource;
	public final ExplosionContext field_234893_k_;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<BlockPos>();
	private final Map<PlayerEntity, Vector3d> playerKnockbackMap = new HashMap<PlayerEntity, Vector3d>();

	public Explosion(World worldIn, @Nullable Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, List<BlockPos> affectedPositions) {
		this(worldIn, exploderIn, xIn, yIn, zIn, sizeIn, false, Explosion.Mode.DESTROY);
		this.affectedBlockPositions.addAll(affectedPositions);
	}

	public Explosion(World worldIn, @Nullable Entity exploderIn, double xIn, double yIn, double zIn, float sizeIn, boolean causesFireIn, Explosion.Mode modeIn) {
		this(worldIn, exploderIn, null, null, xIn, yIn, zIn, sizeIn, causesFireIn, modeIn);
	}

	public Explosion(World world, @Nullable Entity exploder, @Nullable DamageSource source, @Nullable ExplosionContext context, double x, double y, double z, float size, boolean causesFire, Explosion.Mode mode) {
		this.field_77287_j = world;
		this.exploder = exploder;
		this.size = size;
		this.x = x;
		this.y = y;
		this.z = z;
		this.causesFire = causesFire;
		this.mode = mode;
		this.damageSource = source == null ? DamageSource.func_94539_a(this) : source;
		this.field_234893_k_ = context == null ? (exploder == null ? new ExplosionContext() : new EntityExplosionContext(exploder)) : context;
	}

	/** Finds the affected blocks (within the radius, strength left after their resistance) and hurts and pushes the entities in twice the radius. */
	public void func_77278_a() {
		// Unlike Minecraft, which casts random-length rays that each block along the way weakens,
		// this stub takes every block inside the sphere and charges only that block's own
		// resistance, so no block shields another.
		int r = (int) Math.ceil(this.size);
		BlockPos center = new BlockPos(this.x, this.y, this.z);
		for (int dx = -r; dx <= r; ++dx) {
			for (int dy = -r; dy <= r; ++dy) {
				for (int dz = -r; dz <= r; ++dz) {
					double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
					if (dist > this.size) continue;
					BlockPos pos = center.func_177982_a(dx, dy, dz);
					if (!this.field_77287_j.func_175667_e(pos)) continue;
					BlockState state = this.field_77287_j.func_180495_p(pos);
					FluidState fluid = this.field_77287_j.func_204610_c(pos);
					float strength = (float) (this.size - dist * 0.75F);
					Optional<Float> resistance = this.field_234893_k_.func_230312_a_(this, this.field_77287_j, pos, state, fluid);
					if (resistance.isPresent()) strength -= (resistance.get() + 0.3F) * 0.3F;
					if (strength > 0.0F && !state.func_196958_f() && this.field_234893_k_.func_230311_a_(this, this.field_77287_j, pos, state, strength)) this.affectedBlockPositions.add(pos);
				}
			}
		}
		float reach = this.size * 2.0F;
		AxisAlignedBB box = new AxisAlignedBB(this.x - reach - 1.0D, this.y - reach - 1.0D, this.z - reach - 1.0D, this.x + reach + 1.0D, this.y + reach + 1.0D, this.z + reach + 1.0D);
		List<Entity> list = this.field_77287_j.func_175674_a(this.exploder, box, null);
		net.minecraftforge.event.ForgeEventFactory.onExplosionDetonate(this.field_77287_j, this, list, reach);
		Vector3d center3d = new Vector3d(this.x, this.y, this.z);
		for (Entity entity : list) {
			if (entity.func_180427_aV()) continue;
			double rel = Math.sqrt(entity.func_195048_a(center3d)) / reach;
			if (rel > 1.0D) continue;
			double ex = entity.func_226277_ct_() - this.x;
			double ey = (entity instanceof TNTEntity ? entity.func_226278_cu_() : entity.func_226280_cw_()) - this.y;
			double ez = entity.func_226281_cx_() - this.z;
			double len = Math.sqrt(ex * ex + ey * ey + ez * ez);
			if (len == 0.0D) continue;
			ex /= len;
			ey /= len;
			ez /= len;
			double impact = 1.0D - rel;
			// Damage here has no exposure factor, so cover does not lessen it, and knockback skips
			// blast-protection reduction, unlike Minecraft.
			entity.func_70097_a(this.func_199591_b(), (float) ((int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D)));
			entity.func_213317_d(entity.func_213322_ci().func_72441_c(ex * impact, ey * impact, ez * impact));
			if (entity instanceof PlayerEntity) {
				PlayerEntity player = (PlayerEntity) entity;
				if (!player.func_175149_v() && (!player.func_184812_l_() || !player.field_71075_bZ.field_75100_b)) this.playerKnockbackMap.put(player, new Vector3d(ex * impact, ey * impact, ez * impact));
			}
		}
	}

	public void doExplosionA() {
		func_77278_a();
	}

	/** Removes the affected blocks unless the mode is NONE. */
	public void func_77279_a(boolean spawnParticles) {
		// Unlike Minecraft, this stub plays no sound or particles, ignores spawnParticles, drops
		// no items, places no fire and treats BREAK like DESTROY; it only swaps each block for its
		// fluid's state.
		if (this.mode == Explosion.Mode.NONE) return;
		for (BlockPos pos : this.affectedBlockPositions) {
			BlockState state = this.field_77287_j.func_180495_p(pos);
			if (!state.func_196958_f()) this.field_77287_j.func_180501_a(pos, this.field_77287_j.func_204610_c(pos).func_206883_i(), 3);
		}
	}

	public void doExplosionB(boolean spawnParticles) {
		func_77279_a(spawnParticles);
	}

	public DamageSource func_199591_b() {
		return this.damageSource;
	}

	public Map<PlayerEntity, Vector3d> func_77277_b() {
		return this.playerKnockbackMap;
	}

	@Nullable
	public LivingEntity func_94613_c() {
		if (this.exploder == null) return null;
		if (this.exploder instanceof TNTEntity) return ((TNTEntity) this.exploder).func_94083_c();
		if (this.exploder instanceof LivingEntity) return (LivingEntity) this.exploder;
		return null;
	}

	public void func_180342_d() {
		this.affectedBlockPositions.clear();
	}

	public List<BlockPos> func_180343_e() {
		return this.affectedBlockPositions;
	}

	public List<BlockPos> getAffectedBlockPositions() {
		return func_180343_e();
	}

	public Vector3d getPosition() {
		return new Vector3d(this.x, this.y, this.z);
	}

	@Nullable
	public Entity getExploder() {
		return this.exploder;
	}

	public boolean causesFire() {
		return this.causesFire;
	}

	public Explosion.Mode mode() {
		return this.mode;
	}

	public float size() {
		return this.size;
	}

	public static enum Mode {
		NONE, BREAK, DESTROY;
	}
}
