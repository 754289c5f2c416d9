/*
 * Runs on the game client to check that the mod cancels chest-screen clicks on story items bound
 * to someone else. ChestClicks builds a 27-slot chest with an unbound GOAT_PATH_MAP in slot 0 and
 * an OASIS_MAP tagged with another owner in slot 1. It opens a chest screen over that chest and
 * the local player's inventory, then posts a pre-click event at each slot. The screen is closed in
 * finally.
 */
package com.evravan.nightmarecraft.story;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

/** In a chest screen, a click on a story item owned by another player is refused; an unclaimed one can be taken. */
class StoryItemClientManagerClientTest {

	@Test
	void anUnclaimedStoryItemInAChestCanBeClickedAndAnotherPlayersCannot() {
		GameStart.client().run(ChestClicks.class.getName());
	}

	public static class ChestClicks implements Runnable {
		/** Whether a left click on the slot's middle is cancelled before the screen handles it. */
		static boolean refused(ChestScreen screen, int index) {
			// Slot coordinates are relative to the screen, so the gui left and top offsets are
			// added, plus 8 to land in the middle of the 16-pixel slot. Button 0 is the left
			// button.
			Slot slot = screen.func_212873_a_().field_75151_b.get(index);
			// post returns true when a handler cancelled the event, and that counts as refused.
			return MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.MouseClickedEvent.Pre(screen, screen.getGuiLeft() + slot.field_75223_e + 8, screen.getGuiTop() + slot.field_75221_f + 8, 0));
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			Inventory chest = new Inventory(27);
			chest.func_70299_a(0, StoryItemManager.bind(null, ModItems.GOAT_PATH_MAP.get()));
			ItemStack others = new ItemStack(ModItems.OASIS_MAP.get());
			// The owner tag is written directly as a UUID derived from a fixed name, so the item
			// reads as owned by a player other than the local one.
			others.func_196082_o().func_186854_a("owner", UUID.nameUUIDFromBytes("player_alpha".getBytes()));
			chest.func_70299_a(1, others);
			ChestScreen screen = new ChestScreen(ChestContainer.func_216992_a(1, mc.field_71439_g.field_71071_by, chest), mc.field_71439_g.field_71071_by, new StringTextComponent("Chest"));
			mc.func_147108_a(screen);
			try {
				assertFalse(refused(screen, 0), "anyone may take an unclaimed story item");
				assertTrue(refused(screen, 1), "another player's story item stays put");
			} finally {
				mc.func_147108_a(null);
			}
		}
	}
}
