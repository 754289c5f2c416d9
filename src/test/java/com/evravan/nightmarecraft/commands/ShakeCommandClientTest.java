package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.renderer.ShakeController;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;

/** J26: /nightmarecraft shake sends S2CShakePacket; the client camera shakes for seconds x 20 ticks. */
class ShakeCommandClientTest {

	@Test
	void theCameraShakesForTheGivenSecondsThenStops() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// The joined client's own player and world, put back afterwards.
			ClientPlayerEntity joinedPlayer = mc.field_71439_g;
			ClientWorld joinedWorld = mc.field_71441_e;
			mc.field_71441_e = new ClientWorld(null);
			ClientPlayerEntity player = new ClientPlayerEntity(mc, mc.field_71441_e, null);
			mc.field_71439_g = player;
			try {
				assertEquals("", GameStart.client().command("/nightmarecraft shake 1 0.5"));
				ShakeController.draw();
				assertNotEquals(0.0F, player.field_70125_A * player.field_70125_A + player.field_70177_z * player.field_70177_z, "the camera turned");

				for (int i = 0; i < 20; i++) mc.func_71407_l();
				float pitch = player.field_70125_A, yaw = player.field_70177_z;
				ShakeController.draw();
				assertEquals(pitch, player.field_70125_A, "no shake after 1 s (20 client ticks)");
				assertEquals(yaw, player.field_70177_z);
			} finally {
				mc.field_71439_g = joinedPlayer;
				mc.field_71441_e = joinedWorld;
			}
		}
	}
}
