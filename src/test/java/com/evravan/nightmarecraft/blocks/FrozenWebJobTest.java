package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A frozen web, as the frozen spider leaves it, freezes a zombie standing in it and slows its walk to a crawl
 * beside one on the bare floor, and the server keeps ticking.
 */
class FrozenWebJobTest {

	static final BlockPos WEB = new BlockPos(740, 64, 740);
	static ZombieEntity zombie, onFloor;
	static long dayTime;

	@Test
	void aZombieInAFrozenWebIsFrozenAndCrawlsAndTheServerKeepsTicking() {
		Game game = GameStart.game();
		game.run(WebAndZombie.class.getName());
		try {
			for (int i = 0; i < 20; i++) {
				game.run(Walk.class.getName());
				game.tick(1);
			}
			game.run(Frozen.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/** The two floors the zombies walk east on: under the web's row and three blocks beside it. */
	static void floors(BlockState state) {
		for (int x = -1; x < 12; x++) {
			world().func_175656_a(WEB.func_177982_a(x, -1, 0), state);
			world().func_175656_a(WEB.func_177982_a(x, -1, 3), state);
		}
	}

	/** Runs inside the game: at night (no daylight burning), a zombie stands in a frozen web on a stone floor, another on the bare floor beside. */
	public static class WebAndZombie implements Runnable {
		@Override
		public void run() {
			dayTime = world().func_72820_D();
			world().func_72877_b(18000);
			floors(Blocks.field_150348_b.func_176223_P());
			world().func_175656_a(WEB, ModBlocks.FROZEN_COBWEB.get().func_176223_P());
			zombie = walker(WEB);
			onFloor = walker(WEB.func_177982_a(0, 0, 3));
		}

		static ZombieEntity walker(BlockPos at) {
			ZombieEntity walker = new ZombieEntity(world());
			walker.func_70107_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5);
			world().func_217376_c(walker);
			return walker;
		}
	}

	/** Runs inside the game, each tick: both zombies walk east (so that no wandering of theirs turns them). */
	public static class Walk implements Runnable {
		@Override
		public void run() {
			for (ZombieEntity walker : new ZombieEntity[] {zombie, onFloor}) {
				walker.func_70661_as().func_75492_a(walker.func_226277_ct_() + 10, walker.func_226278_cu_(), walker.func_226281_cx_(), 1.0D);
			}
		}
	}

	/** Runs inside the game. */
	public static class Frozen implements Runnable {
		@Override
		public void run() {
			assertEquals("Webfreeze", zombie.func_189748_bU() == null ? null : zombie.func_189748_bU().field_76373_n, "the web froze the zombie");
			double crawled = zombie.func_226277_ct_() - WEB.func_177958_n() - 0.5, walked = onFloor.func_226277_ct_() - WEB.func_177958_n() - 0.5;
			assertTrue(walked > 1.0D && crawled < walked / 2.0D, "crawled " + crawled + ", walked " + walked);
		}
	}

	/** Runs inside the game. */
	public static class CleanUp implements Runnable {
		@Override
		public void run() {
			zombie.func_70106_y();
			onFloor.func_70106_y();
			world().func_175656_a(WEB, Blocks.field_150350_a.func_176223_P());
			floors(Blocks.field_150350_a.func_176223_P());
			world().func_72877_b(dayTime);
		}
	}
}
