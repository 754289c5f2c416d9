/*
 * Runs the opening scripted sequence for a player and hands off to the unicorn mission after a
 * difficulty is chosen. getMission builds one stage centred on the player. Its first callback
 * hides the story tracker, grants root advancements, disables and resets spawning, stops music,
 * switches to spectator, plays the intro video and schedules a teleport to the bridge start. Its
 * second callback teleports there again and sets survival. finishMissionPart1 opens the difficulty
 * choice, and finishMissionPart2 applies the chosen difficulty, re-enables spawning, finishes the
 * active solo mission and starts "unicorn".
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions;

import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.network.client.S2CGenericBooleanPacket;
import com.evravan.nightmarecraft.network.client.S2CNMCPlayVideoPacket;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Intro_IntroMission extends SoloMissionBuilder {
	/**
	 * Location taken from World.field_234918_g_. It supplies the stage region's dimension and also
	 * the target world that ServerHelper.getWorld looks up for the teleports.
	 */
	static final ResourceLocation overworld = World.field_234918_g_.func_240901_a_();

	@Override
	public String getName() {
		return "intro";
	}

	@Override
	public boolean isImportant() {
		return true;
	}

	@Override
	public boolean restartsOnDeath() {
		return true;
	}

	@Override
	public SoloMission getMission(ServerPlayerEntity player) {
		UUID playerUUID = player.func_110124_au();

		// The stage region has radius 1.0 around the player's position at the moment getMission
		// runs, so it stays fixed there even when the player later moves.
		return new SoloMission(getName(), player)
				.setProtectsPlayersFromAggro(true)
				.addStage(new Stage("script", new Region3d(overworld, player.func_213303_ch(), 1.0),
								(stage) -> {
									// HIDE STORY TRACKER
									PacketUtil.sendToClient(player, new S2CGenericBooleanPacket(S2CGenericBooleanPacket.Type.STORY_TRACKER, false));

									// GRANT ROOT ADVANCEMENTS
									Helpers.grantAdvancement(player, ModAdvancements.CHAPTER_1_ROOT);
									Helpers.grantAdvancement(player, ModAdvancements.MOBS_ROOT);

									// DISABLE SPAWNING
									SpawnController.disable();

									// RESET MOB SPAWNING
									SpawnController.resetMobSpawning((ServerWorld) player.field_70170_p);

									// CLEAR WEATHER
									((ServerWorld) player.field_70170_p).func_241113_a_(99999999, 0, false, false);

									// STOP ANY ACTIVE MUSIC
									PacketUtil.sendToClient(player,
											new S2CPlayStoppableSound(playerUUID,
													player.func_233580_cy_(),
													new ResourceLocation(""),
													SoundCategory.MUSIC.toString(),
													1.0f,
													1.0f,
													true,
													false));

									// SET GAMEMODE TO SPECTATOR
									player.func_71033_a(GameType.SPECTATOR);

									// PLAY INTRO VIDEO
									PacketUtil.sendToClient(player, new S2CNMCPlayVideoPacket(S2CNMCPlayVideoPacket.VideoType.INTRO_VIDEO));

									// TELEPORT PLAYER AFTER A DELAY
									Scheduler.schedule(5.0, () -> {
										// Uses the same target and angles as the second callback,
										// so the player reaches bridgeStartLocation both after the
										// delay and when that callback runs.
										ServerHelper.teleport(player, ServerHelper.getWorld(overworld), Intro_UnicornMission.bridgeStartLocation, -87, 0);
									});
								},
								(stage) -> {
									// TELEPORT PLAYER TO BRIDGE START
									ServerHelper.teleport(player, ServerHelper.getWorld(overworld), Intro_UnicornMission.bridgeStartLocation, -87, 0);

									// SET GAMEMODE TO SURVIVAL
									player.func_71033_a(GameType.SURVIVAL);
								}));
	}

	/**
	 * Opens only the difficulty dialogue. The rest of the finish happens in finishMissionPart2,
	 * which receives the chosen Difficulty.
	 */
	public static void finishMissionPart1(ServerPlayerEntity player) {
		// SELECT DIFFICULTY
		DialogueChoiceHandler.openChoiceGui(player, DialogueChoiceHandler.DIFFICULTY_ID);
	}

	/**
	 * Applies the chosen difficulty server-wide, restores spawning and survival mode, and then
	 * swaps the active solo mission for the unicorn one.
	 */
	public static void finishMissionPart2(ServerPlayerEntity player, Difficulty difficulty) {
		// SET DIFFICULTY
		player.func_71121_q().func_73046_m().func_147139_a(difficulty, true);

		// ENABLE SPAWNING
		SpawnController.enable();

		// SET GAMEMODE TO SURVIVAL
		player.func_71033_a(GameType.SURVIVAL);

		// START NEXT MISSION
		SoloMissionBuilder unicornMissionBuilder = MissionsProvider.getSoloMissionBuilder("unicorn");

		// If no builder named "unicorn" exists, the current mission is neither finished nor
		// replaced, even though difficulty, spawning and game mode have already been changed
		// above.
		if (unicornMissionBuilder != null) {
			// The active mission is looked up and finished before startMission runs, so the lookup
			// is done before the unicorn mission is started.
			MissionsController.getActiveSoloMissionByPlayerUUID(player.func_110124_au()).finishMission();
			MissionsController.startMission(player, unicornMissionBuilder);
		}
	}
}
