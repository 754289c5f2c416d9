/*
 * Builds the solo mission in which a player who holds the golden ticket advancement and steps into
 * the strip in front of the house is walked through dialogue with the NPCs lau and alexandra.
 * Stages run in the order they are added: before_award, after_award, give_soul_to_lau,
 * after_eye_given, actual_after_eye_given, chapter_1_end. Most stage start actions first test an
 * advancement and call loadNextStage when it is already held, so a restarted mission moves past
 * parts the player has finished. Progress comes from dialogue end actions, stage-task conditions
 * and Lau interactions that check the held item, and the mission ends through endMissionHard.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.dialogue.Dialogue;
import com.evravan.nightmarecraft.dialogue.DialogueAlignment;
import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.dialogue.Dialogues;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.StageTask;
import com.evravan.nightmarecraft.missions.conditions.NearbyEntityTypeCondition;
import com.evravan.nightmarecraft.missions.conditions.RegionCondition;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.StoryItemManager;
import com.evravan.nightmarecraft.triggers.UniqueNPCsSpawner;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Ch1_Dialogue_LauAndAlexMission extends SoloMissionBuilder
{
	/**
	 * Spawn position given to the before_award stage through setSpawnPos.
	 */
	private static final Vector3d frontOfHousePos = new Vector3d(-127.5d, 85d, 580.5d);
	/**
	 * Spawn position shared by every stage after before_award.
	 */
	private static final Vector3d upstairsPos = new Vector3d(-147.5d, 92d, 585.0d);

	/**
	 * These two corners define both the trigger region and the before_award stage region, so
	 * entering this box starts the mission and also bounds its first stage.
	 */
	private static final Vector3d missionBound1 = new Vector3d(-136d, 85d, 582d);
	private static final Vector3d missionBound2 = new Vector3d(-124d, 90d, 578d);

	@Override
	public String getName()
	{
		return "lau_and_alex";
	}

	@Override
	public boolean isImportant()
	{
		return true;
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		// A new Region3d is built on each call, from the same corners used for the before_award
		// stage.
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		// If the player doesn't have the golden ticket mission is not ready
		return Helpers.hasAdvancement(player, ModAdvancements.GOLDEN_TICKET);
	}

	@Override
	public boolean restartsOnDeath()
	{
		return true;
	}

	@Override
	public double getAutoFailDistance()
	{
		return 32d;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		// Captured here so the scheduled callbacks and stage lambdas below can use it when they
		// run later.
		ServerWorld overworld = ServerHelper.overworld;

		Region3d frontOfHouseRegion = new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2);
		Region3d firstHouseRoomRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-144, 84, 577), new Vector3d(-137, 91, 583));
		Region3d upstairsRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-151, 91, 597), new Vector3d(-134, 98, 570));
		// Covers the whole house up to y 200 and is the only area the restart task below accepts.
		Region3d houseRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-124, 80, 563), new Vector3d(-161, 200, 599));

		// Built once and added to the first three stages, so they all share this one StageTask
		// instance and the same house region.
		StageTask restartMissionIfPlayerLeftHouseTask = MissionHelper.getOutOfAreaRestartTask(player, Sets.newHashSet(houseRegion));

		SoloMission mission = new SoloMission(getName(), player);

		mission.setProtectsPlayersFromAggro(true)
				.addStage(new Stage("before_award", frontOfHouseRegion, (stage) ->
				{
					// Holding the shield voucher advancement means the award was already given, so
					// the mission jumps to after_award; the return skips the teleport and the
					// intro voice line.
					if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SHIELD_VOUCHER))
					{
						mission.loadNextStage();

						return;
					}

					mission.teleportPlayersToStartIfOutside();

					// After a half-second delay, Lau is looked up; if it is not found, both Lau
					// and Alexandra are respawned at their fixed positions, but only Lau's entity
					// is kept to serve as the voice origin.
					Scheduler.schedule(mission.getUuid(), 0.5d, () ->
					{
						Entity lau = MissionHelper.getUniqueNPC(overworld, "lau");

						if (lau == null)
						{
							lau =
									Helpers.reSpawnPersistentCreature("lau", overworld, ModEntityTypes.LAU.get(), UniqueNPCsSpawner.LAU_POS);

							Helpers.reSpawnPersistentCreature("alexandra", overworld, ModEntityTypes.ALEXANDRA.get(), UniqueNPCsSpawner
									.ALEX_POS);
						}

						DialogueController.setDialogues(player,
								Dialogue.defaultFormatting("script.nightmarecraft.mansion.voice_1")
										.setyAlign(DialogueAlignment.BOTTOM)
										.setVoOrigin(lau)
										.setVolume(1.523f));
					});
				}).setSpawnPos(frontOfHousePos, 90, 5).addStageTask(new StageTask(stageTask ->
				{
					// Runs once its RegionCondition holds, that is when the player is inside the
					// first room of the house.
					DialogueController
							.setDialogues(player, Dialogue.defaultFormatting("script.nightmarecraft.mansion.voice_2")
									.setyAlign(DialogueAlignment.BOTTOM)
									.setVoOrigin(stageTask.getMission().getMissionEntity("lau"))
									.setVolume(1.523f));
				}).addCondition(new RegionCondition(player, firstHouseRoomRegion, RegionCondition.Type.INSIDE)))
				.addStageTask(new StageTask(stageTask ->
				{
					if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_SHIELD_VOUCHER))
					{
						mission.loadNextStage();
					}

					// This task needs both conditions below: the player must be upstairs and must
					// pass the NearbyEntityTypeCondition on the Lau and Alexandra entity types.
					// When the dialogue ends, it gives the crimson compass and the shield voucher,
					// both bound to the player, and then advances to after_award.
					DialogueController.setDialogues(player, DialogueBuilder.getLauAndAlexInMansion1Dialogues().setAllVoOrigins(stageTask.getMission().getMissionEntity("lau")).setEndAction(() ->
					{
						Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.CRIMSON_COMPASS.get()));
						Helpers.giveItem(player, StoryItemManager.bind(player, ModItems.SHIELD_VOUCHER.get()));

						stageTask.getMission().loadNextStage();
					}));
				}).addCondition(new RegionCondition(player, upstairsRegion, RegionCondition.Type.INSIDE))
						.addCondition(new NearbyEntityTypeCondition(player, 1.523d, Sets.newHashSet(ModEntityTypes.LAU.get(), ModEntityTypes.ALEXANDRA.get()), true, 1))

				).addStageTask(restartMissionIfPlayerLeftHouseTask))

				.addStage(new Stage("after_award", upstairsRegion, (stage) ->
				{
					// A player who already has the diamond shield advancement skips the second
					// dialogue.
					if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_DIAMOND_SHIELD))
					{
						mission.loadNextStage();

						return;
					}

					mission.teleportPlayersToStartIfOutside();

					// The end of this dialogue moves the mission on to give_soul_to_lau.
					DialogueController.setDialogues(player, DialogueBuilder.getLauAndAlexInMansion2Dialogues().setAllVoOrigins(mission.getMissionEntity("lau")).setEndAction(mission::loadNextStage));
				}).setSpawnPos(upstairsPos, 172.5f, 7).addStageTask(restartMissionIfPlayerLeftHouseTask))

				.addStage(new Stage("give_soul_to_lau", upstairsRegion, (stage) ->
				{
					if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_DIAMOND_SHIELD))
					{
						mission.loadNextStage();
					}

					mission.teleportPlayersToStartIfOutside();

					// Each interaction with Lau returns true. Holding the soul of contagion
					// consumes one soul and advances the mission; otherwise three reminder lines
					// play from Lau.
					stage.registerEntityInteraction("lau", (theStage, thePlayer, lau) ->
					{
						if (Helpers.isHoldingItem(player, ModItems.SOUL_OF_CONTAGION.get()))
						{
							Helpers.removeItem(player, ModItems.SOUL_OF_CONTAGION.get(), 1);

							mission.loadNextStage();
						}
						else
						{
							DialogueController.setDialogues(player,
									new Dialogues()
											.add("script.nightmarecraft.mansion.lau_30")
											.add("script.nightmarecraft.mansion.lau_30_1")
											.add("script.nightmarecraft.mansion.lau_30_2")
											.setAllYAlign(DialogueAlignment.BOTTOM)
											.setAllVoOrigins(mission.getMissionEntity("lau")));
						}

						return true;
					});
				}).setSpawnPos(upstairsPos, 172.5f, 7).addStageTask(restartMissionIfPlayerLeftHouseTask))

				.addStage(new Stage("after_eye_given", upstairsRegion, (stage) ->
				{
					// Same diamond shield skip as earlier; when it does not apply, the third
					// dialogue plays and its end action advances to actual_after_eye_given.
					if (Helpers.hasAdvancement(player, ModAdvancements.OBTAIN_DIAMOND_SHIELD))
					{
						mission.loadNextStage();

						return;
					}
					else
					{
						mission.teleportPlayersToStartIfOutside();

						DialogueController.setDialogues(player,
								DialogueBuilder.getLauAndAlexInMansion3Dialogues().setAllVoOrigins(mission.getMissionEntity("lau")).setEndAction(mission::loadNextStage));
					}
				}).setSpawnPos(upstairsPos, 172.5f, 7))
				.addStage(new Stage("actual_after_eye_given", upstairsRegion, (stage) ->
				{
					// If chapter 1 is already complete, the mission goes straight to chapter_1_end
					// without registering the interaction.
					if (Helpers.hasAdvancement(player, ModAdvancements.CHAPTER_1_COMPLETED))
					{
						mission.loadNextStage();
					}
					else
					{
						mission.teleportPlayersToStartIfOutside();

						stage.registerEntityInteraction("lau", (theStage, thePlayer, lau) ->
						{
							// The handler returns false unless the player is holding the Eye of
							// Evil, and in that case no dialogue starts.
							if (Helpers.isHoldingItem(player, ModItems.EYE_OF_EVIL.get()))
							{
								DialogueController.setDialogues(player, DialogueBuilder.getLauAndAlexInMansion4Dialogues(player).setAllVoOrigins(mission.getMissionEntity("Lau")).setEndAction(() ->
								{
									// The advancement is granted before the stage changes, so on
									// any later run this stage's start check sends the player
									// straight to the end.
									Helpers.grantAdvancement(player, ModAdvancements.CHAPTER_1_COMPLETED);
									mission.loadNextStage();
								}));
								return true;
							}

							return false;
						});
					}
				}).setSpawnPos(upstairsPos, 172.5f, 7))

				.addStage(new Stage("chapter_1_end", upstairsRegion, (stage) -> mission.endMissionHard()).setSpawnPos(upstairsPos, 172.5f, 7))
				.addEndAction(Mission::stopTrackingAllEntities);

		return mission;
	}
}
