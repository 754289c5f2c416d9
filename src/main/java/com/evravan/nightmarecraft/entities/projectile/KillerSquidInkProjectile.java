/*
 * Defines an ink projectile that only exists under water and never harms the squid that fires it.
 * It runs without gravity and is removed when it sticks in a block, when its age passes 200 server
 * ticks, or when its block is anything but water. On the server, each tick it sprays twenty
 * particles tilted by its pitch. A living target other than the squid or one of its sub-hitboxes
 * takes a small hit, is inked blind and removes the projectile.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkHooks;

public class KillerSquidInkProjectile extends TridentEntity {

	/**
	 * Counted only on the server and not saved, so a reloaded projectile starts its count again.
	 */
	private int age;

	public  KillerSquidInkProjectile(EntityType<? extends TridentEntity> type, World worldIn) {
		super(type, worldIn);
		// Without gravity it moves in a straight line.
		this.func_189654_d(true);
		this.age = 0;
	}
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// rotate particles based on projectile's pitch
		if (!this.field_70170_p.func_201670_d()) {
			// The spray origin sits one block below the projectile, rotated by its pitch, so it
			// tilts with the flight direction.
			Vector3d origin = particleMath(new Vector3d(0,-1,0)).func_72441_c(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			for (int i = 0; i < 20; i++) {
				// Each direction gets sideways jitter of up to ±0.3 on x and z.
				Vector3d relative = particleMath(new Vector3d(this.field_70146_Z.nextFloat() * 0.6 - 0.3, -1, this.field_70146_Z.nextFloat() * 0.6 - 0.3));
				// Speed is scaled from 0.3 to just under 2.3.
				Vector3d velocity = relative.func_186678_a(0.3 + this.field_70146_Z.nextFloat() * 2.0F);
				((ServerWorld)this.field_70170_p).func_195598_a(ParticleTypes.field_203219_V, origin.field_72450_a, origin.field_72448_b + 0.3, origin.field_72449_c, 0, velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c, 0.10000000149011612D);
			}
		}

		// remove once stuck in a block
		if (this.field_70254_i) {
			// A stuck projectile is removed at once.
			this.func_70106_y();
		}

		// despawn after some time
		if (!this.field_70170_p.func_201670_d()) {
			this.age++;
			// Removed on the 201st server tick.
			if (this.age > 200) {
				this.func_70106_y();
			}
		}

		// despawn if not in water block
		if (!this.field_70170_p.func_201670_d() && this.field_70170_p.func_180495_p(this.func_233580_cy_()).func_177230_c() != Blocks.field_150355_j) {
			// Any block other than water at its position removes it, so it cannot travel through
			// air.
			this.func_70106_y();
		}
	}
	
	@Override
	public boolean func_70090_H() {
		// Leaving water removes the projectile from inside this check.
		if (!super.func_70090_H()) {
			this.func_70106_y();
		}
		// Always reports not in water, so base class logic that asks this sees dry conditions.
		return false;
	}
	
	private Vector3d particleMath(Vector3d vector) {
		// The pitch is in degrees and is converted to radians for the rotation.
		return vector.func_178789_a(this.field_70127_C * (float) (Math.PI / 180.0));
	}

	@Override
	protected float func_203044_p() {
		// Value returned as the drag factor used while in water.
		return 0.99F;
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void func_213868_a(EntityRayTraceResult ray) {
		// Non-living entities are ignored and the projectile keeps going.
		if (!(ray.func_216348_a() instanceof LivingEntity)) return;
		LivingEntity target = (LivingEntity)ray.func_216348_a();
		// Hits on the squid or on a sub-hitbox it owns count as hits on the shooter.
		boolean isShooter = target instanceof KillerSquidEntity || (target instanceof SubHitboxEntity && ((SubHitboxEntity)target).getOwner() instanceof KillerSquidEntity);
		if (!this.field_70170_p.func_201670_d() && !isShooter) {
			// One point of damage, then the ink blindness effect for 80 ticks, 4 seconds.
			target.func_70097_a(DamageSource.func_76353_a(this, null), 1.0F);
			target.func_195064_c(new EffectInstance(ModEffects.INK_BLINDNESS.get(), 80));
			this.func_70106_y();
		}
	}

	@Override
	public boolean func_241849_j(Entity entity) {
		// Excludes the squid and its sub-hitboxes before deferring to the base check.
		return !(entity instanceof KillerSquidEntity) && !(entity instanceof SubHitboxEntity && ((SubHitboxEntity)entity).getOwner() instanceof KillerSquidEntity) && super.func_241849_j(entity);
	}

	protected ItemStack func_184550_j() {
		// Nothing can be picked up from this projectile.
		return ItemStack.field_190927_a;
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_70103_a(byte id) {
		// Status id 0 shows one particle at a random spot in the hitbox; any other id goes to the
		// base handler.
		if (id == 0){
			this.field_70170_p.func_195594_a(ParticleTypes.field_203219_V, this.func_226282_d_(0.5D), this.func_226279_cv_(), this.func_226287_g_(0.5D), 0, 0, 0);
		} else {
			super.func_70103_a(id);
		}
	}
}
