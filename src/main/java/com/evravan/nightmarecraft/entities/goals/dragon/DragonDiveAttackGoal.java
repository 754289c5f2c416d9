/*
 * Shared dive attack for dragons; subclasses supply the hit through onImpact. func_75250_a
 * requires a target, no cake, no pending landing and a vertical gap of at least 7. The dragon must
 * also be flying, with func_70032_d above 20, no other action, and the target within 90 degrees of
 * its facing. func_75249_e stores the target's block in dive and raises the dive flag. The goal
 * runs for as long as isDiving() stays true.
 */
package com.evravan.nightmarecraft.entities.goals.dragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;

import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.world.World;

public abstract class DragonDiveAttackGoal extends Goal {

	protected DragonBaseEntity dragon;
	private World world;
	private Random random;
	private int chance;

	public DragonDiveAttackGoal(DragonBaseEntity dragon) {
		this.dragon = dragon;
		this.world = dragon.field_70170_p;
		this.random = this.world.field_73012_v;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity target = this.dragon.func_70638_az();
		if (target == null || this.dragon.cake != null || this.dragon.shouldLand()) {
			return false;
		}

		// func_226278_cu_ values of 70 and 64 differ by 6, under 7, so there is no dive; 72 and 64
		// give 8 and pass.
		if (Math.abs(this.dragon.func_226278_cu_() - target.func_226278_cu_()) < 7) {
			return false;
		}

		if (this.dragon.isEntityFlying() && this.dragon.func_70032_d(target) > 20F && !this.dragon.isDoingStuff()) {
			return EntityHelper.isFacingEntity(this.dragon, target, 90F);
		}

		return false;
	}

	@Override
	public void func_75249_e() {
		this.dragon.dive = this.dragon.func_70638_az().func_233580_cy_();
		this.dragon.setDive(true);
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = this.dragon.func_70638_az();
		if (target != null) {
			// onImpact fires on every tick the dragon is within 8 of the target, not once per
			// dive, so subclasses see repeated calls.
			if (this.dragon.func_70032_d(target) < 8F) {
				this.onImpact(target);
			}
		}
		super.func_75246_d();
	};

	protected abstract void onImpact(LivingEntity target);

	@Override
	public boolean func_75253_b() {
		return this.dragon.isDiving();
	}

}
