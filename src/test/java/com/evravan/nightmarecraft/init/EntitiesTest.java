package com.evravan.nightmarecraft.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.entities.hostile.BoarEntity;
import com.evravan.nightmarecraft.entities.hostile.MikeEntity;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;
import com.evravan.nightmarecraft.entities.passive.PegasusEntity;
import com.evravan.nightmarecraft.entities.projectile.FireballEntity;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A werewolf spawned in the world has the attributes GlobalEntityAttributes gave its type and, ticked, hunts the player. */
class EntitiesTest {

	static WereWolfEntity wolf;
	static long dayTime;

	@Test
	void aSpawnedWerewolfHasItsAttributesAndTargetsThePlayer() {
		Game game = GameStart.game();
		game.run(Spawn.class.getName());
		// The target goal looks for a target on one tick in ten, at random.
		game.tick(100);
		game.run(Check.class.getName());
	}

	static MikeEntity mike;
	static Vector3d devAt;
	static GameType devMode;

	/** Mike, a mod zombie, chases Dev along a path of stone and hits him. */
	@Test
	void aZombieWalksToThePlayerAndHitsHim() {
		Game game = GameStart.game();
		game.run(MikeAndDev.class.getName());
		try {
			game.run(DevHit.class.getName());
		} finally {
			game.run(MikeGone.class.getName());
		}
	}

	static float devHealth;

	/** Mike leaves a creative Dev alone: he neither chases nor hurts him. */
	@Test
	void aZombieLeavesACreativePlayerAlone() {
		Game game = GameStart.game();
		game.run(MikeAndCreativeDev.class.getName());
		try {
			game.tick(150);
			game.run(DevUnhurt.class.getName());
		} finally {
			game.run(MikeGone.class.getName());
		}
	}

	/** Runs inside the game: as MikeAndDev, with Dev in creative. */
	public static class MikeAndCreativeDev implements Runnable {
		@Override
		public void run() {
			new MikeAndDev().run();
			player().func_71033_a(GameType.CREATIVE);
			devHealth = player().func_110143_aJ();
		}
	}

	/** Runs inside the game. */
	public static class DevUnhurt implements Runnable {
		@Override
		public void run() {
			assertEquals(devHealth, player().func_110143_aJ(), "Mike did not hurt creative Dev");
		}
	}

