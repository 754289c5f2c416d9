/*
 * Plays a scripted pegasus flight inside a single stage that starts in a region around the pegasus
 * landing spot. When the stage starts, mobs are removed, the player is protected from targeting
 * and a temporary spawn config is loaded. The stage tasks then freeze the player and pan the
 * camera in their own order, summon the pegasus along an arrival path, and fly it along a second
 * path once it is ridden. The stage also keeps adjusting targeting protection, hostile sound and
 * mob drops. The mission finishes when the player reaches the mountain top. The mission's end
 * action restores the zone config, targeting, drops and movement that the stage changed.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.solo_missions.skeleton_king_area;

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
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class SKA_DragonCaveExit_Scene extends SoloMissionBuilder {
	
	static final String PEGASUS = "PEGASUS";
	/**
	 * The arrival path ends here, and startRegion and landingReg are centred on it, so the pegasus
	 * lands in the middle of the start area.
	 */
	static final Vector3d pegasusLandingPos = new Vector3d(2414, 114,-2032);
	static final Vector3d pegasusMidPos = new Vector3d(2402, 116, -2017);
	/**
	 * Waypoints run from high and north of the landing spot down to pegasusLandingPos; they are
	 * followed in list order at speed 0.25.
	 */
	final List<Vector3d> pegasusArrivalPath = Helpers.make(new ArrayList<>(), list -> {
		list.add(new Vector3d(2411.962238403898,125.13136969346293,-1994.6895987371643));
		list.add(new Vector3d(2407.3855757346428,124.01377675561378,-2000.507849210868));
		list.add(new Vector3d(2404.5403329345277,122.15223040580258,-2006.4588501421672));
		list.add(new Vector3d(2404.710864094066,121.03463746795343,-2013.199046540806));
		list.add(new Vector3d(2405.8067727823327,119.91704453010428,-2017.7468576009378));
		list.add(new Vector3d(2411.414230053992,116.55558099361636,-2025.9552379087738));
		list.add(pegasusLandingPos);
	});
	/**
	 * Spawn point close to the second arrival waypoint, so the pegasus starts its approach from
	 * above the cave exit.
	 */
	static final PosAndRotation pegasusSpawn = new PosAndRotation(2405.1204442689864,127.35254947934696,-2000.711633173872, 194.87007f, 21.299442f);
	
	static final String zoneConfigPath = "/assets/nightmarecraft/missions/SKA_DragonCaveExit_Scene/zone_config.json";
	static final String zoneConfigExtremePath = "/assets/nightmarecraft/missions/SKA_DragonCaveExit_Scene/zone_config_extreme.json";
	static final String zoneDefPath = "/assets/nightmarecraft/missions/SKA_DragonCaveExit_Scene/zone_definition.json";
	
	static SpawnController.Config customSpawnConfig;

	final Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, pegasusLandingPos, 10);
	/**
	 * freezeReg1 and freezeReg2 overlap and cover the full height range 0 to 255; entering either
	 * one starts the camera pan and dialogue task.
	 */
	final Region3d freezeReg1 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2407, 0, -2036), new Vector3d(2412, 255, -2025));
	final Region3d freezeReg2 = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2407, 0, -2030), new Vector3d(2416, 255, -2025));
	final Region3d landingReg = new Region3d(Helpers.OVERWORLD_DIM, pegasusLandingPos, 16);
	final Region3d mountainTopRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2197, 131, -1868), 16);
	/**
	 * Inside this box, targeting protection during unmounted travel is switched off, so mobs may
	 * target the player there.
	 */
	final Region3d dangerRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(2443,80,-2070), new Vector3d(2186,107,-1820));
	
	/**
	 * Flight route used once the player rides the pegasus; it starts near the landing spot and
	 * ends at lastPegasusPos.
	 */
	final List<Vector3d> pegasusPath = Helpers.make(new ArrayList<>(), list -> {
		list.add(new Vector3d(2407,116,-2024));
		list.add(new Vector3d(2386,113,-2000));
		list.add(new Vector3d(2368,122,-1979));
		list.add(new Vector3d(2365,119,-1946));
		list.add(new Vector3d(2332,107,-1927));
		list.add(new Vector3d(2302,109,-1894));
		list.add(new Vector3d(2272,109,-1901));
		list.add(new Vector3d(2252,103,-1893));
		list.add(new Vector3d(2228,102,-1885));
		list.add(new Vector3d(2223,88,-1881));
	});
	/**
	 * Depends on pegasusPath being initialised first, because field initialisers run in
	 * declaration order; here it is the point (2223, 88, -1881).
	 */
	final Vector3d lastPegasusPos = pegasusPath.get(pegasusPath.size() - 1);
	final Region3d finalLandingReg = new Region3d(Helpers.OVERWORLD_DIM, lastPegasusPos, 24);
	/**
	 * Read when the builder is constructed, so ServerHelper.overworld must already be set by then.
	 */
	final ServerWorld overworld = ServerHelper.overworld;
	final Set<Region3d> triggerRegions = Helpers.make(new HashSet<>(), set -> {
		set.add(startRegion);
	});
	
	@Override
	public String getName() {
		return "ska_dragoncaveexit_scene";
	}
	
	@Override
	public double getAutoFailDistance() {
		// Returned as the float 256f and widened to a double.
		return 256f;
	}
	
	@Override
	public Collection<Region3d> getTriggerRegions() {
		return triggerRegions;
	}
	
	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		UUID playerUUID = player.func_110124_au();
		SoloMission mission = new SoloMission(getName(), player);
		// The cast is needed because addStage's return value is passed back from getMission as a
		// SoloMission.
		return (SoloMission)mission.addStage(new Stage("the_view", startRegion, stage -> {
			// remove mobs and protect the player from being targeted
			overworld.getEntities().filter(e -> e instanceof MobEntity).forEach(Entity::func_70106_y);
			MobTargetLimiter.protectCreatureFromTargeting(player);
			
			// Overwrite certain spawn configs for this mission.
			SpawnController.setConfig(
				ConfigHelper.readConfigFromResources(zoneConfigExtremePath, SpawnController.Config.class)
			);
			
			// The extreme config set just above stays active for 5 scheduler units, then the
			// regular mission config replaces it; the end action later reloads the zone config.
			Scheduler.schedule(mission.getUuid(), 5f, schedule -> {
				SpawnController.setConfig(
					ConfigHelper.readConfigFromResources(zoneConfigPath, SpawnController.Config.class)
				);
			});
			
			// Reset player position
			mission.teleportPlayersToStartIfOutside();
		})
			.setSpawnPos(startRegion.getMidPos()) // force the spawn position to be the middle of the region
			.addStageTask(new StageTask(stageTask -> {
				MovementController.setPlayerFrozen(player, true, true);
				// Two chained pans: the first goes from the player's current rotation values to
				// -15 and 15.23 over 10, and its callback starts the second, to 70 and 21.523 over
				// 200. Only the second callback unfreezes the player.
				PanController.pan(player, 10, player.field_71109_bG, player.field_70125_A, -15f, 15.23f,
					panPlayer -> {
						PanController.pan(player, 200, -15f, 15.23f, 70f, 21.523f,
							// release player from freeze
							resumedPlayer -> MovementController.setPlayerFrozen(resumedPlayer, false, false)
						);
					}
				);
				
				Scheduler.schedule(mission.getUuid(), 5, schedule -> {
					DialogueController.setDialogues(player,
						new Dialogues().add("script.nightmarecraft.goat_lady.goat_lady_38").setNPCInteraction().setEndAction(
							() -> {
								// The music is sent to the client as a stoppable sound and also
								// played through the world at the player's position.
								PacketUtil.sendToClient(player, new S2CPlayStoppableSound(
									playerUUID, player.func_233580_cy_(),
									SoundInit.soundMap.get("7_unicorn").getRegistryName(),
									SoundCategory.MUSIC.toString(), 1f, 1f,
									true, false
								));
								player.func_71121_q().func_184148_a(player,
									player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
									SoundInit.soundMap.get("7_unicorn"), SoundCategory.MUSIC, 1f, 1f
								);
								
								// Create Pegasus
								PegasusEntity pegasus = MissionHelper.createMissionEntity(mission, PEGASUS, ModEntityTypes.PEGASUS, overworld, pegasusSpawn);
								Helpers.setDismountingPrevented(pegasus, true);
								pegasus.shouldFlyRandomly = false;
								// MULTIPLY_BASE with 0.25 adds a quarter of the base movement
								// speed; for example, a base of 0.4 becomes 0.4 + 0.1 = 0.5.
								pegasus.func_110148_a(Attributes.field_233821_d_).func_233769_c_(
									new AttributeModifier(MissionHelper.MOVEMENT_SPEED, "slow down", 0.25, AttributeModifier.Operation.MULTIPLY_BASE)
								);
								// The AI is cleared first so that the path goal added at priority
								// 0 is the only one driving the arrival flight.
								Helpers.clearMobAI(pegasus);
								pegasus.setFlying(true);
								pegasus.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(pegasus, pegasusArrivalPath, 0.25)
									.setEndAction(mob -> {
										pegasus.setFlying(false);
										pegasus.setSaddled(true);
										Helpers.getDuck(pegasus).setRightClickAllowed(true);
										// Runs only when the arrival path ends, at which point
										// every DragonBaseEntity in the overworld is removed.
										overworld.getEntities().filter(e -> e instanceof DragonBaseEntity).forEach(Entity::func_70106_y);
									})
								);
							}
						)
					);
				});
			}).addCondition(new RegionCondition(
				player,
				Helpers.make(new HashSet<>(), set -> {
					set.add(freezeReg1);
					set.add(freezeReg2);
				}),
				RegionCondition.Type.INSIDE
			)))
			.addStageTask(new StageTask(stageTask -> {
				// Runs every 60 and calls reset each time, so the protection keeps following the
				// player's position.
				PegasusEntity pegasus = (PegasusEntity)mission.getMissionEntity(PEGASUS);
				
				// Protect player from mob targeting during flight
				if(!finalLandingReg.isInside(player) && (pegasus == null || !pegasus.func_184207_aI())) {
					MobTargetLimiter.setCreatureProtectedFromTargeting(player, !dangerRegion.isInside(player));
				}
				else {
					MobTargetLimiter.protectCreatureFromTargeting(player);
				}
				
				stageTask.reset();
			}).setFrequency(60))
			.addStageTask(new StageTask(stageTask -> {
				// Runs only once the condition below sees a non-null pegasus with func_184207_aI()
				// true, so pegasus is not null here.
				PegasusEntity pegasus = (PegasusEntity)mission.getMissionEntity(PEGASUS);
				Helpers.clearMobAI(pegasus);
				pegasus.setFlying(true);
				pegasus.field_70714_bg.func_75776_a(0, new FollowFlyingPathGoal(pegasus, pegasusPath, 0.25)
					.setEndAction(
						mob -> {
							// Dismounting is allowed again only when the second path ends, unlike
							// the arrival path's end, which leaves it prevented.
							Helpers.setDismountingPrevented(pegasus, false);
							pegasus.setFlying(false);
							pegasus.setSaddled(true);
						}
					)
				);
			}).addCondition(new LambdaCondition(
				stageTask -> {
					PegasusEntity pegasus = (PegasusEntity)mission.getMissionEntity(PEGASUS);
					return pegasus != null && pegasus.func_184207_aI();
				}
			)))
			.addStageTask(new StageTask(stageTask -> {
				// Every 50, hostile sounds are scaled to 0.04 of their current level through the
				// client packet, with 100 as its last argument.
				PacketUtil.sendToClient(player, new S2CTempSoundReductionPacket(SoundCategory.HOSTILE, 0.04f, S2CTempSoundReductionPacket.Type.PERCENT_OF_EXISTING, 100));
				stageTask.reset();
			}).setFrequency(50))
			.addStageTask(
				new StageTask(stageTask -> {
					mission.finishMission(); // player reached destination
				}).addCondition(new RegionCondition(player, mountainTopRegion, RegionCondition.Type.INSIDE))
			)
			.addStageTask(new StageTask(stageTask -> {
				// Has no frequency and resets itself, so on every run each MobEntity with
				// func_213398_dR() true is pushed out of landingReg.
				overworld.getEntities()
					.filter(entity ->
						entity instanceof MobEntity
						&& ((MobEntity)entity).func_213398_dR()
					)
					.forEach(entity -> Helpers.pushEntityOut(entity, landingReg));
				
				stageTask.reset();
			}))
			.addStageTask(new StageTask(stageTask -> {
				overworld.getEntities()
					.filter(e -> e instanceof MobEntity).forEach(mob -> {
						// Uses only x and z, so a 50-block horizontal radius: 2500 = 50²; the end
						// action uses 10000 = 100² to reach further.
						if(Helpers.getDistanceSq(player.func_226277_ct_(), player.func_226281_cx_(), mob.func_226277_ct_(), mob.func_226281_cx_()) < 2500) {
							Helpers.getDuck((MobEntity)mob).setDropsEnabled(false);
						}
					});
				})
				.setFrequency(25)
			)
		).setEndAction(endedMission -> {
			// Re-read zone config, overwritten by this mission
			SpawnController.readZoneConfig();
			
			// Allow mobs to target the player again
			MobTargetLimiter.unprotectCreatureFromTargeting(player);
			
			// Re-enable mob drops
			overworld.getEntities()
				.filter(e -> e instanceof MobEntity)
				.forEach(mob -> {
					// The 100-block radius is wider than the 50 used to disable drops, so mobs
					// that moved up to 100 blocks away still get drops back.
					if(Helpers.getDistanceSq(player.func_226277_ct_(), player.func_226281_cx_(), mob.func_226277_ct_(), mob.func_226281_cx_()) < 10000) {
						Helpers.getDuck((MobEntity)mob).setDropsEnabled(true);
					}
				});
			
			// release player from freeze
			MovementController.setPlayerFrozen(player, false, false);
		});
	}
	
}
