/*
 * Builds a one-shot solo ambush: entering the 35-block sphere around the spawn center starts a
 * stage that spawns a single dire werewolf from the ZLA breedery. A stage task then finishes the
 * mission once the tracked enemies meet the health condition. Each spawned werewolf is first
 * prepared for the player, then shielded from daylight burning, given four times its base max
 * health at full health, kept from despawning, and stripped of a wandering goal and two targeting
 * goals before it is tracked. Tracking is what places it in mission.getEnemies(), the collection
 * the health condition watches.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.entities.goals.global.WanderWithSpeedGoal;
import com.evravan.nightmarecraft.entities.goals.other.PredatoryNearestTargetGoal;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobBreedery;
import com.evravan.nightmarecraft.missions.data.mob_breedery.MobInfo;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class ZLA_ADireSituationAmbushMission extends SoloMissionBuilder {
	private static final int werewolfCount = 1;
	private static final Vector3d spawnCenter = new Vector3d(2008, 67, 65);
	/**
	 * Serves as both the trigger region and the breedery spawn region, so the werewolf can appear
	 * anywhere within the area that starts the mission.
	 */
	private static final Region3d spawnRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 35);
	private static final MobBreedery breedery = ZLA_CreeperWoods_Trash1.getZLABreedery()
			.addMob(new MobInfo(ModEntityTypes.DIRE_WEREWOLF.get()).setSpawnCount(werewolfCount))
			.addSpawnRegion(spawnRegion);

	@Override
	public String getName() {
		return "ambush_adiresituation";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(spawnRegion);
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		// Built with the same center and radius as spawnRegion, so the stage area matches the
		// trigger area.
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 35);

		SoloMission mission = new SoloMission(getName(), player);
		// The condition's final argument, 1, equals werewolfCount, in the same way the giant
		// mission passes 3 for its three giants; the task fires at 0% health.
		return mission
				.addStage(new Stage(getName(), ambushRegion, s -> breedery.spawnWave(werewolf -> {
					ZLA_CreeperWoods_Trash1.ZLAMobPrepare(werewolf, player);

					// protect from daylight so they dont burn out
					Helpers.getDuck(werewolf).setProtectedFromNMCDaylightBurn(true);

					// buff the mob
					werewolf.func_110148_a(Attributes.field_233818_a_).func_233769_c_(
							new AttributeModifier(MissionHelper.HP_MODIFIER, "health_boost", 3, AttributeModifier.Operation.MULTIPLY_BASE));
					// MULTIPLY_BASE with 3 adds three times the base value, so a base of 40
					// becomes 160 max health. This line sets current health to that new maximum;
					// without it the werewolf would spawn at its unboosted health.
					werewolf.func_70606_j(werewolf.func_110138_aP());
					werewolf.func_110163_bv();

					// Removes the wander goal from one goal set and the predatory and hurt-by
					// target goals from the other.
					Helpers.clearSpecificGoal(werewolf.field_70714_bg, WanderWithSpeedGoal.class);
					Helpers.clearSpecificGoal(werewolf.field_70715_bh, PredatoryNearestTargetGoal.class);
					Helpers.clearSpecificGoal(werewolf.field_70715_bh, HurtByTargetGoal.class);

					mission.trackEntity(werewolf);
				})).addStageTask(
						new StageTask(s -> mission.finishMission())
								.addCondition(new HpCondition(mission.getEnemies(), 0.0f, HpCondition.Type.PERCENTAGE,
										HpCondition.Operator.LESS_OR_EQUALS, true, 1))));
	}
}
