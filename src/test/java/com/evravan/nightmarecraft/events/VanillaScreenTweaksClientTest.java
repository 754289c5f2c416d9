/*
 * Checks the mod's changes to vanilla client screens by opening them on the running client and
 * inspecting their child widgets. Each test passes a nested Runnable's name to
 * GameStart.client().run. The widget helper finds a control by its translated message, so keys are
 * checked as the player sees them. Runnables that open a screen set the current screen back to
 * null at the end, and OtherScreens puts the static FMLEnvironment.production flag back in a
 * finally block.
 */
package com.evravan.nightmarecraft.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.gui.screen.CreditsScreen;
import com.evravan.nightmarecraft.client.gui.screen.DownloadManagerScreen;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.missions.dj.DjVolumeSlider;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.screen.OptionsSoundsScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.ShareToLanScreen;
import net.minecraft.client.gui.screen.WorldSelectionScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.gui.widget.SoundSlider;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.loading.FMLEnvironment;

/** The mod's tweaks of the title screen, the world list, the sound options and the inventory's effect grid, and item lore in tooltips. */
class VanillaScreenTweaksClientTest {

	@Test
	void theTitleScreenHidesRealmsLanguageAndAccessibilityAndOffersPatreonDownloadAndCredits() {
		GameStart.client().run(TitleScreen.class.getName());
	}

	@Test
	void theWorldListHidesCreateAndRecreateOutsideDevModeTheMusicSliderIsTheDjSliderAndLanIsOff() {
		GameStart.client().run(OtherScreens.class.getName());
	}

	@Test
	void anItemsTooltipShowsItsLoreFromTheLanguageFile() {
		GameStart.client().run(Lore.class.getName());
	}

	@Test
	void theInventoryDrawsTheEffectGrid() {
		GameStart.client().run(EffectGrid.class.getName());
	}

	static Widget widget(Screen screen, String key) {
		// Each child's displayed text is compared with the key's translation; the first match
		// wins.
		for (IGuiEventListener l : screen.func_231039_at__()) {
			if (l instanceof Widget && new TranslationTextComponent(key).getString().equals(((Widget) l).func_230458_i_().getString())) return (Widget) l;
		}
		// A missing widget fails the test, naming the key and the screen.
		throw new AssertionError("no widget " + key + " on " + screen);
	}

	public static class TitleScreen implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			MainMenuScreen menu = new MainMenuScreen();
			mc.func_147108_a(menu);
			// For a 240-pixel tall screen h4 is 60, so singleplayer is expected at y 96 and the
			// mods button at y 168.
			int h4 = menu.field_230709_l_ / 4;
			assertFalse(widget(menu, "menu.online").field_230694_p_);
			assertFalse(widget(menu, "narrator.button.language").field_230694_p_);
			assertFalse(widget(menu, "narrator.button.accessibility").field_230694_p_);
			assertTrue(widget(menu, "menu.singleplayer").field_230694_p_);
			assertEquals(h4 + 36, widget(menu, "menu.singleplayer").field_230691_m_, "moved up 12");
			Widget mods = widget(menu, "fml.menu.mods");
			assertEquals(h4 + 108, mods.field_230691_m_, "moved down 12, not shifted up");
			// The mods button must be 75 pixels wide.
			assertEquals(75, mods.func_230998_h_());
			assertFalse(widget(menu, "gui.nightmarecraft.menu.patreon").field_230693_o_, "patreon is inactive");

			((Button) widget(menu, "gui.nightmarecraft.menu.download_map")).func_230930_b_();
			assertTrue(mc.field_71462_r instanceof DownloadManagerScreen, String.valueOf(mc.field_71462_r));
			mc.field_71462_r.func_231175_as__();
			// Closing must return to this very menu instance, not a new title screen.
			assertTrue(mc.field_71462_r == menu, "closing the download manager returns to the title screen");
			((Button) widget(mc.field_71462_r, "gui.nightmarecraft.credits.title")).func_230930_b_();
			assertTrue(mc.field_71462_r instanceof CreditsScreen, String.valueOf(mc.field_71462_r));
			// Clears the screen so the next test starts without one.
			mc.func_147108_a(null);
		}
	}

	public static class Lore implements Runnable {
		@Override
		public void run() {
			// Null world and the normal tooltip flag; entry 0 is the item's name, so the lore
			// starts at entry 1.
			List<ITextComponent> tooltip = new ItemStack(ModItems.TREASURY_KEY.get()).func_82840_a(null, ITooltipFlag.TooltipFlags.NORMAL);
			// The lore is cut into lines of up to 40 characters.
			assertEquals("Use this to open and close the door of", tooltip.get(1).getString());
			// The item's name plus three lore lines.
			assertEquals(4, tooltip.size());
		}
	}

	public static class EffectGrid implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// A 1500-tick effect on the client player, which is removed again in the finally
			// block.
			mc.field_71439_g.func_195064_c(new EffectInstance(Effects.field_76424_c, 1500));
			try {
				mc.func_147108_a(new InventoryScreen(mc.field_71439_g));
				// Font draw calls are counted around one render, so exactly one new text draw is
				// expected.
				int before = mc.field_71466_p.getDrawCalls();
				mc.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0);
				assertEquals(1, mc.field_71466_p.getDrawCalls() - before, "the effect's duration is drawn in the grid");
			} finally {
				mc.field_71439_g.func_195063_d(Effects.field_76424_c);
				mc.func_147108_a(null);
			}
		}
	}

	public static class OtherScreens implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// The static flag is saved so the finally block can restore it for other tests.
			boolean production = FMLEnvironment.production;
			try {
				FMLEnvironment.production = true;
				mc.func_147108_a(new WorldSelectionScreen(null));
				assertFalse(widget(mc.field_71462_r, "selectWorld.create").field_230694_p_);
				assertFalse(widget(mc.field_71462_r, "selectWorld.recreate").field_230694_p_);
				assertTrue(widget(mc.field_71462_r, "selectWorld.select").field_230694_p_);
				// The same screen is built again with the flag off.
				FMLEnvironment.production = false;
				mc.func_147108_a(new WorldSelectionScreen(null));
				assertTrue(widget(mc.field_71462_r, "selectWorld.create").field_230694_p_, "dev mode keeps them");
			} finally {
				FMLEnvironment.production = production;
			}

			mc.func_147108_a(new OptionsSoundsScreen(null, mc.field_71474_y));
			List<? extends IGuiEventListener> widgets = mc.field_71462_r.func_231039_at__();
			long dj = widgets.stream().filter(DjVolumeSlider.class::isInstance).count();
			// Any vanilla sound slider for the music category would mean the DJ slider did not
			// replace it.
			boolean music = widgets.stream().anyMatch(w -> w instanceof SoundSlider && ((SoundSlider) w).field_212933_a == SoundCategory.MUSIC);
			assertEquals(1, dj);
			assertFalse(music, "the vanilla music slider is gone");

			mc.func_147108_a(new ShareToLanScreen(null));
			// Every child is taken as a Widget, and none of them may be active.
			assertFalse(mc.field_71462_r.func_231039_at__().stream().anyMatch(w -> ((Widget) w).field_230693_o_), "Share to LAN: game mode and cheats buttons disabled");
			mc.func_147108_a(null);
		}
	}
}
