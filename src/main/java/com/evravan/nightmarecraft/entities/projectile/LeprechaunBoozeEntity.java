/*
 * Defines a thrown bottle that on any impact plays a sound at a random pitch and removes itself. A
 * player it hits is damaged and given two effects. Hits on any other entity only trigger the sound
 * and removal.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.network.IPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class LeprechaunBoozeEntity extends ThrowableEntity {

	public LeprechaunBoozeEntity(World worldIn) {
		this(ModEntityTypes.LEPRECHAUN_BOOZE.get(), worldIn);
	}
	
   	/**
   	 * Taking the exact entity type lets the entity registry build it from just a world.
   	 */
   	public LeprechaunBoozeEntity(EntityType<LeprechaunBoozeEntity> type, World worldIn) {
      super(type, worldIn);
   }

	public LeprechaunBoozeEntity(LivingEntity shooter) {
		// Starts at the shooter's eye height, in the shooter's world, with the shooter as its owner.
		super(ModEntityTypes.LEPRECHAUN_BOOZE.get(), shooter.func_226277_ct_(), shooter.func_226280_cw_(), shooter.func_226281_cx_(), shooter.field_70170_p);
		// Marks the shooter as owner, which becomes the indirect attacker in the damage source.
		this.func_212361_a(shooter);
	}
	
	@Override
	protected void func_70227_a(RayTraceResult result) {
		// The base impact runs first, so an entity hit is handled before the sound plays and the
		// bottle is removed.
		super.func_70227_a(result);
		func_184185_a(SoundEvents.field_187561_bM, 1.0F, Helpers.getRandomPitch());
		this.func_70106_y();
	}
	
	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		Entity hit = result.func_216348_a();
		if (hit instanceof PlayerEntity) {
			// The shooter is cast to a living entity for the damage source; two points of damage,
			// then both effects for 12 * 50 = 600 ticks, 30 seconds.
			hit.func_70097_a(DamageSource.func_188403_a(this, (LivingEntity)this.func_234616_v_()), 2F);
			((PlayerEntity)hit).func_195064_c(new EffectInstance(ModEffects.PISHED_AS_A_FART.get(), 12 * 50));
			((PlayerEntity)hit).func_195064_c(new EffectInstance(Effects.field_76431_k, 12 * 50));
		}
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
