/*
 * Spawns a shark three blocks east of the first listed player, leaves it at 19 health, ticks it
 * twice, hits it for 10 as that player and checks the health left. The work runs inside the game
 * through GameStart, and the shark is removed even when the assertion fails.
 */
package com.evravan.nightmarecraft.entities.hostile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A shark below 20 health rages, and its rage's Resistance takes a fifth of a hit. */
class SharkJobTest {

	@Test
	void anEnragedSharkTakesFourFifthsOfAHit() {
		GameStart.game().run(Enraged.class.getName());
	}

	public static class Enraged implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			SharkEntity shark = ModEntityTypes.SHARK.get().func_200721_a(dev.field_70170_p);
			shark.func_70107_b(dev.func_226277_ct_() + 3, dev.func_226278_cu_(), dev.func_226281_cx_());
			dev.field_70170_p.func_217376_c(shark);
			try {
				shark.func_70606_j(19);
				shark.func_70636_d(); // the rage latches
				shark.func_70636_d(); // the rage's effects
				shark.func_70097_a(DamageSource.func_76365_a(dev), 10);
				// A fifth of the 10 is taken off, so 8 lands: 19 − 8 = 11, with the 1e-4 delta
				// absorbing float rounding.
				assertEquals(11.0F, shark.func_110143_aJ(), 1e-4F, "8 of the 10");
			} finally {
				shark.func_70106_y();
			}
		}
	}
}
