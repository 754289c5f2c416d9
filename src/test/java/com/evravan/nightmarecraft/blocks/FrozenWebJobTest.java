package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J73: a frozen web, as the frozen spider leaves it, freezes a zombie standing in it, and the server keeps ticking. */
class FrozenWebJobTest {

	static final BlockPos WEB = new BlockPos(740, 64, 740);
	static ZombieEntity zombie;
	static long dayTime;

	@Test
	void aZombieInAFrozenWebIsFrozenAndTheServerKeepsTicking() {
		Game game = GameStart.game();
		game.run(WebAndZombie.class.getName());
		try {
			game.tick(5);
			game.run(Frozen.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/** Runs inside the game: at night (no daylight burning), a zombie stands in a frozen web on a stone floor. */
	public static class WebAndZombie implements Runnable {
		@Override
		public void run() {
			dayTime = world().func_72820_D();
			world().func_72877_b(18000);
			world().func_175656_a(WEB.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			world().func_175656_a(WEB, ModBlocks.FROZEN_COBWEB.get().func_176223_P());
			zombie = new ZombieEntity(world());
			zombie.func_70107_b(WEB.func_177958_n() + 0.5, WEB.func_177956_o(), WEB.func_177952_p() + 0.5);
			world().func_217376_c(zombie);
		}
	}

	/** Runs inside the game. */
	public static class Frozen implements Runnable {
		@Override
		public void run() {
			assertEquals("Webfreeze", zombie.func_189748_bU() == null ? null : zombie.func_189748_bU().field_76373_n, "the web froze the zombie");
		}
	}

	/** Runs inside the game. */
	public static class CleanUp implements Runnable {
		@Override
		public void run() {
			zombie.func_70106_y();
			world().func_175656_a(WEB, Blocks.field_150350_a.func_176223_P());
			world().func_175656_a(WEB.func_177977_b(), Blocks.field_150350_a.func_176223_P());
			world().func_72877_b(dayTime);
		}
	}
}
