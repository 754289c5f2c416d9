/*
 * Registers each dialogue choice under a string ID when the class initialises, then drives the
 * round trip with a player. openChoiceGui looks up the ID, records it as that player's open choice
 * and sends it to the player in an OpenDialogueChoiceGuiPacket. handleResponse accepts an answer
 * only if it matches the recorded ID, clearing the record before calling the choice's handler. An
 * unknown ID or unmatched answer is only logged as a warning.
 */
package com.evravan.nightmarecraft.dialogue.choice;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_IntroMission;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.client.OpenDialogueChoiceGuiPacket;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.PacketDistributor;

public class DialogueChoiceHandler
{

	/**
	 * These are the CHOICES keys that openChoiceGui and handleResponse look up, so callers must
	 * pass exactly these strings.
	 */
	public static String DIFFICULTY_ID = "difficulty";
	public static String KENNEDY_PREPARED_ID = "kennedy_prepared";
	public static String DEATHMATCH_START_ID = "deathmatch_start";
	public static String ZA_START_ID = "zombie_apocalypse_start";
	public static String SKELETON_KING_TP_TO_CASTLE_ID = "skeleton_king_teleport_to_castle";
	public static String GENERAL_DUNCAN_PREPARED_ID = "general_duncan_prepared";
	public static String WORLD_PATCHER_DISCONNECT_ID =  "world_patcher_disconnect";
	public static String BUILD_MANSION_FARM_ID = "build_mansion_farm";
	public static String BUILD_MANSION_FARM_W_SPECTATOR_ID = "build_mansion_farm_w_spectator";

	private static final Map<String, DialogueChoice> CHOICES = new HashMap<>();
	/**
	 * Holds at most one open choice ID per player. Weak keys let an entry drop once its player
	 * object is no longer strongly referenced, and the synchronized wrapper guards each single
	 * call.
	 */
	public static final Map<ServerPlayerEntity, String> OPEN_CHOICES = Collections.synchronizedMap(new WeakHashMap<>());

	static
	{
		// Easy, normal and hard sit at indices 0, 1 and 2, which difficultyFromChoiceNum turns
		// into the Difficulty passed to finishMissionPart2.
		reg(DIFFICULTY_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.difficulty.question")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.difficulty.easy")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.difficulty.normal")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.difficulty.hard")
				.setHandler((player, choiceNum) -> Intro_IntroMission.finishMissionPart2(player, DialogueChoiceUtils.difficultyFromChoiceNum(choiceNum)))
				.build());
		reg(KENNEDY_PREPARED_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.kennedy.prepared")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.yes")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.kennedy.no")
				.setHandler(EntityInteractionHandler::kennedyPreparedChoiceHandler)
				.build());
		reg(DEATHMATCH_START_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.deathmatch.start")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.deathmatch.mansion")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.deathmatch.gardens")
				.setHandler(EntityInteractionHandler::deathmatchStartChoiceHandler)
				.build());
		// A single answer, and the only registered choice built with shouldCloseOnESC set to true.
		reg(ZA_START_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.za.start")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.za.za")
				.setHandler(EntityInteractionHandler::zombieApocalypseStartChoiceHandler)
				.setShouldCloseOnESC(true)
				.build());
		reg(SKELETON_KING_TP_TO_CASTLE_ID, DialogueChoice.builder()
			.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.skeleton_king.tp_to_castle")
			.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.skeleton_king.remain")
			.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.skeleton_king.fast_travel")
			.setHandler(EntityInteractionHandler::skeletonKingTeleportToCastleHandler)
			.build());
		reg(GENERAL_DUNCAN_PREPARED_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.general_duncan.prepared")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.yes")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.no")
				.setHandler(EntityInteractionHandler::generalDuncanPreparedChoiceHandler)
				.build());
		reg(WORLD_PATCHER_DISCONNECT_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.world_patcher.disconnect_message")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.world_patcher.quit_world")
				.setHandler(EntityInteractionHandler::worldPatcherContinueChoiceHandler)
				.build());
		reg(BUILD_MANSION_FARM_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.centaur.build_question")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.yes")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.wait")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.no")
				.setHandler(EntityInteractionHandler::buildMansionFarmHandler)
				.build());
		// Same question and handler as BUILD_MANSION_FARM_ID, plus a fourth answer at index 3.
		reg(BUILD_MANSION_FARM_W_SPECTATOR_ID, DialogueChoice.builder()
				.setQuestionKey("gui.nightmarecraft.dialogue_choice_screen.centaur.build_question")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.yes")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.wait")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.no")
				.addChoiceKey("gui.nightmarecraft.dialogue_choice_screen.centaur.spectator")
				.setHandler(EntityInteractionHandler::buildMansionFarmHandler)
				.build());
	}

	/**
	 * Map.put means a repeated ID replaces the earlier choice without warning.
	 */
	private static void reg(String guiId, DialogueChoice dialogueChoice)
	{
		CHOICES.put(guiId, dialogueChoice);
	}

	public static void openChoiceGui(ServerPlayerEntity player, String guiId)
	{
		DialogueChoice choice = CHOICES.get(guiId);
		if(choice == null)
		{
			NightmareCraft.LOGGER.warn("openChoiceGui: Dialogue choice ID '{}' does not exist!", guiId);
		}
		else
		{
			// Recording happens before sending and overwrites any earlier unanswered choice for
			// this player, whose answer handleResponse will then reject.
			OPEN_CHOICES.put(player, guiId);
			PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new OpenDialogueChoiceGuiPacket(guiId, choice));
		}
	}

	/**
	 * choiceNum reaches the handler unchanged; each handler maps the index to an outcome itself.
	 */
	public static void handleResponse(ServerPlayerEntity player,String guiId, int choiceNum)
	{
		DialogueChoice choice = CHOICES.get(guiId);
		if (choice == null)
		{
			NightmareCraft.LOGGER.warn("handleResponse: Dialogue choice ID '{}' does not exist!", guiId);
		}
		else if (!OPEN_CHOICES.remove(player, guiId))
		{
			// Reached when the two-argument remove finds no entry equal to guiId for this player,
			// such as a second answer to one opening; nothing is removed.
			NightmareCraft.LOGGER.warn("handleResponse: Dialogue choice ID '{}' was not opened for this player!", guiId);
		}
		else
		{
			// The record is already gone, so the handler runs at most once per opening.
			choice.handler.accept(player, choiceNum);
		}
	}

	/**
	 * Returns the live key view of CHOICES, not a copy.
	 */
	public static Collection<String> getGuiKeys()
	{
		return CHOICES.keySet();
	}

}
