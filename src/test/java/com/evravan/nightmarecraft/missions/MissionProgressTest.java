/*
 * Runs mission scenarios end to end on the shared game. The scenarios are the ambush's giants, the
 * blood pool and portal keepers waves, the four skeletons' boosted health, the zombie lord's
 * speech, and teleports scheduled from a landing teleport. Each test sends commands and ticks from
 * JUnit, and does its in-game checks and changes through nested Runnables named to game.run. Some
 * Runnables hand state to later ones through static fields (portalKeepers, dayTime,
 * daylightCycle), so they depend on the order of the run calls in their test. After each test,
 * leave stops the missions, ticks, and clears the map type.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon2_Portal_Keepers;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportInfo;
import com.evravan.nightmarecraft.util.PosAndRotation;

import java.util.function.Consumer;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;

class MissionProgressTest {

	private static final String AMBUSH = "ambush_attackontitan";

	/**
	 * Set at the start of each test; leave uses it once the test has ended.
	 */
	private Game game;

	/**
	 * Runs after every test, failed ones too, so the next test on the shared game starts with no
	 * mission running and no map type.
	 */
	@AfterEach
	void leave() {
		SurvivalMap.leave(game);
	}

	@Test
	void theAmbushSpawnsItsGiantsAndEndsWhenThePlayerHasKilledThemAll() {
		game = SurvivalMap.start();
		// Resetting progression first keeps a finished ambush from an earlier run from stopping
		// the region from starting it.
		game.command("/nightmarecraft missions reset_progression " + AMBUSH);
		game.run(MissionStartTest.AtTheAmbush.class.getName());
		// The 152 ticks let the mission spawn its giants before ThreeGiantsAreKilled counts them.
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
			// Exactly three mission entities are expected. Each must be a giant carrying the
			// mission's UUID in its mission_entity tag.
			assertEquals(3, mission.getEntities().size());
			for (Entity giant : mission.getEntities()) {
				assertTrue(giant instanceof GiantEntity);
				assertEquals(mission.getUuid().toString(), MissionHelper.getEntityTag(giant, "mission_entity"));
				// The damage source is made from Dev, so each giant dies as his kill. 1000 damage
				// kills it in one hit.
				giant.func_70097_a(DamageSource.func_76365_a(SurvivalMap.dev()), 1000);
			}
		}
	}

	public static class AmbushFinished implements Runnable {
		@Override
		public void run() {
			// The mission has to be both gone from the active missions and recorded as finished in
			// the saved data for Dev.
			assertNull(SurvivalMap.activeMission());
			assertTrue(MissionSavedData.isSoloMissionFinished(SurvivalMap.dev().func_110124_au(), AMBUSH));
		}
	}

	private static final String BLOOD_POOL = "ska_bloodpool_trashwave2";
	/**
	 * The box spans 16 by 16 blocks in x and z, from y -64 to 128.
	 */
	private static final AxisAlignedBB BLOOD_POOL_WAVE_1 = new AxisAlignedBB(2133, -64, -2117, 2149, 128, -2101); // around its spawn point, down to where the mobs rise in an empty map

	/** The blood pool's first wave of 20 goes on after one of its mobs is killed. */
	@Test
	void aBloodPoolWaveGoesOnAfterItsFirstKill() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + BLOOD_POOL);
		game.run(AtTheBloodPool.class.getName());
		// Dev is moved near the pool before the start command, so the wave spawns around a player
		// who is present.
		game.command("/nightmarecraft missions start " + BLOOD_POOL);
		game.tick(10);
		game.run(OneBloodPoolMobIsKilled.class.getName());
		game.tick(40);
		game.run(FirstBloodPoolWaveGoesOn.class.getName());
	}

	public static class AtTheBloodPool implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(2118, 86, -2115);
		}
	}

	public static class OneBloodPoolMobIsKilled implements Runnable {
		@Override
		public void run() {
			// The first wave must have all 20 of its mobs inside the box before one is killed.
			assertEquals(20, SurvivalMap.dev().field_70170_p.func_217357_a(MobEntity.class, BLOOD_POOL_WAVE_1).size());
			// Setting the first mob's health to 0 makes it the wave's first kill.
			SurvivalMap.dev().field_70170_p.func_217357_a(MobEntity.class, BLOOD_POOL_WAVE_1).get(0).func_70606_j(0);
		}
	}

	public static class FirstBloodPoolWaveGoesOn implements Runnable {
		@Override
		public void run() {
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(SurvivalMap.dev().func_110124_au());
			assertEquals(BLOOD_POOL, mission.getName());
			// The stage still being mob_wave_0 after the kill shows the wave went on rather than
			// ending or resetting.
			assertEquals("mob_wave_0", mission.getCurrentStage().getName(), "the wave's stage");
			// The wave's remaining mobs are removed, so they do not stay in the world the next
			// test shares.
			for (MobEntity mob : SurvivalMap.dev().field_70170_p.func_217357_a(MobEntity.class, BLOOD_POOL_WAVE_1)) mob.func_70106_y();
		}
	}

	/** The portal keepers' second wave, eleven skeleton dogs, goes on after its first kill. */
	@Test
	void aPortalKeepersWaveGoesOnAfterItsFirstKill() {
		game = SurvivalMap.start();
		game.run(PortalKeepersStart.class.getName());
		game.tick(60);
		game.run(OnePortalKeeperIsKilled.class.getName()); // wave 1's cyclops
		game.tick(100);
		// By this point 100 ticks have passed since the cyclops died, enough for wave 2 to spawn.
		game.run(OnePortalKeeperIsKilled.class.getName()); // one of wave 2's eleven
		game.tick(40);
		game.run(PortalKeepersWaveGoesOn.class.getName());
	}

	/** Started again at its second wave, the portal keepers' mission counts only the kills of its new wave, not the six before. */
	@Test
	void thePortalKeepersStartedAgainCountOnlyTheirNewWavesKills() {
		game = SurvivalMap.start();
		game.run(PortalKeepersStart.class.getName());
		game.tick(60);
		game.run(OnePortalKeeperIsKilled.class.getName());
		game.tick(100);
		// Six of wave 2's mobs are killed before the mission is stopped. These are the six earlier
		// kills the restarted mission must not count.
		for (int i = 0; i < 6; i++) game.run(OnePortalKeeperIsKilled.class.getName());
		game.tick(40);
		game.command("/nightmarecraft missions stop");
		// Starting the same builder instance again lets the mission pick up at its saved
		// checkpoint instead of at wave 1.
		game.run(PortalKeepersStartAgain.class.getName());
		game.tick(100);
		game.run(OnePortalKeeperIsKilled.class.getName());
		game.tick(40);
		// The same check as the test above: after one kill in the restarted wave, the stage is
		// still mob_wave_2.
		game.run(PortalKeepersWaveGoesOn.class.getName());
	}

	/**
	 * Shared between PortalKeepersStart and PortalKeepersStartAgain, which run as separate
	 * Runnables.
	 */
	static SKA_Dungeon2_Portal_Keepers portalKeepers;

	public static class PortalKeepersStart implements Runnable {
		@Override
		public void run() {
			portalKeepers = new SKA_Dungeon2_Portal_Keepers();
			MissionsProvider.regSoloMissionBuilder(portalKeepers); // until the next server start; the map's missions leave it out
			// Wiping Dev's saved progress for this mission means no checkpoint from an earlier run
			// decides where it starts.
			MissionSavedData.get().wipeSoloMissionProgress(SurvivalMap.dev().func_110124_au(), portalKeepers.getName());
			SurvivalMap.dev().func_70634_a(2277, 136, -706);
			ServerWorld world = SurvivalMap.dev().func_71121_q();
			world.func_82738_a(world.func_82737_E() + 6000); // a wave waits out its 6000-tick pause from game time 0
			MissionsController.startMission(SurvivalMap.dev(), portalKeepers, null);
		}
	}

	/** The mission goes on from its checkpoint, the second wave. */
	public static class PortalKeepersStartAgain implements Runnable {
		@Override
		public void run() {
			MissionsController.startMission(SurvivalMap.dev(), portalKeepers, null);
		}
	}

	public static class OnePortalKeeperIsKilled implements Runnable {
		@Override
		public void run() {
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(SurvivalMap.dev().func_110124_au());
			// Picks the first mission entity that is a living MobEntity. If none is left, get
			// throws and the test fails.
			MobEntity mob = (MobEntity) mission.getEntities().stream().filter(entity -> entity instanceof MobEntity && entity.func_70089_S()).findFirst().get();
			mob.func_70606_j(0);
		}
	}

	public static class PortalKeepersWaveGoesOn implements Runnable {
		@Override
		public void run() {
			Mission mission = MissionsController.getActiveMissionByPlayerUUID(SurvivalMap.dev().func_110124_au());
			assertEquals("SKA_Dungeon2_Portal_Keepers", mission.getName());
			// mob_wave_2 is the stage the wave runs under.
			assertEquals("mob_wave_2", mission.getCurrentStage().getName(), "the wave's stage");
		}
	}

	private static final String FOUR_SKELETONS = "ambush_fourskeletons";
	/**
	 * The box is 2 blocks wide in x and z around the spawn point, from y -64 to 76.
	 */
	private static final AxisAlignedBB FOUR_SKELETONS_SPAWN = new AxisAlignedBB(1977, -64, 353, 1979, 76, 355); // down to where it falls in an empty map

	/** The four skeletons ambush's first skeleton, eleven times as tough as a skeleton, starts with that health. */
	@Test
	void theFourSkeletonsAmbushSkeletonStartsWithItsBoostedHealth() {
		game = SurvivalMap.start();
		game.command("/nightmarecraft missions reset_progression " + FOUR_SKELETONS);
		game.run(AtTheFourSkeletons.class.getName());
		game.command("/nightmarecraft missions start " + FOUR_SKELETONS);
		game.tick(5);
		game.run(FirstSkeletonHasItsBoostedHealth.class.getName());
	}

	public static class AtTheFourSkeletons implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(1978, 75, 360);
		}
	}

	public static class FirstSkeletonHasItsBoostedHealth implements Runnable {
		@Override
		public void run() {
			assertEquals(FOUR_SKELETONS, SurvivalMap.activeMission());
			SkeletonEntity skeleton = SurvivalMap.dev().field_70170_p.func_217357_a(SkeletonEntity.class, FOUR_SKELETONS_SPAWN).get(0);
			// A skeleton's base maximum health is 20, so eleven times as tough gives 11 × 20 =
			// 220. The skeleton must spawn with both its maximum and its current health at 220.
			assertEquals(220, skeleton.func_110138_aP(), "its maximum health");
			assertEquals(220, skeleton.func_110143_aJ(), "its health");
			// The skeleton is removed so the ambush leaves nothing behind for later tests.
			skeleton.func_70106_y();
		}
	}

	private static final String ZOMBIE_LORD = "zombie_lord";

	/** In the zombie lord's speech, a player beside the boss and above him is floated down to the boss's height where he stands, not taken to the world's origin. */
	@Test
	void theZombieLordsSpeechFloatsAPlayerBesideTheBossWhereHeStands() {
		game = SurvivalMap.start();
		// The day time and the daylight-cycle rule are saved before the speech changes them.
		// DayTimeBack restores them at the end.
		game.run(KeepTheDayTime.class.getName());
		game.command("/nightmarecraft group_missions reset_progression " + ZOMBIE_LORD);
		game.run(NearTheZombieLord.class.getName());
		game.command("/nightmarecraft group_missions start " + ZOMBIE_LORD);
		// Sixty ticks let the speech reach its first dialogue, which DialogueEnds then requires.
		game.tick(60);
		game.run(DialogueEnds.class.getName());
		game.tick(45);
		game.run(DialogueEnds.class.getName());
		game.tick(2);
		// Before the third dialogue is ended, Dev is moved 4.5 blocks off in x and one block above
		// the height he was given near the boss.
		game.run(BesideTheZombieLordAndAbove.class.getName());
		game.run(DialogueEnds.class.getName());
		game.tick(2);
		game.run(FloatedDownWhereHeStands.class.getName());
		game.command("/nightmarecraft group_missions stop " + ZOMBIE_LORD);
		// Stopping and resetting the group mission leaves zombie_lord free to start again in a
		// later run.
		game.command("/nightmarecraft group_missions reset_progression " + ZOMBIE_LORD);
		game.tick(300); // the speech walks the day on to midnight and stops it
		game.run(DayTimeBack.class.getName());
	}

	/**
	 * Static, so the value read by KeepTheDayTime reaches DayTimeBack, a separate Runnable run
	 * near the end of the test.
	 */
	static long dayTime;
	static boolean daylightCycle;

	public static class KeepTheDayTime implements Runnable {
		@Override
		public void run() {
			ServerWorld world = SurvivalMap.dev().func_71121_q();
			dayTime = world.func_72820_D();
			daylightCycle = world.func_82736_K().func_223586_b(GameRules.field_223607_j);
		}
	}

	public static class DayTimeBack implements Runnable {
		@Override
		public void run() {
			ServerWorld world = SurvivalMap.dev().func_71121_q();
			world.func_241114_a_(dayTime);
			world.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(daylightCycle, null);
		}
	}

	public static class NearTheZombieLord implements Runnable {
		@Override
		public void run() {
			SurvivalMap.dev().func_70634_a(1480, 16, 128.5);
		}
	}

	public static class DialogueEnds implements Runnable {
		@Override
		public void run() {
			// Asserting a dialogue is running before forcing it to end makes the test fail if the
			// speech has not reached that point yet.
			assertTrue(DialogueController.hasDialogue(SurvivalMap.dev()), "a dialogue runs");
			DialogueController.forciblyFinishDialogues(SurvivalMap.dev());
		}
	}

	public static class BesideTheZombieLordAndAbove implements Runnable {
		@Override
		public void run() {
			// y 17 is one block above the 16 Dev was given at NearTheZombieLord, and x 1475.5 is
			// beside the boss.
			SurvivalMap.dev().func_70634_a(1475.5, 17, 128.5);
		}
	}

	public static class FloatedDownWhereHeStands implements Runnable {
		@Override
		public void run() {
			assertEquals(ZOMBIE_LORD, SurvivalMap.activeMission());
			// x and z must match exactly where Dev was placed. Only y may change, from 17 down to
			// 16.
			assertEquals(1475.5, SurvivalMap.dev().func_226277_ct_(), "x");
			assertEquals(16, SurvivalMap.dev().func_226278_cu_(), "y");
			assertEquals(128.5, SurvivalMap.dev().func_226281_cx_(), "z");
		}
	}

	/** Two teleports land on one tick, and each schedules a next one: the tick goes on and the next ones follow. */
	@Test
	void aTeleportScheduledWhenAnotherLandsFollowsOnTheNextTick() {
		// Uses the plain shared game, not the survival map, since only the teleport handler is
		// involved.
		game = GameStart.game();
		game.run(TwoTeleportsEachScheduleANext.class.getName());
		game.tick(3);
		game.run(AtTheNextTeleportsPlace.class.getName());
	}

	public static class TwoTeleportsEachScheduleANext implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = SurvivalMap.dev();
			// Each landing runs this consumer, which schedules one more teleport to (30, 70, 30)
			// with no consumer of its own.
			Consumer<TeleportInfo> next = info -> TeleportHandler.scheduleTeleport(dev, dev.func_71121_q(), new PosAndRotation(30, 70, 30), 0, null, 0, 0, 0, 0);
			TeleportHandler.scheduleTeleport(dev, dev.func_71121_q(), new PosAndRotation(10, 70, 10), 0, next, 0, 0, 0, 0);
			TeleportHandler.scheduleTeleport(dev, dev.func_71121_q(), new PosAndRotation(20, 70, 20), 0, next, 0, 0, 0, 0);
		}
	}

	public static class AtTheNextTeleportsPlace implements Runnable {
		@Override
		public void run() {
			// Dev is at (30, 70, 30), where only the follow-up teleports go, so a teleport
			// scheduled while others landed still ran within the 3 ticks.
			assertEquals(new Vector3d(30, 70, 30), SurvivalMap.dev().func_213303_ch());
		}
	}
}
