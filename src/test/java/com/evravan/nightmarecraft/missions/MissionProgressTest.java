package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.missions.data.MissionSavedData;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.util.DamageSource;

class MissionProgressTest {

	private static final String AMBUSH = "ambush_attackontitan";

	private Game game;

	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void theAmbushSpawnsItsGiantsAndEndsWhenThePlayerHasKilledThemAll() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(MissionStartTest.AtTheAmbush.class.getName());
		game.tick(152);
		game.run(ThreeGiantsAreKilled.class.getName());
		game.tick(20);
		game.run(AmbushFinished.class.getName());
	}

	public static class ThreeGiantsAreKilled implements Runnable {
		@Override
		public void run() {
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(SurvivalMap.dev().func_110124_au());
			assertEquals(AMBUSH, mission.getName());
			assertEquals(3, mission.getEntities().size());
			for (Entity giant : mission.getEntities()) {
				assertTrue(giant instanceof GiantEntity);
				assertEquals(mission.getUuid().toString(), MissionHelper.getEntityTag(giant, "mission_entity"));
				giant.func_70097_a(DamageSource.func_76365_a(SurvivalMap.dev()), 1000);
			}
		}
	}

	public static class AmbushFinished implements Runnable {
		@Override
		public void run() {
			assertNull(SurvivalMap.activeMission());
			assertTrue(MissionSavedData.isSoloMissionFinished(SurvivalMap.dev().func_110124_au(), AMBUSH));
		}
	}
}
