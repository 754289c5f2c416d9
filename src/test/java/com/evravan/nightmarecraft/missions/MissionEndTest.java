/*
 * Checks how missions end and what the saved data keeps afterwards. Finishing the ambush by
 * command must leave no active mission and a "finished" stage that survives a write to NBT and a
 * read into a fresh MissionSavedData, while leaving the area must end it without marking it
 * finished. Forge death, respawn, logout and login events are posted directly to show the intro
 * stopping and starting again. A second player built on the server quits through the world
 * patcher's choice and must be kicked, lose his mission and keep his items in his saved file, and
 * a cooldown read from hand-built NBT must run out as the game ticks.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.authlib.GameProfile;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.FolderName;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class MissionEndTest {

	/**
	 * The ambush is the mission finished, failed and joined below, and its name is also a key in
	 * the saved NBT.
	 */
	private static final String AMBUSH = "ambush_attackontitan";

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void aFinishedMissionIsSavedAsFinishedAndReadBackSo() {
		game = SurvivalMap.start();
		// Resetting the ambush's progression first means the finished state checked later comes
		// from this run.
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(MissionStartTest.AtTheAmbush.class.getName());
		game.tick(2);
		// The command's reply text is the check that the finish took place.
		assertTrue(game.command("/nightmarecraft missions finish").contains("Finished mission " + AMBUSH));
		game.run(FinishedAfterSaveAndLoad.class.getName());
	}

	@Test
	void leavingTheMissionAreaFailsTheMissionWithoutFinishingIt() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(MissionStartTest.AtTheAmbush.class.getName());
		game.tick(2);
		// AmbushRuns confirms the mission is active before Dev leaves, so its absence afterwards
		// follows from leaving.
		game.run(MissionStartTest.AmbushRuns.class.getName());
		game.run(FarAway.class.getName());
		// Two ticks let the mission notice that Dev is outside its area.
		game.tick(2);
		game.run(AmbushFailed.class.getName());
	}

	@Test
	void dyingOrLoggingOutEndsTheIntroAndRespawningOrJoiningRestartsIt() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression intro");
		game.command("/nightmarecraft missions start intro");
		// Death and respawn are posted as Forge events without killing Dev, and no ticks pass
		// between them, so each assertion sees the handler's effect at once.
		game.run(DieThenRespawn.class.getName());
		game.run(LogOutThenJoin.class.getName());
		// Six ticks give the rejoined intro time to start before IntroRuns checks it.
		game.tick(6);
		game.run(MissionStartTest.IntroRuns.class.getName());
	}

	@Test
	void quittingTheWorldAtTheWorldPatchersChoiceIsALogoutThatFailsTheMissionAndKeepsTheItems() {
		game = SurvivalMap.start();
		game.run(AlphaQuitsDuringTheAmbush.class.getName());
	}

	/**
	 * player_alpha, past the intro, joins as another client would and walks into the ambush, is given 7 diamonds, and takes
	 * the world patcher's "quit world" choice as its screen's button sends it: he is kicked, and the mod counts his logout
	 * as a death.
	 */
	public static class AlphaQuitsDuringTheAmbush implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerWorld world = SurvivalMap.dev().func_71121_q();
			// The UUID is derived from the bytes of the name, so alpha gets the same id, and so
			// the same saved file, on every run.
			ServerPlayerEntity alpha = new ServerPlayerEntity(server, world, new GameProfile(UUID.nameUUIDFromBytes("player_alpha".getBytes()), "player_alpha"), new PlayerInteractionManager(world));
			UUID id = alpha.func_110124_au();
			// z 27 is inside the ambush area; FarAway's z of 227 is 200 blocks away from it.
			alpha.func_70107_b(2122, 83, 27);
			Helpers.grantAdvancement(alpha, ModAdvancements.THE_PEOPLES_KINGDOM);
			// Constructing the handler gives alpha his connection, whose network manager the
			// context below reads.
			new ServerPlayNetHandler(server, new NetworkManager(), alpha);
			server.func_184103_al().func_72355_a(null, alpha);
			// The login event is posted by hand so the mod's login handling runs and starts his
			// mission.
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alpha));
			try {
				// Waits up to 20 ticks for a mission; if none starts, getName below throws.
				GameStart.tickUntil(GameStart.game(), 20, () -> MissionsController.getActiveMissionByPlayerUUID(id) != null);
				assertEquals(AMBUSH, MissionsController.getActiveMissionByPlayerUUID(id).getName());
				alpha.field_71071_by.func_70441_a(new ItemStack(Items.field_151045_i, 7));

				// As the world patcher does for each player after a patch; the button's answer comes from alpha's client.
				DialogueChoiceHandler.openChoiceGui(alpha, DialogueChoiceHandler.WORLD_PATCHER_DISCONNECT_ID);
				// The context names alpha as the sender, so the answer is handled as if his client
				// had sent it.
				NetworkEvent.Context fromAlpha = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, alpha, alpha.field_71135_a.func_147298_b());
				new DialogueChoiceGuiResponsePacket(DialogueChoiceHandler.WORLD_PATCHER_DISCONNECT_ID, 0).consume(() -> fromAlpha);
				// Allows up to 40 ticks for the kick to take alpha off the player list.
				assertTrue(GameStart.tickUntil(GameStart.game(), 40, () -> server.func_184103_al().func_177451_a(id) == null), "alpha is kicked");

				assertNull(MissionsController.getActiveMissionByPlayerUUID(id), "his logout fails his mission");
				assertFalse(MissionSavedData.isSoloMissionFinished(id, AMBUSH));
				// A fresh player with the same profile reads the file written for alpha's id, so
				// the diamonds counted come from disk and not from the live object.
				ServerPlayerEntity back = new ServerPlayerEntity(server, world, alpha.func_146103_bH(), new PlayerInteractionManager(world));
				back.func_70020_e(CompressedStreamTools.func_244263_a(server.func_240776_a_(FolderName.field_237247_c_).resolve(id + ".dat").toFile()));
				assertEquals(7, back.field_71071_by.func_213901_a(Items.field_151045_i), "his data, written at the kick, holds his diamonds");
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} finally {
				// Alpha is removed here only if the kick did not already do so; the advancement is
				// revoked either way, so later runs start alike.
				if (server.func_184103_al().func_177451_a(id) != null) server.func_184103_al().func_72367_e(alpha);
				Helpers.revokeAdvancement(alpha, ModAdvancements.THE_PEOPLES_KINGDOM);
			}
		}
	}

	public static class FinishedAfterSaveAndLoad implements Runnable {
		@Override
		public void run() {
			assertNull(SurvivalMap.activeMission());
			String dev = SurvivalMap.dev().func_110124_au().toString();
			// The live saved data is written to NBT, read into a new MissionSavedData and written
			// again, so both checks together cover the round trip.
			CompoundNBT saved = MissionSavedData.get().func_189551_b(new CompoundNBT());
			assertEquals("finished", stage(saved, dev));
			MissionSavedData loaded = new MissionSavedData();
			loaded.func_76184_a(saved);
			assertEquals("finished", stage(loaded.func_189551_b(new CompoundNBT()), dev));
		}
	}

	/**
	 * Follows the nesting soloMissions, player id, missions, mission name to reach the stage
	 * string.
	 */
	private static String stage(CompoundNBT saved, String player) {
		return saved.func_74775_l("soloMissions").func_74775_l(player).func_74775_l("missions").func_74775_l(AMBUSH).func_74779_i("stage");
	}

	public static class FarAway implements Runnable {
		@Override
		public void run() {
			// Teleports Dev to z 227, 200 blocks along z from the 2122, 83, 27 spot where alpha
			// enters the ambush.
			SurvivalMap.dev().func_70634_a(2122, 83, 227);
		}
	}

	public static class AmbushFailed implements Runnable {
		@Override
		public void run() {
			assertNull(SurvivalMap.activeMission());
			assertFalse(MissionSavedData.isSoloMissionFinished(SurvivalMap.dev().func_110124_au(), AMBUSH));
		}
	}

	public static class DieThenRespawn implements Runnable {
		@Override
		public void run() {
			assertEquals("intro", SurvivalMap.activeMission());
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(SurvivalMap.dev(), DamageSource.field_76380_i));
			assertNull(SurvivalMap.activeMission());
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(SurvivalMap.dev(), false));
			assertEquals("intro", SurvivalMap.activeMission());
		}
	}

	public static class LogOutThenJoin implements Runnable {
		@Override
		public void run() {
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(SurvivalMap.dev()));
			assertNull(SurvivalMap.activeMission());
			// No check follows the login here; the test's six ticks and IntroRuns confirm the
			// restart.
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(SurvivalMap.dev()));
		}
	}

	@Test
	void aMissionCooldownReadBackFromTheSavedDataRunsOut() {
		game = SurvivalMap.start();
		game.tick(60);
		game.run(CooldownReadBack.class.getName());
		game.tick(60);
		game.run(CooldownRanOut.class.getName());
	}

	private static final String MYSTICAL_SOUNDS = "ska_global_mystical_sounds";

	/**
	 * Static, so CooldownRanOut, a separate Runnable run 60 ticks later, reads the same instance
	 * that CooldownReadBack built.
	 */
	static MissionSavedData readBack;

	/** The data was saved 50 ticks into the light mission's 100-tick cooldown, and read back later in the game. */
	public static class CooldownReadBack implements Runnable {
		@Override
		public void run() {
			CompoundNBT mission = new CompoundNBT();
			// The NBT is built by hand as light missions, then player id, then mission name, with
			// ticks since last start set to 50.
			mission.func_74772_a(MissionSavedData.TICKS_SINCE_LAST_START, 50);
			CompoundNBT missions = new CompoundNBT();
			missions.func_218657_a(MYSTICAL_SOUNDS, mission);
			CompoundNBT players = new CompoundNBT();
			players.func_218657_a(SurvivalMap.dev().func_110124_au().toString(), missions);
			CompoundNBT saved = new CompoundNBT();
			saved.func_218657_a(MissionSavedData.LIGHT_MISSIONS, players);
			readBack = new MissionSavedData();
			readBack.func_76184_a(saved);
			// With 50 of the 100 cooldown ticks counted, 50 remain, so the mission is still on
			// cooldown.
			assertFalse(readBack.isLightMissionOffCooldown(SurvivalMap.dev().func_110124_au(), MissionsProvider.getLightMissionBuilder(MYSTICAL_SOUNDS)),
					"50 ticks of the cooldown are left");
		}
	}

	public static class CooldownRanOut implements Runnable {
		@Override
		public void run() {
			// The 60 ticks between the two steps exceed the 50 that were left, so the cooldown has
			// run out.
			assertTrue(readBack.isLightMissionOffCooldown(SurvivalMap.dev().func_110124_au(), MissionsProvider.getLightMissionBuilder(MYSTICAL_SOUNDS)),
					"60 ticks later the cooldown has run out");
		}
	}
}
