/*
 * Runs inside a game with a connected player. It places a Divine Dish ATM owned by that player,
 * gives them tier-1 and tier-2 dishes, raises their supremacy to 1 and opens the ATM through its
 * upper half. Select, insert and collect packets then go to the server one tick apart. After each
 * tick the deposit slot, the ATM's per-dish balances and the player's gold are checked. A tier-1
 * dish at supremacy 1 turns into 60 coins each, while a tier-2 dish is refused.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SDivineDishATMActionPacket;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity.Acceptables;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DivineDishATMTest {

	@Test
	void dishesPutIntoTheAtmAreCollectedAsCoinsOnlyAtTheirSupremacyTier() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			BlockPos pos = new BlockPos(40, 70, 40);
			BlockState state = ModBlocks.DIVINE_DISH_ATM.get().func_176223_P();
			world.func_175656_a(pos, state);
			// The placement hook with the player as placer makes the player the ATM's owner, whose
			// supremacy the tick below reads.
			state.func_177230_c().func_180633_a(world, pos, state, player, ItemStack.field_190927_a);
			// The tile entity is read straight from the world, so its balances can be asserted
			// apart from the menu.
			DivineDishATMTileEntity atm = (DivineDishATMTileEntity) world.func_175625_s(pos);
			player.field_71071_by.func_174888_l();
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.DIVINE_DISH.get(), 5));
			// With the inventory cleared, these 5 tier-1 and 2 tier-2 dishes are the only items
			// the select actions can draw on.
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.DIVINE_DISH2.get(), 2));

			try {
				PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, 1);
				// Calling the tick by hand makes the raised supremacy reach the ATM before the
				// menu opens, with no game tick needed.
				atm.func_73660_a(); // the owner's supremacy reaches the ATM on its tick
				// Clicking the upper half opens the ATM of the lower one.
				BlockPos upper = pos.func_177984_a();
				world.func_180495_p(upper).func_227031_a_(world, player, Hand.MAIN_HAND,
						new BlockRayTraceResult(Vector3d.func_237489_a_(upper), Direction.NORTH, upper, false));
				assertTrue(player.field_71070_bA instanceof DivineDishATMContainer);
				DivineDishATMContainer container = (DivineDishATMContainer) player.field_71070_bA;
				// The menu must point at the lower block, not at the clicked upper one.
				assertEquals(pos, container.pos);

				// Select the tier-1 dish: the player's dishes move into the deposit slot; insert 3 of them.
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.SELECT, 0));
				// Each packet takes effect on the following tick, so every send is followed by a
				// tick before its result is asserted.
				GameStart.game().tick(1);
				assertEquals(5, container.handler.getStackInSlot(0).func_190916_E());
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.INSERT, 3));
				GameStart.game().tick(1);
				assertEquals(2, container.handler.getStackInSlot(0).func_190916_E());
				// Balances are kept in coins per dish kind, not as dish counts.
				assertEquals(180, atm.getAcceptables().get(Acceptables.DIVINE_DISH_1), "3 dishes x 60 coins");

				// A tier-2 dish needs supremacy 2: it stays in the slot and adds nothing.
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.SELECT, 1));
				GameStart.game().tick(1);
				// Selecting index 1 swaps the deposit slot to the tier-2 dishes.
				assertEquals(ModItems.DIVINE_DISH2.get(), container.handler.getStackInSlot(0).func_77973_b());
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.INSERT, 2));
				GameStart.game().tick(1);
				// Inserting 2 at supremacy 1 leaves both dishes in the slot.
				assertEquals(2, container.handler.getStackInSlot(0).func_190916_E());
				assertEquals(0, atm.getAcceptables().get(Acceptables.DIVINE_DISH_2));

				// Gold is read before collecting, so the check below holds whatever the player
				// already had.
				int gold = CoinCapability.get(player, CoinCapability.Type.GOLD);
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.COLLECT, 0));
				GameStart.game().tick(1);
				assertEquals(gold + 180, CoinCapability.get(player, CoinCapability.Type.GOLD));
				assertEquals(0, atm.getAcceptables().get(Acceptables.DIVINE_DISH_1), "collected balance is emptied");
			} finally {
				PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, -1);
				// Resets the open menu directly, as no screen close runs in this test.
				player.field_71070_bA = player.field_71069_bz;
				world.func_175656_a(pos.func_177984_a(), net.minecraft.block.Blocks.field_150350_a.func_176223_P());
				world.func_175656_a(pos, net.minecraft.block.Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
