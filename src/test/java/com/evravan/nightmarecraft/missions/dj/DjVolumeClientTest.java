/*
 * Checks on the client that the DJ volume slider on the sound options screen changes the music
 * volume as soon as it is clicked, but writes it to the config only on a later client tick. The
 * JUnit test passes the nested InGame runnable's class name to the running client. InGame finds
 * the slider among the screen's listeners and clicks its middle. It checks the music volume and
 * the config value before a tick and again after one, then reads the written TOML file. Its
 * finally block sets the volume back to 1.0, ticks once more so that value is saved too, and
 * passes null to the call that set the screen.
 */
package com.evravan.nightmarecraft.missions.dj;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.OptionsSoundsScreen;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The DJ slider that replaces the music slider sets the music volume at once and writes dj_music_volume
 * to the client config (its TOML) on the next client tick.
 */
class DjVolumeClientTest {

	@Test
	void theDjSliderSetsTheMusicVolumeAtOnceAndSavesItOnTheNextTick() {
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			try {
				mc.func_147108_a(new OptionsSoundsScreen(null, mc.field_71474_y));
				DjVolumeSlider slider = null;
				for (IGuiEventListener l : mc.field_71462_r.func_231039_at__()) {
					if (l instanceof DjVolumeSlider) slider = (DjVolumeSlider) l;
				}
				DjPlayer.setMusicVolume(1.0F);
				// The click's x is the slider's left edge plus 4 plus half of its width minus 8,
				// which is the middle of a track inset 4 on each side; for a width of 200 that is
				// left + 4 + 96 = left + 100, which the asserts expect to give 0.5.
				slider.func_230982_a_(slider.field_230690_l_ + 4 + (slider.func_230998_h_() - 8) * 0.5, slider.field_230691_m_);
				assertEquals(0.5F, mc.field_71474_y.func_186711_a(SoundCategory.MUSIC), 0.01F);
				// No tick has run since the click, so the config is expected to still read 1.0.
				assertEquals(1.0, ClientConfig.DJ_MUSIC_VOLUME.get(), 1e-9, "saved on the next tick, not yet");

				mc.func_71407_l();
				assertEquals(0.5, ClientConfig.DJ_MUSIC_VOLUME.get(), 0.01);
				String toml = new String(Files.readAllBytes(FMLPaths.CONFIGDIR.get().resolve("nightmarecraft-client.toml")), StandardCharsets.UTF_8);
				assertEquals(true, toml.contains("dj_music_volume = 0.5"), toml);
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			} finally {
				DjPlayer.setVolumeSetting(1.0F);
				mc.func_71407_l();
				mc.func_147108_a(null);
			}
		}
	}
}
