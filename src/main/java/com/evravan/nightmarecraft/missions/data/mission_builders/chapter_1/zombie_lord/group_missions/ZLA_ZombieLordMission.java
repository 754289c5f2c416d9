/*
 * Builds the group boss mission for the zombie lord as three stages that run in order. "setup"
 * waits until the players come within 16 blocks of the boss spawn, "speech" freezes them and
 * drives a long chain of dialogues whose end actions nest inside each other, and "fight" starts or
 * restores the battle. Each stage start re-adds the anti-grief regions around the boss's teleport
 * towers, and the mission's end action removes them. The boss is found or created through
 * getOrCreateBoss and kept as a mission entity under ZOMBIE_BOSS; the fight stage's end action
 * reads it to store phase and horde tier in mission data for the next start. Player-moving tick
 * tasks share the PLAYER_MOVER tag, rewards come when the boss's HP percentage reaches zero, and
 * the mission finishes once any player holds the soul item.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.group_missions;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.movement.MovementController;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossFightManager;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossHordesManager;
import com.evravan.nightmarecraft.entities.boss.zombieboss.manager.ZombieBossTeleportationManager;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.npc.vendors.GoatLadyVendorEntity;
import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_GoatLadyMission;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityAnchorArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

public class ZLA_ZombieLordMission extends GroupMissionBuilder {
	/**
	 * Serves as the mission name and also as the key under which the boss is registered, looked up
	 * and checked by the HP condition.
	 */
	static final String ZOMBIE_BOSS = "zombie_lord";
	/**
	 * Spawn point and centre of every region here; getOrCreateBoss moves the boss back to it on
	 * each call, and the speech-stage block column stops at height 15, just under this height of
	 * 16.
	 */
	public static final Vector3d zombieBossSpawnPos = new Vector3d(1474.5, 16, 128.5);
	/**
	 * One anti-grief region per ZombieBossTeleportationManager tower position, built once when the
	 * class loads and shared by every mission this builder creates; the same objects are added at
	 * each stage start and removed in the end action.
	 */
	private static final Set<AGRegion> zombieBossPillarsRegions = Helpers.make(new HashSet<>(), set -> {
		int index = 0;
		for (BlockPos towerPos : ZombieBossTeleportationManager.towerPos) {
			// The pre-increment numbers the regions from 1, so the first tower gives
			// zombie_lord_1; each region is sized .25 by 128 by .25 around its tower.
			set.add(prepareRegion(new AGRegion(Helpers.OVERWORLD_DIM, "zombie_lord_" + (++index), Helpers.vector3dFromBlockPos(towerPos), .25f, 128, .25f)));
		}
	});
	public static final String MUSIC_NAME = "zombie_lord";

	/**
	 * Used as the fight region radius, the auto-fail distance and the growth of the box searched
	 * for an existing boss, so changing it moves all three together.
	 */
	static final double ZONE_RADIUS = 125;

	static final String ZOMBIE_DATA = "zombie_data";
	static final String HORDES_TIER = "zombie_horde";
	static final String FIGHT_PHASE = "fight_phase";

	/**
	 * Tag shared by every player-moving task; each install removes this tag first, so only one
	 * mover is active on a stage at a time.
	 */
	static final String PLAYER_MOVER = "player_mover";

	/**
	 * Height added to the boss's position to get the point players are turned to face.
	 */
	static final double BOSS_EYE_HEIGHT_OFFSET = 1.9;

	final ServerWorld overworld = ServerHelper.overworld;

	@Override
	public String getName() {
		return ZOMBIE_BOSS;
	}

	@Override
	public boolean isImportant() {
		return true;
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		// Box of sizes 80, 100 and 80 around the spawn whose entry starts the mission; the stages
		// themselves use the radius-based fightRegion.
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, zombieBossSpawnPos, 80, 100, 80));
	}

	@Override
	public double getAutoFailDistance() {
		return ZONE_RADIUS;
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		// Only players who have finished the solo goat lady dialogue mission may join.
		return MissionSavedData.isSoloMissionFinished(player.func_110124_au(), Ch1_Dialogue_GoatLadyMission.class);
	}

	@Override
	public GroupMission getMission(Collection<ServerPlayerEntity> players) {
		// Local world reference captured by every lambda below; the static getOrCreateBoss
		// receives it as a parameter instead.
		ServerWorld overworld = ServerHelper.overworld;

		Region3d fightRegion = new Region3d(Helpers.OVERWORLD_DIM, zombieBossSpawnPos, ZONE_RADIUS);
		// Radius 16 around the spawn; entering it ends setup, and it is also the region of the
		// speech stage.
		Region3d nearBossRegion = new Region3d(Helpers.OVERWORLD_DIM, zombieBossSpawnPos, 16);

		final UUID playerMover = UUID.randomUUID();

		// Distance moved per mover run; movers run with frequency 1, so closing a 10-block gap
		// takes about 66 runs (10 / .1523 ≈ 65.7).
		float floatSpeed = .1523f;

		GroupMission groupMission = new GroupMission(ZOMBIE_BOSS, players);
		// Id that keys the schedules created inside the nested dialogue end actions.
		UUID missionUUID = groupMission.getUuid();

		// Run at the start of all three stages, so the tower regions are present whichever stage
		// is loaded.
		Runnable stageStartAction = () -> {
			for (BlockPos pos : ZombieBossTeleportationManager.towerPos) {
			}
			AntiGriefSavedData.get(overworld).addRegions(zombieBossPillarsRegions);
		};

		groupMission
				.addStage(new Stage("setup", fightRegion,
								stage -> {
									stageStartAction.run();

									// The boss is fetched half a second after the stage starts,
									// then put into its dialogue state and turned.
									Scheduler.schedule(stage.getMissionUUID(), .5D, () -> {
										// Fetching places the boss at the spawn point and
										// registers it with the mission before startDialogue is
										// called.
										ZombieBossEntity zombieBoss = getOrCreateBoss(overworld, ZOMBIE_BOSS, (GroupMission) stage.getMission());
										zombieBoss.getManager().startDialogue();

										zombieBoss.func_195064_c(new EffectInstance(Effects.field_188423_x, 152369, 1, true, false));

										// The 9999 limits on both angles let faceEntity turn the
										// boss fully in a single call.
										EntityHelper.faceEntity(zombieBoss, zombieBoss.field_70170_p.func_217362_a(zombieBoss, 50), 9999f, 9999f);
									});
								}, stage -> {
									// Setup's end action clears the start region's world entities,
									// passing false through.
									stage.getMission().killAllStartRegionWorldEntities(false);
								}).
								addStageTask(new StageTask(task -> {
									// Switches to the speech stage once the RegionCondition finds
									// the players inside the 16-block region.
									groupMission.loadNextStage();
								}).addCondition(new RegionCondition(players, nearBossRegion, RegionCondition.Type.INSIDE)))
				).addStage(new Stage("speech", nearBossRegion,
						stage -> {
							stageStartAction.run();

							// Fills the column at x 1474, z 128 from height 5 to 15, ending one
							// block under the spawn height of 16.
							Helpers.fillBlocks(overworld, Blocks.field_196720_fB, true, new BlockPos(1474, 5, 128), new BlockPos(1474, 15, 128));

							Scheduler.schedule(stage.getMissionUUID(), .5D, () -> {
								// Players inside the mission area are added before the message and
								// dialogues; the music and message calls use getPlayers(), while
								// the freeze, dialogue and mover calls use the players captured
								// when the mission was built.
								groupMission.addPlayersInsideMissionArea();

								groupMission.getPlayers().forEach(player -> player.func_146105_b(new TranslationTextComponent("missions.nightmarecraft.mission.best_with_music"), false));

								ZombieBossEntity zombieBoss = getOrCreateBoss(overworld, ZOMBIE_BOSS, (GroupMission) stage.getMission());
								zombieBoss.getManager().startDialogue();

								// The effects are collected into a new list before the loop acts
								// on each one, so the loop never iterates the boss's own
								// collection.
								List<EffectInstance> effects = zombieBoss.func_70651_bq().stream().collect(Collectors.toList());
								effects.forEach(effect -> zombieBoss.func_195063_d(effect.func_188419_a()));
								// Task without tag or condition that keeps putting the boss back
								// on the spawn point for the rest of this stage.
								stage.addStageTask(new StageTask(stageTask -> {
									Helpers.setEntityPos(zombieBoss, zombieBossSpawnPos);
								}));

								// Freezes players for the opening line; the chain below switches
								// between setPlayerFrozen(true, true) and (true, false) as movers
								// start and stop.
								MovementController.setPlayerFrozen(players, true, true);

								DialogueController.setDialogues(players,
										defaultNewDialogues()
												.add("script.nightmarecraft.zombie_lord.zombie_lord_1")
												.setAllYAlign(DialogueAlignment.BOTTOM)
												.setEndAction(() -> {
													MovementController.setPlayerFrozen(players, true, false);
													// Removing the tag first keeps a single mover; the
													// new one moves each player toward the boss's height
													// until the .1 threshold is reached.
													stage.removeStageTask(PLAYER_MOVER);
													stage.addStageTask(new StageTask(stageTask -> {
														players.forEach(player -> {
															Vector3d move = new Vector3d(0, zombieBoss.func_213303_ch().func_82617_b() - player.func_226278_cu_(), 0);

															// Players at or under the .1 threshold stay put;
															// others step floatSpeed along the normalized offset
															// and are turned toward the boss's eye point.
															if (move.func_189985_c() > .1f) {
																move = player.func_213303_ch().func_178787_e(
																		move.func_72432_b().func_216372_d(floatSpeed, floatSpeed, floatSpeed));

																player.func_200602_a(EntityAnchorArgument.Type.EYES, zombieBoss.func_213303_ch().func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));

																player.func_70634_a(move.field_72450_a, move.field_72448_b, move.field_72449_c);
															}
														});
													}).setTag(PLAYER_MOVER).setFrequency(1));

													// Timed against the mover: at .5 s players are set
													// with (true, true), and at 1.5 s they are set with
													// (true, false) and the first boss dialogue starts.
													Scheduler.schedule(missionUUID, .5, () -> MovementController.setPlayerFrozen(players, true, true));

													Scheduler.schedule(missionUUID, 1.5, () -> {
														MovementController.setPlayerFrozen(players, true, false);

														DialogueController.setDialogues(players,
																getZombieBossDialoguesOne().setEndAction(() -> {
																	Scheduler.schedule(missionUUID, .5, () -> MovementController.setPlayerFrozen(players, true, false));

																	stage.removeStageTask(PLAYER_MOVER);
																	// This mover draws players toward the boss while
																	// they are beyond the 100 threshold and places them
																	// at the boss's height.
																	stage.addStageTask(new StageTask(stageTask -> {
																		players.forEach(player -> {
																			Vector3d zombiePos = zombieBoss.func_213303_ch();
																			Vector3d move = zombiePos.func_178788_d(player.func_213303_ch());

																			// The step's middle factor is zero, so only the
																			// other two components move, and the teleport takes
																			// its height straight from the boss.
																			if (move.func_189985_c() > 100) {
																				move = player.func_213303_ch().func_178787_e(
																						move.func_72432_b().func_216372_d(floatSpeed, 0, floatSpeed));

																				player.func_200602_a(EntityAnchorArgument.Type.EYES, zombieBoss.func_213303_ch().func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));

																				player.func_70634_a(move.field_72450_a, zombieBoss.func_213303_ch().func_82617_b(), move.field_72449_c);
																			}

																			// Runs whenever the offset's middle component is
																			// non-zero; the step uses only that component, and
																			// the teleport again sets the height to the boss's.
																			if (move.field_72448_b != 0) {
																				move = player.func_213303_ch().func_178787_e(
																						move.func_72432_b().func_216372_d(0, floatSpeed, 0));

																				player.func_200602_a(EntityAnchorArgument.Type.EYES, zombieBoss.func_213303_ch().func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));

																				player.func_70634_a(move.field_72450_a, zombieBoss.func_213303_ch().func_82617_b(), move.field_72449_c);
																			}
																		});

																	}).setTag(PLAYER_MOVER).setFrequency(1));

																	DialogueController.setDialogues(players,
																			getZombieBossDialoguesTwo().setEndAction(() -> {
																				Scheduler.schedule(missionUUID, .5, () -> MovementController.setPlayerFrozen(players, true, false));

																				stage.removeStageTask(PLAYER_MOVER);
																				// This mover targets the fixed spawn point rather
																				// than the boss's live position, while liveMove only
																				// snaps each player's height to the boss's.
																				stage.addStageTask(new StageTask(stageTask -> {

																					players.forEach(player -> {

																						Vector3d staticMove = zombieBossSpawnPos.func_178788_d(player.func_213303_ch());
																						Vector3d liveMove = zombieBoss.func_213303_ch().func_178788_d(player.func_213303_ch());

																						// Players at or under the threshold of 6 are not
																						// moved toward the spawn; others step floatSpeed
																						// toward it and are turned to face the boss.
																						if (staticMove.func_189985_c() > 6) {
																							staticMove = player.func_213303_ch().func_178787_e(
																									staticMove.func_72432_b().func_216372_d(floatSpeed, floatSpeed, floatSpeed));

																							player.func_200602_a(EntityAnchorArgument.Type.EYES, zombieBoss.func_213303_ch().func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));

																							player.func_70634_a(staticMove.field_72450_a, staticMove.field_72448_b, staticMove.field_72449_c);
																						}

																						if (liveMove.field_72448_b != 0) {
																							liveMove = player.func_213303_ch().func_178787_e(
																									liveMove.func_72432_b().func_216372_d(0, floatSpeed, 0));

																							// Only the height changes here; the player's own x
																							// and z are kept.
																							player.func_70634_a(player.func_213303_ch().field_72450_a, zombieBoss.func_213303_ch().func_82617_b(), player.func_213303_ch().field_72449_c);
																						}
																					});
																				}).setTag(PLAYER_MOVER).setFrequency(1));

																				// The shouting scene starts with a long camera
																				// shake, thunder for each player and a time cycle
																				// toward midnight.
																				Helpers.shakePlayerCamera(players, 600f, .05f);

																				players.forEach(player -> Helpers.playRandomThunder(player, UUID.randomUUID(), 5f, 7));

																				Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {
																				});
																				// Music now keeps playing under voice-over until the
																				// end action or a player's failure sets the flag
																				// back to true.
																				Helpers.setVoiceOverStopsMusic(groupMission.getPlayers(), false);
																				Helpers.playMusic(groupMission.getPlayers(), MUSIC_NAME);

																				DialogueController.setDialogues(players,
																						getZombieBossDialoguesShouting().setEndAction(() -> {

																							players.forEach(player -> Helpers.playRandomThunder(player, UUID.randomUUID(), 5f, 7));

																							// The mover is removed before the throw, so no mover
																							// teleports the players afterwards.
																							stage.removeStageTask(PLAYER_MOVER);
																							zombieBoss.unfreezeAndThrowAwayPlayers(-4, 0);

																							DialogueController.setDialogues(players,
																									getZombieBossDialoguesFool().setEndAction(() -> {

																										// The boss's dialogue flag is on for the final lines
																										// and turned off just before the fight stage is
																										// loaded.
																										zombieBoss.setDialogue(true);

																										DialogueController.setDialogues(players,
																												getZombieBossDialoguesStartFight().setEndAction(() -> {

																													zombieBoss.setDialogue(false);
																													// Switches to the fight stage by name once the last
																													// line ends.
																													stage.getMission().loadStage("fight");
																												}));
																									}));
																						}));
																			}));
																}));
													});
												}));
							});
						}, stage -> {
							// on stage end
							Scheduler.clearSchedules(playerMover);
							// Drops any dialogue still queued if the stage ends before the chain
							// completes.
							DialogueController.clearDialogues(players);
							// Restarts the time progression that the shouting scene's midnight
							// cycle stopped.
							Helpers.restartTimeProgression(overworld);
							// Clears the mission data that the fight stage reads the saved phase
							// and tier from.
							groupMission.clearData();
						})
				).addStage(new Stage("fight", fightRegion,
						stage -> {
							stageStartAction.run();

							// Shake is called with zero strength and duration as the fight starts.
							Helpers.shakePlayerCamera(players, 0f, .0f);
							players.forEach(player -> Helpers.playRandomThunder(player, UUID.randomUUID(), 5f, 7));

							// The fight setup runs only in the callback, after both the
							// half-second delay and the time cycle to midnight complete.
							Scheduler.schedule(stage.getMissionUUID(), .5D, () -> Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {
								MovementController.setPlayerFrozen(players, false, false);

								ZombieBossEntity zombieBoss = getOrCreateBoss(overworld, ZOMBIE_BOSS, (GroupMission) stage.getMission());

								// The first player of the captured collection is passed to the
								// boss, and an empty collection skips this.
								if (players.size() > 0) {
									zombieBoss.func_70624_b(players.iterator().next());
								}

								// Before each new wave's dialogue, players are shaken, frozen and
								// held by a mover that first matches the boss's height and then
								// keeps them between 4 and 6 blocks away.
								zombieBoss.fightManager.hordesManager.setBeforeNewWaveDialogueAction(() -> {
									Helpers.shakePlayerCamera(groupMission.getPlayers(), 2.5f, 0.05F);
									MovementController.setPlayerFrozen(groupMission.getPlayers(), true, false);
									stage.removeStageTask(PLAYER_MOVER);
									stage.addStageTask(new StageTask(stageTask -> {
										players.forEach(player -> {
											Vector3d bossPos = zombieBoss.func_213303_ch();
											Vector3d playerPos = player.func_213303_ch();

											Vector3d nextPos = bossPos.func_178788_d(player.func_213303_ch());

											// Height is fixed first: while the gap's middle
											// component exceeds floatSpeed the player steps .1523
											// up or down, and return skips the distance checks; a
											// gap of 1.0 takes 6 steps and leaves about .086.
											if (Math.abs(nextPos.field_72448_b) > floatSpeed) {
												nextPos = playerPos.func_72441_c(0, nextPos.field_72448_b > 0 ? floatSpeed : -floatSpeed, 0);
												player.func_70634_a(playerPos.field_72450_a, nextPos.field_72448_b, playerPos.field_72449_c);
												player.func_200602_a(EntityAnchorArgument.Type.EYES, bossPos.func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));
												return;
											}

											double playerToBossDistance = playerPos.func_72438_d(bossPos);

											// Beyond 6 the player steps toward the boss, below 4
											// the player steps away, and between 4 and 6 neither
											// branch moves them.
											if (playerToBossDistance > 6) {
												nextPos = playerPos.func_178787_e(nextPos.func_72432_b().func_216372_d(floatSpeed, floatSpeed, floatSpeed));
												player.func_70634_a(nextPos.field_72450_a, nextPos.field_72448_b, nextPos.field_72449_c);
												player.func_200602_a(EntityAnchorArgument.Type.EYES, bossPos.func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));
											}

											if (playerToBossDistance < 4) {
												// Subtracting the step moves the player straight
												// away from the boss.
												nextPos = playerPos.func_178788_d(nextPos.func_72432_b().func_216372_d(floatSpeed, floatSpeed, floatSpeed));
												player.func_70634_a(nextPos.field_72450_a, nextPos.field_72448_b, nextPos.field_72449_c);
												player.func_200602_a(EntityAnchorArgument.Type.EYES, bossPos.func_72441_c(0, BOSS_EYE_HEIGHT_OFFSET, 0));
											}
										});
									}).setTag(PLAYER_MOVER).setFrequency(1));
								});

								// After the wave dialogue players are unfrozen and the mover is
								// removed.
								zombieBoss.fightManager.hordesManager.setAfterNewWaveDialogueAction(() -> {
									MovementController.setPlayerFrozen(groupMission.getPlayers(), false, false);
									stage.removeStageTask(PLAYER_MOVER);
								});

								CompoundNBT missionData = groupMission.getData();
								// These literal keys match FIGHT_PHASE and HORDES_TIER, which the
								// end action writes; the stored ordinals index enum values, so
								// reordering either enum changes what a saved number restores.
								int fightPhase = missionData.func_74762_e("fight_phase");
								int hordesTier = missionData.func_74762_e("zombie_horde");

								ZombieBossFightManager.PHASE phase = ZombieBossFightManager.PHASE.values()[fightPhase];

								// Only these three phases are restored, and the restore runs in a
								// zero-delay schedule rather than inline.
								if (phase == ZombieBossFightManager.PHASE.HORDES || phase == ZombieBossFightManager.PHASE.ENRAGE || phase == ZombieBossFightManager.PHASE.FINISHER) {
									Scheduler.schedule(missionUUID, 0, schedule -> {
										zombieBoss.getManager().setPhase(phase);

										if (phase == ZombieBossFightManager.PHASE.FINISHER)
											zombieBoss.func_70606_j(zombieBoss.func_110138_aP() * .2f);
										else if (phase == ZombieBossFightManager.PHASE.HORDES) {
											// The saved tier ordinal selects the horde tier before
											// initHorde is called.
											zombieBoss.getManager().getHordesManager().setHordesTier(ZombieBossHordesManager.HORDES.values()[hordesTier]);
											zombieBoss.getManager().hordesManager.initHorde();
										}
									});
								}

								// A saved DIALOGUE phase is ended through the manager instead.
								if (phase == ZombieBossFightManager.PHASE.DIALOGUE)
									zombieBoss.getManager().endDialogue();
							}));
						}, stage -> {
							// Saves phase and tier only when the boss is still registered, then
							// resets its manager, so the next start of this stage resumes from
							// these ordinals.
							ZombieBossEntity zombieBoss = (ZombieBossEntity) stage.getMission().getMissionEntity(ZOMBIE_BOSS);

							if (zombieBoss != null) {
								CompoundNBT missionData = groupMission.getData();
								missionData.func_74768_a(HORDES_TIER, zombieBoss.getManager().getHordesManager().getHordesTier().ordinal());
								missionData.func_74768_a(FIGHT_PHASE, zombieBoss.getManager().getPhase().ordinal());
								zombieBoss.getManager().reset();
							}

							Helpers.restartTimeProgression(overworld);
						}
				).addStageTask(new StageTask(
								stageTask -> {

									// remove goat lady
									overworld.func_175647_a(GoatLadyVendorEntity.class, new AxisAlignedBB(new BlockPos(UniqueNPCsSpawner.GOAT_LADY_POS.getPos())).func_186662_g(8), null)
											.stream().filter(Entity::func_70089_S).forEach(Entity::func_70106_y);

									// Runs once the HP condition below holds, meaning the boss's
									// HP percentage is at or below 0; each captured player gets
									// the advancement and a reward chest.
									for (ServerPlayerEntity player : players) {
										// advancement
										Helpers.grantAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD);

										// A chest is spawned at the boss's block position on every
										// pass, and the item that StoryItemManager.bind returns
										// for this player goes to index 13 when the tile entity
										// there is a ZoneChestTileEntity.
										BlockPos chestPos = MissionHelper.spawnRewardChest(groupMission.getMissionEntity(ZOMBIE_BOSS).func_233580_cy_());

										TileEntity te = player.field_70170_p.func_175625_s(chestPos);
										if (te instanceof ZoneChestTileEntity) {
											ZoneChestTileEntity chestTe = ((ZoneChestTileEntity) te);
											chestTe.func_70299_a(13, StoryItemManager.bind(player, ModItems.SOUL_OF_CONTAGION.get()));
										}
									}

									// Nested task: once its LambdaCondition holds, two closing
									// lines are shown and the mission finishes.
									stageTask.getStage().addStageTask(new StageTask(contagionInInvStageTask -> {
										DialogueController.setDialogues(groupMission.getPlayers(),
												defaultNewDialogues()
														.add("script.nightmarecraft.zombie_lord.player.take_eye_to_kennedy")
														.setAllYAlign(DialogueAlignment.BOTTOM)
														.add(new TranslationTextComponent("script.nightmarecraft.zombie_lord.player.x_sickness_more", 6))
														.setAllYAlign(DialogueAlignment.BOTTOM)
										);

										groupMission.finishMission();
									}).addCondition(new LambdaCondition(contagionInInvStageTask -> {
										// Returns true on the first player found holding the soul
										// item; with no players it returns false, so this task
										// never fires.
										for (ServerPlayerEntity player : groupMission.getPlayers()) {
											if (Helpers.hasItem(player, ModItems.SOUL_OF_CONTAGION.get())) return true;
										}
										return false;
									})));
								}
						).addCondition(new HpCondition(ZOMBIE_BOSS, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true))
				).addStageTask(new StageTask(stageTask -> {
					// Task without a condition on the fight stage that plays the boss music and
					// keeps it under voice-over.
					Helpers.setVoiceOverStopsMusic(groupMission.getPlayers(), false);
					Helpers.playMusic(groupMission.getPlayers(), MUSIC_NAME);
				}))
		).addEndAction((endedMission) -> {
			// Removes the same region objects that each stage start added.
			for (AGRegion zombieBossPillarsRegion : zombieBossPillarsRegions)
				AntiGriefSavedData.get(overworld).removeRegion(zombieBossPillarsRegion);

			// On any mission end, music is again stopped by voice-over and the boss music is
			// stopped for the remaining players.
			Helpers.setVoiceOverStopsMusic(endedMission.getPlayers(), true);
			Helpers.stopMusic(endedMission.getPlayers());
		}).addFinishAction(finishedMission -> {
			// remove goat lady
			overworld.func_175647_a(GoatLadyVendorEntity.class, new AxisAlignedBB(new BlockPos(UniqueNPCsSpawner.GOAT_LADY_POS.getPos())).func_186662_g(8), null)
					.stream().filter(Entity::func_70089_S).forEach(Entity::func_70106_y);

			// Finish action repeats the goat lady removal and grants the advancement to each
			// captured player again.
			for (ServerPlayerEntity player : players) {
				Helpers.grantAdvancement(player, ModAdvancements.DEFEAT_ZOMBIE_LORD);
			}
		});

		// A single failing player gets the same music cleanup as the end action, leaving the rest
		// of the group untouched.
		groupMission.setOnPlayerFailMission((theMission, player) -> {
			Helpers.setVoiceOverStopsMusic(player, true);
			Helpers.stopMusic(player);
		});

		return groupMission;
	}

	/**
	 * Returns the registered boss when it passes func_70089_S, or else the first passing
	 * ZombieBossEntity in the spawn box grown by ZONE_RADIUS, or else a newly created one; each
	 * call re-registers it, calls func_110163_bv, moves it to the spawn and hands it to
	 * MissionHelper.addEntityToWorld.
	 */
	private static ZombieBossEntity getOrCreateBoss(ServerWorld overworld, String bossId, GroupMission groupMission) {
		ZombieBossEntity zombieBoss = (ZombieBossEntity) groupMission.getMissionEntity(bossId);
		if (zombieBoss == null || !zombieBoss.func_70089_S()) {

			zombieBoss = overworld.func_175647_a(ZombieBossEntity.class, new AxisAlignedBB(new BlockPos(zombieBossSpawnPos)).func_186662_g(ZONE_RADIUS), null)
					.stream().filter(Entity::func_70089_S).findFirst()
					.orElseGet(
							() -> ModEntityTypes.ZOMBIE_BOSS.get().func_200721_a(overworld));
		}

		groupMission.addMissionEntity(zombieBoss, bossId);

		zombieBoss.func_110163_bv();
		zombieBoss.func_70634_a(zombieBossSpawnPos.field_72450_a, zombieBossSpawnPos.field_72448_b, zombieBossSpawnPos.field_72449_c);
		MissionHelper.addEntityToWorld(zombieBoss);
		return zombieBoss;
	}

	/**
	 * First boss exchange, started 1.5 s into the speech chain; like the main speech and the
	 * shouting scene, it ends with setNPCInteraction.
	 */
	private static Dialogues getZombieBossDialoguesOne() {
		return defaultNewDialogues()
				.add("script.nightmarecraft.zombie_lord.zombie_lord_2")
				.add("script.nightmarecraft.zombie_lord.player_1")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_3")
				.setNPCInteraction();
	}

	/**
	 * Main speech; it includes one goat_lady key among the zombie_lord and player keys.
	 */
	private static Dialogues getZombieBossDialoguesTwo() {
		return defaultNewDialogues()
				.add("script.nightmarecraft.zombie_lord.zombie_lord_4")
				.add("script.nightmarecraft.zombie_lord.player_2")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_4_1")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_5")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_6")
				.add("script.nightmarecraft.zombie_lord.player_3")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_6_1")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_7")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_8")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_9")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_10")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_11")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_12")
				.add("script.nightmarecraft.zombie_lord.player_3_1")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_13")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_14")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_15")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_16")
				.add("script.nightmarecraft.zombie_lord.player_4")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_17")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_18")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_19")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_20")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_21")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_22")
				.add("script.nightmarecraft.zombie_lord.player_5")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_23")
				.add("script.nightmarecraft.zombie_lord.player_6")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_24")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_25")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_26")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_27")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_28")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_29")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_30")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_31")
				.add("script.nightmarecraft.zombie_lord.player_7")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_32")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_33")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_34")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_35")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_36")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_37")
				.add("script.nightmarecraft.zombie_lord.player_8")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_38")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_39")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_40")
				.add("script.nightmarecraft.zombie_lord.player_9")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_41")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_42")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_43")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_44")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_45")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_46")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_47")
				.add("script.nightmarecraft.zombie_lord.player_10")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_48")
				.add("script.nightmarecraft.zombie_lord.player_11")
				.add("script.nightmarecraft.goat_lady.goat_lady_38")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_49")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_50")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_51")
				.add("script.nightmarecraft.zombie_lord.player_12")
				.add("script.nightmarecraft.zombie_lord.player_13")
				.add("script.nightmarecraft.zombie_lord.player_14")
				.setNPCInteraction();
	}

	/**
	 * Shouting scene; setAllVoMusicPercent(1f) is called again after the lines are added.
	 */
	private static Dialogues getZombieBossDialoguesShouting() {
		return defaultNewDialogues()
				.add("script.nightmarecraft.zombie_lord.zombie_lord_52")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_53")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_54")
				.add("script.nightmarecraft.zombie_lord.player_15")
				.add("script.nightmarecraft.zombie_lord.player_16")
				.add("script.nightmarecraft.zombie_lord.player_17")
				.add("script.nightmarecraft.zombie_lord.player_18")
				.add("script.nightmarecraft.zombie_lord.player_19")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_55")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_56")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_57")
				.add("script.nightmarecraft.zombie_lord.player_20")
				.setAllVoMusicPercent(1f)
				.setNPCInteraction();
	}

	/**
	 * Single line shown after the players are thrown and before the boss's dialogue flag is set.
	 */
	private static Dialogues getZombieBossDialoguesFool() {
		return defaultNewDialogues()
				.add("script.nightmarecraft.zombie_lord.zombie_lord_58");
	}

	/**
	 * Last lines before the fight; their end action loads the fight stage.
	 */
	private static Dialogues getZombieBossDialoguesStartFight() {
		return defaultNewDialogues()
				.add("script.nightmarecraft.zombie_lord.zombie_lord_59")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_60")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_61")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_62")
				.add("script.nightmarecraft.zombie_lord.zombie_lord_63")
				.setAllYAlign(DialogueAlignment.BOTTOM);
	}

	/**
	 * Base for every dialogue list here; several callers call setAllYAlign or setAllVoMusicPercent
	 * again after adding lines.
	 */
	private static Dialogues defaultNewDialogues() {
		return new Dialogues().setAllVoMusicPercent(1).setAllYAlign(DialogueAlignment.BOTTOM);
	}

	/**
	 * Starts from blank properties, then sets BLOCK_BREAK to false and BLOCK_PLACE to true; it is
	 * public and static because the static region set calls it while the class loads.
	 */
	public static AGRegion prepareRegion(AGRegion region) {
		region.setProperties(Property.getBlankProperties())
				.setProperty(Property.BLOCK_BREAK, false)
				.setProperty(Property.BLOCK_PLACE, true);

		return region;
	}
}
