/*
 * Drives the client through real key presses to check the region wand: looking straight down at a
 * stone block and pressing use stores that block as position 2 with a chat line, and the same
 * press while sneaking opens one region screen. Keys runs on the client thread, presses keys with
 * ticks between, and its finally block restores Dev's place, mode, inventory and the block.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.gui.screen.AntiGriefRegionScreen;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** By keys and look only: a use press at the floor sets position 2 with its chat line; with shift held it opens one region screen. */
class AntiGriefRegionWandItemClientTest {

	@Test
	void aUsePressAtTheFloorSetsPosition2AndWithShiftHeldOpensOneScreen() {
		GameStart.client().run(Keys.class.getName());
	}

	public static class Keys implements Runnable {
		final Minecraft mc = Minecraft.func_71410_x();
		final ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);

		/**
		 * Ticks the client twice after each change so the press or release is handled before the
		 * next step.
		 */
		void key(KeyBinding key, boolean down) {
			KeyBinding.func_197980_a(key.getKey(), down);
			GameStart.client().tick(2);
		}

		@Override
		public void run() {
			BlockPos floor = new BlockPos(300, 60, -310);
			Vector3d before = dev.func_213303_ch();
			GameType mode = dev.field_71134_c.func_73081_b();
			// Drops any positions stored for Dev, so this run starts with no region in progress.
			AntiGriefRegionWandItem.tempRegions.remove(dev.func_110124_au());
			dev.func_71121_q().func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			dev.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.ANTI_GRIEF_REGION_WAND.get()));
			dev.func_71033_a(GameType.SURVIVAL);
			// Dev stands centred on the block above the floor, so a straight-down look hits the
			// floor block.
			dev.func_70634_a(300.5D, 61, -309.5D);
			GameStart.client().tick(2);
			// Closes any open screen so the key presses reach the game and not a GUI.
			mc.func_147108_a(null);
			try {
				// A pitch of 90 degrees looks straight down.
				mc.field_71439_g.field_70125_A = 90.0F;
				key(mc.field_71474_y.field_74313_G, true);
				key(mc.field_71474_y.field_74313_G, false);
				assertEquals(new Vector3d(300, 60, -310), AntiGriefRegionWandItem.getOrCreateDisplayInfo(dev.func_110124_au()).getPos2());
				assertEquals("Position 2 set to X:300, Z:-310", mc.field_71456_v.func_146158_b().getChatLines().get(0).getString());

				key(mc.field_71474_y.field_228046_af_, true);
				assertTrue(mc.field_71439_g.func_225608_bj_() && dev.func_225608_bj_(), "shift held: Dev sneaks on both sides");
				key(mc.field_71474_y.field_74313_G, true);
				// Taken while use is still held, so a later second screen would differ from it.
				Screen opened = mc.field_71462_r;
				key(mc.field_71474_y.field_74313_G, false);
				assertTrue(opened instanceof AntiGriefRegionScreen, String.valueOf(opened));
				assertSame(opened, mc.field_71462_r, "the server's half opens no second screen");
			} finally {
				mc.func_147108_a(null);
				// Use is released without ticking; the shift release that follows does the
				// ticking.
				KeyBinding.func_197980_a(mc.field_71474_y.field_74313_G.getKey(), false);
				key(mc.field_71474_y.field_228046_af_, false);
				dev.field_71071_by.func_174888_l();
				dev.func_71033_a(mode);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				dev.func_71121_q().func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
				GameStart.client().tick(1);
			}
		}
	}
}
