package com.evravan.nightmarecraft.entities.hostile;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J78: a giant spider's spit that lands leaves a poison cloud, which poisons (and so hurts) the cow beside it and goes away. */
class GiantSpiderJobTest {

	static final BlockPos FLOOR = new BlockPos(1300, 63, 1300);
	static CowEntity cow;

	@Test
	void theSpitsCloudPoisonsTheCowBesideItAndGoesAway() {
		Game game = GameStart.game();
		game.run(SpitBesideACow.class.getName());
		try {
			game.tick(27); // the spit lands; its cloud waits 10 ticks, gives its poison (20 ticks of it) and shrinks away (in about 12)
			game.run(Poisoned.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/** Runs inside the game: a cow on a stone floor, and a spider's spit falling onto the floor a block and a half from it. */
	public static class SpitBesideACow implements Runnable {
		@Override
		public void run() {
			for (int dx = -2; dx <= 2; dx++) world().func_175656_a(FLOOR.func_177982_a(dx, 0, 0), Blocks.field_150348_b.func_176223_P());
			cow = EntityType.field_200796_j.func_200721_a(world());
			cow.func_70107_b(FLOOR.func_177958_n() + 2.0, 64, FLOOR.func_177952_p() + 0.5);
			world().func_217376_c(cow);
			GiantSpiderSpitEntity spit = new GiantSpiderSpitEntity(ModEntityTypes.GIANT_SPIDER_SPIT.get(), world());
			spit.func_70107_b(FLOOR.func_177958_n() + 0.5, 65, FLOOR.func_177952_p() + 0.5);
			spit.func_213293_j(0, -1, 0);
			world().func_217376_c(spit);
		}
	}

	/** Runs inside the game. */
	public static class Poisoned implements Runnable {
		@Override
		public void run() {
			assertNotNull(cow.func_70660_b(Effects.field_76436_u), "the cloud poisoned the cow");
			assertTrue(cow.func_110143_aJ() < cow.func_110138_aP(), "the poison hurts the cow");
			for (Entity entity : world().allEntities()) assertFalse(entity instanceof AreaEffectCloudEntity, "the cloud is gone");
		}
	}

	/** Runs inside the game. */
	public static class CleanUp implements Runnable {
		@Override
		public void run() {
			cow.func_70106_y();
			for (int dx = -2; dx <= 2; dx++) world().func_175656_a(FLOOR.func_177982_a(dx, 0, 0), Blocks.field_150350_a.func_176223_P());
		}
	}
}
