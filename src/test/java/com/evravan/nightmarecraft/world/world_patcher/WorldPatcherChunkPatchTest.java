/*
 * Checks on a survival map that chunk patches and zone painting take effect as chunks load. Each
 * test reads the map type with the MapType command, sets SURVIVAL, and sets the old value back in
 * finally. The Runnables run inside the game with ticks between them, and they hand vendors and
 * the start position to each other through static fields, so they depend on the order the test
 * methods give. The vendor-removal test posts ChunkEvent.Load by hand and checks the
 * ska_npc_removal record in WorldPatcherData. Two other tests move the first player near the
 * target, and GoBack returns them.
 */
package com.evravan.nightmarecraft.world.world_patcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.Vector2i;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** On a survival map, a loaded chunk gets each chunk patch once (ska_npc_removal takes the vendors out). */
class WorldPatcherChunkPatchTest {

	static final BlockPos VENDOR_POS = new BlockPos(2410, 70, 2410);
	/**
	 * Statics carry the vendors from one in-game step to the next.
	 */
	static Entity firstVendor;
	static Entity secondVendor;

	@Test
	void aLoadedChunkIsPatchedOnceAndRecorded() {
		Game game = GameStart.game();
		// The query's output is passed back unchanged to set in finally.
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(LoadWithVendor.class.getName());
			game.tick(6);
			game.run(VendorRemoved.class.getName());
			game.tick(6);
			game.run(NotPatchedAgain.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
		}
	}

