package com.evravan.nightmarecraft.entities.hostile;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.projectile.GiantSpiderSpitEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A giant spider's spit that lands leaves a poison cloud, which poisons (and so hurts) the cow beside it and goes away; its bite lets go of the player it grabbed. */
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

	static GiantSpiderEntity spider;
	static long dayTime;
	static Vector3d devAt;
	static GameType devMode;

	/** When the bite that follows the grab ends, the spider lets go of Dev: he rides it no more and takes the bite's 7 damage. */
	@Test
	void theBiteLetsGoOfDevAndHurtsHim() {
		Game game = GameStart.game();
		game.tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
		game.run(SpiderGrabsDev.class.getName());
		try {
			game.tick(32); // the bite holds him on the spider for 30 ticks
			game.run(Bitten.class.getName());
		} finally {
			game.run(SpiderGone.class.getName());
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	/** Runs inside the game: at night, Dev in survival at full health on the floor, and a spider beside him that has grabbed him (as its grab goal ends). */
	public static class SpiderGrabsDev implements Runnable {
		@Override
		public void run() {
			dayTime = world().func_72820_D();
			devAt = dev().func_213303_ch();
			devMode = dev().field_71134_c.func_73081_b();
			world().func_241114_a_(18000);
			floor(Blocks.field_150348_b.func_176223_P());
			dev().func_71033_a(GameType.SURVIVAL);
			dev().func_70634_a(FLOOR.func_177958_n() - 1.5, 64, FLOOR.func_177952_p() + 0.5);
			dev().func_70606_j(20.0F);
			spider = ModEntityTypes.GIANT_SPIDER.get().func_200721_a(world());
			spider.func_70107_b(FLOOR.func_177958_n() + 1.5, 64, FLOOR.func_177952_p() + 0.5);
			world().func_217376_c(spider);
			spider.setGraped(dev());
		}
	}

	/** Runs inside the game. */
	public static class Bitten implements Runnable {
		@Override
		public void run() {
			assertNull(dev().func_184187_bx(), "Dev rides the spider no more");
			assertTrue(dev().func_110143_aJ() <= 13.0F, "the bite hurt Dev: he has " + dev().func_110143_aJ());
		}
	}

	/** Runs inside the game. */
	public static class SpiderGone implements Runnable {
		@Override
		public void run() {
			dev().func_184210_p();
			spider.func_70106_y();
			dev().func_195063_d(Effects.field_76436_u);
			dev().func_70606_j(20.0F);
			dev().func_213317_d(Vector3d.field_186680_a); // the bite's knockback
			dev().func_71033_a(devMode);
			dev().func_70634_a(devAt.field_72450_a, devAt.field_72448_b, devAt.field_72449_c);
			world().func_241114_a_(dayTime);
			floor(Blocks.field_150350_a.func_176223_P());
		}
	}

	/** The floor: five blocks in a row. */
	static void floor(BlockState state) {
		for (int dx = -2; dx <= 2; dx++) world().func_175656_a(FLOOR.func_177982_a(dx, 0, 0), state);
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/** Runs inside the game: a cow on a stone floor, and a spider's spit falling onto the floor a block and a half from it. */
	public static class SpitBesideACow implements Runnable {
		@Override
		public void run() {
			floor(Blocks.field_150348_b.func_176223_P());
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
			floor(Blocks.field_150350_a.func_176223_P());
		}
	}
}
