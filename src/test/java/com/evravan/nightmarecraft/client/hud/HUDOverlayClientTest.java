/*
 * Runs checks on the mod's HUD inside the running client, each through a nested Runnable handed by
 * class name to GameStart.client().run. post() fires a pre-render overlay event on the Forge event
 * bus, so the checks can see which elements the mod cancels. Most checks read the draw counter on
 * mc.field_71466_p before and after a post or a tick, and take the difference as the amount of
 * text drawn. The server-side player is changed directly (game mode, XP, position, health), and
 * one or more client ticks let the client follow. Each finally block restores what its check
 * changed, so the checks can run in any order in one session.
 */
package com.evravan.nightmarecraft.client.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.world.data.HomeCakeData;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The HUD overlay replaces vanilla's health, food, XP, air and armour, and shows the home-TP line once unlocked. */
class HUDOverlayClientTest {

	@Test
	void theVanillaBarsAreReplacedInGameAndTheHomeTpLineFollowsTheServer() {
		GameStart.client().run(InGame.class.getName());
	}

	/**
	 * Builds a Pre event under a parent event for the current frame and posts it. Any handler can
	 * cancel it, and the returned event lets callers read isCanceled afterwards.
	 */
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
			// Clears the client's player only for this one post, to cover the path where no player
			// exists, and puts it back on the next line before anything else runs.
			mc.field_71439_g = null;
			assertFalse(post(ElementType.HEALTH).isCanceled(), "no player: vanilla HUD stays");
			mc.field_71439_g = joinedPlayer;
			// In survival the HUD frame is drawn (the client's controller follows the server's game mode).
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			GameType mode = server.field_71134_c.func_73081_b();
			server.func_71033_a(GameType.SURVIVAL);
			// One tick lets the client follow the server's switch to survival before any element
			// is posted.
			GameStart.client().tick(1);
			try {
				for (ElementType type : new ElementType[] { ElementType.HEALTH, ElementType.FOOD, ElementType.EXPERIENCE, ElementType.AIR, ElementType.ARMOR }) {
					assertTrue(post(type).isCanceled(), type + " replaced");
				}
				// A control case: elements outside the five replaced ones stay uncanceled.
				assertFalse(post(ElementType.CROSSHAIRS).isCanceled());

				GameStart.client().command("/nightmarecraft hometp set false");
				GameStart.client().tick(1);
				// Counts the draws for one ALL post with home TP off; this count is the baseline
				// for the post after TP is turned on.
				int before = mc.field_71466_p.getDrawCalls();
				post(ElementType.ALL);
				int without = mc.field_71466_p.getDrawCalls() - before;
				GameStart.client().command("/nightmarecraft hometp set true");
				// The tick carries the server's change to the client, which must happen before
				// HUDOverlay.canTp is read.
				GameStart.client().tick(1);
				assertTrue(HUDOverlay.canTp, "the server's S2CHomeTpPackage reached the HUD");
				before = mc.field_71466_p.getDrawCalls();
				post(ElementType.ALL);
				// Exactly one more draw than the baseline, so turning TP on adds a single text
				// line and changes nothing else.
				assertEquals(without + 1, mc.field_71466_p.getDrawCalls() - before, "the home TP line is drawn");
			} finally {
				// Turns home TP off even if an assertion failed, matching the state the check
				// started from.
				GameStart.client().command("/nightmarecraft hometp set false");
				server.func_71033_a(mode);
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void anOrbDevCollectsFillsTheExperienceBarAndRaisesTheLevel() {
		GameStart.client().run(Orb.class.getName());
	}

	public static class Orb implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			GameType mode = server.field_71134_c.func_73081_b();
			Vector3d at = server.func_213303_ch();
			// Saves level, total points and bar progress so the finally block can restore them
			// exactly.
			int level = server.field_71068_ca, total = server.field_71067_cb;
			float progress = server.field_71106_cc;
			server.func_71033_a(GameType.SURVIVAL); // a spectator picks nothing up; in creative the bar is not drawn
			// Zeroing all three makes the orb's 17 points alone decide the level and bar the
			// client sees.
			server.field_71068_ca = 0;
			server.field_71067_cb = 0;
			server.field_71106_cc = 0.0F;
			// The orb is placed at the player's own position, so a pickup needs no movement.
			ExperienceOrbEntity orb = new ExperienceOrbEntity(server.field_70170_p, server.func_226277_ct_(), server.func_226278_cu_(), server.func_226281_cx_(), 17);
			try {
				server.field_70170_p.func_217376_c(orb);
				// Three ticks give the player time to pick up the orb and the client time to
				// receive the new XP.
				GameStart.client().tick(3);
				assertFalse(orb.func_70089_S(), "Dev collected the orb");
				// 17 points: level 0 holds 7, level 1 holds 9, and 1 of level 2's 11 is left.
				assertEquals(2, mc.field_71439_g.field_71068_ca, "the HUD's Lv.");
				// The 1 point left over out of level 2's 11 gives the expected bar fill of 1/11,
				// about 0.0909.
				assertEquals(1.0F / 11.0F, mc.field_71439_g.field_71106_cc, 1.0E-5F, "the HUD's experience bar");
				int before = mc.field_71466_p.getDrawCalls();
				assertTrue(post(ElementType.EXPERIENCE).isCanceled(), "the mod's bar replaces vanilla's");
				// One more draw than before, which is the single Lv. text line.
				assertEquals(before + 1, mc.field_71466_p.getDrawCalls(), "Lv. is drawn");
			} finally {
				// Removes the orb in case it was never picked up, so it cannot give XP to a later
				// check.
				orb.func_70106_y();
				server.field_71068_ca = level;
				server.field_71067_cb = total;
				server.field_71106_cc = progress;
				server.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
				server.func_71033_a(mode);
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void theHomeCakesTextAndTheHomeKeysFadeComeAndGoWithTheWorldsTime() {
		GameStart.client().run(TextAndFade.class.getName());
	}

	public static class TextAndFade implements Runnable {
		/**
		 * Reads a static field through reflection, including private ones, and turns any
		 * reflection failure into a test failure.
		 */
		static Object field(Class<?> owner, String name) {
			try {
				Field field = owner.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(null);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}

		/**
		 * Draws the fade overlay once and then reads its static alpha, so the value comes from
		 * that draw.
		 */
		static float fadeAlpha() {
			FadeOverlay.draw(new MatrixStack());
			return (Float) field(FadeOverlay.class, "alpha");
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			HomeCakeData data = HomeCakeData.getDefaultInstance(server.func_71121_q());
			Vector3d at = server.func_213303_ch();
			Screen screen = mc.field_71462_r;
			try {
				// Eating a home cake shows its text for 20 ticks, then fades it over 10.
				ItemStack cake = new ItemStack(ModItems.HOME_CAKE.get());
				// Calls the item's method on the cake, with the server's world and player, on the
				// server side; the next tick passes the result to the client.
				cake.func_77973_b().func_77654_b(cake, server.func_71121_q(), server);
				GameStart.client().tick(1);
				// A non-null texts field means a timed text is active; it is null again once the
				// text has expired.
				assertNotNull(field(TimedTextOverlay.class, "texts"), "the home cake's text is shown");
				// Forty ticks cover the 20 shown plus the 10 of fading, with 10 ticks to spare.
				GameStart.client().tick(40);
				assertNull(field(TimedTextOverlay.class, "texts"), "and gone as the client world's time goes on");

				// Holding the home key (with no screen open; its hold counts once a tick) teleports home and fades to white (0.3 s) and back (1 s).
				mc.func_147108_a(null);
				// Presses H with action 1 and releases it with action 0 after 101 client ticks.
				mc.field_195559_v.func_197961_a(0L, GLFW.GLFW_KEY_H, 0, 1, 0);
				GameStart.client().tick(101);
				mc.field_195559_v.func_197961_a(0L, GLFW.GLFW_KEY_H, 0, 0, 0);
				assertEquals(1.0F, fadeAlpha(), "the fade is shown");
				// At 20 ticks per second, the 0.3 s fade in and the 1 s fade out take 26 ticks, so
				// 30 ticks ends with alpha 0.
				GameStart.client().tick(30);
				assertEquals(0.0F, fadeAlpha(), "and gone");
			} finally {
				// Clears the home-TP flag and the cooldown that the teleport may have left, so
				// later checks start without them.
				data.setTp(server, false);
				data.setCooldown(server, 0);
				server.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
				GameStart.client().tick(1);
				// Puts back the screen that was open before the check.
				mc.func_147108_a(screen);
			}
		}
	}

	@Test
	void afterAFallTheLowHealthOverlayShowsTheServersHealth() {
		GameStart.client().run(Fall.class.getName());
	}

	public static class Fall implements Runnable {
		static final ResourceLocation LOW_HEALTH = new ResourceLocation("nightmarecraft", "textures/gui/hud/low_health.png");

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity server = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			Vector3d at = server.func_213303_ch();
			GameType mode = server.field_71134_c.func_73081_b();
			// A lone stone block far from spawn gives a known landing spot; the player appears
			// above it at 85 and lands on its top at 64.
			BlockPos floor = new BlockPos(3000, 63, 3000);
			server.func_71121_q().func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			server.func_71033_a(GameType.SURVIVAL);
			server.func_70634_a(3000.5, 85, 3000.5);
			try {
				// Dev falls 21 blocks on the client; the server's fall damage leaves him 2 health of 20.
				GameStart.client().tick(30);
				// Fall damage is the distance minus 3 blocks, so 21 − 3 = 18, and 20 − 18 = 2
				// health left.
				assertEquals(2.0F, server.func_110143_aJ());
				// This call on LOW_HEALTH comes before the HELMET post, so the non-null lookup
				// afterwards depends on that post.
				mc.func_110434_K().func_147645_c(LOW_HEALTH);
				post(ElementType.HELMET);
				assertNotNull(mc.func_110434_K().func_229267_b_(LOW_HEALTH), "the low-health overlay is drawn");
			} finally {
				// Heals the player back to 20 before moving them, then the floor block is replaced
				// at 284.
				server.func_70606_j(20.0F);
				server.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
				server.func_71033_a(mode);
				server.func_71121_q().func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void holdingTabInADeathmatchDrawsTheDeathmatchScoreboard() {
		GameStart.client().run(Tab.class.getName());
	}

	public static class Tab implements Runnable {
		/** The text one frame draws, with the player-list key held or not. */
		static int frameText(boolean tabHeld) {
			// Sets the Tab key state, runs one client tick, and returns how many draws that tick's
			// frame made.
			Minecraft mc = Minecraft.func_71410_x();
			mc.field_195559_v.func_197961_a(0L, GLFW.GLFW_KEY_TAB, 0, tabHeld ? 1 : 0, 0);
			int before = mc.field_71466_p.getDrawCalls();
			GameStart.client().tick(1);
			return mc.field_71466_p.getDrawCalls() - before;
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// Keeps the reply of the query so the finally block can set the same map type again.
			String mapType = GameStart.client().command("/nightmarecraft MapType query");
			Screen screen = mc.field_71462_r;
			mc.func_147108_a(null);
			try {
				GameStart.client().command("/nightmarecraft MapType set DEATHMATCH");
				GameStart.client().tick(1);
				// The frame with Tab up is the baseline for the frame with Tab held.
				int plain = frameText(false);
				// The header and the player's name and three scores.
				assertEquals(plain + 5, frameText(true), "the deathmatch scoreboard replaces the player list");
			} finally {
				// Releases Tab first, so a failed assertion does not leave the key down.
				frameText(false);
				GameStart.client().command("/nightmarecraft MapType set " + mapType);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}
}
