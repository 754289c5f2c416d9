package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.MovementInput;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

/** J98: shroom effects rewrite the movement input (inverted, frozen) and Lardo blocks the mouse wheel. */
class ClientInputHooksClientTest {

	@Test
	void effectsInvertOrFreezeMovementAndLardoCancelsScrolling() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		ClientPlayerEntity player;

		MovementInput move(Effect effect) {
			player.func_195064_c(new EffectInstance(effect, 200));
			MovementInput in = new MovementInput();
			in.field_192832_b = 1.0F;
			in.field_78902_a = 0.5F;
			in.field_78901_c = true;
			in.field_187255_c = true;
			MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(player, in));
			player.func_195063_d(effect);
			return in;
		}

		boolean scrollCancelled() {
			InputEvent.MouseScrollEvent e = new InputEvent.MouseScrollEvent(1.0, false, false, false, 0, 0);
			MinecraftForge.EVENT_BUS.post(e);
			return e.isCanceled();
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// The joined client's own player and world, put back afterwards.
			ClientPlayerEntity joinedPlayer = mc.field_71439_g;
			ClientWorld joinedWorld = mc.field_71441_e;
			mc.field_71441_e = new ClientWorld(null);
			player = new ClientPlayerEntity(mc, mc.field_71441_e, null);
			mc.field_71439_g = player;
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
				mc.field_71439_g = joinedPlayer;
				mc.field_71441_e = joinedWorld;
			}
		}
	}
}
