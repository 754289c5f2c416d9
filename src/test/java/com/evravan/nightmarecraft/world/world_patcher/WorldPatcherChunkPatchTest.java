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
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J59: on a survival map, a loaded chunk gets each chunk patch once (ska_npc_removal takes the vendors out). */
class WorldPatcherChunkPatchTest {

	static final BlockPos VENDOR_POS = new BlockPos(2410, 70, 2410);
	static Entity firstVendor;
	static Entity secondVendor;

	@Test
	void aLoadedChunkIsPatchedOnceAndRecorded() {
		Game game = GameStart.game();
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
	static net.minecraft.util.math.vector.Vector3d start;

	/** J58, J59: chunks load as the player comes near: a zone painted at start takes its spawn list, and a vendor's chunk is patched. */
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
		return overworld().func_175726_f(pos).getCapability(ModCapabilities.SPAWN_LISTS).map(cap -> cap.getSpawnListAtPos(pos)).orElse("no capability");
	}

	/** Runs inside the game. */
	public static class GoToPaintedZone implements Runnable {
		@Override
		public void run() {
			WorldPainter.schedulePaint(overworld(), new Vector2i(6000, 6000), new Vector2i(6010, 6010), "caves");
			thirdVendor = ModEntityTypes.ANGEL_VENDOR.get().func_200721_a(overworld());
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
}
