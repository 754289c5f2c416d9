/*
 * Builds a solo ambush in which three giants rise near a fixed point once the player enters a
 * 16-block sphere around it; the trigger region is a wider 48-block sphere. The stage start
 * schedules three spawns, each after its own random delay. Each spawn prepares its giant, tracks
 * it in the mission and adds it to the local mobs set before scheduling the rise. A stage task
 * watches that set with a 0% health condition whose count of 3 matches the number of giants, and
 * then finishes the mission.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions;

import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash1;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZLA_AttackOnTitanAmbushMission extends SoloMissionBuilder {
	private static final Vector3d spawnCenter = new Vector3d(2122, 83, 27);

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 48.0D));
	}

	private static void preparemob(GiantEntity giant, ServerPlayerEntity player) {
		// Turns the giant's eyes toward the player's position at the moment it is prepared.
		giant.func_200602_a(EntityAnchorArgument.Type.EYES, player.func_213303_ch());
		ZLA_CreeperWoods_Trash1.ZLAMobPrepare(giant, player);

		// melee attack goal and knockback resist
		giant.field_70714_bg.func_75776_a(0, new MeleeAttackGoal(giant, 0.7, true));
		giant.func_110148_a(Attributes.field_233820_c_).func_233769_c_(
				new AttributeModifier(MissionHelper.KNOCKBACK_RESISTANCE, "knockback_resist", 2, AttributeModifier.Operation.ADDITION));
		// halve the attack damage
		giant.func_110148_a(Attributes.field_233823_f_)
				.func_111128_a(giant.func_110148_a(Attributes.field_233823_f_).func_111125_b() / 2);

		// extend the follow range
		giant.func_110148_a(Attributes.field_233819_b_).func_111128_a(128);

		// protect from daylight so they don't burn out
		Helpers.getDuck(giant).setProtectedFromNMCDaylightBurn(true);

		// keep the mob from despawning
		giant.func_110163_bv();
	}

	@Override
	public String getName() {
		return "ambush_attackontitan";
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		final ServerWorld overworld = ServerHelper.overworld;
		Region3d ambushRegion = new Region3d(Helpers.OVERWORLD_DIM, spawnCenter, 16);
		// The HpCondition receives this set before any giant exists, and the delayed spawn
		// callbacks add to it later.
		Set<LivingEntity> mobs = new HashSet<>();

		SoloMission mission = new SoloMission(getName(), player);
		mission.addStage(new Stage(getName(), ambushRegion, s -> {
			for (int i = 0; i < 3; i++) {
				// Each giant waits its own random delay of 0 to 5, so the three rise staggered
				// rather than all at once.
				Scheduler.schedule((float) Math.random() * 5.0F, () -> {
					// Spawn points lie within 8 blocks of the center, inside the 16-block ambush
					// sphere.
					Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnCenter, 0, 8);
					RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(EntityType.field_200812_z, overworld,
							new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));
					riseSpawn.setSpeed(0.1523);

					// The rise schedule already holds the entity, so the giant is prepared and
					// tracked before Scheduler.schedule starts the rise.
					GiantEntity giant = (GiantEntity) riseSpawn.getEntity();
					preparemob(giant, player);
					mission.trackEntity(giant);

					mobs.add(giant);
					Scheduler.schedule(riseSpawn);
				});
			}
		}).addStageTask(
				new StageTask(s -> mission.finishMission()).addCondition(new HpCondition(mobs, 0.0f, HpCondition.Type.PERCENTAGE,
						HpCondition.Operator.LESS_OR_EQUALS, true, 3))));
		return mission;
	}
}
