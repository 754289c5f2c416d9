package com.evravan.nightmarecraft.game_modes.deathmatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.world.data.WorldData;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** With a second player, player_alpha, joined beside Dev: Dev's client sees him, lists him on the scoreboard (without the scores sent to alpha alone), hits him by key and draws no name tag over him. */
class DeathmatchOtherPlayerClientTest {

	@Test
	void theScoreboardListsAlphaBesideDevAndDevsAttackKeyScoresHisHit() {
		String mapType = GameStart.client().command("/nightmarecraft MapType query");
		GameStart.client().command("/nightmarecraft MapType set DEATHMATCH");
		try {
			GameStart.client().run(Arena.class.getName());
		} finally {
			GameStart.client().command("/nightmarecraft MapType set " + mapType);
			GameStart.client().tick(1);
		}
	}

	public static class Arena implements Runnable {
		final Minecraft mc = Minecraft.func_71410_x();
		final MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		final ServerPlayerEntity dev = server.func_184103_al().func_152612_a("Dev");

		/** The text the deathmatch scoreboard draws in place of the player list: its header, then a name and three scores a player. */
		int scoreboardText() {
			RenderGameOverlayEvent parent = new RenderGameOverlayEvent(new MatrixStack(), 0f, mc.func_228018_at_());
			int before = mc.field_71466_p.getDrawCalls();
			MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(new MatrixStack(), parent, ElementType.PLAYER_LIST));
			return mc.field_71466_p.getDrawCalls() - before;
		}

		/** The text drawing the entity draws: its name tag. */
		int nameTagText(Entity entity) {
			int before = mc.field_71466_p.getDrawCalls();
			mc.func_175598_ae().func_229084_a_(entity, 2.0D, 0.0D, 0.0D, 0.0F, 0.0F, new MatrixStack(), mc.func_228019_au_().func_228487_b_(), 15728880);
			return mc.field_71466_p.getDrawCalls() - before;
		}

		Entity copyOf(ServerPlayerEntity player) {
			return mc.field_71441_e.func_73045_a(player.func_145782_y());
		}

		@Override
		public void run() {
			ServerWorld world = dev.func_71121_q();
			WorldData data = WorldData.getForWorld(world);
			BlockPos at = new BlockPos(840, 64, 840);
			Vector3d before = dev.func_213303_ch();
			GameType mode = dev.field_71134_c.func_73081_b();
			for (int dx = -1; dx < 5; dx++) world.func_175656_a(at.func_177982_a(dx, -1, 0), Blocks.field_150348_b.func_176223_P());
			// The game starts now: out-of-bounds players go to the lobby only after its first 100 ticks.
			data.startGame(world.func_82737_E());
			dev.func_71033_a(GameType.SURVIVAL);
			dev.func_70634_a(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
			// player_alpha logs in as another client would, 2 blocks east of Dev and facing him.
			ServerPlayerEntity alpha = GameStart.joinAlpha(world, at.func_177958_n() + 2.5D, at.func_177956_o(), at.func_177952_p() + 0.5D, 90.0F);
			alpha.func_71033_a(GameType.SURVIVAL);
			try {
				GameStart.client().tick(1);
				mc.func_147108_a(null);
				mc.field_71439_g.field_70177_z = -90.0F;
				mc.field_71439_g.field_70125_A = 0.0F;
				Entity copy = copyOf(alpha);
				assertTrue(copy instanceof AbstractClientPlayerEntity && mc.field_71441_e.func_217369_A().contains(copy), "Dev's client holds a copy of alpha: " + copy);
				assertEquals("player_alpha", ((AbstractClientPlayerEntity) copy).func_146103_bH().getName());
				assertEquals(1 + 4 * 2, scoreboardText(), "the deathmatch scoreboard lists Dev and alpha");
				// The scoreboards WorldData sends to alpha alone do not reach Dev's client.
				data.getScoreboard(alpha).addDamage(5.0F);
				data.sendClientAllScoreboards(alpha);
				GameStart.client().tick(1);
				assertEquals(0.0F, ClientScoreboards.get(alpha.func_110124_au()).getDamage(), "alpha's scores sent to him are not on Dev's client");

				alpha.func_70634_a(alpha.func_226277_ct_() + 0.5D, alpha.func_226278_cu_(), alpha.func_226281_cx_());
				alpha.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
				GameStart.client().tick(1);
				assertEquals(alpha.func_213303_ch(), copy.func_213303_ch(), "the copy follows alpha's move");
				assertEquals(Items.field_151040_l, ((AbstractClientPlayerEntity) copy).func_184614_ca().func_77973_b(), "and his held item");

				// Past a joined player's first 60 ticks, Dev's attack key on alpha, under the crosshair, is Dev's hit on the server,
				// and the mod's deathmatch scores its 6 on Dev's line, sent to his client.
				GameStart.client().tick(60);
				KeyBinding.func_197980_a(mc.field_71474_y.field_74312_F.getKey(), true);
				KeyBinding.func_197980_a(mc.field_71474_y.field_74312_F.getKey(), false);
				GameStart.client().tick(2);
				assertEquals(6.0F, ClientScoreboards.get(dev.func_110124_au()).getDamage(), "Dev's hit on alpha is scored");

				// The mod's PlayerRendererMixin draws no name tag over alpha on a DEATHMATCH map; on another map it is drawn.
				assertEquals(0, nameTagText(copy), "no name tag on DEATHMATCH");
				GameStart.client().command("/nightmarecraft MapType set SURVIVAL");
				GameStart.client().tick(1);
				assertEquals(2, nameTagText(copy), "alpha's name tag on SURVIVAL");
				GameStart.client().command("/nightmarecraft MapType set DEATHMATCH");
				GameStart.client().tick(1);

				server.func_184103_al().func_72367_e(alpha);
				GameStart.client().tick(1);
				assertNull(copyOf(alpha), "alpha's copy goes when he leaves");
				assertEquals(1 + 4, scoreboardText(), "the scoreboard lists Dev alone");
			} finally {
				if (server.func_184103_al().func_177451_a(alpha.func_110124_au()) != null) server.func_184103_al().func_72367_e(alpha);
				data.clearScoreboard();
				dev.field_71071_by.func_174888_l();
				dev.func_71033_a(mode);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				for (int dx = -1; dx < 5; dx++) world.func_175656_a(at.func_177982_a(dx, -1, 0), Blocks.field_150350_a.func_176223_P());
				GameStart.client().tick(1);
			}
		}
	}
}
