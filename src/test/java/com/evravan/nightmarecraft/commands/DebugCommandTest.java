package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DebugCommandTest {

	@Test
	void whatIsMyDimNamesThePlayersWorldAndItsMapType() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		assertEquals("ResourceKey[minecraft:dimension / minecraft:overworld]\n" + mapType, game.command("/nightmarecraft debug what_is_my_dim"));
	}

	@Test
	void printBlockPosLogsThePlayersPosition() {
		GameStart.game().run(PrintBlockPos.class.getName());
	}

	/** Runs inside the game: the command logs Dev's block position at INFO, which the server's log shows. */
	public static class PrintBlockPos implements Runnable {
		@Override
		public void run() {
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");
			Vector3d before = dev.func_213303_ch();
			PrintStream out = System.out;
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true));
			try {
				dev.func_70634_a(123.7D, 70.0D, -45.2D);
				server.func_195571_aL().handleCommand(dev.func_195051_bN(), "/nightmarecraft debug print block_pos");
			} finally {
				System.setOut(out);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
			}
			assertTrue(printed.toString().contains("123, 70, -46"), printed.toString());
		}
	}
}
