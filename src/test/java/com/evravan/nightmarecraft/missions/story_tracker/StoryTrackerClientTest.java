package com.evravan.nightmarecraft.missions.story_tracker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.hud.story_tracker.ClientStoryTracker;
import com.evravan.nightmarecraft.client.hud.story_tracker.StoryTrackerOverlay;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.WorldData;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * From the client: on a survival map, an item Dev tosses (the drop key) sends him his story tracker at once
 * (ForgeEventHandler.itemTossed reads its thrower), not only at the 20-tick update; the tossed item stays tossed.
 */
class StoryTrackerClientTest {

	@Test
	void aTossSendsTheThrowerHisTracker() {
		GameStart.client().run(Toss.class.getName());
	}

	public static class Toss implements Runnable {
		/** A stone floor (or air again) under Dev and where his toss lands. */
		static void floor(ServerPlayerEntity dev, Block block) {
			for (int x = 2998; x <= 3002; x++) for (int z = 2998; z <= 3006; z++) dev.func_71121_q().func_175656_a(new BlockPos(x, 63, z), block.func_176223_P());
		}

		static Object shown() throws ReflectiveOperationException {
			Field field = StoryTrackerOverlay.class.getDeclaredField("storyTrackers");
			field.setAccessible(true);
			return field.get(null);
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			MapType type = WorldData.getForWorld(dev.func_71121_q()).getMapType();
			GameType mode = dev.field_71134_c.func_73081_b();
			Vector3d at = dev.func_213303_ch();
			Screen screen = mc.field_71462_r;
			GameStart.client().command("/nightmarecraft MapType set SURVIVAL");
			PlayerInventory inventory = dev.field_71071_by;
			List<ItemEntity> items = new ArrayList<>();
			try {
				dev.func_71033_a(GameType.SURVIVAL); // a spectator drops nothing
				// Dev stands on a stone floor.
				floor(dev, Blocks.field_150348_b);
				dev.func_70634_a(3000.5, 64, 3000.5);
				inventory.func_70299_a(inventory.field_70461_c, new ItemStack(Items.field_151040_l));
				// Clear of the tracker's own update, every 20 ticks.
				while (dev.field_70170_p.func_82737_E() % 20 != 5) GameStart.client().tick(1);
				List<ClientStoryTracker> none = new ArrayList<>();
				StoryTrackerOverlay.setStoryTrackers(none);
				// Dev presses Q with the sword in hand, with no screen open.
				mc.func_147108_a(null);
				int q = mc.field_71474_y.field_74316_C.getKey().func_197937_c();
				long window = mc.func_228018_at_().func_198092_i();
				mc.field_195559_v.func_197961_a(window, q, 0, 1, 0);
				mc.field_195559_v.func_197961_a(window, q, 0, 0, 0);
				GameStart.client().tick(2);
				items.addAll(dev.func_71121_q().func_175647_a(ItemEntity.class, dev.func_174813_aQ().func_186662_g(4), e -> e.func_92059_d().func_77973_b() == Items.field_151040_l));
				assertEquals(1, items.size(), "the sword was dropped");
				assertNotSame(none, shown(), "the toss sent Dev his tracker");
				// Thrown ahead of him, the sword stays on the ground after its 40-tick pickup delay: the toss the tracker saw is not undone.
				GameStart.client().tick(50);
				assertTrue(items.get(0).func_70089_S(), "Dev, standing still, did not pick the sword back up");
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			} finally {
				items.forEach(ItemEntity::func_70106_y);
				floor(dev, Blocks.field_150350_a);
				inventory.func_70299_a(inventory.field_70461_c, ItemStack.field_190927_a);
				dev.func_71033_a(mode);
				dev.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
				GameStart.client().command("/nightmarecraft MapType set " + type);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}
}
