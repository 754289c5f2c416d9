/*
 * Defines a light mission that ambushes a player who has the oasis map advancement when they enter
 * a small area around one overworld point. Its single stage first plays a werewolf howl near the
 * player. It then schedules twelve werewolf spawns, each after its own random delay, split between
 * two spawn points. Each werewolf is built through a RiseSpawnSchedule, howls and is given a goal
 * aimed at the mission player before the rise is queued.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions;

import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_AfterSmallBridgeHills_AnotherHillHell extends LightMissionBuilder {

	private static final Vector3d MISSION_TRIGGER = new Vector3d(2220, 84, -2236);
	
	private static final Vector3d WEREWOLF_SPAWN1 = new Vector3d(2260, 93, -2242);
	private static final Vector3d WEREWOLF_SPAWN2 = new Vector3d(2215, 86, -2262);

	// 12 Werewolves, alternating between the two spawn points
	private static final int WEREWOLVES_COUNT = 12;
	
	/**
	 * Built from the trigger point and the value 10. It is both the only trigger region and the
	 * region of the "werewolves" stage.
	 */
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_TRIGGER, 10);

	@Override
	public String getName() {
		return "ska_aftersmallbridgehills_anotherhillhell";
	}
	
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(MISSION_AREA);
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		final ServerWorld overworld = ServerHelper.overworld;
		LightMission mission = new LightMission(getName(), player);
		mission.addStage(new Stage("werewolves", MISSION_AREA, (stage) -> {
			// The howl source is offset randomly from the player with bounds 0 and 3, and is
			// played with a null player argument and a random pitch from Helpers.
			Vector3d soundOrigin = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 0, 3);
			overworld.func_184148_a(null, soundOrigin.func_82615_a(), soundOrigin.func_82617_b(), soundOrigin.func_82616_c(), SoundInit.soundMap.get("werewolf_howl"), SoundCategory.AMBIENT, 1.0F, Helpers.getRandomPitch());
			for(int i=0; i<WEREWOLVES_COUNT; i++) {
				// The loop variable i changes on each pass, so the lambda captures this final
				// copy. Its parity picks the spawn point.
				final int mob_count = i;
				// 5 * Math.random() lies in [0, 5), so the twelve spawns land in random order
				// across that window rather than all at once.
				Scheduler.schedule((float) (5 * Math.random()), () -> {
					Vector3d spawnPos = null;
					// Even indices 0, 2, …, 10 use WEREWOLF_SPAWN1 and odd ones use
					// WEREWOLF_SPAWN2, giving six werewolves at each point.
					if(mob_count % 2 == 0) {
						spawnPos = Helpers.offsetVector3dInRadiusRandomly(WEREWOLF_SPAWN1, 0, 5);
					}
					else {
						spawnPos = Helpers.offsetVector3dInRadiusRandomly(WEREWOLF_SPAWN2, 0, 5);
					}
					
					RiseSpawnSchedule riseSpawn = new RiseSpawnSchedule(ModEntityTypes.WEREWOLF.get(), overworld, new PosAndRotation(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c));

					// The cast holds only if the WEREWOLF entity type creates a WereWolfEntity.
					WereWolfEntity werewolf = (WereWolfEntity) riseSpawn.getEntity();
					werewolf.func_184185_a(SoundInit.soundMap.get("werewolf_howl"), 1.0F, Helpers.getRandomPitch());
					// Registers a PersistentTargetGoal at priority 0 that names this mission's
					// player, so each werewolf is tied to the player who triggered it.
					werewolf.field_70715_bh.func_75776_a(0, new PersistentTargetGoal(werewolf, player));
					
					riseSpawn.setSpeed(0.1523);
					
					// The rise is queued only after the howl, the goal and the speed are set on
					// the entity.
					Scheduler.schedule(riseSpawn);
				});
			}
		}));
		return mission;
	}

}