	static ServerWorld overworld() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/**
	 * Creates an angel vendor at VENDOR_POS and posts a Load event for its chunk, which sets off
	 * the patch handling without a real reload.
	 */
	static Entity loadChunkWithVendor() {
		ServerWorld world = overworld();
		Entity vendor = ModEntityTypes.ANGEL_VENDOR.get().func_200721_a(world);
		vendor.func_70107_b(VENDOR_POS.func_177958_n(), VENDOR_POS.func_177956_o(), VENDOR_POS.func_177952_p());
		world.func_217376_c(vendor);
		MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(world.func_175726_f(VENDOR_POS), world));
		return vendor;
	}

	/** Runs inside the game. */
	public static class LoadWithVendor implements Runnable {
		@Override
		public void run() {
			// The chunk must start unpatched, or the removal proves nothing; a record left by an
			// earlier run fails here.
			assertFalse(WorldPatcherData.get(overworld()).isPatched("ska_npc_removal", new ChunkPos(VENDOR_POS)));
			firstVendor = loadChunkWithVendor();
		}
	}

	/** Runs inside the game. */
	public static class VendorRemoved implements Runnable {
		@Override
		public void run() {
			assertTrue(firstVendor.field_70128_L, "the patch removes the vendor");
			assertTrue(WorldPatcherData.get(overworld()).isPatched("ska_npc_removal", new ChunkPos(VENDOR_POS)));
			// The same chunk loads again with a new vendor, and the stored record must keep the
			// patch from running a second time.
			secondVendor = loadChunkWithVendor();
		}
	}

	/** Runs inside the game. */
	public static class NotPatchedAgain implements Runnable {
		@Override
		public void run() {
			assertFalse(secondVendor.field_70128_L, "a patched chunk is not patched again");
			secondVendor.func_70106_y();
		}
	}

	static final BlockPos ZONE_POS = new BlockPos(6005, 70, 6005);
	static Entity thirdVendor;
	/**
	 * The first player's position before the teleport, which GoBack restores; the zone and chest
	 * tests both use it.
	 */
	static net.minecraft.util.math.vector.Vector3d start;

	/** Chunks load as the player comes near: a zone painted at start takes its spawn list, and a vendor's chunk is patched. */
	@Test
	void chunksThatLoadArePaintedAndPatched() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(GoToPaintedZone.class.getName());
			game.tick(6);
			game.run(PaintedAndPatched.class.getName());
		} finally {
			game.run(GoBack.class.getName());
			game.command("/nightmarecraft MapType set " + mapType);
		}
	}

	static String listAt(BlockPos pos) {
		// Returns the spawn list name at pos, or "no capability" when the chunk lacks SPAWN_LISTS,
		// so a missing capability fails the asserts.
		return overworld().func_175726_f(pos).getCapability(ModCapabilities.SPAWN_LISTS).map(cap -> cap.getSpawnListAtPos(pos)).orElse("no capability");
	}

	/** Runs inside the game. */
	public static class GoToPaintedZone implements Runnable {
		@Override
		public void run() {
			// Only schedules the paint over 6000..6010 on both axes; it must be applied once those
			// chunks load as the player arrives.
			WorldPainter.schedulePaint(overworld(), new Vector2i(6000, 6000), new Vector2i(6010, 6010), "caves");
			thirdVendor = ModEntityTypes.ANGEL_VENDOR.get().func_200721_a(overworld());
			// The vendor stands 100 blocks along x, at 6105, outside the painted area, and its
			// chunk is still expected to load and be patched.
			thirdVendor.func_70107_b(ZONE_POS.func_177958_n() + 100, 70, ZONE_POS.func_177952_p());
			overworld().func_217376_c(thirdVendor);
			start = overworld().func_217369_A().get(0).func_213303_ch();
			overworld().func_217369_A().get(0).func_70634_a(ZONE_POS.func_177958_n(), ZONE_POS.func_177956_o(), ZONE_POS.func_177952_p());
		}
	}

	/** Runs inside the game. */
	public static class PaintedAndPatched implements Runnable {
		@Override
		public void run() {
			assertEquals("caves", listAt(ZONE_POS));
			// 20 blocks along x, at 6025, is past the 6010 edge, so the list there must be empty.
			assertEquals("", listAt(ZONE_POS.func_177965_g(20)), "outside the zone");
			assertTrue(thirdVendor.field_70128_L, "the patch removes the vendor");
		}
	}

	/** Runs inside the game. */
	public static class GoBack implements Runnable {
		@Override
		public void run() {
			overworld().func_217369_A().get(0).func_70634_a(start.field_72450_a, start.field_72448_b, start.field_72449_c);
		}
	}

	static final BlockPos FORTRESS_CHEST_2 = new BlockPos(2329, 105, -1260);

	/** A chest of the map in a newly made chunk of a survival map gets its placed loot as the player comes near. */
	@Test
	void aChestInANewChunkHoldsItsPlacedLoot() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(GoToChest.class.getName());
			game.tick(20);
			game.run(ChestFilled.class.getName());
		} finally {
			game.run(GoBack.class.getName());
			game.command("/nightmarecraft MapType set " + mapType);
		}
	}

	/** Runs inside the game. */
	public static class GoToChest implements Runnable {
		@Override
		public void run() {
			// Puts a chest there first, so a block entity exists for the loot to go into when the
			// chunk is handled.
			overworld().func_175656_a(FORTRESS_CHEST_2, Blocks.field_150486_ae.func_176223_P());
			start = overworld().func_217369_A().get(0).func_213303_ch();
			overworld().func_217369_A().get(0).func_70634_a(FORTRESS_CHEST_2.func_177958_n(), FORTRESS_CHEST_2.func_177956_o() + 1, FORTRESS_CHEST_2.func_177952_p());
		}
	}

	/** Runs inside the game. */
	public static class ChestFilled implements Runnable {
		@Override
		public void run() {
			IInventory chest = (IInventory) overworld().func_175625_s(FORTRESS_CHEST_2);
			try {
				assertEquals(Items.field_221896_ff, chest.func_70301_a(0).func_77973_b());
				assertEquals(2, chest.func_70301_a(0).func_190916_E());
				assertEquals(Items.field_151153_ao, chest.func_70301_a(1).func_77973_b());
			} finally {
				chest.func_174888_l();
				overworld().func_217377_a(FORTRESS_CHEST_2, false);
			}
		}
	}

	/**
	 * Block -6010 lies in chunk -376 (-6010 >> 4), which covers -6016..-6001; rounding -6010/16
	 * toward zero would give chunk -375 and miss this edge.
	 */
	static final BlockPos WEST_EDGE = new BlockPos(-6010, 70, -6010);

	/** A zone painted at negative coordinates paints its west and north edge chunk too. */
	@Test
	void aZoneAtNegativeCoordinatesIsPaintedToItsEdge() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		game.command("/nightmarecraft MapType set SURVIVAL");
		try {
			game.run(PaintNegativeZone.class.getName());
			game.tick(2);
			game.run(EdgePainted.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
		}
	}

	/** Runs inside the game. */
	public static class PaintNegativeZone implements Runnable {
		@Override
		public void run() {
			WorldPainter.schedulePaint(overworld(), new Vector2i(-6010, -6010), new Vector2i(-6000, -6000), "caves");
			// Fetches the edge chunk, so it is present before EdgePainted reads its list.
			overworld().func_175726_f(WEST_EDGE);
		}
	}

	/** Runs inside the game. */
	public static class EdgePainted implements Runnable {
		@Override
		public void run() {
			assertEquals("caves", listAt(WEST_EDGE));
		}
	}
}
