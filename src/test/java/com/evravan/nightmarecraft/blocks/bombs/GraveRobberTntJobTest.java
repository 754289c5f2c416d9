/*
 * Lights a tier 1 Grave Robber TNT standing on a stone block, waits 20 ticks, then looks for
 * falling bombs within 3 blocks. Exactly one must exist, resting at y 65, the top of the stone
 * under the TNT.
 */
package com.evravan.nightmarecraft.blocks.bombs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.projectile.FallingBombEntity;
import com.evravan.nightmarecraft.init.ModBlocks;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A lit Grave Robber TNT hops up and lands back on the floor it stood on while its fuse burns. */
class GraveRobberTntJobTest {

	static final BlockPos AT = new BlockPos(700, 65, 700);

	@Test
	void aLitGraveRobberTntLandsOnTheFloor() {
		Game game = GameStart.game();
		game.run(Light.class.getName());
		game.tick(20);
		game.run(Landed.class.getName());
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	public static class Light implements Runnable {
		@Override
		public void run() {
			world().func_175656_a(AT.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			world().func_175656_a(AT, ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get().func_176223_P());
			// Lights the TNT directly, with no igniting entity.
			ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get().catchFire(world().func_180495_p(AT), world(), AT, Direction.UP, null);
		}
	}

	public static class Landed implements Runnable {
		@Override
		public void run() {
			// Bombs are gathered within 3 blocks of the TNT's spot, which covers a hop and a
			// landing nearby.
			List<FallingBombEntity> bombs = world().func_217357_a(FallingBombEntity.class, new AxisAlignedBB(AT).func_186662_g(3));
			// Bombs and the floor are removed before the assertions, so they are cleaned up even
			// when one fails.
			bombs.forEach(b -> b.func_70106_y());
			world().func_175656_a(AT.func_177977_b(), Blocks.field_150350_a.func_176223_P());
			assertEquals(1, bombs.size());
			// The bomb's feet must be at the stone's top, 65.0, within a tiny tolerance.
			assertEquals(65.0, bombs.get(0).func_226278_cu_(), 1e-9, "on the stone, not through it");
		}
	}
}
