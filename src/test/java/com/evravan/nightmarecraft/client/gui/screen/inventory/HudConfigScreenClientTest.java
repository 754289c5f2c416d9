/*
 * Runs a check inside the running client. The test passes the InGame class name to
 * GameStart.client().run. InGame opens the options screen, follows the "HUD Options" widget to
 * HudConfigScreen, moves the Scale slider and presses Done. widget() searches only the screen that
 * is current when it is called, so each lookup must come after its screen is shown. The finally
 * block puts the old scale back and clears the screen for later client tests.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.OptionsScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraftforge.fml.loading.FMLPaths;

/** Options -> "HUD options" edits hud_x, hud_y and hud_scale; the sliders save on Done (the client TOML). */
class HudConfigScreenClientTest {

	@Test
	void aMovedSliderIsSavedOnlyWhenDoneIsPressed() {
		GameStart.client().run(InGame.class.getName());
	}

	/**
	 * Matches on the start of the widget's message text, so "Scale" still finds a slider whose
	 * label goes on to show its value; the first match wins, and no match fails the test.
	 */
	static Widget widget(String key) {
		for (IGuiEventListener l : Minecraft.func_71410_x().field_71462_r.func_231039_at__()) {
			if (l instanceof Widget && ((Widget) l).func_230458_i_().getString().startsWith(key)) return (Widget) l;
		}
		throw new AssertionError("no widget " + key);
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			double scale = ClientConfig.HUD_SCALE.get();
			try {
				OptionsScreen options = new OptionsScreen(null, mc.field_71474_y);
				mc.func_147108_a(options);
				((Button) widget("HUD Options")).func_230930_b_();
				assertTrue(mc.field_71462_r instanceof HudConfigScreen, String.valueOf(mc.field_71462_r));
				assertEquals(4, mc.field_71462_r.func_231039_at__().size(), "three sliders and Done");

				Widget slider = widget("Scale");
				// Clicks a quarter of the way along the track, keeping 4 pixels off each end as
				// the minus 8 implies; for a slider at x 100 that is 150 wide, the click lands at
				// 100 + 4 + 142 × 0.25 = 139.5, which gives the 0.25 expected later.
				slider.func_230982_a_(slider.field_230690_l_ + 4 + (slider.func_230998_h_() - 8) * 0.25, slider.field_230691_m_);
				assertEquals(scale, ClientConfig.HUD_SCALE.get(), 1e-9, "not saved while the screen is open");

				((Button) widget("gui.done")).func_230930_b_();
				assertEquals(0.25, ClientConfig.HUD_SCALE.get(), 1e-9);
				assertSame(options, mc.field_71462_r, "Done returns to the options screen");
				Path toml = FMLPaths.CONFIGDIR.get().resolve("nightmarecraft-client.toml");
				String text = new String(Files.readAllBytes(toml), StandardCharsets.UTF_8);
				assertTrue(text.contains("hud_scale = 0.25"), toml + ":\n" + text);
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			} finally {
				ClientConfig.HUD_SCALE.set(scale);
				mc.func_147108_a(null);
			}
		}
	}
}
