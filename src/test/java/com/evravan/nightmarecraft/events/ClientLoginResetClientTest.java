/*
 * Sets up fade, DJ and tutorial state on the client. It then posts a synthetic LoggedInEvent for
 * the client's existing controller and player, and checks that the login handling reset all three.
 * fadeAlpha draws the overlay once and reads its private static alpha field by reflection.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.missions.dj.DjPlayer;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.tutorial.TutorialSteps;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;

/** Logging in clears the fade overlay and the DJ track, and turns tutorial popups off. */
class ClientLoginResetClientTest {

	@Test
	void loginClearsFadeAndDjStateAndTurnsOffTutorials() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// Checked first, so the NONE at the end is not taken for a leftover from the join.
			assertEquals(TutorialSteps.NONE, mc.field_71474_y.field_193631_S, "the client's join already turned the tutorials off");

			// After this call, a draw reports alpha 1.0, so a fade is under way when the login is
			// posted.
			FadeOverlay.set(0f, 5f, 1f, 0xFFFFFF);
			assertEquals(1.0F, fadeAlpha(), "fading before the login");
			DjPlayer.play(new ResourceLocation("nightmarecraft", "zombie_lord"));
			// A step other than NONE, so the login's reset to NONE can be seen.
			mc.field_71474_y.field_193631_S = TutorialSteps.MOVEMENT;

			// A later login of the joined client (its controller and player) resets them again.
			MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(mc.field_71442_b, mc.field_71439_g, null));

			// The same fade now draws with alpha 0.
			assertEquals(0.0F, fadeAlpha());
			assertFalse(DjPlayer.isPlaying());
			assertEquals(TutorialSteps.NONE, mc.field_71474_y.field_193631_S);
		}

		static float fadeAlpha() {
			// The value read is the one this draw left; the field is static, so getFloat is given
			// null.
			FadeOverlay.draw(new MatrixStack());
			try {
				Field alpha = FadeOverlay.class.getDeclaredField("alpha");
				alpha.setAccessible(true);
				return alpha.getFloat(null);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}
}
