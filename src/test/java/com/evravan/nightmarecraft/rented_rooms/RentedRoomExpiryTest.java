/*
 * Drives the rented-room expiry rule inside a running game. The JUnit method switches the map type
 * to SURVIVAL, runs the nested InGame runnable by class name, and restores the previous map type
 * in finally. InGame places a small room door, claims the room with a small key, then posts server
 * world-tick start events by hand so the exact number of ticks away is under the test's control.
 * At the end it clears the controller's rooms, the door block and the held item so later tests
 * start clean.
 */
package com.evravan.nightmarecraft.rented_rooms;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.blocks.doors.tileEntity.LockableDoorTileEntity;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** An owner away from the rented room for more than 50 ticks loses it, and its doors lock again. */
class RentedRoomExpiryTest {

	@Test
	void theOwnerLosesTheRoomAfterMoreThan50TicksAwayAndItsDoorLocks() {
		Game game = GameStart.game();
		// The query's reply is kept so the finally block can set the map type back whatever the
		// outcome.
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(InGame.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
		}
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			RentedRoomsController.init(); // what a survival map's server start does
			BlockPos door = new BlockPos(-55, 74, 615); // in tier_1_room_1
			world.func_175656_a(door, ModBlocks.SMALL_ROOM_DOOR.get().func_176223_P());
			// The room is looked up by the world key from World.field_234918_g_ and the door
			// position, so the door must be placed first.
			RentedRoom room = RentedRoomsController.getRentableRoomAtPos(World.field_234918_g_.func_240901_a_(), door);
			try {
				useKey(player, ModItems.SMALL_ROOM_KEY.get(), door);
				assertTrue(room.isOwner(player));

				player.func_70634_a(-54.5, 74, 615.5);
				// This tick runs with the player beside the door, before the player is moved away
				// and the away ticks are counted.
				worldTick(world);
				player.func_70634_a(0.5, 70, 0.5);
				// After 51 away ticks the room must still be owned and the next tick must release
				// it, pinning the boundary to one tick. Changing the timeout or where the count
				// starts moves this boundary.
				for (int i = 0; i < 51; i++) worldTick(world);
				assertTrue(room.isOwner(player), "still rented after 51 ticks away");
				worldTick(world);
				assertFalse(room.isOccupied(), "lost once away for more than 50 ticks");
				// The block entity at the door is cast to LockableDoorTileEntity, whose unlock
				// flag must be cleared once the room is lost.
				assertFalse(((LockableDoorTileEntity) world.func_175625_s(door)).isUnlock(), "its doors are locked again");
			} finally {
				RentedRoomsController.clearRooms();
				world.func_175656_a(door, Blocks.field_150350_a.func_176223_P());
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			}
		}

		/**
		 * Puts a fresh stack of the key in the main hand and uses it on the door block, facing
		 * north; whether the room is claimed is decided by that use.
		 */
		private static void useKey(ServerPlayerEntity player, Item key, BlockPos door) {
			ItemStack stack = new ItemStack(key);
			player.func_184611_a(Hand.MAIN_HAND, stack);
			stack.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(door), Direction.NORTH, door, false)));
		}

		/**
		 * Posts only the START phase of a server world tick on Forge's event bus, so world-tick
		 * handlers run without a full server tick.
		 */
		private static void worldTick(ServerWorld world) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
		}
	}
}