	/** A stone path from Dev to Mike, walled in on both sides so that Mike's random walks keep to it. */
	static void path(BlockState state) {
		for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(299, 99, 299), new BlockPos(301, 101, 309))) {
			if (pos.func_177956_o() == 99 || pos.func_177958_n() != 300 || pos.func_177952_p() == 309) player().func_71121_q().func_175656_a(pos, state);
		}
	}

	/** Runs inside the game: at night, Dev in survival at one end of the path, Mike eight blocks away at the other. */
	public static class MikeAndDev implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			devAt = player.func_213303_ch();
			devMode = player.field_71134_c.func_73081_b();
			dayTime = player.func_71121_q().func_72820_D();
			player.func_71121_q().func_241114_a_(18000);
			player.func_71033_a(GameType.SURVIVAL);
			path(Blocks.field_150348_b.func_176223_P());
			player.func_70634_a(300.5, 100, 300.5);
			mike = ModEntityTypes.MIKE.get().func_200721_a(player.func_71121_q());
			mike.func_70107_b(300.5, 100, 308.5);
			player.func_71121_q().func_217376_c(mike);
		}
	}

	/** Runs inside the game: Mike's target goal picks Dev on a random tick, and Mike may step back or jump once there, so each tick is watched. */
	public static class DevHit implements Runnable {
		@Override
		public void run() {
			assertTrue(GameStart.tickUntil(GameStart.game(), 300, () -> mike.func_70068_e(player()) < 4.0), "Mike walked to Dev: " + mike);
			assertTrue(GameStart.tickUntil(GameStart.game(), 100, () -> player().func_189748_bU() != null && player().func_189748_bU().func_76346_g() == mike), "Mike hit Dev");
		}
	}

	static BoarEntity boar;

	/** A boar charges Dev from eight blocks down the path, reaches him and lands its charge's 90 damage. */
	@Test
	void aBoarsChargeReachesThePlayerAndHitsHim() {
		Game game = GameStart.game();
		game.run(BoarAndDev.class.getName());
		try {
			game.tick(40);
			game.run(DevCharged.class.getName());
		} finally {
			game.run(BoarGone.class.getName());
		}
	}

	/** A boar charging Dev behind a wall across the path gets stuck at the wall; its charge's path is given up, so the charge ends. */
	@Test
	void aBoarsChargeThatGetsNowhereIsGivenUp() {
		Game game = GameStart.game();
		game.run(BoarAndDevBehindAWall.class.getName());
		try {
			game.run(ChargeGivenUp.class.getName());
		} finally {
			game.run(BoarGone.class.getName());
			game.run(WallGone.class.getName());
		}
	}

	static final BlockPos WALL = new BlockPos(300, 100, 305);

	/** Runs inside the game: as BoarAndDev, with a wall two blocks high across the path between them. */
	public static class BoarAndDevBehindAWall implements Runnable {
		@Override
		public void run() {
			new BoarAndDev().run();
			player().func_71121_q().func_175656_a(WALL, Blocks.field_150348_b.func_176223_P());
			player().func_71121_q().func_175656_a(WALL.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		}
	}

	/**
	 * Runs inside the game: the boar, at the wall less than 7 blocks from Dev, does not charge again. A path is given up at a check,
	 * every 100 ticks from the charge's start (a random tick), that finds the mob moved less than 1.5 blocks, so each tick is watched.
	 */
	public static class ChargeGivenUp implements Runnable {
		@Override
		public void run() {
			assertTrue(GameStart.tickUntil(GameStart.game(), 100, boar::isDoingStuff), "the boar charges: " + boar);
			assertTrue(GameStart.tickUntil(GameStart.game(), 300, () -> !boar.isDoingStuff()), "the charge ended: " + boar);
			assertSame(player(), boar.func_70638_az());
		}
	}

	/** Runs inside the game. */
	public static class WallGone implements Runnable {
		@Override
		public void run() {
			player().func_71121_q().func_175656_a(WALL, Blocks.field_150350_a.func_176223_P());
			player().func_71121_q().func_175656_a(WALL.func_177984_a(), Blocks.field_150350_a.func_176223_P());
		}
	}

	/** Runs inside the game: as MikeAndDev, with Dev at 100 health and a boar, homed at Dev so that its random walk can't lead it off, in Mike's place. */
	public static class BoarAndDev implements Runnable {
		@Override
		public void run() {
			new MikeAndDev().run();
			mike.func_70106_y();
			player().func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
			player().func_70606_j(100.0F);
			boar = ModEntityTypes.BOAR.get().func_200721_a(player().func_71121_q());
			boar.func_70107_b(300.5, 100, 308.5);
			boar.func_213390_a(new BlockPos(300, 100, 300), 1);
			player().func_71121_q().func_217376_c(boar);
		}
	}

	/** Runs inside the game: the boar's own hit is 8 a go, so only the charge takes Dev from 100 to 10 or less. */
	public static class DevCharged implements Runnable {
		@Override
		public void run() {
			assertTrue(player().func_110143_aJ() <= 10.0F, "the charge's hit landed: Dev has " + player().func_110143_aJ());
		}
	}

	/** Runs inside the game. */
	public static class BoarGone implements Runnable {
		@Override
		public void run() {
			boar.func_70106_y();
			player().func_110148_a(Attributes.field_233818_a_).func_111128_a(20.0D);
			player().func_195063_d(Effects.field_76421_d); // the charge's slowness
			new MikeGone().run();
		}
	}

	/** Runs inside the game. */
	public static class MikeGone implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			mike.func_70106_y();
			path(Blocks.field_150350_a.func_176223_P());
			player.func_70606_j(player.func_110138_aP());
			player.func_213317_d(Vector3d.field_186680_a); // the hits' knockback
			player.func_71033_a(devMode);
			player.func_70634_a(devAt.field_72450_a, devAt.field_72448_b, devAt.field_72449_c);
			player.func_71121_q().func_241114_a_(dayTime);
		}
	}

	/** The mod's cow2, on the vanilla cow's class, takes wheat; its sheep2, fed wheat, takes it again once its love has run out. */
	@Test
	void cow2TakesWheatAndSheep2TakesItAgainOnceItsLoveRunsOut() {
		Game game = GameStart.game();
		game.run(FeedWheat.class.getName());
		try {
			game.tick(601);
			game.run(FeedSheepAgain.class.getName());
		} finally {
			game.run(AnimalsGone.class.getName());
		}
	}

	static AnimalEntity cow, sheep;

	/** Dev's use of three wheat on the animal: true when it took one. */
	static boolean feed(AnimalEntity animal) {
		player().func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151015_O, 3));
		player().func_190775_a(animal, Hand.MAIN_HAND);
		return player().func_184614_ca().func_190916_E() == 2;
	}

	static AnimalEntity animal(EntityType<? extends AnimalEntity> type, double dx) {
		AnimalEntity animal = type.func_200721_a(player().func_71121_q());
		animal.func_94061_f(true);
		animal.func_70107_b(player().func_226277_ct_() + dx, player().func_226278_cu_(), player().func_226281_cx_());
		player().func_71121_q().func_217376_c(animal);
		return animal;
	}

	/** Runs inside the game. */
	public static class FeedWheat implements Runnable {
		@Override
		public void run() {
			devMode = player().field_71134_c.func_73081_b();
			player().func_71033_a(GameType.SURVIVAL);
			cow = animal(ModEntityTypes.COW2.get(), 2);
			sheep = animal(ModEntityTypes.SHEEP2.get(), -2);
			assertTrue(feed(cow), "cow2 ate wheat");
			assertTrue(feed(sheep), "sheep2 ate wheat");
			assertFalse(feed(sheep), "sheep2, in love, takes no more");
		}
	}

	/** Runs inside the game. */
	public static class FeedSheepAgain implements Runnable {
		@Override
		public void run() {
			assertTrue(feed(sheep), "sheep2's love ran out, so it ate wheat again");
		}
	}

	/** Runs inside the game. */
	public static class AnimalsGone implements Runnable {
		@Override
		public void run() {
			cow.func_70106_y();
			sheep.func_70106_y();
			player().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			player().func_71033_a(devMode);
		}
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	static void pen(BlockState state) {
		ServerWorld world = player().func_71121_q();
		world.func_175656_a(new BlockPos(0, 99, 6), state);
		for (Direction side : Direction.Plane.HORIZONTAL) {
			world.func_175656_a(new BlockPos(0, 100, 6).func_177972_a(side), state);
			world.func_175656_a(new BlockPos(0, 101, 6).func_177972_a(side), state);
		}
	}

	public static class Spawn implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_71033_a(GameType.SURVIVAL);
			player.func_70107_b(0.5, 100, 0.5);
			ServerWorld world = player.func_71121_q();
			// Night, so the daylight rule does not burn the werewolf away while it looks around.
			dayTime = world.func_72820_D();
			world.func_241114_a_(18000);
			pen(Blocks.field_150348_b.func_176223_P()); // ground to stand on, walled in so that it stays in reach of its target
			wolf = ModEntityTypes.WEREWOLF.get().func_200721_a(world);
			wolf.func_70107_b(0.5, 100, 6.5);
			world.func_217376_c(wolf);
			assertEquals(120.0, wolf.func_110148_a(Attributes.field_233818_a_).func_111125_b());
			assertEquals(120.0F, wolf.func_110143_aJ());
			assertEquals(24.0, wolf.func_233637_b_(Attributes.field_233819_b_));
		}
	}

	public static class Check implements Runnable {
		@Override
		public void run() {
			assertFalse(wolf.field_70128_L, "still alive after 100 ticks");
			assertSame(player(), wolf.func_70638_az(), "the werewolf's target goal picked the player");
			wolf.func_70106_y();
			pen(Blocks.field_150350_a.func_176223_P());
			player().func_71121_q().func_241114_a_(dayTime);
		}
	}

	/** A survival player's pegasus egg used on the floor spawns a pegasus on it and is used up. */
	@Test
	void aPegasusEggUsedOnTheFloorGivesAPegasus() {
		GameStart.game().run(UseEgg.class.getName());
	}

	public static class UseEgg implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ServerWorld world = player.func_71121_q();
			BlockPos floor = new BlockPos(20, 99, 20);
			world.func_175656_a(floor, Blocks.field_150348_b.func_176223_P());
			player.func_71033_a(GameType.SURVIVAL);
			ItemStack eggs = new ItemStack(ModItems.PEGASUS_SPAWN_EGG.get(), 2);
			player.func_184611_a(Hand.MAIN_HAND, eggs);
			try {
				eggs.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(floor), Direction.UP, floor, false)));
				List<PegasusEntity> pegasi = world.func_217357_a(PegasusEntity.class, new AxisAlignedBB(floor.func_177984_a()).func_186662_g(1));
				pegasi.forEach(PegasusEntity::func_70106_y);
				assertEquals(1, pegasi.size(), "a pegasus above the floor");
				assertEquals(100.0D, pegasi.get(0).func_226278_cu_(), "it stands on the floor");
				assertEquals(1, eggs.func_190916_E(), "one egg used");
			} finally {
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				world.func_175656_a(floor, Blocks.field_150350_a.func_176223_P());
			}
		}
	}

	static BaseVendorEntity vendor;

	/** The mod's armour vendor is invulnerable: outside any region a survival Dev's iron sword leaves it whole, a creative Dev's takes its 6. */
	@Test
	void aCreativePlayersSwordHurtsTheInvulnerableArmourVendorAndASurvivalPlayersDoesNot() {
		Game game = GameStart.game();
		game.run(VendorAndArmedDev.class.getName());
		try {
			game.tick(1); // the sword's modifiers apply on the tick
			game.run(DevHitsTheVendor.class.getName());
		} finally {
			game.run(VendorGone.class.getName());
		}
	}

	/** Runs inside the game: Dev holding an iron sword, the armour vendor beside him, away from every region. */
	public static class VendorAndArmedDev implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			devAt = player.func_213303_ch();
			devMode = player.field_71134_c.func_73081_b();
			player.func_70634_a(300.5, 100, 300.5);
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
			vendor = ModEntityTypes.ARMOR_VENDOR.get().func_200721_a(player.func_71121_q());
			vendor.func_70107_b(301.5, 100, 300.5);
			player.func_71121_q().func_217376_c(vendor);
		}
	}

	/** Runs inside the game. */
	public static class DevHitsTheVendor implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			assertNull(AntiGriefSavedData.get(player.func_71121_q()).getRegion(vendor), "no region's rule");
			assertTrue(vendor.func_190530_aW());
			player.func_71033_a(GameType.SURVIVAL);
			player.func_71059_n(vendor);
			assertEquals(50.0F, vendor.func_110143_aJ(), "a survival player's hit leaves the vendor whole");
			player.func_71033_a(GameType.CREATIVE);
			player.func_71059_n(vendor);
			assertEquals(44.0F, vendor.func_110143_aJ(), "a creative player's hit passes its invulnerability");
		}
	}

	/** Runs inside the game. */
	public static class VendorGone implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			vendor.func_70106_y();
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			player.func_71033_a(devMode);
			player.func_70634_a(devAt.field_72450_a, devAt.field_72448_b, devAt.field_72449_c);
		}
	}

	static MinotaurEntity minotaur;
	static final BlockPos END_WALL = new BlockPos(300, 100, 309);

	/** With mob griefing on, as it is by default, a minotaur charging Dev from fifteen blocks breaks the wall at the path's end. */
	@Test
	void aMinotaursChargeBreaksTheWallInItsWay() {
		Game game = GameStart.game();
		game.run(MinotaurAndDev.class.getName());
		try {
			game.run(WallBroken.class.getName());
		} finally {
			game.run(MinotaurGone.class.getName());
		}
	}

	/** Stone floor past the path's end wall, where the minotaur stands. */
	static void floor(BlockState state) {
		for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(298, 99, 310), new BlockPos(302, 99, 317))) player().func_71121_q().func_175656_a(pos, state);
	}

	/** Runs inside the game: as MikeAndDev, with a minotaur hunting Dev in Mike's place, fifteen blocks away beyond the end wall. */
	public static class MinotaurAndDev implements Runnable {
		@Override
		public void run() {
			new MikeAndDev().run();
			mike.func_70106_y();
			floor(Blocks.field_150348_b.func_176223_P());
			minotaur = ModEntityTypes.MINOTAUR.get().func_200721_a(player().func_71121_q());
			minotaur.func_70107_b(300.5, 100, 315.5);
			player().func_71121_q().func_217376_c(minotaur);
			minotaur.func_70624_b(player());
		}
	}

	/** Runs inside the game: the charge is stopped as soon as the wall is gone, well before the minotaur reaches Dev. */
	public static class WallBroken implements Runnable {
		@Override
		public void run() {
			assertTrue(GameStart.tickUntil(GameStart.game(), 200, () -> player().func_71121_q().func_175623_d(END_WALL)), "the charge broke the end wall: " + minotaur);
		}
	}

	/** Runs inside the game. */
	public static class MinotaurGone implements Runnable {
		@Override
		public void run() {
			minotaur.func_70106_y();
			floor(Blocks.field_150350_a.func_176223_P());
			new MikeGone().run();
		}
	}

	/** A leprechaun's booze bottle thrown at a survival Dev hits him, with the leprechaun as the damage's source. */
	@Test
	void aLeprechaunsBoozeHitsThePlayerAsTheLeprechaunsHit() {
		GameStart.game().run(Booze.class.getName());
	}

	/** Runs inside the game: the leprechaun four blocks from Dev throws once; then both are put back. */
	public static class Booze implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			devAt = player.func_213303_ch();
			devMode = player.field_71134_c.func_73081_b();
			player.func_71033_a(GameType.SURVIVAL);
			player.func_70634_a(300.5, 100, 300.5);
			GameStart.game().tick(60); // the join's invulnerability and any last hit's resistance run out
			LeprechaunEntity leprechaun = ModEntityTypes.LEPRECHAUN.get().func_200721_a(player.func_71121_q());
			leprechaun.func_70107_b(300.5, 100, 304.5);
			player.func_71121_q().func_217376_c(leprechaun);
			try {
				leprechaun.throwBoozeAtTarget(player);
				assertTrue(GameStart.tickUntil(GameStart.game(), 20, () -> player.func_189748_bU() != null && player.func_189748_bU().func_76346_g() == leprechaun), "the booze hit Dev as the leprechaun's");
			} finally {
				leprechaun.func_70106_y();
				player.func_195061_cb();
				player.func_70606_j(player.func_110138_aP());
				player.func_71033_a(devMode);
				player.func_70634_a(devAt.field_72450_a, devAt.field_72448_b, devAt.field_72449_c);
			}
		}
	}

	/** A dragon's fireball that lands on a stone floor sets fire on the floor and leaves the floor whole. */
	@Test
	void aFireballLandingOnAFloorSetsFireOnItAndLeavesItWhole() {
		GameStart.game().run(Fireballs.class.getName());
	}

	/** Runs inside the game: five fireballs fall one after another onto the middle of an 11 by 11 stone floor; then it is put back. */
	public static class Fireballs implements Runnable {
		@Override
		public void run() {
			ServerWorld world = player().func_71121_q();
			Iterable<BlockPos> floor = BlockPos.func_218278_a(new BlockPos(700, 99, 700), new BlockPos(710, 99, 710));
			for (BlockPos pos : floor) world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
			try {
				for (int i = 0; i < 5; i++) {
					FireballEntity fireball = ModEntityTypes.FIRE_BALL.get().func_200721_a(world);
					fireball.func_70107_b(705.5, 102, 705.5);
					fireball.func_213293_j(0, -1, 0);
					world.func_217376_c(fireball);
					assertTrue(GameStart.tickUntil(GameStart.game(), 20, () -> fireball.field_70128_L), "the fireball lands");
					for (BlockPos pos : floor) assertSame(Blocks.field_150348_b, world.func_180495_p(pos).func_177230_c(), "the floor at " + pos);
				}
				int fires = 0;
				for (BlockPos pos : floor) {
					if (world.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_150480_ab) fires++;
				}
				assertTrue(fires > 0, "fire on the floor");
			} finally {
				for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(700, 99, 700), new BlockPos(710, 100, 710))) world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
