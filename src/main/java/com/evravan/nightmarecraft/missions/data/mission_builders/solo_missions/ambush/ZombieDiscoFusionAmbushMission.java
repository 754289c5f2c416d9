/*
 * Builds a one-stage solo ambush in which 50 zombies rise one at a time on a circle of radius 18
 * around the player. They are steered to chase one another round that circle, then converge and
 * are replaced by a garbage entity. The zombies list, captured by all three stage tasks, is their
 * shared state. The spawner task grows it, and the pather task re-aims every member on each run.
 * The final task waits for the ALL_ZOMBIES_SPAWNED flag set by the spawner, then removes both
 * other tasks before the ending sequence. Angles come from Helpers.getVerticalDegs around the
 * player, with a point one block along x as reference.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.ambush;

import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.RiseSpawnSchedule;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class ZombieDiscoFusionAmbushMission extends SoloMissionBuilder {
	private static final Vector3d MISSION_MIDDLE = new Vector3d(2304, 75, 331);

	private static final double TORNADO_RADIUS = 18;
	private static final int ZOMBIE_COUNT = 50;
	private static final double TORNADO_SPEED = 1.25;
	/**
	 * 7.2 degrees between neighbouring zombies, so 50 of them fill a full circle.
	 */
	private static final double STEP_SIZE = 360d / ZOMBIE_COUNT;
	/**
	 * Angle by which each zombie's path target is placed ahead of its own slot.
	 */
	private static final double DIST_FORWARD = 30;

	private static final String ALL_ZOMBIES_SPAWNED = "all_zombies_spawned";
	private static final String ZOMBIE_SPAWNER = "zombie_spawner";
	private static final String ZOMBIE_PATHER = "zombie_pather";
	private static final String GARBAGE = "garbage";

	private final ServerWorld overworld = ServerHelper.overworld;
	/**
	 * Used both as the trigger region and as the stage area.
	 */
	private final Region3d MISSION_AREA = new Region3d(Helpers.OVERWORLD_DIM, MISSION_MIDDLE, 16);
	private final String ZOMBIES = "zombies";

	@Override
	public String getName() {
		return "ambush_zombie_disco_fusion";
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return this.overworld.func_72935_r();
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(this.MISSION_AREA);
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		List<ZombieEntity> zombies = new ArrayList<>();
		SoloMission mission = new SoloMission(getName(), player);
		return mission.addStage(new Stage("spiral_of_death", this.MISSION_AREA,
			(stage) -> {
				// Do nothing on start
			})
			.addStageTask(new StageTask((stageTask) -> {
				// zombies only grows in the spawn callback, so this counts zombies that have
				// risen, not spawns scheduled.
				if (zombies.size() < ZOMBIE_COUNT) {
					Vector3d playerPos = player.func_213303_ch();
					Vector3d pos1 = playerPos.func_72441_c(1, 0, 0);
					double degs = 0;
					if (zombies.size() > 0) {
						ZombieEntity firstZombie = zombies.get(0);
						// A new zombie takes the slot STEP_SIZE times the count behind the first
						// zombie's current angle; with 3 zombies and the first at 100 degrees it
						// goes to 100 - 21.6 = 78.4. The first zombie spawns at 0.
						degs = Helpers.getVerticalDegs(pos1, playerPos, firstZombie.func_213303_ch()) - (STEP_SIZE * zombies.size());
					}
					// A copy is needed because degs is reassigned, and the lambda below can only
					// capture effectively final locals.
					double finalDegs = degs;

					Scheduler.schedule(new RiseSpawnSchedule(EntityType.field_200725_aD, this.overworld,
						new PosAndRotation(Helpers.offsetVector3dInRadius(player.func_213303_ch(), TORNADO_RADIUS,
							degs)), (schedule) -> {
						ZombieEntity zombie = (ZombieEntity)((RiseSpawnSchedule)schedule).getEntity();
						zombies.add(zombie);
						// Grouped under ZOMBIES as well, because the final task counts and kills
						// through this group rather than through the list.
						mission.groupMissionEntity(zombie, ZOMBIES);

						MobEntityDuck duck = Helpers.getDuck(zombie);
						duck.setProtectedFromNMCDaylightBurn(true);
						// Current goals are cleared so they don't replace the path set below.
						duck.clearCurrentGoals();

						PathNavigator nav = zombie.func_70661_as();
						nav.func_75499_g();
						// The first target lies DIST_FORWARD degrees ahead of the spawn slot,
						// around the player position taken when the spawn was scheduled.
						nav.func_75484_a(nav.func_179680_a(new BlockPos(Helpers.offsetVector3dInRadius(playerPos, TORNADO_RADIUS,
							finalDegs + DIST_FORWARD)), 1), TORNADO_SPEED);
					}));
				} else {
					// Once 50 have risen, each later run only sets the flag again that the final
					// task's condition reads.
					mission.setBoolean(ALL_ZOMBIES_SPAWNED, true);
				}
			}).setTag(ZOMBIE_SPAWNER).setFrequency(40))
			.addStageTask(new StageTask((stageTask) -> {
				// Nothing can be steered until the first zombie exists, since every angle is
				// measured relative to zombies.get(0).
				if (zombies.size() == 0) {
					return;
				}

				Vector3d playerPos = player.func_213303_ch();
				Vector3d pos1 = playerPos.func_72441_c(1, 0, 0);
				ZombieEntity firstZombie = zombies.get(0);
				double firstZombieDegs = Helpers.getVerticalDegs(pos1, playerPos, firstZombie.func_213303_ch());
				for (int i = 0; i < zombies.size(); i++) {
					ZombieEntity zombie = zombies.get(i);
					PathNavigator nav = zombie.func_70661_as();
					nav.func_75499_g();

					double currDegs = Helpers.getVerticalDegs(pos1, playerPos, zombie.func_213303_ch());
					// Zombie i aims 30 degrees ahead of its slot, which sits i*7.2 behind the
					// first zombie; with the first at 90, zombie 2 aims at 90 - 14.4 + 30 = 105.6.
					// Zombie 0 always aims 30 ahead of itself, so the ring keeps rotating.
					double goalDegs = firstZombieDegs - (i * STEP_SIZE) + DIST_FORWARD;
					Vector3d goalPos = Helpers.offsetVector3dInRadius(player.func_213303_ch(), TORNADO_RADIUS, goalDegs);
					// A zombie further behind its goal gets extra speed from Helpers.mapCapped
					// over the angle gap, with bounds 0 to 90 degrees and 0 to 0.25 added to
					// TORNADO_SPEED.
					nav.func_75484_a(nav.func_179680_a(new BlockPos(goalPos), 1), TORNADO_SPEED + Helpers.mapCapped(
						goalDegs - currDegs, 0, 90, 0, 0.25));
				}
			}).setTag(ZOMBIE_PATHER))
			.addStageTask(new StageTask((stageTask) -> {
				// All zombies are spawned. Plan to move to garbage spawn
				stageTask.getStage().removeStageTask(ZOMBIE_SPAWNER);
				// Both tasks are removed first so they stop pulling the zombies back onto the
				// circle.
				stageTask.getStage().removeStageTask(ZOMBIE_PATHER);

				// One point is chosen from the player position with bounds 5 and 15, and every
				// zombie paths to that same point.
				Vector3d garbagePos = Helpers.offsetVector3dInRadiusRandomly(player.func_213303_ch(), 5, 15);

				for (ZombieEntity zombie : zombies) {
					PathNavigator nav = zombie.func_70661_as();
					nav.func_75499_g();
					nav.func_75484_a(nav.func_179680_a(new BlockPos(garbagePos), 1), TORNADO_SPEED);
				}

				Scheduler.schedule(mission.getUuid(), 10f, () -> {
					// This counts the ZOMBIES group rather than the list; with fewer than 5, the
					// mission ends without the garbage spawn.
					if (mission.getGroupedEntities(ZOMBIES).size() >= 5) {
						MissionHelper.killLivingEntitiesTimed(mission.getGroupedEntities(ZOMBIES), 0f, 5f, null);
						Scheduler.schedule(mission.getUuid(), 3f, () -> {
							// Spawn garbage
							RiseSpawnSchedule riseSpawnGarbage =
								new RiseSpawnSchedule(ModEntityTypes.GARBAGE.get(), this.overworld, new PosAndRotation(garbagePos)).setSpeed(0.03);

							Scheduler.schedule(riseSpawnGarbage);

							// The garbage entity gets the same daylight-burn protection as the
							// zombies.
							Helpers.getDuck((MobEntity)riseSpawnGarbage.getEntity()).setProtectedFromNMCDaylightBurn(true);

							// Tracking is stopped before finishing, on both branches.
							mission.stopTrackingAllEntities();
							mission.finishMission();
						});
					} else {
						mission.stopTrackingAllEntities();
						mission.finishMission();
					}
				});
			}).addCondition(new LambdaCondition((obj) -> mission.getBoolean(ALL_ZOMBIES_SPAWNED)).setReqForS(10f)))
		);
	}
}
