package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.missions.data.MissionSavedData;

import host.boot.Game;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

class MissionEndTest {

	private static final String AMBUSH = "ambush_attackontitan";

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void aFinishedMissionIsSavedAsFinishedAndReadBackSo() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(MissionStartTest.AtTheAmbush.class.getName());
		game.tick(2);
		assertTrue(game.command("/nightmarecraft missions finish").contains("Finished mission " + AMBUSH));
		game.run(FinishedAfterSaveAndLoad.class.getName());
	}

	@Test
	void leavingTheMissionAreaFailsTheMissionWithoutFinishingIt() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(MissionStartTest.AtTheAmbush.class.getName());
		game.tick(2);
		game.run(MissionStartTest.AmbushRuns.class.getName());
		game.run(FarAway.class.getName());
		game.tick(2);
		game.run(AmbushFailed.class.getName());
	}

	@Test
	void dyingOrLoggingOutEndsTheIntroAndRespawningOrJoiningRestartsIt() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression intro");
		game.command("/nightmarecraft missions start intro");
		game.run(DieThenRespawn.class.getName());
		game.run(LogOutThenJoin.class.getName());
		game.tick(6);
		game.run(MissionStartTest.IntroRuns.class.getName());
	}

	public static class FinishedAfterSaveAndLoad implements Runnable {
		@Override
		public void run() {
			assertNull(SurvivalMap.activeMission());
			String dev = SurvivalMap.dev().func_110124_au().toString();
			CompoundNBT saved = MissionSavedData.get().func_189551_b(new CompoundNBT());
			assertEquals("finished", stage(saved, dev));
			MissionSavedData loaded = new MissionSavedData();
			loaded.func_76184_a(saved);
			assertEquals("finished", stage(loaded.func_189551_b(new CompoundNBT()), dev));
		}
	}

	private static String stage(CompoundNBT saved, String player) {
		return saved.func_74775_l("soloMissions").func_74775_l(player).func_74775_l("missions").func_74775_l(AMBUSH).func_74779_i("stage");
	}

	public static class FarAway implements Runnable {
		@Override
		public void run() {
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
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(SurvivalMap.dev()));
		}
	}
}
