package com.evravan.nightmarecraft.story;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J61: an owned story item never lies in the world but goes back to its owner; unclaimed ones are claimed by whoever holds them. */
class StoryItemManagerTest {

	@Test
	void ownedDropsReturnToTheOwnerAndUnclaimedItemsAreClaimed() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(Drop.class.getName());
			game.tick(61);
			game.run(Returned.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
			game.run(Clear.class.getName());
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static ItemStack find(Item item) {
		for (int i = 0; i < dev().field_71071_by.func_70302_i_(); i++) {
			if (dev().field_71071_by.func_70301_a(i).func_77973_b() == item) return dev().field_71071_by.func_70301_a(i);
		}
		return ItemStack.field_190927_a;
	}

	/** Runs inside the game. */
	public static class Drop implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity dev = dev();
			ServerWorld world = dev.func_71121_q();
			dev.field_71071_by.func_174888_l();

			ItemStack owned = StoryItemManager.bind(dev, ModItems.CASTLE_PATH_MAP.get());
			assertFalse(world.func_217376_c(new ItemEntity(world, 10, 70, 10, owned)), "an owned story item does not spawn");

			ItemEntity dummy = new ItemEntity(world, 10, 70, 10, StoryItemManager.bind(null, ModItems.GOAT_PATH_MAP.get()));
			assertTrue(world.func_217376_c(dummy), "an unclaimed story item drops");
			MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(dev, dummy));
			assertTrue(StoryItemManager.isOwner(dev, dummy.func_92059_d()), "picking it up claims it");
			dummy.func_70106_y();

			dev.field_71071_by.func_70441_a(new ItemStack(ModItems.SPIDER_CAVE_MAP.get()));
			assertFalse(StoryItemManager.isBound(find(ModItems.SPIDER_CAVE_MAP.get())));
		}
	}

	/** Runs inside the game. */
	public static class Returned implements Runnable {
		@Override
		public void run() {
			ItemStack back = find(ModItems.CASTLE_PATH_MAP.get());
			assertEquals(1, back.func_190916_E(), "the queued drop is given back");
			assertTrue(StoryItemManager.isOwner(dev(), back));
			assertTrue(StoryItemManager.isOwner(dev(), find(ModItems.SPIDER_CAVE_MAP.get())), "a story item held unbound is bound to its holder");
		}
	}

	/** Runs inside the game. */
	public static class Clear implements Runnable {
		@Override
		public void run() {
			dev().field_71071_by.func_174888_l();
		}
	}
}
