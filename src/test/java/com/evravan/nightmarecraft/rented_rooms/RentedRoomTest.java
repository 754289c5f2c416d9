/*
 * Checks, inside a running game on a SURVIVAL map, that only a key of the room's own tier claims
 * it and that a bed may set the spawn only in a room the player owns. The JUnit method sets the
 * map type around the nested InGame runnable and restores it in finally. InGame places the door,
 * tries a medium key and then a small key, and probes spawn setting through setSpawn. setSpawn
 * places a temporary bed, uses it at night and reports whether the player's spawn moved onto it.
 * Cleanup clears the rooms, the door, the held item and the player's position.
 */
package com.evravan.nightmarecraft.rented_rooms;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.block.BedBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.properties.BedPart;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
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
			// The starting position is saved so the finally block can move the player back after
			// setSpawn teleports them beside each bed.
			Vector3d at = player.func_213303_ch();
			try {
				useKey(player, ModItems.MEDIUM_ROOM_KEY.get(), door);
				// The wrong-tier key is tried while the room is still free; after the claim, this
				// check would pass whatever the key did.
				assertFalse(room.isOccupied(), "a tier-2 key does not claim a tier-1 room");
				useKey(player, ModItems.SMALL_ROOM_KEY.get(), door);
				assertTrue(room.isOwner(player));

				// setSpawn returns true on refusal, so the owned room expects false and
				// tier_1_room_2 expects true.
				assertFalse(setSpawn(player, new BlockPos(-54, 74, 615)), "spawn in the owned room is allowed");
				assertTrue(setSpawn(player, new BlockPos(-61, 74, 614)), "spawn in a room the player does not rent (tier_1_room_2) is refused");
			} finally {
				RentedRoomsController.clearRooms();
				world.func_175656_a(door, Blocks.field_150350_a.func_176223_P());
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_242111_a(World.field_234918_g_, null, 0.0F, false, false);
				player.func_70634_a(at.field_72450_a, at.field_72448_b, at.field_72449_c);
			}
		}

		private static void useKey(ServerPlayerEntity player, Item key, BlockPos door) {
			ItemStack stack = new ItemStack(key);
			player.func_184611_a(Hand.MAIN_HAND, stack);
			stack.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(door), Direction.NORTH, door, false)));
		}

		/** Uses a white bed whose head is at pos, at night; true when the mod refuses it as the spawn point. */
		private static boolean setSpawn(ServerPlayerEntity player, BlockPos pos) {
			ServerWorld world = player.func_71121_q();
			// The world time is saved so the finally block can restore it after night is forced.
			long time = world.func_72820_D();
			// The foot is the block next to pos given by func_177968_d. Both halves face NORTH, so
			// the head half placed at pos must lie on the north side of the foot.
			BlockPos foot = pos.func_177968_d();
			BlockState bed = Blocks.field_196587_am.func_176223_P().func_206870_a(BedBlock.field_185512_D, Direction.NORTH);
			world.func_175656_a(foot, bed);
			world.func_175656_a(pos, bed.func_206870_a(BedBlock.field_176472_a, BedPart.HEAD));
			// 18000 is the night time the method comment requires for using the bed.
			world.func_241114_a_(18000);
			// The player is set half a block in on x and one and a half blocks along z from the
			// foot, next to the bed.
			player.func_70634_a(foot.func_177958_n() + 0.5, foot.func_177956_o(), foot.func_177952_p() + 1.5);
			try {
				bed.func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(foot), Direction.UP, foot, false));
				// The player's spawn after using the bed is compared with the head position; any
				// other result, including no spawn at all, counts as refused.
				return !pos.equals(player.func_241140_K_());
			} finally {
				// A sleeping player is woken first, so later calls start with the player awake
				// before the bed blocks are removed.
				if (player.func_70608_bn()) player.func_225652_a_(true, true);
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
				world.func_175656_a(foot, Blocks.field_150350_a.func_176223_P());
				world.func_241114_a_(time);
			}
		}

	}
}
