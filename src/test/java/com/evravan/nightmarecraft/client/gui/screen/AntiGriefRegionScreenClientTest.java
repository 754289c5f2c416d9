/*
 * Exercises the region screen on the client and the client's copy of synced regions. The edit test
 * creates two regions by command. Edit then opens the screen by using the wand while sneaking,
 * filters by typed text, and flips a property and removes the region through buttons that issue
 * commands, reading the results from the saved data. The nether test adds a region straight to the
 * nether's saved data, ticks so it syncs, and checks that the overworld's region is still listed
 * beside it. Its finally removes both regions, the nether one through NoNetherRegion.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;

import host.boot.Game;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Sneak-using the region wand opens the region screen over the synced regions (every dimension's, whichever one
 * changed); its buttons type the region commands.
 */
class AntiGriefRegionScreenClientTest {

	@Test
	void aFilteredRegionIsEditedAndRemovedThroughItsCommands() {
		Game game = GameStart.client();
		game.tick(1); // the running server has synced every world's regions once
		// Both regions span y 20 to 30 and share the ag_ prefix; ag_vault covers x 0 to 10 and
		// ag_gate x 20 to 30, so only the typed ag_v separates them.
		game.command("/nightmarecraft anti_grief create ag_vault 0 20 0 10 30 10");
		game.command("/nightmarecraft anti_grief create ag_gate 20 20 0 30 30 10");
		game.tick(1); // the regions reach the client
		game.run(Edit.class.getName());
	}

	@Test
	void aSyncOfTheNetherKeepsTheOverworldsRegionsOnTheClient() {
		Game game = GameStart.client();
		game.command("/nightmarecraft anti_grief create ag_kept 0 20 40 10 30 50");
		try {
			game.tick(1);
			// Added on the server directly, so the sync after the next tick concerns the nether
			// alone.
			game.run(NetherRegion.class.getName());
			game.tick(1); // the nether's regions are synced
			game.run(BothListed.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_kept");
			// Runs after the remove command inside finally, so the nether region is dropped even
			// when a check fails.
			game.run(NoNetherRegion.class.getName());
		}
	}

	static ServerWorld nether() {
		return ServerLifecycleHooks.getCurrentServer().func_71218_a(World.field_234919_h_);
	}

	public static class NetherRegion implements Runnable {
		@Override
		public void run() {
			// The region is created with the nether's dimension id, matching the saved data it is
			// added to.
			AntiGriefSavedData.get(nether()).addRegion(new AGRegion(World.field_234919_h_.func_240901_a_(), "ag_nether", new BlockPos(0, 20, 0), new BlockPos(10, 30, 10)));
		}
	}

	public static class BothListed implements Runnable {
		@Override
		public void run() {
			// Looked up by dimension id, unlike the lookup by server world in NetherRegion.
			assertNotNull(AntiGriefSavedData.get(World.field_234919_h_.func_240901_a_()).getRegion("ag_nether"));
			assertNotNull(AntiGriefSavedData.get(Helpers.OVERWORLD_DIM).getRegion("ag_kept"), "the overworld's region is still listed");
		}
	}

	public static class NoNetherRegion implements Runnable {
		@Override
		public void run() {
			AntiGriefSavedData.get(nether()).removeRegion("ag_nether");
		}
	}

	public static class Edit implements Runnable {
		@Override
		public void run() {
			ClientPlayerEntity player = Ui.mc().field_71439_g;
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.ANTI_GRIEF_REGION_WAND.get()));
			// Sneaking is switched on just for the use call and off again, so the steps after it
			// run without sneaking.
			player.func_226284_e_(true);
			ModItems.ANTI_GRIEF_REGION_WAND.get().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
			player.func_226284_e_(false);
			// The cast fails the test if the use opened any other kind of screen.
			AntiGriefRegionScreen screen = (AntiGriefRegionScreen) Ui.screen();

			// Typing ag_v one character at a time narrows the list to ag_vault; the screen call
			// with zero arguments that follows is made before the list size is read.
			for (char c : "ag_v".toCharArray()) screen.func_231042_a_(c, 0);
			screen.func_223281_a_(0, 0, 0);
			assertEquals(1, screen.regionsBox.buttons.size(), "the filter leaves one region");
			assertEquals("ag_vault", AntiGriefRegionScreen.selectedRegion.name, "a lone match is selected");
			assertFalse(screen.createButton.field_230693_o_, "no corners chosen with the wand: nothing to create");

			// A render pass precedes the read of propertiesBox, whose first button names the
			// property to flip.
			screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
			Button property = screen.propertiesBox.buttons.get(0);
			String name = property.func_230458_i_().getString();
			// The expected value is the opposite of the selected region's current one, so the
			// check passes from either starting state.
			boolean flipped = !AntiGriefRegionScreen.selectedRegion.getProperty(name);
			// The click only issues a command; the assertion reads the saved data to see that the
			// command took effect.
			Ui.click(screen, property);
			assertEquals(flipped, AntiGriefSavedData.get().getRegion("ag_vault").getProperty(name), "the typed edit runs on the server");

			Ui.click(screen, screen.removeButton);
			assertNull(AntiGriefSavedData.get().getRegion("ag_vault"), "the typed remove runs on the server");
			// After removal the screen is closed and the static selection is cleared, so a later
			// opening of the screen starts with nothing selected.
			assertNull(Ui.screen());
			assertNull(AntiGriefRegionScreen.selectedRegion);
		}
	}
}

