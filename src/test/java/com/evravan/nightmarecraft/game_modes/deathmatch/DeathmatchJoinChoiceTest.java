package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand.GAMEMODES;
import com.evravan.nightmarecraft.dialogue.choice.DialogueChoiceHandler;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;
import com.evravan.nightmarecraft.util.ServerHelper;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** In the lobby, Lau's join screen sends the player into the deathmatch world chosen on it. */
class DeathmatchJoinChoiceTest {

	@Test
	void choosingTheMansionOnLausJoinScreenSendsThePlayerIn() {
		Game game = GameStart.game();
		game.command("/nightmarecraft MapType set LOBBY");
		try {
			game.run(ChooseMansion.class.getName());
		} finally {
			game.run(Home.class.getName());
			game.command("/nightmarecraft MapType set NOT_SET");
			game.tick(5);
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/** Runs inside the game: Dev right-clicks Lau (the host's interactOn), then presses the first world on the join screen. */
	public static class ChooseMansion implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			Entity lau = ModEntityTypes.LAU.get().func_200721_a(dev.func_71121_q());
			lau.func_70107_b(dev.func_226277_ct_() + 1, dev.func_226278_cu_(), dev.func_226281_cx_());
			dev.func_71121_q().func_217376_c(lau);
			try {
				dev.func_190775_a(lau, Hand.MAIN_HAND); // Lau takes the click and opens the join screen
				PacketHandler.INSTANCE.sendToServer(new DialogueChoiceGuiResponsePacket(DialogueChoiceHandler.DEATHMATCH_START_ID, 0));
				GameStart.game().tick(1);
				assertEquals(DeathmatchMapPrepCommand.getWorldKey(GAMEMODES.MANSION), dev().field_70170_p.func_234923_W_());
			} finally {
				lau.func_70106_y();
			}
		}
	}

	/** Runs inside the game. */
	public static class Home implements Runnable {
		@Override
		public void run() {
			// The Glock handed out on entry lies at Dev's feet.
			dev().field_70170_p.func_217357_a(ItemEntity.class, dev().func_174813_aQ().func_186662_g(3)).forEach(Entity::func_70106_y);
			if (dev().field_70170_p != ServerHelper.overworld) ServerHelper.teleport(dev(), ServerHelper.overworld, 0, 64, 0, 0, 0);
			dev().field_71071_by.func_174888_l();
		}
	}
}
