/*
 * Measures the camera shake on a client by snapshotting the joined player's pitch and yaw into
 * shared static fields and comparing later values with that snapshot. The order of steps matters:
 * Look records the pose before the shake, Turned requires a different pose two ticks in, Look
 * records again at tick 21, and Still requires that pose unchanged one tick later, once the 1 s
 * shake is over.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.client.Minecraft;

/** /nightmarecraft shake sends S2CShakePacket; the client camera shakes for seconds x 20 ticks, a frame a tick. */
class ShakeCommandClientTest {

	@Test
	void theCameraShakesForTheGivenSecondsThenStops() {
		Game game = GameStart.client();
		game.run(Look.class.getName());
		assertEquals("", game.command("/nightmarecraft shake 1 0.5"));
		game.tick(2);
		game.run(Turned.class.getName());
		// 2 + 19 = 21 ticks, past the 20 ticks a 1 s shake lasts; Still compares against this new
		// snapshot, not the pre-shake one, so only movement after tick 21 counts.
		game.tick(19);
		game.run(Look.class.getName());
		game.tick(1);
		game.run(Still.class.getName());
	}

	/**
	 * Static because each Runnable is run separately by class name, so the snapshot must live
	 * outside the instances.
	 */
	static float pitch, yaw;

	/** Runs inside the game: where the joined player looks. */
	public static class Look implements Runnable {
		@Override
		public void run() {
			pitch = Minecraft.func_71410_x().field_71439_g.field_70125_A;
			yaw = Minecraft.func_71410_x().field_71439_g.field_70177_z;
		}
	}

	public static class Turned implements Runnable {
		@Override
		public void run() {
			// Both angles are joined into one string, so a change in either one passes.
			assertNotEquals(pitch + "/" + yaw, Minecraft.func_71410_x().field_71439_g.field_70125_A + "/" + Minecraft.func_71410_x().field_71439_g.field_70177_z, "the camera turned");
		}
	}

	public static class Still implements Runnable {
		@Override
		public void run() {
			assertEquals(pitch, Minecraft.func_71410_x().field_71439_g.field_70125_A, "no shake after 1 s (20 client ticks)");
			assertEquals(yaw, Minecraft.func_71410_x().field_71439_g.field_70177_z);
		}
	}
}
