/*
 * Keeps a mob attacking whatever last hurt it, as long as that attacker is an accepted type, and
 * hands the chase to a PersistentTargetGoal. Each start check first drops a current attack target
 * of the wrong type. It then adopts the revenge target when that target is accepted, or clears it
 * otherwise. After adopting, it schedules a PersistentTargetGoal at priority 0 unless the target
 * selector already holds one.
 */
package com.evravan.nightmarecraft.entities.goals.other;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.player.PlayerEntity;

public class PersistentHurtByTargetGoal extends TargetGoal {
	private final List<Class<? extends LivingEntity>> includedTypes = new ArrayList<>();
	private final CreatureEntity goalOwner;

	public PersistentHurtByTargetGoal(CreatureEntity creatureIn, Class<? extends LivingEntity>... includedTypes) {
		super(creatureIn, true);
		this.goalOwner = creatureIn;

		// With no types given, only players are accepted.
		if (includedTypes.length > 0) {
			Collections.addAll(this.includedTypes, includedTypes);
		} else {
			this.includedTypes.add(PlayerEntity.class);
		}
	}

	@Override
	public boolean func_75250_a() {
		this.field_188509_g = this.goalOwner.func_70638_az();
		if (this.field_188509_g != null && !this.isCorrectTarget(this.field_188509_g)) {
			this.goalOwner.func_70624_b(null);
			this.field_188509_g = null;
		}

		LivingEntity revengeTarget = this.goalOwner.func_70643_av();
		if (this.isCorrectTarget(revengeTarget)) {
			this.field_188509_g = this.goalOwner.func_70643_av();
			this.goalOwner.func_70624_b(this.field_188509_g);

			// Make sure there isn't another PersistentTargetGoal already
			if (this.goalOwner.field_70715_bh.func_220888_c()
					.noneMatch(g -> g.func_220772_j() instanceof PersistentTargetGoal)) {
				// The lambda reads field_188509_g when the scheduler runs it, not now. The goal is
				// added only if the owner is still in the world at that time.
				Scheduler.schedule(0.0, schedule -> {
					if (goalOwner.isAddedToWorld()) {
						goalOwner.field_70715_bh.func_75776_a(0,
								new PersistentTargetGoal(this.goalOwner, this.field_188509_g));
					}
				});
			}

			return true;
		} else {
			this.goalOwner.func_70604_c(null);
			return false;
		}
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();
	}

	@Override
	protected boolean func_220777_a(@Nullable LivingEntity potentialTarget, EntityPredicate targetPredicate) {
		// The passed candidate is ignored; only the stored field_188509_g is checked.
		return this.isCorrectTarget(this.field_188509_g);
	}

	public boolean isCorrectTarget(LivingEntity target) {
		if (target == null) {
			return false;
		}

		Class<? extends LivingEntity> targetClass = target.getClass();
		// isAssignableFrom accepts subclasses too, so listing PlayerEntity accepts any subclass of
		// it.
		return this.includedTypes.stream().anyMatch(validClass -> validClass.isAssignableFrom(targetClass));
	}
}
