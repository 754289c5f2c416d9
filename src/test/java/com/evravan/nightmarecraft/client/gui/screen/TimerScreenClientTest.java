/*
 * Checks the timer block's screen against both the server's and the client's tile entity.
 * placeTimer sets the block and makes sure a TimerTileEntity stands there. SetTimer puts hours at
 * 59 on the server and ticks so the client copy matches. It then uses the block to open the screen
 * and clicks + and - buttons, checking after each tick that both copies hold the same new value,
 * including the wraps from 59 to 0 and from 0 to 99.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A used timer opens its screen; the + and - buttons set the timer on both sides (ButtonPaquetPacket). */
class TimerScreenClientTest {

	@Test
	void theButtonsStepTheTimerAndWrapAtTheirEnds() {
		GameStart.client().run(SetTimer.class.getName());
	}

	/** A timer at pos in the world, with its tile entity. */
	static TimerTileEntity placeTimer(World world, BlockPos pos) {
		BlockState state = ModBlocks.TIMER.get().func_176223_P();
		world.func_175656_a(pos, state);
		// A tile entity is added only when setting the block made none, so a timer block that
		// creates its own keeps it.
		if (!(world.func_175625_s(pos) instanceof TimerTileEntity)) world.func_175690_a(pos, new TimerTileEntity());
		return (TimerTileEntity) world.func_175625_s(pos);
	}

	public static class SetTimer implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			BlockPos pos = new BlockPos(3, 64, 7);
			TimerTileEntity server = placeTimer(player.field_70170_p, pos);
			server.hours = 59;
			Ui.tick(); // the chunk and tile-entity sync give the client its timer
			TimerTileEntity client = (TimerTileEntity) Ui.mc().field_71441_e.func_175625_s(pos);
			assertEquals(59, client.hours);

			// The block's use is called directly on the server with a null hit result, so the
			// screen opens without aiming at the block.
			ModBlocks.TIMER.get().func_225533_a_(server.func_195044_w(), player.field_70170_p, pos, player, Hand.MAIN_HAND, null);
			Ui.tick();
			Screen screen = Ui.screen();
			assertTrue(screen instanceof TimerScreen, String.valueOf(screen));
			List<Button> buttons = Ui.buttons(screen);
			assertEquals(10, buttons.size(), "+ and - for hours, minutes, seconds, pulses and pulse length");

			Ui.click(screen, buttons.get(2)); // seconds +
			Ui.tick();
			assertEquals(1, client.sec);
			assertEquals(1, server.sec);
			Ui.click(screen, buttons.get(0)); // hours + past 59
			Ui.tick();
			assertEquals(0, client.hours);
			assertEquals(0, server.hours);
			Ui.click(screen, buttons.get(8)); // pulses - below 0
			Ui.tick();
			assertEquals(99, client.pulse);
			assertEquals(99, server.pulse);
			Ui.mc().func_147108_a(null);
		}
	}
}
