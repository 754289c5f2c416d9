// Stand-in for Minecraft 1.16.5: EntityPredicate (who a mob may target: range, friendly fire, visibility, custom test).
package net.minecraft.entity;

import java.util.function.Predicate;

import javax.annotation.Nullable;

public class EntityPredicate {
	public static final EntityPredicate field_221016_a = new EntityPredicate();
	private double distance = -1.0D;
	private boolean allowInvulnerable;
	private boolean friendlyFire;
	private boolean requireLineOfSight = true;
	private boolean skipAttackChecks;
	private boolean useVisibilityModifier = true;
	private Predicate<LivingEntity> customPredicate;

	public EntityPredicate func_221013_a(double distanceIn) {
		this.distance = distanceIn;
		return this;
	}

	public EntityPredicate setDistance(double distanceIn) {
		return func_221013_a(distanceIn);
	}

	public EntityPredicate func_221011_b() {
		this.allowInvulnerable = true;
		return this;
	}

	public EntityPredicate func_221010_e() {
		this.friendlyFire = true;
		return this;
	}

	public EntityPredicate func_221014_c() {
		this.requireLineOfSight = false;
		return this;
	}

	public EntityPredicate func_221008_a() {
		this.skipAttackChecks = true;
		return this;
	}

	public EntityPredicate func_221009_d() {
		this.useVisibilityModifier = false;
		return this;
	}

	public EntityPredicate func_221012_a(@Nullable Predicate<LivingEntity> filter) {
		this.customPredicate = filter;
		return this;
	}

	public boolean func_221015_a(@Nullable LivingEntity attacker, LivingEntity target) {
		if (attacker == target) return false;
		if (target.func_175149_v() || !target.func_70089_S()) return false;
		if (!this.allowInvulnerable && target.func_190530_aW()) return false;
		if (this.customPredicate != null && !this.customPredicate.test(target)) return false;
		if (attacker != null) {
			if (!this.skipAttackChecks && (!attacker.func_213336_c(target) || !attacker.func_213358_a(target.func_200600_R()))) return false;
			if (!this.friendlyFire && attacker.func_184191_r(target)) return false;
			// This stub compares against the plain distance and never reads useVisibilityModifier,
			// unlike Minecraft, which scales the range by the target's visibility multiplier when
			// that flag is set and never lets it fall below 2 blocks.
			if (this.distance > 0.0D && attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) > this.distance * this.distance) return false;
			if (!this.skipAttackChecks && this.requireLineOfSight && attacker instanceof MobEntity && !((MobEntity) attacker).func_70635_at().func_75522_a(target)) return false;
		}
		return true;
	}

	public boolean canTarget(@Nullable LivingEntity attacker, LivingEntity target) {
		return func_221015_a(attacker, target);
	}
}
