/*
 * Checks from the client that the Big Guy effect changes the client's own player height. The
 * effect is put on the first server player for 1200 ticks, and one client tick lets the change
 * reach the client. After removal, a second tick brings the height back.
 */
package com.evravan.nightmarecraft.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** From the client: the Big Guy effect (a Big Guy shroom's) makes the client's player three times as tall too, until it ends. */
class EffectsClientTest {

	@Test
	void theBigGuyEffectMakesTheClientsPlayerBig() {
		GameStart.client().run(BigGuy.class.getName());
	}

	public static class BigGuy implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
			try {
				player.func_195064_c(new EffectInstance(ModEffects.BIG_GUY.get(), 1200));
				GameStart.client().tick(1);
				// 5.4 is three times the 1.8 height checked after removal; the 1e-4 tolerance
				// absorbs float rounding.
				assertEquals(5.4f, Minecraft.func_71410_x().field_71439_g.func_213302_cg(), 1e-4f, "3 x 1.8");
			} finally {
				player.func_195063_d(ModEffects.BIG_GUY.get());
				GameStart.client().tick(1);
			}
			// Checked outside the finally block, so it runs only when the body passed, after the
			// removal tick.
			assertEquals(1.8f, Minecraft.func_71410_x().field_71439_g.func_213302_cg(), 1e-4f);
		}
	}
}
