/*
 * Builds a one-stage light mission that unlocks after the solo dire-werewolf jump attack mission
 * and raises four werewolves around spawnMid when triggered through triggerArea. The "ambush"
 * stage's start callback schedules one RiseSpawnSchedule per werewolf. Each mob is aimed at the
 * player twice: first by a priority-0 PersistentTargetGoal added at once, then by func_70624_b in
 * the schedule's callback.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Valley_DireWerewolfJumpAttack;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class SKA_Valley_WerewolfGateAmbush extends LightMissionBuilder {
	
	final static Vector3d spawnMid = new Vector3d(2350, 89, -2317);
	final static int WEREWOLF_COUNT = 4;
	
	final Region3d triggerArea = new Region3d(Helpers.OVERWORLD_DIM, spawnMid, 16);
	/**
	 * The set is built once per builder, and every getTriggerRegions call returns this same
	 * instance holding only triggerArea.
	 */
	final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), s -> s.add(triggerArea));
	
	public SKA_Valley_WerewolfGateAmbush() {}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Unlocks only after SKA_Valley_DireWerewolfJumpAttack is recorded as finished under the
		// value player.func_110124_au() returns.
		return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), SKA_Valley_DireWerewolfJumpAttack.class);
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	@Override
	public String getName() {
		return "ska_valley_werewolf_gate_ambush";
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		LightMission mission = new LightMission(getName(), player);
		
		return (LightMission) mission.addStage(new Stage("ambush", triggerArea, s -> {
			player.func_213303_ch();
			for (int i = 0; i < WEREWOLF_COUNT; i++) {
				
				// Each werewolf gets its own random point between 0 and 5 blocks from spawnMid.
				Vector3d spawnPos = Helpers.offsetVector3dInRadiusRandomly(spawnMid, 0d, 5d);
				// The angle comes from Helpers.getVerticalDegs between this spawn point and the
				// player. It is used as the first rotation value, with 0 as the second.
				float degs = (float)Helpers.getVerticalDegs(spawnPos, player);
				PosAndRotation pos = new PosAndRotation(spawnPos, degs, 0f);

				RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.WEREWOLF.get(), ServerHelper.overworld, pos, (schedule -> {
					((WereWolfEntity)((RiseSpawnSchedule)schedule).getEntity()).func_70624_b(player);
				}));
				Scheduler.schedule(riseSpawn);

				// The schedule already holds its entity, so position and target goal are applied
				// here without waiting for the callback.
				MobEntity werewolf = (MobEntity) riseSpawn.getEntity();
				Helpers.setEntityPos(werewolf, pos);
				// Adds a PersistentTargetGoal bound to this player at priority 0.
				werewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, player));
			}
		}));
	}

}
