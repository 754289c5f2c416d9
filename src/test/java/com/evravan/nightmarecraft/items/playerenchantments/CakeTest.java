/*
 * Exercises the mod's cakes on the first server player: enhancement cakes and the packet that
 * cycles the active enhancement, holy shield tiers, the supremacy advancement, and a magnetosphere
 * pickup. Each scenario is a Runnable that the game runs by class name; the test methods only
 * choose which ones to run and how many ticks pass between them. The magnetosphere pickup is split
 * over two runs with ten ticks between them, and the dropped item and the old game mode are passed
 * along in static fields. Cakes are eaten through eat(), which finishes a fresh stack rather than
 * one taken from the inventory.
 */
package com.evravan.nightmarecraft.items.playerenchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldCapability;
import com.evravan.nightmarecraft.capabilities.holy_shield.HolyShieldTier;
import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.capabilities.player_enhancements.PlayerEnhancements;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.ToggleEnhancementActivePacket;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class CakeTest {

	@Test
	void enhancementCakesUnlockWhatTheMKeyCyclesAndTheActiveOnePullsItemsInItsRange() {
		GameStart.game().run(Enhancements.class.getName());
	}

	@Test
	void aHolyShieldCakeSetsTheShieldTierAndFillsIt() {
		GameStart.game().run(HolyShield.class.getName());
	}

	@Test
	void eatingASupremacyCakeGrantsItsAdvancementAndRaisesTheTier() {
		GameStart.game().run(Supremacy.class.getName());
	}

	/**
	 * The world must tick between the two runs so that the pull and the pickup happen; MagnetDone
	 * checks the result and cleans up after them.
	 */
	@Test
	void theMagnetospherePullsAnItemIntoTheInventory() {
		GameStart.game().run(Magnet.class.getName());
		GameStart.game().tick(10);
		GameStart.game().run(MagnetDone.class.getName());
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
	}

	/**
	 * The stack is new and never put in the inventory, so no inventory stack is used up; only the
	 * cake's effects are checked.
	 */
	static void eat(ServerPlayerEntity player, Item cake) {
		ItemStack stack = new ItemStack(cake);
		cake.func_77654_b(stack, player.func_71121_q(), player);
	}

	public static class Enhancements implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ServerWorld world = player.func_71121_q();
			PlayerEnhancements cap = player.getCapability(ModCapabilities.ENHANCEMENTS).orElseThrow(IllegalStateException::new);
			// Every non-empty enhancement is removed first, so the toggle below can cycle only
			// through NONE and the two cakes eaten here.
			for (Enhancement e : Enhancement.values()) if (!e.isEmpty()) cap.invalid(e);
			cap.setActive(Enhancement.NONE);
			player.field_71071_by.func_174888_l();
			// The player stands at x 0.5 and the items lie in the same z row at x 3.5 and 12.5, so
			// they are 3 and 12 blocks away, and a pull shows as negative x motion.
			player.func_70634_a(0.5, 70, 0.5);
			ItemEntity near = drop(world, 3.5);
			ItemEntity far = drop(world, 12.5);
			try {
				eat(player, ModItems.MAGNETOSPHERE_CAKE.get());
				eat(player, ModItems.BLACK_HOLE_CAKE.get());
				assertTrue(cap.has(Enhancement.MAGNETOSPHERE) && cap.has(Enhancement.BLACK_HOLE));
				// Eating a cake only unlocks the enhancement; the active one stays NONE until it
				// is toggled.
				assertEquals(Enhancement.NONE, cap.getActive(), "eating does not switch one on");

				// The packet travels from client to server and needs one tick to be handled before
				// the active enhancement is read.
				PacketHandler.INSTANCE.sendToServer(new ToggleEnhancementActivePacket());
				GameStart.game().tick(1);
				assertEquals(Enhancement.MAGNETOSPHERE, cap.getActive());
				// The player tick is posted directly on the server side, so the pull runs once and
				// the items' motion is read before the world moves them.
				tick(player);
				assertTrue(near.func_213322_ci().field_72450_a < 0, "pulled towards the player");
				// The far item's x motion must still be exactly 0, the value drop() set, because
				// it lies 12 blocks away.
				assertEquals(0, far.func_213322_ci().field_72450_a, "12 blocks is beyond the magnetosphere's 5");

				PacketHandler.INSTANCE.sendToServer(new ToggleEnhancementActivePacket());
				GameStart.game().tick(1);
				assertEquals(Enhancement.BLACK_HOLE, cap.getActive(), "the M key skips what was not eaten");
				tick(player);
				assertTrue(far.func_213322_ci().field_72450_a < 0, "the black hole reaches 64 blocks");

				PacketHandler.INSTANCE.sendToServer(new ToggleEnhancementActivePacket());
				GameStart.game().tick(1);
				// Across the four presses the active enhancement goes MAGNETOSPHERE, BLACK_HOLE,
				// NONE, then MAGNETOSPHERE again, wrapping through NONE.
				assertEquals(Enhancement.NONE, cap.getActive());
				PacketHandler.INSTANCE.sendToServer(new ToggleEnhancementActivePacket());
				GameStart.game().tick(1);
				assertEquals(Enhancement.MAGNETOSPHERE, cap.getActive(), "wraps around");
			} finally {
				cap.invalid(Enhancement.MAGNETOSPHERE);
				cap.invalid(Enhancement.BLACK_HOLE);
				cap.setActive(Enhancement.NONE);
				near.func_70106_y();
				far.func_70106_y();
			}
		}

		/**
		 * Spawns one item at the given x, at y 70 and z 0.5, the player's row, with its motion
		 * zeroed so any later x motion comes from a pull.
		 */
		static ItemEntity drop(ServerWorld world, double x) {
			ItemEntity item = new ItemEntity(world, x, 70, 0.5, new ItemStack(Items.field_151034_e));
			item.func_213293_j(0, 0, 0); // lying still, not popped up as a new item is
			item.func_174868_q();
			world.func_217376_c(item);
			return item;
		}

		/**
		 * Fires only the server START phase of one player tick, without ticking the world.
		 */
		private static void tick(ServerPlayerEntity player) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, player));
		}
	}

	public static class Supremacy implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// The supremacy side must start at 0, so this run assumes no earlier supremacy cake on
			// this player.
			assertEquals(0, PlayerCakeHelper.getSupremacySideSafe(player));
			try {
				eat(player, ModItems.SUPREMACY_CAKE_TIER_1.get());
				assertTrue(Helpers.hasAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1), "the consume_item criterion is met");
				assertEquals(1, PlayerCakeHelper.getSupremacySideSafe(player));
			} finally {
				// The advancement is revoked so that a second run can see it granted again.
				Helpers.revokeAdvancement(player, ModAdvancements.EAT_SUPREMACY_CAKE_1);
			}
		}
	}

	/**
	 * Set by Magnet and read by MagnetDone across the ticks between the two runs.
	 */
	static ItemEntity pulled;
	static GameType mode;

	public static class Magnet implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			PlayerEnhancements cap = player.getCapability(ModCapabilities.ENHANCEMENTS).orElseThrow(IllegalStateException::new);
			player.field_71071_by.func_174888_l();
			player.func_70634_a(0.5, 70, 0.5);
			mode = player.field_71134_c.func_73081_b();
			player.func_71033_a(GameType.SURVIVAL); // spectators pick nothing up
			eat(player, ModItems.MAGNETOSPHERE_CAKE.get());
			// Made active directly, without the toggle packet.
			cap.setActive(Enhancement.MAGNETOSPHERE);
			// The item is 4 blocks away along x, inside the 5-block reach that the enhancement
			// check relies on.
			pulled = Enhancements.drop(player.func_71121_q(), 4.5);
		}
	}

	public static class MagnetDone implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			PlayerEnhancements cap = player.getCapability(ModCapabilities.ENHANCEMENTS).orElseThrow(IllegalStateException::new);
			// Cleanup comes before the asserts, so the enhancement and the mode are reset even
			// when a check fails; the inventory is cleared only when both pass.
			cap.invalid(Enhancement.MAGNETOSPHERE);
			cap.setActive(Enhancement.NONE);
			player.func_71033_a(mode);
			assertFalse(pulled.func_70089_S(), "the pulled item was picked up");
			assertTrue(Helpers.hasItem(player, Items.field_151034_e, 1));
			player.field_71071_by.func_174888_l();
		}
	}

	public static class HolyShield implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			HolyShieldCapability cap = player.getCapability(ModCapabilities.HOLY_SHIELD).orElseThrow(IllegalStateException::new);
			// The tier is saved and put back; the shield amount is not.
			HolyShieldTier before = cap.getTier();
			try {
				eat(player, ModItems.HOLY_SHIELD_CAKE_TIER_2.get());
				assertEquals(HolyShieldTier.TWO, cap.getTier());
				// Tier two fills the shield to 180; the tier three cake then brings the amount to
				// 1080, six times as much.
				assertEquals(180f, cap.getAmount());
				eat(player, ModItems.HOLY_SHIELD_CAKE_TIER_3.get());
				assertEquals(1080f, cap.getAmount());
			} finally {
				cap.setTier(before);
			}
		}
	}
}
