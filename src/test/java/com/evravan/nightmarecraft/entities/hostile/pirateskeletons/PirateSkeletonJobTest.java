package com.evravan.nightmarecraft.entities.hostile.pirateskeletons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A tentacle pirate beside Dev hits him; one /kill'ed as it starts a blow hits no one while the mod keeps it dying. */
class PirateSkeletonJobTest {

	static final BlockPos FLOOR = new BlockPos(1500, 63, 1500);

	@Test
	void aPirateBesideDevHitsHim() {
		GameStart.game().run(Alive.class.getName());
	}

	@Test
	void aKilledPirateHitsNoOneInItsDeathTime() {
		GameStart.game().run(Dead.class.getName());
	}

	/** Runs inside the game. */
	public static class Alive implements Runnable {
		@Override
		public void run() {
			beside(pirate -> assertTrue(GameStart.tickUntil(GameStart.game(), 200, () -> dev().func_110143_aJ() < 20.0F), "the pirate hits Dev"));
		}
	}

	/** Runs inside the game. */
	public static class Dead implements Runnable {
		@Override
		public void run() {
			beside(pirate -> {
				Game game = GameStart.game();
				assertTrue(GameStart.tickUntil(game, 200, pirate::isDoingThing), "the pirate starts a blow at Dev");
				float health = dev().func_110143_aJ();
				game.command("/kill @e[type=nightmarecraft:tentacles_pirate_skeleton]");
				assertFalse(pirate.func_70089_S(), "the pirate is dead");
				assertTrue(GameStart.tickUntil(game, 100, () -> pirate.field_70128_L), "the mod removes the dead pirate at the end of its death time");
				assertEquals(health, dev().func_110143_aJ(), "the dead pirate's blow never lands");
			});
		}
	}

	/** At night, Dev in survival at full health on a walled stone floor, a tentacle pirate a block and a half from him; then all is put back. */
	static void beside(Consumer<TentaclePirateSkeletonEntity> body) {
		GameStart.game().tick(60); // Dev, who may have just joined, is spared most hits for his first 60 ticks
		long dayTime = world().func_72820_D();
		Vector3d devAt = dev().func_213303_ch();
		GameType devMode = dev().field_71134_c.func_73081_b();
		world().func_241114_a_(18000);
		floor(Blocks.field_150348_b.func_176223_P());
		dev().func_71033_a(GameType.SURVIVAL);
		dev().func_70634_a(FLOOR.func_177958_n() + 0.5, 64, FLOOR.func_177952_p() + 0.5);
		dev().func_70606_j(20.0F);
		TentaclePirateSkeletonEntity pirate = ModEntityTypes.TENTACLES_PIRATE_SKELETON.get().func_200721_a(world());
		pirate.func_70107_b(FLOOR.func_177958_n() + 2.0, 64, FLOOR.func_177952_p() + 0.5);
		pirate.func_213386_a(world(), world().func_175649_E(FLOOR), SpawnReason.SPAWN_EGG, null, null); // its weapons
		world().func_217376_c(pirate);
		try {
			body.accept(pirate);
		} finally {
			for (Entity e : world().func_175674_a(null, new AxisAlignedBB(FLOOR).func_186662_g(8), e -> !(e instanceof PlayerEntity))) e.func_70106_y();
			dev().func_195063_d(ModEffects.BLEEDING.get()); // a stab's
			dev().func_70606_j(20.0F);
			dev().func_213317_d(Vector3d.field_186680_a); // a blow's knockback
			dev().func_71033_a(devMode);
			dev().func_70634_a(devAt.field_72450_a, devAt.field_72448_b, devAt.field_72449_c);
			world().func_241114_a_(dayTime);
			floor(Blocks.field_150350_a.func_176223_P());
		}
	}

	/** The floor and a wall two blocks high around it, so a pirate that wanders before it sees Dev stays by him. */
	static void floor(BlockState state) {
		for (BlockPos pos : BlockPos.func_218278_a(FLOOR.func_177982_a(-3, 0, -3), FLOOR.func_177982_a(3, 2, 3))) {
			if (pos.func_177956_o() == FLOOR.func_177956_o() || Math.abs(pos.func_177958_n() - FLOOR.func_177958_n()) == 3 || Math.abs(pos.func_177952_p() - FLOOR.func_177952_p()) == 3) world().func_175656_a(pos, state);
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	@Test
	void aCaptainSpawnedNaturallyBringsItsCrewOfThree() {
		GameStart.game().run(Crew.class.getName());
	}

	/** Runs inside the game: a captain spawned as the world spawns it, on the walled floor; then all is put back. */
	public static class Crew implements Runnable {
		@Override
		public void run() {
			floor(Blocks.field_150348_b.func_176223_P());
			CaptainPirateSkeletonEntity captain = ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get().func_200721_a(world());
			captain.func_70107_b(FLOOR.func_177958_n() + 0.5, 64, FLOOR.func_177952_p() + 0.5);
			captain.func_213386_a(world(), world().func_175649_E(FLOOR), SpawnReason.NATURAL, null, null);
			world().func_217376_c(captain);
			try {
				assertEquals(3, world().func_175674_a(captain, new AxisAlignedBB(FLOOR).func_186662_g(8), e -> e instanceof PirateSkeletonBaseEntity).size(), "the captain's crew is in the world");
			} finally {
				for (Entity e : world().func_175674_a(null, new AxisAlignedBB(FLOOR).func_186662_g(8), e -> !(e instanceof PlayerEntity))) e.func_70106_y();
				floor(Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
