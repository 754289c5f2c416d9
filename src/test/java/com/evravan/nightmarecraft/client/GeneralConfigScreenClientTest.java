/*
 * Checks on the client that the mod's config screen, opened through the factory the mod registers,
 * saves a client config value only on exit and can reset it to its default. widget searches the
 * open screen's children by translation key, or by shown text when the message is not a
 * translation. InGame moves the volume slider to its middle and confirms nothing is saved until
 * the exit button. It then reopens the screen and uses the reset button; both buttons return to
 * the parent screen. The finally block restores the value to 1.0 and closes any screen.
 */
package com.evravan.nightmarecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.OptionsScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoader;

/** Mods -> Config opens GeneralConfigScreen; its entries edit ClientConfig, saved on exit, or reset to defaults. */
class GeneralConfigScreenClientTest {

	@Test
	void aSliderMovedInTheConfigScreenIsSavedOnExitAndResetRestoresTheDefault() {
		GameStart.client().run(InGame.class.getName());
	}

	static Widget widget(String key) {
		for (IGuiEventListener l : Minecraft.func_71410_x().field_71462_r.func_231039_at__()) {
			if (!(l instanceof Widget)) continue;
			Object message = ((Widget) l).func_230458_i_();
			// Translated messages are matched by key, so the lookup does not depend on the current
			// language; other messages are matched by their text.
			String k = message instanceof TranslationTextComponent ? ((TranslationTextComponent) message).getKey() : ((Widget) l).func_230458_i_().getString();
			if (k.equals(key)) return (Widget) l;
		}
		// A missing widget fails at once with its key instead of returning null.
		throw new AssertionError("no widget " + key);
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			try {
				// get() throws if no mod with this id is loaded, which fails the test.
				ModContainer mod = ModLoader.getMods().stream().filter(c -> c.getModId().equals("nightmarecraft")).findFirst().get();
				BiFunction<Minecraft, Screen, Screen> factory = mod.getCustomExtension(ExtensionPoint.CONFIGGUIFACTORY).get();
				// Any screen serves as the parent here; it is only checked as the screen returned
				// to after exit or reset.
				Screen parent = new OptionsScreen(null, mc.field_71474_y);
				mc.func_147108_a(factory.apply(mc, parent));
				assertTrue(mc.field_71462_r instanceof GeneralConfigScreen);

				Widget volume = widget("options.nightmarecraft.firearms.dj_music_volume");
				// The click x is the left edge plus 4 plus half of (width minus 8). For a 150-wide
				// slider that is left + 4 + 71 = left + 75, the middle, which the later check
				// reads as 0.5.
				volume.func_230982_a_(volume.field_230690_l_ + 4 + (volume.func_230998_h_() - 8) * 0.5, volume.field_230691_m_);
				// Right after the click the stored value is still the default 1.0.
				assertEquals(1.0, ClientConfig.DJ_MUSIC_VOLUME.get(), 1e-9, "not saved while open");
				((Button) widget("options.nightmarecraft.config_exit")).func_230930_b_();
				// The tolerance is looser than before because the saved value comes from a pixel
				// position rather than an exact number.
				assertEquals(0.5, ClientConfig.DJ_MUSIC_VOLUME.get(), 0.01);
				assertSame(parent, mc.field_71462_r);

				// A fresh screen from the same factory, so the reset is tested on a screen that
				// holds no pending edit.
				mc.func_147108_a(factory.apply(mc, parent));
				((Button) widget("options.nightmarecraft.reset_to_default")).func_230930_b_();
				assertEquals(1.0, ClientConfig.DJ_MUSIC_VOLUME.get(), 1e-9);
				assertSame(parent, mc.field_71462_r);
			} finally {
				// Restores 1.0 and clears the screen so the next test starts from the default with
				// no screen open.
				ClientConfig.DJ_MUSIC_VOLUME.set(1.0);
				mc.func_147108_a(null);
			}
		}
	}
}
