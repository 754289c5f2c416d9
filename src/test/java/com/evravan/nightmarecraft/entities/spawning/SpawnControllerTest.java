package com.evravan.nightmarecraft.entities.spawning;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.google.gson.Gson;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The spawner fills the painted zone around the player with the zone's mobs, up to the type's total cap, only while
 * started; each shipped list spawns its own mobs where it is painted; the spawner's reset kills the world's mobs (their
 * deaths are posted and they drop their loot).
 */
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

	@Test
	void eachShippedListSpawnsItsOwnMobsWhereItIsPainted() {
		Game game = GameStart.game();
		game.run(PaintShipped.class.getName());
		try {
			game.command("/nightmarecraft spawner start");
			// A monster passes the night's light test in the open about one try in four, so the caves list gets time;
			// each mob is looked at in the tick it spawns, before it walks off.
			for (int i = 0; i < 1000; i++) {
				game.tick(1);
				game.run(ShippedMobs.class.getName());
			}
			game.run(BothLists.class.getName());
		} finally {
			game.run(ClearShipped.class.getName());
		}
	}

	/** The shipped lists' mobs: cows and sheep on the surface, zombies and skeletons in caves. */
	static final Map<String, List<EntityType<?>>> SHIPPED = new HashMap<>();
	static {
		SHIPPED.put("surface", Arrays.asList(EntityType.field_200796_j, EntityType.field_200737_ac));
		SHIPPED.put("caves", Arrays.asList(EntityType.field_200725_aD, EntityType.field_200741_ag));
	}
	static Set<UUID> before;
	static BlockPos at;

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/** Paints (or, with a null list, clears) the rectangle with the spawn painter, as a right (left) click on each corner does. */
	static void paint(String list, BlockPos from, BlockPos to) {
		ItemStack painter = new ItemStack(ModItems.SPAWN_PAINTER.get());
		SpawnPainterItem.setSpawnList(painter, list == null ? "" : list);
		SpawnPainterItem.setMode(painter, SpawnPainterItem.SpawnPainterMode.RECTANGLE);
		for (BlockPos corner : new BlockPos[] { from, to }) {
			if (list == null) SpawnPainterItem.onLeftClickBlock(painter, dev(), dev().field_70170_p, corner);
			else painter.func_77973_b().onItemUseFirst(painter, new ItemUseContext(dev(), Hand.MAIN_HAND,
					new BlockRayTraceResult(Vector3d.func_237489_a_(corner), Direction.UP, corner, false)));
		}
	}

	/** The mobs new since the paint, in the painted square (other jobs' mobs, such as a cow spawner's, live elsewhere). */
	static Stream<Entity> spawned() {
		return overworld().getEntities().filter(e -> e instanceof MobEntity && !e.field_70128_L && !before.contains(e.func_110124_au())
				&& Math.abs(e.func_233580_cy_().func_177958_n() - at.func_177958_n()) <= 110 && Math.abs(e.func_233580_cy_().func_177952_p() - at.func_177952_p()) <= 110);
	}

	/** The ground the mobs spawn on: a layer of the given block below Dev, under the painted square. */
	static void floor(BlockState state) {
		floor(state, -110, 110);
	}

	/** A layer of the given block below Dev, under the painted square from the west offset to the east one. */
	static void floor(BlockState state, int west, int east) {
		for (BlockPos pos : BlockPos.func_218278_a(at.func_177982_a(west, -1, -110), at.func_177982_a(east, -1, 110))) overworld().func_175656_a(pos, state);
	}

	/** Runs inside the game: the surface list west of Dev on grass, the caves list east of him on stone, at night (the daylight burns the cave mobs in the open), Dev a spectator. */
	public static class PaintShipped implements Runnable {
		@Override
		public void run() {
			before = overworld().getEntities().map(Entity::func_110124_au).collect(Collectors.toSet());
			seen.clear();
			perList.clear();
			devMode = dev().field_71134_c.func_73081_b();
			dev().func_71033_a(GameType.SPECTATOR);
			dayTime = overworld().getDayTime();
			overworld().func_72877_b(18000);
			at = dev().func_233580_cy_();
			floor(Blocks.field_150348_b.func_176223_P());
			floor(Blocks.field_196658_i.func_176223_P(), -110, -1);
			paint("surface", at.func_177982_a(-110, 0, -110), at.func_177982_a(-1, 0, 110));
			paint("caves", at.func_177982_a(0, 0, -110), at.func_177982_a(110, 0, 110));
		}
	}

	/** Runs inside the game. */
	public static class ShippedMobs implements Runnable {
		@Override
		public void run() {
			spawned().filter(mob -> seen.add(mob.func_110124_au())).forEach(mob -> {
				BlockPos pos = mob.func_233580_cy_();
				assertEquals(at.func_177956_o(), pos.func_177956_o(), "on the floor");
				String list = mob.field_70170_p.func_175726_f(pos).getCapability(ModCapabilities.SPAWN_LISTS).map(cap -> cap.getSpawnListAtPos(pos)).orElse("");
				assertTrue(SHIPPED.containsKey(list) && SHIPPED.get(list).contains(mob.func_200600_R()), mob.func_200600_R().getRegistryName() + " spawned in " + list);
				perList.merge(list, 1L, Long::sum);
			});
		}
	}

	/** The mobs seen spawning, and how many per list. */
	static final Set<UUID> seen = new HashSet<>();
	static final Map<String, Long> perList = new HashMap<>();

	/** Runs inside the game. */
	public static class BothLists implements Runnable {
		@Override
		public void run() {
			assertEquals(SHIPPED.keySet(), perList.keySet(), "both lists spawn: " + perList);
		}
	}

	/** Runs inside the game. */
	public static class ClearShipped implements Runnable {
		@Override
		public void run() {
			paint(null, at.func_177982_a(-110, 0, -110), at.func_177982_a(110, 0, 110));
			spawned().forEach(Entity::func_70106_y);
			floor(Blocks.field_150350_a.func_176223_P());
			overworld().func_72877_b(dayTime);
			if (devMode != null) dev().func_71033_a(devMode);
			devMode = null;
		}
	}

	/** At noon the painted lists spawn no monster in the open, and their animals only on grass. */
	@Test
	void atNoonNoMonsterSpawnsInTheOpenAndAnimalsOnlyOnGrass() {
		Game game = GameStart.game();
		game.run(PaintAtNoon.class.getName());
		try {
			game.command("/nightmarecraft spawner start");
			// Spawning is random: 600 ticks make a run with none at all most unlikely.
			game.tick(600);
			game.run(AnimalsOnGrassOnly.class.getName());
		} finally {
			game.run(ClearShipped.class.getName());
		}
	}

	/** Runs inside the game: both lists painted at noon as above, the surface list over grass and stone halves. */
	public static class PaintAtNoon implements Runnable {
		@Override
		public void run() {
			new PaintShipped().run();
			overworld().func_72877_b(6000);
			floor(Blocks.field_150348_b.func_176223_P(), -110, -56);
		}
	}

	/** Runs inside the game. */
	public static class AnimalsOnGrassOnly implements Runnable {
		@Override
		public void run() {
			List<Entity> mobs = spawned().collect(Collectors.toList());
			assertTrue(mobs.stream().noneMatch(mob -> SHIPPED.get("caves").contains(mob.func_200600_R())), "no monster in the open at noon: " + mobs);
			assertTrue(mobs.stream().allMatch(mob -> overworld().func_180495_p(mob.func_233580_cy_().func_177977_b()).func_177230_c() == Blocks.field_196658_i), "animals only on grass: " + mobs);
			assertTrue(!mobs.isEmpty(), "animals spawn on the grass");
		}
	}

	/** A list entry that names no registered mob spawns nothing (not the registry's default pig), and the list's other mobs still spawn. */
	@Test
	void anEntryNamingNoMobSpawnsNoneOfItAndTheListsOtherMobsStillSpawn() {
		Game game = GameStart.game();
		game.run(PaintMisspelled.class.getName());
		try {
			game.command("/nightmarecraft spawner start");
			game.tick(600);
			game.run(OnlyTheListsMobs.class.getName());
		} finally {
			game.run(ClearShipped.class.getName());
			game.run(CleanUp.class.getName());
		}
	}

	/** Runs inside the game: the surface list with a misspelled third mob, painted at noon over grass as above. */
	public static class PaintMisspelled implements Runnable {
		@Override
		public void run() {
			SpawnController.buildZones(new Gson().fromJson("{\"surface\":[{\"entityName\":\"minecraft:cow\"},{\"entityName\":\"minecraft:sheep\"},"
					+ "{\"entityName\":\"nightmarecraft:no_such_beast\"}]}", SpawnController.mapType));
			new PaintAtNoon().run();
		}
	}

	/** Runs inside the game. */
	public static class OnlyTheListsMobs implements Runnable {
		@Override
		public void run() {
			List<Entity> mobs = spawned().collect(Collectors.toList());
			assertTrue(mobs.stream().allMatch(mob -> SHIPPED.get("surface").contains(mob.func_200600_R())), "only the list's cows and sheep: " + mobs);
			assertTrue(!mobs.isEmpty(), "the list's cows and sheep spawn");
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
			BlockPos at = dev().func_233580_cy_();
			paint("spawner_test_zone", at.func_177982_a(-110, 0, -110), at.func_177982_a(110, 0, 110));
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
			BlockPos at = dev().func_233580_cy_();
			paint(null, at.func_177982_a(-110, 0, -110), at.func_177982_a(110, 0, 110));
			overworld().getEntities().filter(e -> e.func_200600_R() == ModEntityTypes.KITTEN.get()).forEach(Entity::func_70106_y);
		}
	}

	static ZombieEntity roofed;
	static ZombieEntity open;
	static final BlockPos CAVE = new BlockPos(620, 64, 620);
	static long dayTime;
	/** Dev's game mode before a test made him a spectator, whom the spawned monsters leave alone. */
	static GameType devMode;

	/** At noon the daylight burns a zombie under the open sky, but not one in a closed cave. */
	@Test
	void theDaylightBurnsOnlyUnderTheSky() {
		Game game = GameStart.game();
		game.run(ZombiesAtNoon.class.getName());
		try {
			game.tick(21);
			game.run(OnlyTheOpenOneBurns.class.getName());
		} finally {
			game.run(ClearZombies.class.getName());
		}
	}

	static void cave(BlockState state) {
		for (BlockPos pos : BlockPos.func_218278_a(CAVE.func_177982_a(-1, -1, -1), CAVE.func_177982_a(1, 2, 1))) {
			if (!pos.equals(CAVE) && !pos.equals(CAVE.func_177984_a())) overworld().func_175656_a(pos, state);
		}
	}

	static ZombieEntity zombieAt(BlockPos pos) {
		ZombieEntity zombie = new ZombieEntity(EntityType.field_200725_aD, overworld());
		zombie.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
		overworld().func_217376_c(zombie);
		return zombie;
	}

	/** Runs inside the game. */
	public static class ZombiesAtNoon implements Runnable {
		@Override
		public void run() {
			cave(Blocks.field_150348_b.func_176223_P());
			dayTime = overworld().getDayTime();
			overworld().func_72877_b(6000);
			roofed = zombieAt(CAVE);
			open = zombieAt(CAVE.func_177982_a(20, 0, 0));
		}
	}

	/** Runs inside the game. */
	public static class OnlyTheOpenOneBurns implements Runnable {
		@Override
		public void run() {
			assertTrue(open.func_110143_aJ() < 20, "the zombie under the sky burns");
			assertEquals(20, roofed.func_110143_aJ(), "the zombie in the cave does not");
		}
	}

	/** Runs inside the game. */
	public static class ClearZombies implements Runnable {
		@Override
		public void run() {
			roofed.func_70106_y();
			open.func_70106_y();
			cave(Blocks.field_150350_a.func_176223_P());
			overworld().func_72877_b(dayTime);
		}
	}

	/** The spawner's reset kills each mob of the world: its death is posted and it drops its loot (a mountain goat its horn). */
	@Test
	void theResetKillsTheMobsWhichDropTheirLoot() {
		Game game = GameStart.game();
		game.run(Goat.class.getName());
		try {
			game.command("/nightmarecraft spawner reset");
			game.run(GoatKilled.class.getName());
		} finally {
			game.run(ClearGoat.class.getName());
		}
	}

	static MobEntity goat;
	static final Set<Entity> died = new HashSet<>();
	static final java.util.function.Consumer<LivingDeathEvent> DEATHS = e -> died.add(e.getEntityLiving());

	/** Runs inside the game. */
	public static class Goat implements Runnable {
		@Override
		public void run() {
			goat = ModEntityTypes.MOUNTAINGOAT.get().func_200721_a(overworld());
			goat.func_70107_b(CAVE.func_177958_n() + 0.5, CAVE.func_177956_o(), CAVE.func_177952_p() - 10.5);
			overworld().func_217376_c(goat);
			MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingDeathEvent.class, DEATHS);
		}
	}

	/** Runs inside the game. */
	public static class GoatKilled implements Runnable {
		@Override
		public void run() {
			assertTrue(died.contains(goat) && goat.func_233643_dh_(), "the goat died");
			assertTrue(items().stream().anyMatch(item -> item.func_92059_d().func_77973_b() == ModItems.GOAT_HORN.get()), "it dropped its horn");
		}
	}

	static List<ItemEntity> items() {
		return overworld().func_217357_a(ItemEntity.class, goat.func_174813_aQ().func_186662_g(2));
	}

	/** Runs inside the game. */
	public static class ClearGoat implements Runnable {
		@Override
		public void run() {
			MinecraftForge.EVENT_BUS.unregister(DEATHS);
			items().forEach(Entity::func_70106_y);
			goat.func_70106_y();
			died.clear();
		}
	}
}
