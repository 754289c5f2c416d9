/*
 * Drives the spawn painter screen the way a user would, with Choose, Filter and LetGo each run
 * through GameStart.client().run on one shared client and server player. The open helper puts the
 * painter in the player's main hand, makes him survival and presses the sneak and use bindings
 * across client ticks; two ticks later both the screen and the server's zone list are in. Choose
 * checks that a zone click enables OK and that the mode and zone land on the held item. Filter
 * checks that a case-blind filter takes back the chosen zone. LetGo feeds real key events to check
 * sneaking after Esc, and each runner puts back what it changed.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.gui.elements.FilterableList;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.SpawnPainterItem;

import net.minecraft.client.GameSettings;
import net.minecraft.client.KeyboardListener;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import org.lwjgl.glfw.GLFW;

/** Sneak-using the spawn painter (shift held, use pressed) opens its screen, fed with the server's shipped spawn lists; the choice is set on the held painter. */
class SpawnPainterScreenClientTest {

	@Test
	void aZoneAndAModeChosenOnTheScreenAreSetOnTheServersPainter() {
		GameStart.client().tick(1); // the join's first screen is in, also when this class runs first
		GameStart.client().run(Choose.class.getName());
	}

	@Test
	void filteringOutTheChosenZoneTakesBackTheOk() {
		GameStart.client().run(Filter.class.getName());
	}

	@Test
	void shiftLetGoWhileTheScreenIsOpenLeavesDevNotSneakingAfterEsc() {
		GameStart.client().run(LetGo.class.getName());
	}

	/** The server gives Dev the painter; with shift held he presses use (a survival player, no screen open). */
	static Screen open(ItemStack serverPainter) {
		ServerPlayerEntity dev = Ui.serverPlayer();
		// Saved so it can be put back once the screen is open, since survival is forced on the
		// player below.
		GameType mode = dev.field_71134_c.func_73081_b();
		dev.func_184611_a(Hand.MAIN_HAND, serverPainter);
		dev.func_71033_a(GameType.SURVIVAL);
		Ui.tick();
		// Any screen left by an earlier test is closed first, because the use press has to happen
		// with no screen open.
		Ui.mc().func_147108_a(null);
		GameSettings keys = Ui.mc().field_71474_y;
		// Sneak is held for two ticks before use goes down, so the player is already sneaking when
		// the use press is handled.
		KeyBinding.func_197980_a(keys.field_228046_af_.getKey(), true);
		GameStart.client().tick(2);
		KeyBinding.func_197980_a(keys.field_74313_G.getKey(), true);
		KeyBinding.func_197980_a(keys.field_74313_G.getKey(), false);
		KeyBinding.func_197980_a(keys.field_228046_af_.getKey(), false);
		GameStart.client().tick(2); // the screen opens, then the server's answer to its request comes
		dev.func_71033_a(mode);
		return Ui.screen();
	}

	/**
	 * Returns the first FilterableList among the screen's children; a screen without one fails the
	 * test with an AssertionError instead of returning null.
	 */
	static FilterableList<?> list(Screen screen) {
		for (IGuiEventListener child : screen.func_231039_at__()) {
			if (child instanceof FilterableList) return (FilterableList<?>) child;
		}
		throw new AssertionError("no zone list");
	}

	public static class Choose implements Runnable {
		@Override
		public void run() {
			ItemStack painter = new ItemStack(ModItems.SPAWN_PAINTER.get());
			Screen screen = open(painter);
			assertTrue(screen instanceof SpawnPainterScreen, String.valueOf(screen));
			// The zone rows are the list's own children, so the count and the clicks below act on
			// exactly the rows the list shows now.
			List<? extends IGuiEventListener> zones = list(screen).func_231039_at__();
			assertEquals(2, zones.size(), "the server's spawn lists arrive in the list");
			List<Button> buttons = Ui.buttons(screen);
			Button ok = buttons.get(0);
			assertFalse(ok.field_230693_o_, "nothing chosen yet");

			zones.get(1).func_231044_a_(0, 0, 0); // sorted: caves, surface
			assertTrue(ok.field_230693_o_);
			// buttons.get(1) is the mode button: after one click and one tick the item already
			// holds RECTANGLE, before OK is pressed, so the mode is sent on its own.
			Ui.click(screen, buttons.get(1));
			Ui.tick();
			assertEquals(SpawnPainterItem.SpawnPainterMode.RECTANGLE, SpawnPainterItem.getMode(painter), "the mode is sent at once");
			Ui.click(screen, ok);
			Ui.tick();
			// OK sends the clicked zone, index 1 of the sorted caves and surface, and then closes
			// the screen.
			assertEquals("surface", SpawnPainterItem.getSpawnList(painter));
			assertNull(Ui.screen());
		}
	}

