/*
 * Places a tier-one buy station, uses it twice for the first server player and checks the screens
 * and tooltips that follow. The first use shows a ReadBookScreen and the second a
 * BuyStationScreen. Coins are then moved on the server with CoinsCap and synced by a tick, and
 * getTooltipFromItem is read at index 0 and at field_230709_l_ to set the goods for sale apart
 * from the player's own items. The coins and the screen are reset at the end for the next test.
 */
package com.evravan.nightmarecraft.client.gui.screen.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;
import com.evravan.nightmarecraft.config.BuyStationConfig;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ReadBookScreen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** One of the container screens: the buy station shows its guide book first, then its screen, whose tooltips price the goods. */
class BuyStationScreenClientTest {

	@Test
	void theStationsTooltipsPriceItsGoodsAndThePlayersItems() {
		GameStart.client().run(Prices.class.getName());
	}

	public static class Prices implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			World world = player.field_70170_p;
			BlockPos pos = new BlockPos(9, 64, -4);
			Block block = NMCZABlocks.BUY_STATION_TIER_1;
			BlockState state = block.func_176223_P();
			world.func_175656_a(pos, state);
			// If setting the block made no tile entity, one is created from the block and set, so
			// the station has one before it is used.
			if (world.func_175625_s(pos) == null) world.func_175690_a(pos, block.createTileEntity(state, world));

			block.func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, null);
			GameStart.client().tick(1);
			assertTrue(mc.field_71462_r instanceof ReadBookScreen, "the first use shows the guide: " + mc.field_71462_r);
			block.func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, null);
			GameStart.client().tick(1);
			assertTrue(mc.field_71462_r instanceof BuyStationScreen, String.valueOf(mc.field_71462_r));
			BuyStationScreen screen = (BuyStationScreen) mc.field_71462_r;

			ItemStack sword = new ItemStack(Items.field_151040_l);
			int price = BuyStationConfig.getBuyPrice(sword);
			assertTrue(price > 0, "the iron sword is for sale");
			// Removing exactly the coins held leaves zero, so the first tooltip line must say the
			// sword cannot be afforded.
			CoinsCap.removeCoins(player, CoinsCap.getCoins(player));
			List<ITextComponent> goods = screen.getTooltipFromItem(sword, 0);
			assertEquals("Cannot afford to", goods.get(0).getString(), "no coins");
			assertEquals("Buy for " + price + " coins", goods.get(1).getString());

			// Adding exactly the price makes the sword just affordable; the tick lets the server's
			// count reach the client player, whose coins the next checks read.
			CoinsCap.addCoins(player, price);
			GameStart.client().tick(1);
			assertEquals(price, CoinsCap.getCoins(mc.field_71439_g), "the coins reach the client");
			assertEquals("Shift + Click to", screen.getTooltipFromItem(sword, 0).get(0).getString());

			// Per the message, index field_230709_l_ falls on the player's items below the goods,
			// so the second line gives the sell price instead of the buy price.
			List<ITextComponent> own = screen.getTooltipFromItem(sword, screen.field_230709_l_);
			assertEquals("Sell for " + BuyStationConfig.getSellPrice(sword) + " coins", own.get(1).getString(), "below the goods are the player's items, priced to sell");
			CoinsCap.removeCoins(player, price);
			mc.func_147108_a(null);
		}
	}
}
