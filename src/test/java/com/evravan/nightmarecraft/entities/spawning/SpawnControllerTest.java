package com.evravan.nightmarecraft.entities.spawning;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.google.gson.Gson;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** J57: the spawner fills the painted zone around the player with the zone's mobs, up to the type's total cap, only while started. */
class SpawnControllerTest {

	@Test
	void mobsOfThePaintedZoneSpawnUpToTheirCapWhileTheSpawnerRuns() {
		Game game = GameStart.game();
		game.run(PaintZone.class.getName());
		try {
			game.command("/nightmarecraft spawner stop");
			game.tick(45);
			game.run(NoKittens.class.getName());
			game.command("/nightmarecraft spawner start");
			game.tick(45);
			game.run(CappedKittens.class.getName());
		} finally {
			game.run(CleanUp.class.getName());
		}
	}

	static ServerWorld overworld() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	static long kittens() {
		return overworld().getEntities().filter(e -> !e.field_70128_L && e.func_200600_R() == ModEntityTypes.KITTEN.get()).count();
	}

	/** Runs inside the game: the zone as its definition file gives it, painted all around Dev with the spawn painter. */
	public static class PaintZone implements Runnable {
		@Override
		public void run() {
			SpawnController.buildZones(new Gson().fromJson(
					"{\"spawner_test_zone\":[{\"entityName\":\"nightmarecraft:kitten\",\"totalCountMax\":3}]}", SpawnController.mapType));
			ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
			ItemStack painter = new ItemStack(ModItems.SPAWN_PAINTER.get());
			SpawnPainterItem.setSpawnList(painter, "spawner_test_zone");
			SpawnPainterItem.setMode(painter, SpawnPainterItem.SpawnPainterMode.RECTANGLE);
			BlockPos at = dev.func_233580_cy_();
			for (BlockPos corner : new BlockPos[] { at.func_177982_a(-110, 0, -110), at.func_177982_a(110, 0, 110) }) {
				painter.func_77973_b().onItemUseFirst(painter, new ItemUseContext(dev, Hand.MAIN_HAND,
						new BlockRayTraceResult(Vector3d.func_237489_a_(corner), Direction.UP, corner, false)));
			}
			assertEquals(0, kittens());
		}
	}

	/** Runs inside the game. */
	public static class NoKittens implements Runnable {
		@Override
		public void run() {
			assertEquals(0, kittens(), "a stopped spawner spawns nothing");
		}
	}

	/** Runs inside the game. */
	public static class CappedKittens implements Runnable {
		@Override
		public void run() {
			assertEquals(3, kittens(), "totalCountMax caps the type");
		}
	}

	/** Runs inside the game. */
	public static class CleanUp implements Runnable {
		@Override
		public void run() {
			SpawnController.readZoneConfig();
			overworld().getEntities().filter(e -> e.func_200600_R() == ModEntityTypes.KITTEN.get()).forEach(Entity::func_70106_y);
		}
	}
}
