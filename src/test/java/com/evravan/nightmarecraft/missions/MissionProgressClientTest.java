/*
 * Checks on the client-run game that MissionHelper.throwEntityTowardsTarget moves the player Dev,
 * and that a throw with 0.0 as its third argument lands him without the next hit sending him up
 * again. Each JUnit test passes the name of a nested Runnable to GameStart.client().run, and the
 * Runnable runs inside the game. The Runnable looks Dev up on the current server, switches him to
 * survival, throws him, ticks the client and asserts. Its finally block puts back his game mode
 * and position, plus his health and the placed block where they changed, so the shared client game
 * is left as it was found.
 */
package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * From the client: a mission's throw (MissionHelper, as the Zombie Lord's stage throws each player) reaches Dev's
 * client, which moves him; thrown up, he lands, and the next hit does not send him up again.
 */
class MissionProgressClientTest {

	@Test
	void aMissionsThrowMovesDev() {
		GameStart.client().run(Thrown.class.getName());
	}

	public static class Thrown implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			// Dev's position and game mode are saved before anything changes, so the finally block
			// can restore both even if the assertion fails.
			Vector3d before = dev.func_213303_ch();
			GameType mode = dev.field_71134_c.func_73081_b();
			dev.func_71033_a(GameType.SURVIVAL);
			try {
				// The target is 10 blocks along x from Dev's start. After 5 client ticks he must
				// be more than 2 blocks past his starting x, and the failure message prints both
				// positions.
				MissionHelper.throwEntityTowardsTarget(dev, before.func_72441_c(10, 0, 0), 1.0, 0.5, false);
				GameStart.client().tick(5);
				assertTrue(dev.func_226277_ct_() > before.field_72450_a + 2, before + " -> " + dev.func_213303_ch());
			} finally {
				dev.func_71033_a(mode);
				// Putting Dev back at his saved coordinates, then ticking once, lets the next test
				// start from the same place.
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void thrownUpDevLandsAndStaysDownAtTheNextHit() {
		GameStart.client().run(ThrownUp.class.getName());
	}

	public static class ThrownUp implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			Vector3d before = dev.func_213303_ch();
			GameType mode = dev.field_71134_c.func_73081_b();
			// Health is saved because the hit below takes one point, and the finally block sets it
			// back.
			float health = dev.func_110143_aJ();
			BlockPos floor = new BlockPos(800, 63, 800);
			// A block is placed at y 63 under x and z 800, so Dev has a floor to land on at y 64.
			// The finally block replaces it again.
			dev.func_71121_q().func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			dev.func_71033_a(GameType.SURVIVAL);
			try {
				// Dev stands on the floor, from no fall.
				dev.func_70634_a(800.5, 64, 800.5);
				dev.field_70143_R = 0.0F;
				GameStart.client().tick(2);
				// The same 10-block target along x, with 0.0 as the third argument. Forty ticks
				// give Dev time to go up and come back down to the floor.
				MissionHelper.throwEntityTowardsTarget(dev, dev.func_213303_ch().func_72441_c(10, 0, 0), 0.0, 0.5, false);
				GameStart.client().tick(40);
				// An exact y of 64 within 1e-6 means Dev rests on top of the placed block, not
				// partway through a fall.
				assertEquals(64.0, dev.func_226278_cu_(), 1.0E-6, "Dev landed");
				// One point of damage stands for the next hit. Five ticks later Dev must still be
				// at y 64, or that hit sent him up again.
				dev.func_70097_a(DamageSource.field_76377_j, 1.0F);
				GameStart.client().tick(5);
				assertEquals(64.0, dev.func_226278_cu_(), 1.0E-6, "Dev stays down at the next hit");
			} finally {
				dev.func_71121_q().func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
				dev.func_71033_a(mode);
				dev.func_70606_j(health);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
			}
		}
	}
}
