/*
 * Exercises the server side of story-item ownership in a running SURVIVAL game, through runnables
 * run by class name with game ticks between them. In the first test, Drop runs, then 61 ticks,
 * then Returned. It checks that an owned item refused as a world entity comes back to its owner,
 * and that an unbound one in an inventory gets bound. The second test fills the inventory so a
 * queued drop of two sparks only partly fits, frees a slot, and checks that the leftover arrives
 * later. The static helpers all work on the player named Dev, and Clear empties its inventory
 * after each test.
 */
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

/** An owned story item never lies in the world but goes back to its owner; unclaimed ones are claimed by whoever holds them. */
class StoryItemManagerTest {

	@Test
	void ownedDropsReturnToTheOwnerAndUnclaimedItemsAreClaimed() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(Drop.class.getName());
			// The wait must cover the point at which queued drops are handed back; Returned relies
			// on 61 ticks being enough.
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

	/**
	 * Returns the first inventory slot holding the item, or the empty stack when none does, so
	 * callers can read count or ownership without a null check.
	 */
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
			// The inventory is emptied first so find sees only what this test gives.
			dev.field_71071_by.func_174888_l();

			ItemStack owned = StoryItemManager.bind(dev, ModItems.CASTLE_PATH_MAP.get());
			// Adding the entity reports false because the mod refuses it. Returned expects the
			// stack to reach Dev later as a queued drop.
			assertFalse(world.func_217376_c(new ItemEntity(world, 10, 70, 10, owned)), "an owned story item does not spawn");

			ItemEntity dummy = new ItemEntity(world, 10, 70, 10, StoryItemManager.bind(null, ModItems.GOAT_PATH_MAP.get()));
			assertTrue(world.func_217376_c(dummy), "an unclaimed story item drops");
			// The pickup event is posted by hand instead of letting the player touch the entity;
			// the handler must bind the entity's stack to Dev.
			MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(dev, dummy));
			assertTrue(StoryItemManager.isOwner(dev, dummy.func_92059_d()), "picking it up claims it");
			// The dummy is removed so it cannot be picked up later and disturb the inventory
			// checks.
			dummy.func_70106_y();

			dev.field_71071_by.func_70441_a(new ItemStack(ModItems.SPIDER_CAVE_MAP.get()));
			// Just after insertion the map is still unbound; Returned checks that it is bound
			// after the ticks.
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

	@Test
	void aQueuedDropThatFitsOnlyInPartIsGivenItsRestOnceThereIsRoom() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(DropIntoAFullInventory.class.getName());
			game.tick(61);
			game.run(FreeASlot.class.getName());
			game.tick(61);
			game.run(TheRest.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
			game.run(Clear.class.getName());
		}
	}

	static ItemStack sparks(int count) {
		// Builds a LIGHTNING_SPARK stack of the given count already bound to Dev, so it matches
		// the other bound sparks.
		return StoryItemManager.bind(dev(), new ItemStack(ModItems.LIGHTNING_SPARK.get(), count));
	}

	/** Runs inside the game: room for one of the two sparks dropped. */
	public static class DropIntoAFullInventory implements Runnable {
		@Override
		public void run() {
			// Slot 0 gets 63 sparks and each of the other 35 main slots gets 64, which leaves room
			// for one spark, as the class comment states.
			for (int i = 0; i < 36; i++) dev().field_71071_by.func_70299_a(i, sparks(i == 0 ? 63 : 64));
			ServerWorld world = dev().func_71121_q();
			// Two sparks are dropped: one tops slot 0 up to 64, and the other has to wait for
			// room.
			world.func_217376_c(new ItemEntity(world, 10, 70, 10, sparks(2)));
		}
	}

	public static class FreeASlot implements Runnable {
		@Override
		public void run() {
			// 63 + 1 = 64 confirms that the part that fits was given.
			assertEquals(64, dev().field_71071_by.func_70301_a(0).func_190916_E(), "the part that fits is given");
			// Emptying the last main slot makes room for the spark still queued.
			dev().field_71071_by.func_70299_a(35, ItemStack.field_190927_a);
		}
	}

	public static class TheRest implements Runnable {
		@Override
		public void run() {
			// Slot 35 holding 1 rather than 2 shows the spark already given was not handed out
			// again.
			assertEquals(1, dev().field_71071_by.func_70301_a(35).func_190916_E(), "only the spark left over is given");
		}
	}
}
