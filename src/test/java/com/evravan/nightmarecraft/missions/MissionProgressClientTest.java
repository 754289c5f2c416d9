package com.evravan.nightmarecraft.missions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J40 from the client: a mission's throw (MissionHelper, as the Zombie Lord's stage throws each player) reaches Dev's client, which moves him. */
class MissionProgressClientTest {

	@Test
	void aMissionsThrowMovesDev() {
		GameStart.client().run(Thrown.class.getName());
	}

	public static class Thrown implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			Vector3d before = dev.func_213303_ch();
			GameType mode = dev.field_71134_c.func_73081_b();
			dev.func_71033_a(GameType.SURVIVAL);
			try {
				MissionHelper.throwEntityTowardsTarget(dev, before.func_72441_c(10, 0, 0), 1.0, 0.5, false);
				GameStart.client().tick(5);
				assertTrue(dev.func_226277_ct_() > before.field_72450_a + 2, before + " -> " + dev.func_213303_ch());
			} finally {
				dev.func_71033_a(mode);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
			}
		}
	}
}
