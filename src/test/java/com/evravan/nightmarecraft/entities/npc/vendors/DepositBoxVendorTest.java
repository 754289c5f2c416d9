/*
 * Walks one player through buying and using the deposit box vendor. The first interaction opens
 * the vendor menu, a trade packet buys the box, and the same interaction then opens the box. A
 * shift-click moves a stack into the box, and a player rebuilt from the original's save must carry
 * both the bought flag and the item. The inventory and any open menu are cleared first. The
 * finally block resets the bought flag, box slot 0, the cake bypass and the vendor, because the
 * run asserts an unbought box at its start.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.bank.DepositBoxCapability;
import com.evravan.nightmarecraft.capabilities.bank.IDepositBox;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.containers.DepositBoxContainer;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.ExecuteVendorTradePacket;
import com.evravan.nightmarecraft.trade_system.VendorData;
import com.evravan.nightmarecraft.trade_system.Vendors;
import com.evravan.nightmarecraft.trade_system.trades.AbstractVendorTrade;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;
import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DepositBoxVendorTest {

	@Test
	void aBoughtDepositBoxOpensOnTheVendorAndKeepsItsItemsInThePlayerSave() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			IDepositBox box = player.getCapability(DepositBoxCapability.DEPOSIT_BOX_CAPABILITY).orElseThrow(IllegalStateException::new);
			DepositBoxVendorEntity vendor = ModEntityTypes.DEPOSIT_BOX_VENDOR.get().func_200721_a(world);
			world.func_217376_c(vendor);
			// An empty inventory means inventory slot 9 holds only the stack the test puts there
			// later.
			player.field_71071_by.func_174888_l();
			player.func_71053_j();
			try {
				PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, 1);
				assertFalse(box.bought());
				// Not bought yet: the vendor sells the box (its one trade, 693 emerald).
				assertEquals(ActionResultType.SUCCESS, vendor.func_184230_a(player, Hand.MAIN_HAND));
				assertTrue(player.field_71070_bA instanceof VendorContainer);
				VendorData data = Vendors.DEPOSIT_BOX.get();
				AbstractVendorTrade trade = (AbstractVendorTrade) data.items.get(0).get(0);
				// The 693 is added first and the balance read afterwards, so the check below
				// measures the trade's price whatever the player held before.
				CoinCapability.add(player, CoinCapability.Type.EMERALD, 693);
				int emerald = CoinCapability.get(player, CoinCapability.Type.EMERALD);
				PacketHandler.INSTANCE.sendToServer(new ExecuteVendorTradePacket(data, trade, 1));
				// One tick gives the server time to handle the trade packet before the flag and
				// the balance are read.
				GameStart.game().tick(1);
				assertTrue(box.bought());
				assertEquals(emerald - 693, CoinCapability.get(player, CoinCapability.Type.EMERALD));
				assertFalse(player.field_71070_bA instanceof VendorContainer, "the trade closes the vendor screen");

				// Bought: the same click opens the box; shift-clicking an inventory stack moves it into the box.
				assertEquals(ActionResultType.SUCCESS, vendor.func_184230_a(player, Hand.MAIN_HAND));
				assertTrue(player.field_71070_bA instanceof DepositBoxContainer);
				player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151045_i, 12));
				// Inventory index 9, the first slot past the hotbar, is menu slot 27 here; the
				// shift-click must move the whole stack of 12 into box slot 0 and leave index 9
				// empty.
				player.field_71070_bA.func_82846_b(player, 27); // first main-inventory slot of the menu
				assertEquals(12, box.getItems().getStackInSlot(0).func_190916_E());
				assertTrue(player.field_71071_by.func_70301_a(9).func_190926_b());

				// The box and its flag are written with the player and read back into a new one.
				CompoundNBT saved = player.func_189511_e(new CompoundNBT());
				// The new player shares the original's UUID and server but is never added to the
				// world, so only reading the saved compound can give it the box's state.
				ServerPlayerEntity loaded = new ServerPlayerEntity(player.func_184102_h(), world,
						new GameProfile(player.func_110124_au(), "Dev"), new PlayerInteractionManager(world));
				loaded.func_70020_e(saved);
				IDepositBox loadedBox = loaded.getCapability(DepositBoxCapability.DEPOSIT_BOX_CAPABILITY).orElseThrow(IllegalStateException::new);
				assertTrue(loadedBox.bought());
				assertEquals(Items.field_151045_i, loadedBox.getItems().getStackInSlot(0).func_77973_b());
			} finally {
				PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, -1);
				player.func_71053_j();
				// Resetting the flag and slot 0 lets the next run start from the unbought, empty
				// box that the first assertions need.
				box.setBought(false);
				box.getItems().setStackInSlot(0, ItemStack.field_190927_a);
				vendor.func_70106_y();
			}
		}
	}
}
