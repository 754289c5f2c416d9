package com.evravan.nightmarecraft.missions.story_tracker;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.hud.story_tracker.ClientStoryTracker;
import com.evravan.nightmarecraft.client.hud.story_tracker.StoryTrackerOverlay;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J60 from the client: on a survival map, an item Dev tosses sends him his story tracker at once (ForgeEventHandler.itemTossed reads its thrower), not only at the 20-tick update. */
class StoryTrackerClientTest {

	@Test
	void aTossSendsTheThrowerHisTracker() {
		GameStart.client().run(Toss.class.getName());
	}

	public static class Toss implements Runnable {
		static Object shown() throws ReflectiveOperationException {
			Field field = StoryTrackerOverlay.class.getDeclaredField("storyTrackers");
			field.setAccessible(true);
			return field.get(null);
		}

		@Override
		public void run() {
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			MapType type = WorldData.getForWorld(dev.func_71121_q()).getMapType();
			GameStart.client().command("/nightmarecraft MapType set SURVIVAL");
			ItemEntity item = null;
			try {
				// Clear of the tracker's own update, every 20 ticks.
				while (dev.field_70170_p.func_82737_E() % 20 != 5) GameStart.client().tick(1);
				List<ClientStoryTracker> none = new ArrayList<>();
				StoryTrackerOverlay.setStoryTrackers(none);
				// Dev presses Q on a sword; the host's toss (ServerPlayerEntity's drop through ForgeHooks.onPlayerTossEvent) is not in the stand-in.
				PlayerInventory inventory = dev.field_71071_by;
				inventory.func_70299_a(inventory.field_70461_c, new ItemStack(Items.field_151040_l));
				item = dev.func_146097_a(inventory.func_70298_a(inventory.field_70461_c, 1), false, true);
				assertFalse(MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, dev)));
				GameStart.client().tick(1);
				assertNotSame(none, shown(), "the toss sent Dev his tracker");
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			} finally {
				if (item != null) item.func_70106_y();
				GameStart.client().command("/nightmarecraft MapType set " + type);
				GameStart.client().tick(1);
			}
		}
	}
}