	/** Shift held on the keyboard, a use press opens the screen; Esc with shift held: Dev sneaks again; shift let go on the screen and Esc: he doesn't, and a use press opens none. */
	public static class LetGo implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = Ui.serverPlayer();
			GameType mode = dev.field_71134_c.func_73081_b();
			// Key events go straight to the client's keyboard listener with its window handle; in
			// the calls below action 1 presses a key and 0 releases it.
			KeyboardListener keyboard = Ui.mc().field_195559_v;
			long window = Ui.mc().func_228018_at_().func_198092_i();
			KeyBinding use = Ui.mc().field_71474_y.field_74313_G;
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.SPAWN_PAINTER.get()));
			dev.func_71033_a(GameType.SURVIVAL);
			Ui.tick();
			Ui.mc().func_147108_a(null);
			try {
				// Shift is pressed as a physical key through the listener, so it can later be
				// released while the screen is open.
				keyboard.func_197961_a(window, GLFW.GLFW_KEY_LEFT_SHIFT, 0, 1, 0);
				GameStart.client().tick(2);
				KeyBinding.func_197980_a(use.getKey(), true);
				KeyBinding.func_197980_a(use.getKey(), false);
				GameStart.client().tick(2);
				assertTrue(Ui.screen() instanceof SpawnPainterScreen, String.valueOf(Ui.screen()));
				keyboard.func_197961_a(window, 256, 0, 1, 0); // Esc, shift still held
				keyboard.func_197961_a(window, 256, 0, 0, 0);
				GameStart.client().tick(2);
				assertTrue(Ui.mc().field_71439_g.func_225608_bj_() && dev.func_225608_bj_(), "shift still held: Dev sneaks again");
				// A second use press with shift still down opens the screen again, ready for the
				// let-go half of the check.
				KeyBinding.func_197980_a(use.getKey(), true);
				KeyBinding.func_197980_a(use.getKey(), false);
				GameStart.client().tick(2);
				assertTrue(Ui.screen() instanceof SpawnPainterScreen, String.valueOf(Ui.screen()));
				// Shift is released while the screen is open; after Esc the player must sneak
				// neither on the client nor on the server.
				keyboard.func_197961_a(window, GLFW.GLFW_KEY_LEFT_SHIFT, 0, 0, 0);
				keyboard.func_197961_a(window, 256, 0, 1, 0);
				keyboard.func_197961_a(window, 256, 0, 0, 0);
				GameStart.client().tick(2);
				assertNull(Ui.screen());
				assertFalse(Ui.mc().field_71439_g.func_225608_bj_() || dev.func_225608_bj_(), "Dev sneaks on neither side");
				// Without shift, a use press must now open nothing, which shows the release was
				// not lost while the screen was open.
				KeyBinding.func_197980_a(use.getKey(), true);
				KeyBinding.func_197980_a(use.getKey(), false);
				GameStart.client().tick(2);
				assertNull(Ui.screen(), "without shift a use press opens no screen");
			} finally {
				// Closes the screen, releases shift and puts back the game mode even when an
				// assertion failed, so the next test on the shared client starts clean.
				Ui.mc().func_147108_a(null);
				keyboard.func_197961_a(window, GLFW.GLFW_KEY_LEFT_SHIFT, 0, 0, 0);
				dev.func_71033_a(mode);
			}
		}
	}

	public static class Filter implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			Screen screen = open(new ItemStack(ModItems.SPAWN_PAINTER.get()));
			FilterableList<?> list = list(screen);
			Button ok = Ui.buttons(screen).get(0);
			list.func_231039_at__().get(0).func_231044_a_(0, 0, 0); // caves
			for (IGuiEventListener child : screen.func_231039_at__()) {
				// Every text field gets "SURF"; upper case that still keeps "surface" shows that
				// the match ignores case.
				if (child instanceof TextFieldWidget) ((TextFieldWidget) child).func_146180_a("SURF");
			}
			assertEquals(1, list.func_231039_at__().size(), "the filter ignores case");
			assertFalse(ok.field_230693_o_, "the chosen zone was filtered out");
			// OK is clicked while disabled, and the server's painter keeps an empty spawn list, so
			// the filtered-out caves choice was never sent.
			Ui.click(screen, ok);
			Ui.tick();
			assertEquals("", SpawnPainterItem.getSpawnList(player.func_184614_ca()));
			Ui.mc().func_147108_a(null);
		}
	}
}
