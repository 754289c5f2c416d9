/*
 * A base for projectiles built as monster entities. Each tick it puts back the velocity it had
 * before the superclass tick and sets func_189654_d(true), then calls onImpactBlock when
 * field_123_F or field_70124_G is set. Touches reported through func_82167_n go to onImpactEntity,
 * which deals the configured damage, credits it to the shooter when one is set, and removes the
 * projectile. Subclasses override onImpactBlock and onImpactEntity to change what a hit does. Only
 * damage is saved to NBT, under the key "damage"; every sound getter returns null and func_70097_a
 * returns false.
 */
package com.evravan.nightmarecraft.entities.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProjectileGeckoBaseEntity extends MonsterEntity {

	/**
	 * Defaults to 1.0f until setDamage is called or a saved value is read.
	 */
	protected float damage = 1.0f;
	/**
	 * Not written to NBT, so after a reload it is null and damage is sourced from the projectile
	 * itself.
	 */
	protected LivingEntity shooter;

	public ProjectileGeckoBaseEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
		return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.0D);
	}

	public void setDamage(float damage) {
		this.damage = damage;
	}

	public void setShooter(LivingEntity shooter) {
		this.shooter = shooter;
	}

	protected void onImpactBlock() {
		this.func_70106_y();
	}

	protected void onImpactEntity(Entity entityIn) {
		if (!field_70170_p.field_72995_K) {
			// With no shooter, any touched entity is hit. With a shooter, touching the shooter
			// itself is skipped and the projectile survives, so it is not removed while
			// overlapping whoever fired it.
			if (shooter == null) {
				entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
				this.func_70106_y();
			} else if (!entityIn.equals(shooter)) {
				entityIn.func_70097_a(DamageSource.func_76358_a(shooter), damage);
				this.func_70106_y();
			}
		}
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	@Override
	protected void func_82167_n(Entity entityIn) {
		// onImpactEntity repeats this field_72995_K check itself, and ThunderballEntity's override
		// keeps its own check as well.
		if (!this.field_70170_p.field_72995_K) {
			onImpactEntity(entityIn);
		}
	}

	@Override
	public void func_70071_h_() {
		// Velocity is read before super runs and written back after it, so any change super makes
		// to motion is discarded and the speed stays constant from tick to tick.
		Vector3d vector3d = this.func_213322_ci();

		super.func_70071_h_();

		this.func_213317_d(vector3d);
		this.func_189654_d(true);

		if (!this.field_70170_p.field_72995_K && (this.field_70123_F || this.field_70124_G)) {
			onImpactBlock();
		}
	}

	@Override
	public void func_70020_e(CompoundNBT compound) {
		damage = compound.func_74760_g("damage");

		super.func_70020_e(compound);
	}

	@Override
	public void func_213281_b(CompoundNBT compound) {
		compound.func_74776_a("damage", damage);

		super.func_213281_b(compound);
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
		return null;
	}

	@Override
	public SoundEvent func_184615_bR() {
		return null;
	}

	@Override
	protected SoundEvent func_184588_d(int heightIn) {
		return null;
	}

	@Override
	protected SoundEvent func_184184_Z() {
		return null;
	}

	@Override
	protected SoundEvent func_184181_aa() {
		return null;
	}
}
