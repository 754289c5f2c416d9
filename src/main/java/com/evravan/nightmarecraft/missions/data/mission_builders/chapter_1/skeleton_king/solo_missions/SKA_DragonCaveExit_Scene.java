/*
 * Builds a one-stage solo mission in which the player is held behind temporary no-entry walls,
 * watches a scripted camera pan and dialogue, then rides a pegasus that flies a fixed path over a
 * mob-filled danger zone. getMission wires one Stage to several StageTasks: some fire once when a
 * condition holds, and others run again at a set frequency to manage mob protection, spawning,
 * sound dampening, drops and the final landing area. The pegasus is created inside a dialogue end
 * action and later looked up by the PEGASUS key, so every task that reads it must allow it to be
 * absent. The stage start action swaps in custom spawn configs and the mission end action restores
 * the zone config and mob drops.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.client.renderer.PanController;
import com.evravan.nightmarecraft.config.ConfigHelper;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.goals.missions.FollowFlyingPathGoal;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.evravan.nightmarecraft.entities.passive.PegasusEntity;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.MobTargetLimiter;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CTempSoundReductionPacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * Mission definition for the cave-exit scene; instance fields hold the regions and paths, and the
 * static fields hold the spawn settings shared by all instances.
 */
public class SKA_DragonCaveExit_Scene extends SoloMissionBuilder {
	// Entities
	static final String PEGASUS = "PEGASUS";

	// Positions
	static final Vector3d pegasusLandingPos = new Vector3d(2414, 114, -2032);
	static final Vector3d pegasusMidPos = new Vector3d(2402, 116, -2017);
	/**
	 * Waypoints for the pegasus's first flight; the last entry is pegasusLandingPos, so the end
	 * action of that flight runs at the landing spot inside the walled start area.
	 */
	final List<Vector3d> pegasusArrivalPath = Helpers.make(new ArrayList<>(), list -> {
		list.add(new Vector3d(2411.962238403898, 125.13136969346293, -1994.6895987371643));
		list.add(new Vector3d(2407.3855757346428, 124.01377675561378, -2000.507849210868));
		list.add(new Vector3d(2404.5403329345277, 122.15223040580258, -2006.4588501421672));
		list.add(new Vector3d(2404.710864094066, 121.03463746795343, -2013.199046540806));
		list.add(new Vector3d(2405.8067727823327, 119.91704453010428, -2017.7468576009378));
		list.add(new Vector3d(2411.414230053992, 116.55558099361636, -2025.9552379087738));
		list.add(pegasusLandingPos);
	});

	/**
	 * Weights for random enemy spawns in the danger zone; they sum to 50 + 5 + 25 = 80.
	 */
	public static final Map<EntityType<? extends MobEntity>, Double> enemyTypes = Helpers.make(new HashMap<>(), map -> {
		map.put(EntityType.field_200722_aA, 50.0);
		map.put(ModEntityTypes.SKELETON_CYCLOPS.get(), 5.0);
		map.put(ModEntityTypes.DIRE_WEREWOLF.get(), 25.0);
	});

	/**
	 * Caches the weight sum (80) so each spawn does not have to re-add the map values.
	 */
	private static final double enemyTypesPoolTotal = enemyTypes.values().stream().mapToDouble(chance -> chance).sum();

	/**
	 * Spawn point close to the first arrival waypoint, so the pegasus does not have far to fly
	 * before its path begins.
	 */
	static final PosAndRotation pegasusSpawn = new PosAndRotation(2405.1204442689864, 127.35254947934696, -2000.711633173872, 194.87007f, 21.299442f);

	// Zone config
	static final String zoneConfigPath = "/assets/nightmarecraft/missions/SKA_DragonCaveExit_Scene/zone_config.json";
	static final String zoneConfigExtremePath = "/assets/nightmarecraft/missions/SKA_DragonCaveExit_Scene/zone_config_extreme.json";
	static final String zoneDefPath = "/assets/nightmarecraft/missions/SKA_DragonCaveExit_Scene/zone_definition.json";

	/**
	 * Upper limit on mobs counted inside dangerAABB; the spawning task only adds mobs while the
	 * count is below this.
	 */
	static final int MAX_MOBS = 80;

	static SpawnController.Config customSpawnConfig;

