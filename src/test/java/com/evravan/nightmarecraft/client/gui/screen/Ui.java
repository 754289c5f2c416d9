package com.evravan.nightmarecraft.client.gui.screen;

import com.evravan.nightmarecraft.GameStart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** What the client-side job tests do as the user: read the open screen, click a button where it is drawn. */
final class Ui {

	private Ui() {
	}

	static Minecraft mc() {
		return Minecraft.func_71410_x();
	}

	static Screen screen() {
		return mc().field_71462_r;
	}

	/** The joined player's server side. */
	static ServerPlayerEntity serverPlayer() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
	}

	/** The next tick of the game: the client runs the work the server's packets enqueued. */
	static void tick() {
		GameStart.client().tick(1);
	}

	/** The buttons the screen takes clicks for, in the order they were added. */
	static List<Button> buttons(Screen screen) {
		List<Button> out = new ArrayList<>();
		for (IGuiEventListener l : screen.func_231039_at__()) {
			if (l instanceof Button) out.add((Button) l);
		}
		return out;
	}

	/** A left click in the middle of the button, sent to the screen. */
	static boolean click(Screen screen, Button button) {
		return screen.func_231044_a_(button.field_230690_l_ + button.func_230998_h_() / 2.0, button.field_230691_m_ + button.func_238483_d_() / 2.0, 0);
	}
}
