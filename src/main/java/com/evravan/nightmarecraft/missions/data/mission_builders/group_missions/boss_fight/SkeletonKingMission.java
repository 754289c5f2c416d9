/*
 * Builds the skeleton_king group mission around one boss fight stage with chained tasks. Starting
 * the stage sets the respawn point, then after a delay runs a gradual time cycle and freezes the
 * boss in its dialogue phase. The first task waits for a player before the throne, plays five
 * lines and then starts the summon phase. The second waits on the boss's health check, spawns a
 * reward chest, and adds a beacon task that fires once any player carries the Eye of Evil.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.group_missions.boss_fight;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.block_interactions.BlockInteractionController;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.manager.SkeletonBossFightManager;
import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.HpCondition;
import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.server.ServerWorld;

public class SkeletonKingMission extends GroupMissionBuilder {
	private static final String SKELETON_KING = "skeleton_king";
	/**
	 * Only these two blocks may be overwritten when choosing the beacon spot.
	 */
	private static final Set<Block> safeToReplaceBlocks = Helpers.make(new HashSet<>(), set -> {
		set.add(Blocks.field_150350_a);
		set.add(Blocks.field_150433_aE);
	});

	public static final Vector3d BOSS_LOCATION = new Vector3d(2288, 163, -717);
	private static final BlockPos RESPAWN_LOCATION = new BlockPos(2155, 157, -644);

	/**
	 * Used as both the fade-in and the fade-out time for every line of the throne dialogue.
	 */
	public static final float dialogueFadeDelay = 0.1523f;

	/**
	 * These two corners define both the trigger region and the fight region, so the two are one
	 * box.
	 */
	public static final Vector3d missionBound1 = new Vector3d(2308, 180, -795);
	public static final Vector3d missionBound2 = new Vector3d(2159, 153, -634);

	@Override
	public String getName() {
		return SKELETON_KING;
	}

	@Override
	public boolean isImportant() {
		return true;
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player) {
		return Helpers.hasAdvancement(player, ModAdvancements.CAPTAIN_MARTY_M1COMPLETE);
	}

	@Override
	public GroupMission getMission(Collection<ServerPlayerEntity> players) {
		ServerWorld overworld = ServerHelper.overworld;
		Region3d fightRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
		GroupMission mission = new GroupMission(SKELETON_KING, players);

		return mission.addStage(new Stage("fight", fightRegion, stage -> {
			// Sets the players' respawn point to RESPAWN_LOCATION in the overworld before anything
			// else starts.
			Helpers.setPlayerSpawnPos(players, overworld.func_234923_W_(), RESPAWN_LOCATION);

			Scheduler.schedule(mission.getUuid(), 0.5f,
					() -> Helpers.graduallyCycleToMidnightAndStop(overworld, 75, () -> {
						SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);
						skeletonBoss.manager.setPausePhases(true);
						skeletonBoss.setDialogue(true);
						skeletonBoss.manager.setPhase(SkeletonBossFightManager.PHASE.DIALOGUE);
					}));
		}, stage -> stage.getMission().killAllStartRegionWorldEntities(true)).addStageTask(new StageTask(stageTask -> {
			// While this check holds, the task resets, so it reruns on later evaluations and the
			// dialogue waits.
			if (overworld.func_72935_r()) {
				stageTask.reset();
				return;
			}
			SkeletonBossEntity skeletonBoss = getOrCreateBoss(overworld, mission);
			DialogueController.setDialogues(players, new Dialogues().add("script.nightmarecraft.skeleton_king.skeleton_king_1")
					.add("script.nightmarecraft.skeleton_king.skeleton_king_2")
					.add("script.nightmarecraft.skeleton_king.skeleton_king_3")
					.add("script.nightmarecraft.skeleton_king.skeleton_king_4")
					.add("script.nightmarecraft.skeleton_king.skeleton_king_5")
					.setAllYAlign(DialogueAlignment.BOTTOM)
					.setEndAction(() -> {
						// The end action reverses the three settings made when the stage started
						// and moves the fight on to SUMMON.
						skeletonBoss.manager.setPausePhases(false);
						skeletonBoss.setDialogue(false);
						skeletonBoss.manager.setPhase(SkeletonBossFightManager.PHASE.SUMMON);
					}).setAllFadeInTimesS(dialogueFadeDelay)
					.setAllFadeOutTimeS(dialogueFadeDelay));
		}).addCondition(new LambdaCondition(stageTask -> getOrCreateBoss(overworld, mission).manager.isPlayerInFrontOfThrone()))).addStageTask(
				new StageTask(stageTask -> {
					mission.getMissionCreature(SKELETON_KING).func_233580_cy_();
					ArrayList<ServerPlayerEntity> playersList = new ArrayList<>(players);
					// Picks an index from 0 to size-1: with three players, a random value of 0.7
					// gives 2.1, cast to index 2. An empty collection would fail here.
					ServerPlayerEntity player = playersList.get((int) (Math.random() * playersList.size()));
					// After an 18 delay, the chest is spawned at the boss entity's current block
					// position, and the chosen player is passed along.
					Scheduler.schedule(mission.getUuid(), 18.0f, schedule -> {
						BlockPos chestPos = MissionHelper.spawnRewardChest(player, mission.getMissionEntity(SKELETON_KING).func_233580_cy_());
						TileEntity te = player.field_70170_p.func_175625_s(chestPos);

						// If the spawned position holds no ZoneChestTileEntity, no item is stored
						// and the beacon task is never added.
						if (te instanceof ZoneChestTileEntity) {
							ZoneChestTileEntity chestTe = (ZoneChestTileEntity) te;
							// Stores the Eye of Evil, bound to the chosen player, at index 13 of
							// the chest.
							chestTe.func_70299_a(13, StoryItemManager.bind(player, ModItems.EYE_OF_EVIL.get()));

							// Adds the beacon task to this same stage at runtime; its condition
							// passes as soon as any mission player holds an Eye of Evil.
							stageTask.getStage().addStageTask(new StageTask(finishTask -> {
								// Look for a replaceable block near the chest to place the beacon on
								int i = 0;
								BlockPos beaconPos;
								// Tries up to 1000 random points between radius arguments 2 and 7
								// around the chest, stopping at the first replaceable block.
								do {
									beaconPos = new BlockPos(Helpers.offsetVector3dInRadiusRandomly(Helpers.vector3dFromBlockPos(chestPos), 2, 7));
								} while (!safeToReplaceBlocks.contains(overworld.func_180495_p(beaconPos).func_177230_c()) && ++i < 1000);

								Block block = overworld.func_180495_p(beaconPos).func_177230_c();
								// If no random point worked, scans offsets at a growing distance i
								// from the last try, checking func_177979_c before func_177981_b
								// at each step. If all 1000 steps fail, the last random point is
								// used anyway.
								if (!safeToReplaceBlocks.contains(block)) {
									for (i = 0; i < 1000; i++) {
										BlockPos newPos = beaconPos.func_177979_c(i);
										if (safeToReplaceBlocks.contains(overworld.func_180495_p(newPos).func_177230_c())) {
											beaconPos = newPos;
											break;
										}
										newPos = beaconPos.func_177981_b(i);
										if (safeToReplaceBlocks.contains(overworld.func_180495_p(newPos).func_177230_c())) {
											beaconPos = newPos;
											break;
										}
									}
								}

								// Protects just the beacon block: breaking and the first interact
								// kind are denied, the second is allowed, and the region is added
								// without saving.
								AntiGriefSavedData.get(overworld).addRegionNoSave(new AGRegion(Helpers.OVERWORLD_DIM, "temp_beacon_protection", beaconPos, beaconPos)
										.setProperty(Property.BLOCK_BREAK, false)
										.setProperty(Property.BLOCK_INTERACT_M1, false)
										.setProperty(Property.BLOCK_INTERACT_M2, true));

								overworld.func_175656_a(beaconPos, Blocks.field_150461_bJ.func_176223_P());
								// The first callback returns false; the second opens the castle
								// teleport choice for the randomly chosen player, not for whoever
								// clicked.
								BlockInteractionController.reg(Helpers.OVERWORLD_DIM, beaconPos, thePlayerThatRightClicked -> false,
										thePlayerThatRightClicked -> DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.SKELETON_KING_TP_TO_CASTLE_ID));
								mission.finishMission();
								DialogueController.setDialogues(players, new Dialogues().add("script.nightmarecraft.skeleton_king.get_back_to_castle")
										.add(new TranslationTextComponent("script.nightmarecraft.player.x_sickness_remaining", 5)));
							}).addCondition(new LambdaCondition(finishTask -> {
								for (ServerPlayerEntity aPlayer : players) {
									if (Helpers.hasItem(aPlayer, ModItems.EYE_OF_EVIL.get())) {
										return true;
									}
								}
								return false;
							})));
						}
					});
				}).addCondition(new HpCondition(SKELETON_KING, 0, HpCondition.Type.PERCENTAGE, HpCondition.Operator.LESS_OR_EQUALS, true))));

	}

	/**
	 * Prefers the boss stored in the mission, then any living one near BOSS_LOCATION, then one
	 * made from the SKELETON_BOSS type. Each call moves it back to BOSS_LOCATION and re-adds it
	 * under SKELETON_KING. The throne condition calls this on every check, so the boss's position
	 * is reset each time.
	 */
	private static SkeletonBossEntity getOrCreateBoss(ServerWorld overworld, GroupMission mission) {
		SkeletonBossEntity skeletonBoss = mission.getMissionEntity(SKELETON_KING);
		if (skeletonBoss == null || !skeletonBoss.func_70089_S()) {
			// The search box is the block at BOSS_LOCATION expanded by 125, and only living
			// entities are taken.
			skeletonBoss = overworld.func_175647_a(SkeletonBossEntity.class, new AxisAlignedBB(new BlockPos(BOSS_LOCATION)).func_186662_g(125), null)
					.stream().filter(Entity::func_70089_S).findFirst().orElseGet(() -> ModEntityTypes.SKELETON_BOSS.get().func_200721_a(overworld));
		}
		skeletonBoss.func_70107_b(BOSS_LOCATION.field_72450_a, BOSS_LOCATION.field_72448_b, BOSS_LOCATION.field_72449_c);
		mission.addMissionEntity(skeletonBoss, SKELETON_KING);
		skeletonBoss.func_110163_bv();
		return skeletonBoss;
	}
}
