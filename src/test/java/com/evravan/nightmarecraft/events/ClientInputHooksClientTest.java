package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J98: shroom effects (given on the server, synced to the client) rewrite the movement input (inverted, frozen) and Lardo blocks the mouse wheel. */
class ClientInputHooksClientTest {

	@Test
	void effectsInvertOrFreezeMovementAndLardoCancelsScrolling() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		ClientPlayerEntity player;

		/** The effect is given on the server; the client's player has it once the server's effect packet arrives. */
		MovementInput move(Effect effect) {
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			server.func_195064_c(new EffectInstance(effect, 200));
			GameStart.client().tick(1);
			MovementInput in = new MovementInput();
			in.field_192832_b = 1.0F;
			in.field_78902_a = 0.5F;
			in.field_78901_c = true;
			in.field_187255_c = true;
			MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(player, in));
			server.func_195063_d(effect);
			GameStart.client().tick(1);
			return in;
		}

		boolean scrollCancelled() {
			InputEvent.MouseScrollEvent e = new InputEvent.MouseScrollEvent(1.0, false, false, false, 0, 0);
			MinecraftForge.EVENT_BUS.post(e);
			return e.isCanceled();
		}

		@Override
		public void run() {
			player = Minecraft.func_71410_x().field_71439_g;
			try {
				MovementInput plain = new MovementInput();
				plain.field_192832_b = 1.0F;
				MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(player, plain));
				assertEquals(1.0F, plain.field_192832_b, "no effect: input untouched");

				MovementInput inverted = move(ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get());
				assertEquals(-1.0F, inverted.field_192832_b);
				assertEquals(-0.5F, inverted.field_78902_a);
				assertFalse(inverted.field_78901_c, "no jumping");

				MovementInput frozen = move(ModEffects.STEROIDS.get());
				assertEquals(0.0F, frozen.field_192832_b);
				assertEquals(0.0F, frozen.field_78902_a);
				assertFalse(frozen.field_187255_c || frozen.field_78901_c);

				assertFalse(scrollCancelled());
				player.func_195064_c(new EffectInstance(ModEffects.LARDO.get(), 200));
				assertTrue(scrollCancelled(), "Lardo blocks the hotbar wheel");
			} finally {
				player.func_195063_d(ModEffects.LARDO.get());
			}
		}
	}
}