	// Regions
	final Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2412, 112, -2030), new Vector3d(2420, 120, -2042));

	// Wall
	final BlockPos wallPos1 = new BlockPos(2419, 112, -2028);
	final BlockPos wallPos2 = new BlockPos(2410, 112, -2028);
	final BlockPos wallPos3 = new BlockPos(2410, 112, -2037);

	/**
	 * Each wall region spans from one wall corner to the next corner raised by (0, 10, 0), and is
	 * then expanded unevenly on its sides.
	 */
	final Region3d wallReg1 = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(wallPos1), Helpers.vector3dFromBlockPos(wallPos2.func_177982_a(0, 10, 0))).expand(2, 2, 0, 0, 2, 1);
	final Region3d wallReg2 = new Region3d(Helpers.OVERWORLD_DIM, Helpers.vector3dFromBlockPos(wallPos2), Helpers.vector3dFromBlockPos(wallPos3.func_177982_a(0, 10, 0))).expand(2, 0, 0, 0, 2, 2);
	/**
	 * Slightly larger copies of the wall regions; entering either one starts the cinematic task.
	 */
	final Region3d freezeReg1 = wallReg1.expand(1, 0, 1);
	final Region3d freezeReg2 = wallReg2.expand(1, 0, 1);

	/**
	 * No-entry anti-grief regions built from the same corners as the wall regions; they are added
	 * at stage start and removed on landing or at stage end.
	 */
	final AGRegion wallAGReg1 = new AGRegion(Helpers.OVERWORLD_DIM, "temp_wall_ag_region_1", wallReg1.getPos1(), wallReg1.getPos2()).setProperty(Property.ALLOW_ENTRY, false);
	final AGRegion wallAGReg2 = new AGRegion(Helpers.OVERWORLD_DIM, "temp_wall_ag_region_2", wallReg2.getPos1(), wallReg2.getPos2()).setProperty(Property.ALLOW_ENTRY, false);
	final Set<AGRegion> wallAGRegs = Helpers.make(new HashSet<>(), set -> {
		set.add(wallAGReg1);
		set.add(wallAGReg2);
	});

	final Region3d landingReg = new Region3d(Helpers.OVERWORLD_DIM, pegasusLandingPos, 16d);

	/**
	 * Reaching this radius-16 region finishes the mission.
	 */
	final Region3d mountainTopRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2197, 131, -1868), 16d);

	/**
	 * Wide low band where enemies are spawned and culled; the box form is used for entity queries.
	 */
	final Region3d dangerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2443, 80, -2070), new Vector3d(2186, 98, -1820));
	final AxisAlignedBB dangerAABB = Helpers.region3dToAxisAligned(dangerRegion);

	// Path
	final List<Vector3d> pegasusPath = Helpers.make(new ArrayList<>(), list -> {
		list.add(new Vector3d(2407, 116, -2024));
		list.add(new Vector3d(2386, 113, -2000));
		list.add(new Vector3d(2368, 122, -1979));
		list.add(new Vector3d(2365, 119, -1946));
		list.add(new Vector3d(2332, 107, -1927));
		list.add(new Vector3d(2302, 109, -1894));
		list.add(new Vector3d(2272, 109, -1901));
		list.add(new Vector3d(2252, 103, -1893));
		list.add(new Vector3d(2228, 102, -1885));
		list.add(new Vector3d(2223, 88, -1881));
	});

	/**
	 * The last pegasus waypoint; the final landing region around it is kept clear of mobs.
	 */
	final Vector3d lastPegasusPos = pegasusPath.get(pegasusPath.size() - 1);
	final Region3d finalLandingReg = new Region3d(Helpers.OVERWORLD_DIM, lastPegasusPos, 24d);
	final AxisAlignedBB finalLandingRegAABB = Helpers.region3dToAxisAligned(finalLandingReg);

	// Overworld
	final ServerWorld overworld = ServerHelper.overworld;

	/**
	 * Only startRegion triggers this mission.
	 */
	final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> set.add(startRegion));

	@Override
	public String getName() {
		return "ska_dragoncaveexit_scene";
	}

	/**
	 * The mission is only offered once the player has the OBTAIN_OASIS_MAP advancement.
	 */
	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_OASIS_MAP);
	}

	/**
	 * Distance returned to the mission system as the auto-fail range.
	 */
	@Override
	public double getAutoFailDistance() {
		return 256d;
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}

	/**
	 * Returning true asks the mission system to restart this mission when the player dies.
	 */
	@Override
	public boolean restartsOnDeath() {
		return true;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		final UUID playerUUID = player.func_110124_au();

		SoloMission mission = new SoloMission(getName(), player);

		return (SoloMission) mission
			.addStage(new Stage("the_view", startRegion, stage -> {
				// If the player starts outside startRegion, func_200619_a is called with the
				// overworld and a fixed position and facing near the wall.
				if(!startRegion.isInside(player)) player.func_200619_a(overworld, 2421.8421464481585, 116, -2035.8662846170796, 51.750122f, -1.7999977f);

				// The walls go up before any mob or spawn changes, so the player is enclosed from
				// the start.
				addWallRegions();

				overworld.getEntities().filter(e -> e instanceof MobEntity).forEach(Entity::func_70106_y); // Clear out existing mobs
				MobTargetLimiter.protectCreatureFromTargeting(player);
				// The extreme zone config is applied first and replaced with the normal one 5
				// scheduler units later.
				SpawnController.setConfig(ConfigHelper.readConfigFromResources(zoneConfigExtremePath, SpawnController.Config.class));

				Scheduler.schedule(mission.getUuid(), 5, schedule -> {
					SpawnController.setConfig(ConfigHelper.readConfigFromResources(zoneConfigPath, SpawnController.Config.class));
				});

				mission.teleportPlayersToStartIfOutside();
			}, stage -> {
				// Stage end also removes the walls, which covers a stage that ends before the
				// pegasus lands.
				removeWallRegions();
			}).setSpawnPos(startRegion.getMidPos())
			.addStageTask(new StageTask(stageTask -> {

				// The player stays frozen through both pans; only the inner callback of the second
				// pan unfreezes them.
				MovementController.setPlayerFrozen(player, true, true);

				// Two chained pans: a 10-length move from the player's current rotation to (-15,
				// 15.23), whose completion starts a 200-length move ending at (70, 21.523).
				PanController.pan(player, 10, player.field_71109_bG, player.field_70125_A, -15, 15.23f, thePlayer -> {
					PanController.pan(player, 200, -15.23f, 15.23f, 70, 21.523f, thePlayer2 -> MovementController.setPlayerFrozen(thePlayer2, false, false));
				});

				// The dialogue starts 5 scheduler units after the pan begins, so it plays during
				// the long second pan.
				Scheduler.schedule(mission.getUuid(), 5, schedule -> DialogueController.setDialogues(player,
					new Dialogues().add("script.nightmarecraft.goat_lady.goat_lady_38")
						.setNPCInteraction()
						.setEndAction(() -> {
							// The same 7_unicorn sound is both sent as a stoppable sound packet to
							// this player and passed to func_184148_a at the player's coordinates.
							PacketUtil.sendToClient(player, new S2CPlayStoppableSound(playerUUID, player.func_233580_cy_(), SoundInit.soundMap.get("7_unicorn").getRegistryName(), SoundCategory.MUSIC.toString(), 1, 1f, true, false));
							player.func_71121_q().func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundInit.soundMap.get("7_unicorn"), SoundCategory.MUSIC, 1f, 1f);

							// The pegasus exists only from this point, so the tasks that look it
							// up under PEGASUS check for null before using it.
							PegasusEntity pegasus = MissionHelper.createMissionEntity(mission, PEGASUS, ModEntityTypes.PEGASUS.get(),
								overworld, pegasusSpawn);

							Helpers.setDismountingPrevented(pegasus, true);
							pegasus.shouldFlyRandomly = false;
							// The speed modifier uses the same 0.375 factor that the path goal
							// below is given.
							pegasus.func_110148_a(Attributes.field_233821_d_).func_233769_c_(new AttributeModifier(MissionHelper.MOVEMENT_SPEED, "slow down", 0.375, AttributeModifier.Operation.MULTIPLY_BASE));
							// The AI is cleared so the path goal added at priority 0 is the only
							// goal that steers the pegasus.
							Helpers.clearMobAI(pegasus);
							pegasus.setFlying(true);
							pegasus.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(pegasus, pegasusArrivalPath, 0.375).setEndAction(mob -> {
								// Pegasus landed, we're done here
								removeWallRegions();
								// On landing the pegasus stops flying and is saddled, and
								// right-click is enabled so the player can interact with it;
								// dismounting stays prevented until the second flight ends.
								pegasus.setFlying(false);
								pegasus.setSaddled(true);
								Helpers.getDuck(pegasus).setRightClickAllowed(true);

								overworld.getEntities().filter(e -> e instanceof DragonBaseEntity).forEach(Entity::func_70106_y); // destroy remaining dragons
							}));
						})
				));
			}).addCondition(new RegionCondition(player, Helpers.make(new HashSet<>(), set -> {
				set.add(freezeReg1);
				set.add(freezeReg2);
			}), RegionCondition.Type.INSIDE)))
			.addStageTask(new StageTask(stageTask -> {
				// Keep mobs away from player region
				PegasusEntity pegasus = (PegasusEntity) mission.getMissionEntity(PEGASUS);

				// Inside the final landing region, or when the pegasus check func_184207_aI
				// passes, protection is forced on; otherwise the player is protected only while
				// outside dangerRegion.
				if(finalLandingReg.isInside(player) || (pegasus != null && pegasus.func_184207_aI())) {
					MobTargetLimiter.protectCreatureFromTargeting(player);
				} else {
					MobTargetLimiter.setCreatureProtectedFromTargeting(player, !dangerRegion.isInside(player));
				}

				// This task ends with reset() and is set to a frequency of 60, like the other
				// periodic tasks here.
				stageTask.reset();
			}).setFrequency(60))
			.addStageTask(new StageTask(stageTask -> {
				// Make pegasus fly to final destination
				PegasusEntity pegasus = (PegasusEntity) mission.getMissionEntity(PEGASUS);

				// The AI is cleared again because the landing end action left the pegasus with no
				// active path goal.
				Helpers.clearMobAI(pegasus);
				pegasus.setFlying(true);
				// The pegasus is first turned, with the EYES anchor, toward the first waypoint of
				// the final path.
				pegasus.func_200602_a(EntityAnchorArgument.Type.EYES, pegasusPath.get(0));
				pegasus.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(pegasus, pegasusPath, 0.375).setEndAction(mob -> {
					// After the final flight, dismounting is allowed again so the player can get
					// off at the landing site.
					Helpers.setDismountingPrevented(pegasus, false);
					pegasus.setFlying(false);
					pegasus.setSaddled(true);
				}));

			}).addCondition(new LambdaCondition(stageTask -> {
				PegasusEntity pegasus = (PegasusEntity) mission.getMissionEntity(PEGASUS);

				// The null check is needed because this condition can be evaluated before the
				// dialogue end action creates the pegasus.
				return pegasus != null && pegasus.func_184207_aI();
			})))
			.addStageTask(new StageTask(stageTask -> {
				// Add mobs in danger area
				Collection<MobEntity> worldMobs = overworld.func_217357_a(MobEntity.class, dangerAABB);

				int removed = 0;
				for(MobEntity mob: worldMobs) {
					// Mobs in the danger box farther than the 64 * 64 = 4096 threshold from the
					// player are culled, so spawning follows the player along the flight.
					if(player.func_70068_e(mob) > 64 * 64) {
						mob.func_70106_y();
						removed++;
					}
				}

				// Only survivors count toward the cap; for example 90 found with 15 culled gives
				// 75, so the headroom is 80 - 75 = 5.
				int mobCount = worldMobs.size() - removed;
				// A batch of up to 5 per run, bounded by the remaining headroom MAX_MOBS -
				// mobCount.
				int mobsToSpawn = Helpers.limitWithinRange(5, 0, MAX_MOBS - mobCount);
				// Each player coordinate is clamped between the matching pair of box bounds, which
				// gives the box point nearest the player; a player inside the box keeps their own
				// position, and one at y 120 over a box spanning y 80 to 98 is clamped to 98.
				Vector3d nearestDangerPos = new Vector3d(Math.max(dangerAABB.field_72340_a, Math.min(dangerAABB.field_72336_d, player.func_226277_ct_())), Math.max(dangerAABB.field_72338_b, Math.min(dangerAABB.field_72337_e, player.func_226278_cu_())), Math.max(dangerAABB.field_72339_c, Math.min(dangerAABB.field_72334_f, player.func_226281_cx_())));
				// No spawning while even the nearest point of the box is beyond the 64-block
				// threshold, since no spawn position could pass the distance test below.
				if(player.func_195048_a(nearestDangerPos) > 64 * 64) mobsToSpawn = 0;

				for(int i = 0; i < mobsToSpawn; i++) {
					Vector3d spawnPos;

					// Random points are redrawn until the block there is Blocks.field_150350_a and
					// the point lies within the 64-block threshold of the player.
					do {
						spawnPos = Helpers.getRandomPos(dangerRegion);
					} while(!overworld.func_180495_p(new BlockPos(spawnPos)).func_177230_c().equals(Blocks.field_150350_a) || player.func_195048_a(spawnPos) > 64 * 64);

					EntityType<? extends MobEntity> type = Helpers.getRandomWeighedItem(enemyTypes, enemyTypesPoolTotal);
					MobEntity mob = MissionHelper.createMobEntity(type, overworld, new PosAndRotation(spawnPos));
					mob.field_82179_bU = false;
				}

				stageTask.reset();
			}).setFrequency(7))
			.addStageTask(new StageTask(stageTask -> {
				// Dampen hostile mob sounds
				PacketUtil.sendToClient(player, new S2CTempSoundReductionPacket(SoundCategory.HOSTILE, 0.04f, S2CTempSoundReductionPacket.Type.PERCENT_OF_EXISTING, 100));

				stageTask.reset();
			}).setFrequency(50))

			.addStageTask(new StageTask(stageTask -> {
				mission.finishMission();
			}).addCondition(new RegionCondition(player, mountainTopRegion, RegionCondition.Type.INSIDE)))
			.addStageTask(new StageTask(stageTask -> {
				// Push mobs out of the final landing region
				overworld.func_217357_a(MobEntity.class, finalLandingRegAABB).forEach(entity -> {
					// The pegasus is skipped so its own landing spot is never pushed away.
					if(entity instanceof PegasusEntity) return;

					// isInside is checked again because the list comes from the box form of the
					// region, not the region itself.
					if(finalLandingReg.isInside(entity)) {
						Helpers.pushEntityOut(entity, finalLandingReg);
						entity.func_70624_b(null);
					}
				});

				stageTask.reset();
			}))
			.addStageTask(new StageTask(stageTask -> {
				overworld.getEntities().filter(e -> e instanceof MobEntity).forEach(mob -> {
					// Only x and z are compared, so height does not matter; drops are turned off
					// within 50 blocks horizontally.
					if(Helpers.getDistanceSq(player.func_226277_ct_(), player.func_226281_cx_(), mob.func_226277_ct_(), mob.func_226281_cx_()) < 50 * 50) {
						Helpers.getDuck((MobEntity) mob).setDropsEnabled(false);
					}
				});
			}).setFrequency(25)))// disables drops on mobs when within a distance from player

			.addEndAction((mission1) -> {
				// Restores the zone config that replaces the two custom configs set at stage
				// start.
				SpawnController.readZoneConfig();
				MobTargetLimiter.unprotectCreatureFromTargeting(player);

				overworld.getEntities().filter(e -> e instanceof MobEntity).forEach(mob -> {
					// Drops are re-enabled over a 100-block radius, twice the 50 used when
					// disabling, so mobs that moved away from the player are also restored.
					if(Helpers.getDistanceSq(player.func_226277_ct_(), player.func_226281_cx_(), mob.func_226277_ct_(), mob.func_226281_cx_()) < 100 * 100) {
						Helpers.getDuck((MobEntity) mob).setDropsEnabled(true);
					} // enables drops on mobs when within a distance from player
				});

				// Unfreezing here covers a mission that ends before the second pan completes.
				MovementController.setPlayerFrozen(player, false, false);
			});
	}

	/**
	 * Adds both wall regions to the anti-grief data in one call with the shared set.
	 */
	public void addWallRegions() {
		AntiGriefSavedData.addRegionServer(wallAGRegs);
	}

	/**
	 * Removes each wall region on its own; this runs both when the pegasus lands and at stage end,
	 * so it can be called after the walls are already gone.
	 */
	public void removeWallRegions() {
		AntiGriefSavedData.get(overworld).removeRegion(wallAGReg1);
		AntiGriefSavedData.get(overworld).removeRegion(wallAGReg2);
	}
}
