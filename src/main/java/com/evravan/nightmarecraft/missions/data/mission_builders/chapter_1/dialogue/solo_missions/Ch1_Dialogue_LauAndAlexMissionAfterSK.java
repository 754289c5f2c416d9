/*
 * Builds a shorter form of the Lau and Alexandra mission, started after the Skeleton King is
 * defeated, which holds only the final eye hand-in stage and the ending stage. Entering the same
 * box in front of the house triggers it. Handing in the Eye of Evil plays the closing dialogue,
 * which grants the chapter 1 advancement and moves to the stage that ends the mission hard. A
 * player who has already completed chapter 1 goes straight to that ending stage.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions;

import com.evravan.nightmarecraft.dialogue.DialogueBuilder;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;

public class Ch1_Dialogue_LauAndAlexMissionAfterSK extends SoloMissionBuilder
{
	/**
	 * Spawn position shared by both stages, the same upstairs spot used by the full Lau and
	 * Alexandra mission.
	 */
	private static final Vector3d upstairsPos = new Vector3d(-147.5d, 92d, 585.0d);

	/**
	 * The same corners as the full mission's trigger, so both builders react to the same box and
	 * differ only in checkRequirements.
	 */
	private static final Vector3d missionBound1 = new Vector3d(-136d, 85d, 582d);
	private static final Vector3d missionBound2 = new Vector3d(-124d, 90d, 578d);

	@Override
	public String getName()
	{
		return "lau_and_alex_afterSK";
	}

	@Override
	public boolean isImportant()
	{
		return true;
	}

	@Override
	public Collection<Region3d> getTriggerRegions()
	{
		return Collections.singleton(new Region3d(Helpers.OVERWORLD_DIM, missionBound1, missionBound2));
	}

	@Override
	public boolean checkRequirements(ServerPlayerEntity player)
	{
		// Unlike the full mission, the only requirement is defeating the Skeleton King, with no
		// golden ticket check.
		return Helpers.hasAdvancement(player, ModAdvancements.DEFEAT_SKELETON_KING);
	}

	@Override
	public double getAutoFailDistance()
	{
		return 32d;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player)
	{
		Region3d upstairsRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-151, 91, 597), new Vector3d(-134, 98, 570));

		SoloMission mission = new SoloMission(getName(), player);

		mission.setProtectsPlayersFromAggro(true)
				.addStage(new Stage("actual_after_eye_given", upstairsRegion, (stage) ->
				{
					// A player who has already completed chapter 1 skips the hand-in and goes
					// straight to chapter_1_end.
					if (Helpers.hasAdvancement(player, ModAdvancements.CHAPTER_1_COMPLETED))
					{
						mission.loadNextStage();
					}
					else
					{
						mission.teleportPlayersToStartIfOutside();

						stage.registerEntityInteraction("lau", (theStage, thePlayer, lau) ->
						{
							// The interaction returns true, starting the closing dialogue, only
							// while the Eye of Evil is held; any other held item returns false.
							if (Helpers.isHoldingItem(player, ModItems.EYE_OF_EVIL.get()))
							{
								DialogueController.setDialogues(player, DialogueBuilder.getLauAndAlexInMansion4Dialogues(player).setAllVoOrigins(mission.getMissionEntity("Lau")).setEndAction(() ->
								{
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
