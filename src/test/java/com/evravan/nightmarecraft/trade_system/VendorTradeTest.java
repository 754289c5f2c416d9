/*
 * Exercises the vendor trade flow in a running game. Vendor menus are opened by a right click or
 * by VendorData.openGui, and each ExecuteVendorTradePacket is sent through PacketHandler and takes
 * effect after a game tick. AngelTrade spawns an angel, runs a bone trade in spectator mode and
 * keeps the earlier game mode in the static field mode; GoodsPickedUp runs one tick later,
 * restores that mode and checks the goods were picked up. RefusedTrades checks that a packet does
 * nothing without the vendor's menu or with too few bones. BankerSell checks the supremacy cake
 * gate, a sell trade paying gold coins and an emerald-to-gold exchange.
 */
package com.evravan.nightmarecraft.trade_system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.ExecuteVendorTradePacket;
import com.evravan.nightmarecraft.trade_system.trades.AbstractVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.ExchangeVendorTrade;
import com.evravan.nightmarecraft.trade_system.trades.SellVendorTrade;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class VendorTradeTest {

	@Test
	void rightClickingTheAngelOpensItsMenuAndATradePacketSwapsTheItems() {
		GameStart.game().run(AngelTrade.class.getName());
		// One tick between the runnables lets the player, back in survival, pick up the ammo lying
		// on the ground.
		GameStart.game().tick(1);
		GameStart.game().run(GoodsPickedUp.class.getName());
	}

	@Test
	void aSupremacyVendorRefusesUntilTheCakeTierAndItsSellTradePaysCoins() {
		GameStart.game().run(BankerSell.class.getName());
	}

	@Test
	void aTradePacketDoesNothingWithoutTheVendorsMenuOpenOrBeyondWhatThePlayerHas() {
		GameStart.game().run(RefusedTrades.class.getName());
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
	}

	/** Item entities lying within two blocks of the player (Helpers.giveItem drops the goods at the player's feet). */
	static List<ItemEntity> dropsAround(ServerPlayerEntity player) {
		return player.func_71121_q().func_175647_a(ItemEntity.class, player.func_174813_aQ().func_186662_g(2), e -> e.func_70089_S());
	}

	static void clearDrops(ServerPlayerEntity player) {
		dropsAround(player).forEach(e -> e.func_70106_y());
	}

	public static class AngelTrade implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ServerWorld world = player.func_71121_q();
			player.field_71071_by.func_174888_l();
			clearDrops(player);
			// The vendor is created, placed one block from the player on x and added to the world
			// before the click.
			BaseVendorEntity angel = ModEntityTypes.ANGEL_VENDOR_UZI.get().func_200721_a(world);
			angel.func_70107_b(player.func_226277_ct_() + 1, player.func_226278_cu_(), player.func_226281_cx_());
			world.func_217376_c(angel);

			// The right click must succeed and open a VendorContainer, and this angel also hands
			// out an uzi.
			assertEquals(ActionResultType.SUCCESS, angel.func_184230_a(player, Hand.MAIN_HAND));
			assertTrue(player.field_71070_bA instanceof VendorContainer, "the vendor menu is open");
			assertTrue(Helpers.hasItem(player, ModItems.UZI.get(), 1), "the uzi angel hands out an uzi");

			// First angel trade: 35 bones for a 600-round pistol ammo stack.
			VendorData data = Vendors.ANGEL.get();
			AbstractVendorTrade trade = (AbstractVendorTrade) data.items.get(0).get(0);
			// With 40 bones, the 35-bone trade leaves exactly 5, which the assertion below pins.
			player.field_71071_by.func_70441_a(new ItemStack(Items.field_151103_aS, 40));
			// The mode is kept in a static field because GoodsPickedUp runs as a separate runnable
			// and needs it to restore the player.
			mode = player.field_71134_c.func_73081_b();
			player.func_71033_a(GameType.SPECTATOR); // the goods stay on the ground through the trade's tick
			// The last argument is how many times to trade. The packet only takes effect after a
			// tick, so the tick must come before any assertion.
			PacketHandler.INSTANCE.sendToServer(new ExecuteVendorTradePacket(data, trade, 1));
			GameStart.game().tick(1);

			// Holding 5 bones but not 6 fixes the remaining count at exactly 5.
			assertTrue(Helpers.hasItem(player, Items.field_151103_aS, 5) && !Helpers.hasItem(player, Items.field_151103_aS, 6), "35 of 40 bones taken");
			List<ItemEntity> drops = dropsAround(player);
			// Exactly one item entity means the goods were dropped once, as a single stack.
			assertEquals(1, drops.size());
			assertEquals(ModItems.AMMO_PISTOL.get(), drops.get(0).func_92059_d().func_77973_b());
			angel.func_70106_y();
			// Survival is set here so the player can pick the goods up during the tick the test
			// method runs before GoodsPickedUp.
			player.func_71033_a(GameType.SURVIVAL); // spectators pick nothing up
		}
	}

	/**
	 * Shared by AngelTrade and GoodsPickedUp; holds the game mode from before AngelTrade switched
	 * to spectator.
	 */
	static GameType mode;

	public static class GoodsPickedUp implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// The saved mode replaces the survival mode AngelTrade left the player in.
			player.func_71033_a(mode);
			assertTrue(dropsAround(player).isEmpty(), "the player picked the goods up");
			assertTrue(Helpers.hasItem(player, ModItems.AMMO_PISTOL.get(), 1), "the ammo is in the inventory");
		}
	}

	public static class RefusedTrades implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.field_71071_by.func_174888_l();
			// Closes any open menu so the first packet arrives with no vendor container open, as
			// its assertion message expects.
			player.func_71053_j();
			clearDrops(player);
			GameType before = player.field_71134_c.func_73081_b();
			player.func_71033_a(GameType.SPECTATOR); // goods handed out stay on the ground
			// The angel's 35 bones for pistol ammo, with 40 bones.
			VendorData data = Vendors.ANGEL.get();
			AbstractVendorTrade trade = (AbstractVendorTrade) data.items.get(0).get(0);
			player.field_71071_by.func_70441_a(new ItemStack(Items.field_151103_aS, 40));
			try {
				PacketHandler.INSTANCE.sendToServer(new ExecuteVendorTradePacket(data, trade, 1));
				GameStart.game().tick(1);
				// 40 bones and no drops show that nothing was taken or given.
				assertTrue(Helpers.hasItem(player, Items.field_151103_aS, 40) && dropsAround(player).isEmpty(), "no vendor menu open: nothing traded");

				// Opening through VendorData, without a vendor entity, is enough for the trade
				// check that follows.
				data.openGui(player, new StringTextComponent("Angel"));
				assertTrue(player.field_71070_bA instanceof VendorContainer);
				// A count of 2 asks for 70 bones against the 40 held, so the whole request is
				// refused rather than done once.
				PacketHandler.INSTANCE.sendToServer(new ExecuteVendorTradePacket(data, trade, 2));
				GameStart.game().tick(1);
				assertTrue(Helpers.hasItem(player, Items.field_151103_aS, 40) && dropsAround(player).isEmpty(), "twice costs 70 bones: nothing traded");
			} finally {
				// Cleanup closes the menu, removes drops, empties the inventory and restores the
				// game mode even when an assertion fails.
				player.func_71053_j();
				clearDrops(player);
				player.field_71071_by.func_174888_l();
				player.func_71033_a(before);
			}
		}
	}

	public static class BankerSell implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ServerWorld world = player.func_71121_q();
			player.field_71071_by.func_174888_l();
			BaseVendorEntity banker = ModEntityTypes.PEOPLES_BANK_VENDOR.get().func_200721_a(world);
			banker.func_70107_b(player.func_226277_ct_() + 1, player.func_226278_cu_(), player.func_226281_cx_());
			world.func_217376_c(banker);
			// field_71070_bA is set to field_71069_bz before the first click, so the
			// VendorContainer check afterwards reflects only that click.
			player.field_71070_bA = player.field_71069_bz;

			// With cake level 0 the banker passes the click and opens no menu; level 1 below lets
			// the menu open.
			PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, 0);
			assertEquals(ActionResultType.PASS, banker.func_184230_a(player, Hand.MAIN_HAND));
			assertFalse(player.field_71070_bA instanceof VendorContainer, "no menu without supremacy");

			PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, 1);
			assertEquals(ActionResultType.SUCCESS, banker.func_184230_a(player, Hand.MAIN_HAND));
			assertTrue(player.field_71070_bA instanceof VendorContainer);
			PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, -1);

			// Bank director: 1 gold ingot sells for 45 gold coins, twice over with mul 2.
			VendorData data = Vendors.BANKER.get();
			SellVendorTrade sell = (SellVendorTrade) data.items.get(0).get(0);
			// The gold balance before the sale is the base for the expected totals below.
			int gold = CoinCapability.get(player, CoinCapability.Type.GOLD);
			player.field_71071_by.func_70441_a(new ItemStack(Items.field_151043_k, 3));
			// A count of 2 sells 2 of the 3 ingots: 2 × 45 = 90 gold coins.
			PacketHandler.INSTANCE.sendToServer(new ExecuteVendorTradePacket(data, sell, 2));
			GameStart.game().tick(1);
			assertEquals(gold + 90, CoinCapability.get(player, CoinCapability.Type.GOLD));
			assertTrue(Helpers.hasItem(player, Items.field_151043_k, 1) && !Helpers.hasItem(player, Items.field_151043_k, 2), "2 of 3 ingots taken");

			// Exchange 1 emerald coin for 1 gold coin.
			ExchangeVendorTrade exchange = (ExchangeVendorTrade) data.items.get(0).stream()
					.filter(i -> i instanceof ExchangeVendorTrade && ((ExchangeVendorTrade) i).getCost().item() == ModItems.EMERALD_COIN.get())
					.findFirst().get();
			// One emerald coin is added so the exchange has something to spend, and the balance is
			// read after adding it.
			CoinCapability.add(player, CoinCapability.Type.EMERALD, 1);
			int emerald = CoinCapability.get(player, CoinCapability.Type.EMERALD);
			PacketHandler.INSTANCE.sendToServer(new ExecuteVendorTradePacket(data, exchange, 1));
			GameStart.game().tick(1);
			assertEquals(emerald - 1, CoinCapability.get(player, CoinCapability.Type.EMERALD));
			// Gold rises by one more, from gold + 90 to gold + 91.
			assertEquals(gold + 91, CoinCapability.get(player, CoinCapability.Type.GOLD));
			assertNotEquals(sell.getId(), exchange.getId());
			banker.func_70106_y();
		}
	}
}
