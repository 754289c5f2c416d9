/*
 * Puts a Divine Dish ATM in front of the first connected player inside a running client and opens
 * it by using the block. It then drives the ATM with the same select and insert packets its screen
 * sends. After a tick, the client-side container behind the open screen must show the coin balance
 * and deposit slot as the server holds them. Pressing escape must clear the client's screen and
 * return the server player to the inventory menu. Supremacy, menu, inventory, screen and both ATM
 * blocks are reset in finally, even when an assertion fails.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.client.gui.screen.inventory.DivineDishATMScreen;
import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.server.C2SDivineDishATMActionPacket;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity.Acceptables;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The Divine Dish ATM's screen shows the coins its dishes are worth, as the server's menu syncs them; closing it closes the server's menu. */
class DivineDishATMClientTest {

	@Test
	void theScreenShowsTheAmountToCollectAndClosingItClosesTheServersMenu() {
		// Hands InGame to the running client by class name; all setup and assertions happen there.
		GameStart.client().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			// Needs at least one player on the integrated server; the first in the list is the one
			// acting.
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			BlockPos pos = new BlockPos(40, 70, 40);
			BlockState state = ModBlocks.DIVINE_DISH_ATM.get().func_176223_P();
			world.func_175656_a(pos, state);
			// Runs the placement hook with the player as placer, so the ATM gets the owner whose
			// supremacy its tick reads.
			state.func_177230_c().func_180633_a(world, pos, state, player, ItemStack.field_190927_a);
			// The inventory is cleared before the 5 dishes are added, so the counts asserted below
			// start from exactly 5.
			player.field_71071_by.func_174888_l();
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.DIVINE_DISH.get(), 5));
			try {
				PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, 1);
				GameStart.client().tick(1); // the ATM's tick reads its owner's supremacy; the client world gets the ATM
				// Using the block at its centre opens the ATM menu on the server.
				world.func_180495_p(pos).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.NORTH, pos, false));
				GameStart.client().tick(1);
				// The cast fails if the tick after the use did not open the ATM screen on the
				// client.
				DivineDishATMScreen screen = (DivineDishATMScreen) mc.field_71462_r;
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.SELECT, 0));
				PacketHandler.INSTANCE.sendToServer(new C2SDivineDishATMActionPacket(C2SDivineDishATMActionPacket.INSERT, 3));
				// One tick lets the server handle both packets and sync the container's data back
				// to the screen.
				GameStart.client().tick(1);

				DivineDishATMContainer shown = screen.getContainer();
				assertEquals(180, shown.intArray.func_221476_a(Acceptables.DIVINE_DISH_1.getIndex()), "3 dishes x 60 coins to collect");
				// 5 dishes moved in by the select, minus 3 inserted, leaves 2.
				assertEquals(2, shown.handler.getStackInSlot(0).func_190916_E(), "the deposit slot as the server has it");

				// Key code 256 is GLFW's escape key.
				screen.func_231046_a_(256, 0, 0);
				assertNull(mc.field_71462_r);
				assertSame(player.field_71069_bz, player.field_71070_bA, "the server's ATM menu is closed");
			} finally {
				PlayerCakeHelper.setCakeBypass(player, PlayerCakeHelper.CAKE.SUPREMACY.name, -1);
				// Forces the server menu back to the inventory menu in case an assertion failed
				// before the screen closed.
				player.field_71070_bA = player.field_71069_bz;
				player.field_71071_by.func_174888_l();
				mc.func_147108_a(null);
				// The ATM also takes the block above pos, so both blocks are set to air.
				world.func_175656_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
