package com.evravan.nightmarecraft.rented_rooms;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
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
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class RentedRoomTest {

	@Test
	void aKeyOfTheRoomsTierClaimsItAndOnlyTheOwnerMaySetTheSpawnInIt() {
		Game game = GameStart.game();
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
			RentedRoom room = RentedRoomsController.getRentableRoomAtPos(World.field_234918_g_.func_240901_a_(), door);
			try {
				useKey(player, ModItems.MEDIUM_ROOM_KEY.get(), door);
				assertFalse(room.isOccupied(), "a tier-2 key does not claim a tier-1 room");
				useKey(player, ModItems.SMALL_ROOM_KEY.get(), door);
				assertTrue(room.isOwner(player));

				assertFalse(setSpawn(player, new BlockPos(-54, 74, 615)), "spawn in the owned room is allowed");
				assertTrue(setSpawn(player, new BlockPos(-61, 74, 614)), "spawn in a room the player does not rent (tier_1_room_2) is refused");
			} finally {
				RentedRoomsController.clearRooms();
				world.func_175656_a(door, Blocks.field_150350_a.func_176223_P());
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			}
		}

		private static void useKey(ServerPlayerEntity player, Item key, BlockPos door) {
			ItemStack stack = new ItemStack(key);
			player.func_184611_a(Hand.MAIN_HAND, stack);
			stack.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(door), Direction.NORTH, door, false)));
		}

		/** The event the host fires when a bed or anchor sets the spawn; true when the mod refuses it. */
		private static boolean setSpawn(ServerPlayerEntity player, BlockPos pos) {
			return MinecraftForge.EVENT_BUS.post(new PlayerSetSpawnEvent(player, World.field_234918_g_, pos, false));
		}

	}
}
