/*
 * A fireball that passes through PhoenixEntity and SubHitboxEntity targets. On any other hit it
 * sends the result to the entity or block handler, then makes a size-1 explosion in BREAK mode and
 * removes itself. Entity hits add 4.0f damage, from a source built from the fireball and its
 * owner, after the base entity-hit logic. func_70097_a is overridden to return false for every
 * source and amount without calling super.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class PhoenixLargeFireball extends net.minecraft.entity.projectile.FireballEntity {

	public PhoenixLargeFireball(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(worldIn, shooter, accelX, accelY, accelZ);
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		// This early return leaves the fireball alive and unexploded, so it keeps flying through a
		// phoenix or its sub-hitbox instead of detonating.
		if (result.func_216346_c() == RayTraceResult.Type.ENTITY && (((EntityRayTraceResult) result).func_216348_a() instanceof PhoenixEntity || ((EntityRayTraceResult) result).func_216348_a() instanceof SubHitboxEntity))
			return;

		RayTraceResult.Type raytraceresult$type = result.func_216346_c();
		if (raytraceresult$type == RayTraceResult.Type.ENTITY) {
			this.func_213868_a((EntityRayTraceResult) result);
		} else if (raytraceresult$type == RayTraceResult.Type.BLOCK) {
			this.func_230299_a_((BlockRayTraceResult) result);
		}

		if (!this.field_70170_p.field_72995_K) {
			// The explosion has no causing entity (null), power 1.0f and the true flag, and
			// removal follows it. Both run only where field_72995_K is false, and they also run
			// for hit types other than ENTITY or BLOCK.
			this.field_70170_p.func_217398_a((Entity) null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 1.0f, true, Explosion.Mode.BREAK);
			this.func_70106_y();
		}
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		super.func_213868_a(result);

		if (!this.field_70170_p.field_72995_K) {
			Entity target = result.func_216348_a();

			// Only PhoenixEntity is excluded here; SubHitboxEntity hits never reach this method
			// through func_70227_a because of the earlier check.
			if (target instanceof PhoenixEntity) {
				return;
			}

			// Custom damage
			Entity owner = this.func_234616_v_();
			target.func_70097_a(DamageSource.func_233547_a_(this, owner), 4.0f);
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

}
