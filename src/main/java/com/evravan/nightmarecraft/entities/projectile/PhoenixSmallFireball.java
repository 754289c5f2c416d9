/*
 * func_70227_a ignores phoenix and sub-hitbox hits, sends entity hits to func_213868_a and block
 * hits to func_230299_a_ plus fire placement, then removes the fireball where field_72995_K is
 * false. Fire placement calls checkAndFire for nine positions: the raised spot and eight
 * neighbours built from it. Each placement is tested on its own, so a blocked neighbour does not
 * stop the others. func_70097_a returns false for any source.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * On an entity hit it applies a 400-tick effect and 2 damage. On a block hit it sets fire on top
 * of the hit block and to nearby spots one level up.
 */
public class PhoenixSmallFireball extends net.minecraft.entity.projectile.FireballEntity {

	public PhoenixSmallFireball(World worldIn, LivingEntity shooter, double accelX, double accelY, double accelZ) {
		super(worldIn, shooter, accelX, accelY, accelZ);
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
		// Returning here skips removal, so the fireball carries on through phoenixes and their
		// sub-hitboxes.
		if (result.func_216346_c() == RayTraceResult.Type.ENTITY && (((EntityRayTraceResult) result).func_216348_a() instanceof PhoenixEntity || ((EntityRayTraceResult) result).func_216348_a() instanceof SubHitboxEntity))
			return;

		RayTraceResult.Type raytraceresult$type = result.func_216346_c();
		if (raytraceresult$type == RayTraceResult.Type.ENTITY) {
			this.func_213868_a((EntityRayTraceResult) result);
		} else if (raytraceresult$type == RayTraceResult.Type.BLOCK) {
			this.func_230299_a_((BlockRayTraceResult) result);

			if (!this.field_70170_p.field_72995_K) {
				BlockPos position = ((BlockRayTraceResult) result).func_216350_a();
				// Fire goes on top of the hit block, not in its place.
				checkAndFire(position.func_177984_a());

				// The next eight positions start from the raised spot. First come four single
				// steps (c, d, f, e), then four two-step pairs of those same calls (c+f, d+e, c+e,
				// d+f); with the raised spot that makes nine checked positions.
				checkAndFire(position.func_177984_a().func_177978_c());
				checkAndFire(position.func_177984_a().func_177968_d());
				checkAndFire(position.func_177984_a().func_177974_f());
				checkAndFire(position.func_177984_a().func_177976_e());
				checkAndFire(position.func_177984_a().func_177978_c().func_177974_f());
				checkAndFire(position.func_177984_a().func_177968_d().func_177976_e());
				checkAndFire(position.func_177984_a().func_177978_c().func_177976_e());
				checkAndFire(position.func_177984_a().func_177968_d().func_177974_f());
			}
		}

		// Removal happens for entity and block hits alike, and also for any other hit type.
		if (!this.field_70170_p.field_72995_K) {
			this.func_70106_y();
		}
	}

	private void checkAndFire(BlockPos pos) {
		// Fire goes only into an empty spot whose block below passes func_200132_m(), so solid
		// blocks are never overwritten.
		if (this.field_70170_p.func_180495_p(pos).func_196958_f() && this.field_70170_p.func_180495_p(pos.func_177977_b()).func_200132_m()) {
			// The spot is set to func_176223_P of Blocks.field_150480_ab through func_175656_a.
			this.field_70170_p.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
		}
	}

	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		if (!this.field_70170_p.field_72995_K) {
			Entity target = result.func_216348_a();

			// The exclusion in func_70227_a is repeated here, so a direct call to this method
			// still spares phoenixes and sub-hitboxes.
			if (target instanceof PhoenixEntity || target instanceof SubHitboxEntity) {
				return;
			}

			// Custom damage
			if (target instanceof LivingEntity) {
				((LivingEntity) target).func_195064_c(new EffectInstance(Effects.field_76421_d, 400));
			}
			// Unlike the large fireball, this override does not call super. Its only effects are
			// the effect instance on living targets and 2.0f damage from a source built from the
			// fireball and its owner.
			Entity owner = this.func_234616_v_();
			target.func_70097_a(DamageSource.func_233547_a_(this, owner), 2.0f);
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}
}
