/*
 * Gives a mob a random chance to pick the closest prey animal and set it as its attack target.
 * Prey is any living entity whose exact class is in the static targetTypes set. Each start check
 * rolls against chance to refresh nearestTarget with a fresh search. It then drops a target for
 * which func_233643_dh_ returns true. It starts only if a target remains and a second, independent
 * roll also passes, and starting sets that target on the mob.
 */
package com.evravan.nightmarecraft.entities.goals.other;

import com.evravan.nightmarecraft.entities.passive.BearCubEntity;
import com.evravan.nightmarecraft.entities.passive.BearEntity;
import com.evravan.nightmarecraft.entities.passive.DoeEntity;
import com.evravan.nightmarecraft.entities.passive.FawnEntity;
import com.evravan.nightmarecraft.entities.passive.StagEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.GiraffeEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.OstrichEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.ZebraEntity;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.PandaEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.PolarBearEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.horse.DonkeyEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.passive.horse.LlamaEntity;
import net.minecraft.entity.passive.horse.MuleEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class PredatoryNearestTargetGoal extends TargetGoal {

	/**
	 * Shared by all instances. Matching uses contains on getClass(), so subclasses of listed types
	 * are not prey unless listed themselves.
	 */
	private static Set<Class<? extends LivingEntity>> targetTypes = new HashSet<>();

	static {
		targetTypes.add(ChickenEntity.class);
		targetTypes.add(CowEntity.class);
		targetTypes.add(DonkeyEntity.class);
		targetTypes.add(HorseEntity.class);
		targetTypes.add(MuleEntity.class);
		targetTypes.add(PigEntity.class);
		targetTypes.add(SheepEntity.class);
		targetTypes.add(LlamaEntity.class);
		targetTypes.add(PandaEntity.class);
		targetTypes.add(PolarBearEntity.class);
		targetTypes.add(StagEntity.class);
		targetTypes.add(DoeEntity.class);
		targetTypes.add(FawnEntity.class);
		targetTypes.add(BearEntity.class);
		targetTypes.add(BearCubEntity.class);
		targetTypes.add(MountainGoatEntity.class);
		targetTypes.add(RamEntity.class);
		targetTypes.add(ZebraEntity.class);
		targetTypes.add(GiraffeEntity.class);
		targetTypes.add(HippoEntity.class);
		targetTypes.add(OstrichEntity.class);
	}

	// Chance of targeting per-tick
	private float chance = 0.1F;
	private LivingEntity nearestTarget;

	public PredatoryNearestTargetGoal(MobEntity mobIn, boolean checkSight) {
		super(mobIn, checkSight);
		// Only the TARGET flag is claimed, so this goal can run alongside goals that hold other
		// flags.
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	public AxisAlignedBB getTargetableArea(double targetDistance) {
		// Grows the mob's bounding box by targetDistance on x and z and by 4 on y. With the 10
		// passed below, the area reaches 10 blocks past each side and 4 up and down.
		return this.field_75299_d.func_174813_aQ().func_72314_b(targetDistance, 4.0D, targetDistance);
	}

	@Override
	public boolean func_75250_a() {
		if (chance > 0.0F && field_75299_d.func_70681_au().nextFloat() < chance) {
			findNearestTarget();
		}

		if (nearestTarget != null && nearestTarget.func_233643_dh_()) {
			nearestTarget = null;
		}

		// This roll is separate from the search roll. A remembered target therefore starts the
		// goal on about 1 in 10 checks at chance 0.1, even on checks that did no search.
		return nearestTarget != null && chance > 0.0F && field_75299_d.func_70681_au().nextFloat() < chance;
	}

	private void findNearestTarget() {
		List<LivingEntity> nearbyTargets = field_75299_d.field_70170_p.func_175647_a(LivingEntity.class, getTargetableArea(10.0d), entity -> targetTypes.contains(entity.getClass()));

		// If we found some valid targets..
		if (nearbyTargets.size() > 0) {
			// Start with the first
			LivingEntity nearestTarget = nearbyTargets.get(0);
			// The scan starts from the first entry and replaces it only on a strictly smaller
			// distance, so ties keep the earlier entity. An empty list leaves the previous
			// nearestTarget untouched.
			double nearestTargetDistance = field_75299_d.func_195048_a(nearestTarget.func_213303_ch());

			for (LivingEntity livingEntity : nearbyTargets) {
				double distance = field_75299_d.func_195048_a(livingEntity.func_213303_ch());
				if (distance < nearestTargetDistance) {
					nearestTarget = livingEntity;
					nearestTargetDistance = distance;
				}
			}
			this.nearestTarget = nearestTarget;
		}
	}

	@Override
	public void func_75249_e() {
		// The attack target is set before the parent's start logic runs.
		field_75299_d.func_70624_b(nearestTarget);
		super.func_75249_e();
	}
}
