/*
 * Defines an icicle projectile with two modes held in a synced flag: a harmful icicle damages
 * entities and explodes, while a harmless one only leaves a frozen cobweb where it lands on a
 * block. Each tick it emits coloured dust whose colour shows the mode, before the base arrow logic
 * runs. Impacts are handled entirely here without calling the base impact logic. Hitting an entity
 * first applies base arrow damage through the entity-hit handler, then plays a shatter sound,
 * explodes and removes the icicle. Hitting a block always ends with the sound and removal. The
 * mode and the explosion strength are kept in save data.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class IcicleEntity extends AbstractArrowEntity {
	/**
	 * Registered with the entity data manager so the mode reaches clients, which need it to pick
	 * the particle colour.
	 */
	private static final DataParameter<Boolean> HURT = EntityDataManager.func_187226_a(IcicleEntity.class, DataSerializers.field_187198_h);
	/**
	 * Used as the explosion strength; at its default of 0 the explode step does nothing.
	 */
	private float explosionRadius = 0;

	public IcicleEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	public IcicleEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z, World worldIn) {
		super(type, x, y, z, worldIn);
	}

	public IcicleEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter, World worldIn) {
		super(type, shooter, worldIn);
	}

	public IcicleEntity(World worldIn, LivingEntity shooter) {
		super(ModEntityTypes.ICICLE.get(), shooter, worldIn);
	}

	public IcicleEntity(EntityType<? extends AbstractArrowEntity> type, World worldIn, LivingEntity shooter) {
		super(type, shooter, worldIn);
	}

	public IcicleEntity(World worldIn, double x, double y, double z) {
		this(ModEntityTypes.ICICLE.get(), x, y, z, worldIn);
	}

	protected ItemStack func_184550_j() {
		return ItemStack.field_190927_a;
	}


	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Every icicle starts harmless until the mode is switched on.
		this.field_70180_af.func_187214_a(HURT, false);
	}

	/**
	 * Despite the name, this sets the explosion strength that explode passes to the world.
	 */
	public void setExplosionDamage(float explosion) {
		this.explosionRadius = explosion;
	}

	@Override
	public void func_70071_h_() {
		this.spawnParticles();
		super.func_70071_h_();
	}

	@Override
	protected void func_70227_a(RayTraceResult result) {
   		this.func_213869_a(null);
		RayTraceResult.Type resultType = result.func_216346_c();
   		
   		if (resultType == RayTraceResult.Type.ENTITY) {
			Entity entity = ((EntityRayTraceResult) result).func_216348_a();
			// A hit on the shooter does nothing, and the icicle is not removed, so it keeps
			// flying.
			if (!entity.equals(this.func_234616_v_())) {
				// A harmless icicle passes through entities without effect or removal.
				if (this.doesHurt()) {
					this.func_213868_a((EntityRayTraceResult)result);
					this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundInit.soundMap.get("icicle_shatter"), this.func_184176_by(), 0.25F, 1F);
					this.explode();
					this.func_70106_y();
				}
			}
   		} else if (resultType == RayTraceResult.Type.BLOCK) {
   			// A harmless icicle places a frozen cobweb at its own block, not at the block it
   			// struck.
   			if (!this.doesHurt()) {
   				this.field_70170_p.func_175656_a(this.func_233580_cy_(), ModBlocks.FROZEN_COBWEB.get().func_176223_P());
   			} else {
   				// A harmful icicle explodes on block hits, which does nothing if no strength was
   				// set.
   				this.explode();
   			}
   			this.field_70170_p.func_184133_a(null, this.func_233580_cy_(), SoundInit.soundMap.get("icicle_shatter"), this.func_184176_by(), 0.25F, 1F);
   			this.func_70106_y();
   		}
	}

	private void explode() {
		// With a strength of 0 or less no explosion is created.
		if (this.explosionRadius <= 0) return;
		Explosion.Mode mode = Explosion.Mode.DESTROY;
		// When the mob griefing game rule is off, the explosion still happens but destroys no
		// blocks.
		if (!this.field_70170_p.func_82736_K().func_223586_b(GameRules.field_223599_b)) {
			mode = Explosion.Mode.NONE;
		}
		this.field_70170_p.func_217385_a(this.func_234616_v_(), this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), this.explosionRadius, mode);
	}

   	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// The keys read here must match those written below, or the mode and strength fall back to
		// false and 0 after reloading.
		this.setDoesHurt(compound.func_74767_n("doeshurt"));
		this.explosionRadius = compound.func_74760_g("explosion");
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74757_a("doeshurt", this.doesHurt());
		compound.func_74776_a("explosion", this.explosionRadius);
	}

	private void spawnParticles() {
		float red, green, blue;

		// Purple dust for a harmful icicle, light blue for a harmless one.
		if (this.doesHurt()) {
			red = 0.6F;
			green = 0F;
			blue = 0.8F;
		} else {
			red = 0F;
			green = 0.6F;
			blue = 1F;
		}

		RedstoneParticleData particle = new RedstoneParticleData(red,green, blue, 1F);
		// Fifteen particles are spawned each tick.
		int j = 15;

		for(int k = 0; k < j; ++k) {
			// Each offset is nextFloat()/4 - 0.125, a range from -0.125 to just under 0.125; a
			// roll of 0.5 gives 0.125 - 0.125 = 0, the exact centre.
			this.field_70170_p.func_195594_a(particle, this.func_226277_ct_() + this.field_70146_Z.nextFloat() / 4.0F - 0.125D, this.func_226278_cu_()  + this.field_70146_Z.nextFloat() / 4.0F - 0.125D, this.func_226281_cx_() + this.field_70146_Z.nextFloat() / 4.0F - 0.125D, 0.0D, (double)0.1F, 0.0D);
		}
	}

	public void setDoesHurt(boolean hurt) {
		this.field_70180_af.func_187227_b(HURT, hurt);
	}

	public boolean doesHurt() {
		return this.field_70180_af.func_187225_a(HURT);
	}
}
