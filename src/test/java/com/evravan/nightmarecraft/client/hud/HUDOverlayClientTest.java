package com.evravan.nightmarecraft.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J96: the HUD overlay replaces vanilla's health, food, XP, air and armour, and shows the home-TP line once unlocked. */
class HUDOverlayClientTest {

	@Test
	void theVanillaBarsAreReplacedInGameAndTheHomeTpLineFollowsTheServer() {
		GameStart.client().run(InGame.class.getName());
	}

	static RenderGameOverlayEvent.Pre post(ElementType type) {
		Minecraft mc = Minecraft.func_71410_x();
		RenderGameOverlayEvent parent = new RenderGameOverlayEvent(new MatrixStack(), 0f, mc.func_228018_at_());
		RenderGameOverlayEvent.Pre pre = new RenderGameOverlayEvent.Pre(new MatrixStack(), parent, type);
		MinecraftForge.EVENT_BUS.post(pre);
		return pre;
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ClientPlayerEntity joinedPlayer = mc.field_71439_g;
			mc.field_71439_g = null;
			assertFalse(post(ElementType.HEALTH).isCanceled(), "no player: vanilla HUD stays");
			mc.field_71439_g = joinedPlayer;
			// In survival the HUD frame is drawn (the client's controller follows the server's game mode).
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			GameType mode = server.field_71134_c.func_73081_b();
			server.func_71033_a(GameType.SURVIVAL);
			GameStart.client().tick(1);
			try {
				for (ElementType type : new ElementType[] { ElementType.HEALTH, ElementType.FOOD, ElementType.EXPERIENCE, ElementType.AIR, ElementType.ARMOR }) {
					assertTrue(post(type).isCanceled(), type + " replaced");
				}
				assertFalse(post(ElementType.CROSSHAIRS).isCanceled());

				GameStart.client().command("/nightmarecraft hometp set false");
				GameStart.client().tick(1);
				int before = mc.field_71466_p.getDrawCalls();
				post(ElementType.ALL);
				int without = mc.field_71466_p.getDrawCalls() - before;
				GameStart.client().command("/nightmarecraft hometp set true");
				GameStart.client().tick(1);
				assertTrue(HUDOverlay.canTp, "the server's S2CHomeTpPackage reached the HUD");
				before = mc.field_71466_p.getDrawCalls();
				post(ElementType.ALL);
				assertEquals(without + 1, mc.field_71466_p.getDrawCalls() - before, "the home TP line is drawn");
			} finally {
				GameStart.client().command("/nightmarecraft hometp set false");
				server.func_71033_a(mode);
				GameStart.client().tick(1);
			}
		}
	}
}
