package com.evravan.nightmarecraft.game_maker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.game_maker.containers.ZoneKeyContainer;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;

import host.boot.Game;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A creative player gives zone blocks their id; stepping on the start marker runs the zone's wave (defined in the
 * zombie apocalypse zone files, here src/test/resources) from its spawner until the mobs are gone. The zone world is a
 * dimension of the zombie apocalypse map type, as the mod starts them.
 */
class ZoneTest {

	static final BlockPos START = new BlockPos(5000, 64, 5000);
	static final BlockPos SPAWNER = new BlockPos(5003, 64, 5000);
	static final List<Block> ID = Arrays.asList(Blocks.field_150348_b, Blocks.field_150347_e);
	static final BlockPos ZONE_DOOR = START.func_177982_a(0, 0, -3);

	/** The wave's mobs killed by Dev, the cleared zone drops its key; Dev picks it up and unlocks the zone's door with it. */
	@Test
	void anAuthoredZoneRunsItsWaveOnceAndIsCompleteAndItsKeyUnlocksItsDoor() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		try {
			startZoneWorld(game, mapType);
			game.run(Author.class.getName());
			game.run(StepOnStart.class.getName());
			game.tick(60);
			game.run(KillWave.class.getName());
			game.tick(2);
			game.run(Complete.class.getName());
			game.run(ToTheKey.class.getName());
			game.tick(15); // the key's pickup delay runs down
			game.run(UnlockDoor.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
			game.run(Home.class.getName());
			game.run(Survival.class.getName());
		}
	}

	@Test
	void aZoneWithANewIdGetsTheExampleWaveAndIsNotCompleteAtOnce() {
		Game game = GameStart.game();
		String mapType = game.command("/nightmarecraft MapType query");
		try {
			startZoneWorld(game, mapType);
			game.run(NewId.class.getName());
		} finally {
			game.command("/nightmarecraft MapType set " + mapType);
			game.run(Survival.class.getName());
		}
	}

	/** The zone world starts as the zombie apocalypse map type starts it; then the map type is put back. */
	static void startZoneWorld(Game game, String mapType) {
		game.command("/nightmarecraft MapType set ZOMBIE_APOCALYPSE");
		game.run(StartZoneWorld.class.getName());
		game.command("/nightmarecraft MapType set " + mapType);
		game.tick(2); // the new world's clock starts at 0, and a zone started at time 0 does not count as started
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	static final RegistryKey<World> ZONE_WORLD = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("nightmarecraft", "zone_test"));

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_71218_a(ZONE_WORLD);
	}

	static ActionResultType clickWith(Block held, BlockPos pos) {
		dev().func_184611_a(Hand.MAIN_HAND, new ItemStack(held));
		BlockState state = world().func_180495_p(pos);
		return state.func_177230_c().func_225533_a_(state, world(), pos, dev(), Hand.MAIN_HAND,
				new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
	}

	static List<Entity> zoneMobs() {
		return world().func_217357_a(LivingEntity.class, new AxisAlignedBB(SPAWNER).func_186662_g(8)).stream()
				.filter(e -> e.func_70089_S() && ID.equals(ZoneEntityCapability.getZoneId(e))).collect(Collectors.toList());
	}

	/** Runs inside the game: a new dimension takes the overworld's map type. */
	public static class StartZoneWorld implements Runnable {
		@Override
		public void run() {
			ServerHelper.getOrStartDimension(ZONE_WORLD);
			assertEquals(MapType.ZOMBIE_APOCALYPSE, Helpers.getMapType(world()));
		}
	}

	/** Runs inside the game. */
	public static class Author implements Runnable {
		@Override
		public void run() {
			dev().func_71033_a(GameType.CREATIVE);
			// Ground for the wave's mobs to stand on.
			for (BlockPos pos : BlockPos.func_191531_b(SPAWNER.func_177958_n() - 8, 63, SPAWNER.func_177952_p() - 8, SPAWNER.func_177958_n() + 8, 63, SPAWNER.func_177952_p() + 8)) world().func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
			world().func_175656_a(START, ModBlocks.ZONE_MARKER_START.get().func_176223_P());
			world().func_175656_a(SPAWNER, ModBlocks.ZONE_SPAWNER.get().func_176223_P());
			world().func_175656_a(ZONE_DOOR, ModBlocks.ZONE_DOOR_OAK.get().func_176223_P());
			ModBlocks.ZONE_DOOR_OAK.get().func_180633_a(world(), ZONE_DOOR, world().func_180495_p(ZONE_DOOR), dev(), ItemStack.field_190927_a);
			for (BlockPos pos : new BlockPos[] { START, SPAWNER, ZONE_DOOR }) {
				assertEquals(ActionResultType.CONSUME, clickWith(Blocks.field_150348_b, pos));
				assertEquals(ActionResultType.CONSUME, clickWith(Blocks.field_150347_e, pos));
			}
			assertEquals(ActionResultType.PASS, clickWith(Blocks.field_150346_d, START), "an id holds at most two blocks");
			assertEquals(ID, ZoneEntityCapability.getZoneId(world().func_175625_s(START)));
			dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			dev().func_71033_a(GameType.SURVIVAL);
		}
	}

	/** Runs inside the game. */
	public static class StepOnStart implements Runnable {
		@Override
		public void run() {
			BlockState marker = world().func_180495_p(START);
			marker.func_177230_c().func_196262_a(marker, world(), START, dev());
			assertTrue(ZoneSavedData.get(world()).getStartedZones().contains(ID));
			assertFalse(ZoneManager.getForWorld(world()).isZoneComplete(ID));
		}
	}

	/** Runs inside the game. */
	public static class KillWave implements Runnable {
		@Override
		public void run() {
			List<Entity> mobs = zoneMobs();
			assertEquals(2, mobs.size(), "the wave's two mobs came out of the spawner");
			mobs.forEach(mob -> mob.func_70097_a(DamageSource.func_76365_a(dev()), 1000.0F));
		}
	}

	/** Runs inside the game. */
	public static class Complete implements Runnable {
		@Override
		public void run() {
			assertTrue(ZoneManager.getForWorld(world()).isZoneComplete(ID));
			assertTrue(ZoneSavedData.get(world()).getCompletedWaves().stream().anyMatch(p -> ID.equals(p.getFirst())));
			BlockState marker = world().func_180495_p(START);
			marker.func_177230_c().func_196262_a(marker, world(), START, dev());
			assertTrue(ZoneManager.getForWorld(world()).isZoneComplete(ID), "a completed zone does not start again");
		}
	}

	static Vector3d devAt;

	/** Runs inside the game: Dev, who has had his zombie apocalypse start, goes into the zone world and onto the dropped key, his main hand free. */
	public static class ToTheKey implements Runnable {
		@Override
		public void run() {
			ItemEntity key = world().func_217357_a(ItemEntity.class, new AxisAlignedBB(SPAWNER).func_186662_g(12)).stream()
					.filter(item -> item.func_92059_d().func_77973_b() == ModItems.ZONE_KEY.get()).findFirst().orElseThrow(() -> new AssertionError("the cleared zone dropped its key"));
			devAt = dev().func_213303_ch();
			dev().func_184211_a("nmcza_newgame_started");
			dev().field_71071_by.field_70461_c = 0;
			dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			ServerHelper.teleport(dev(), world(), key.func_226277_ct_(), key.func_226278_cu_(), key.func_226281_cx_(), 0, 0);
		}
	}

	/** Runs inside the game: the key Dev picked up unlocks the zone's door, which opens, and is used up. */
	public static class UnlockDoor implements Runnable {
		@Override
		public void run() {
			assertEquals(ModItems.ZONE_KEY.get(), dev().func_184614_ca().func_77973_b(), "Dev picked up the key");
			BlockState door = world().func_180495_p(ZONE_DOOR);
			door.func_177230_c().func_225533_a_(door, world(), ZONE_DOOR, dev(), Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(ZONE_DOOR), Direction.UP, ZONE_DOOR, false));
			assertFalse(ZoneEntityCapability.isLocked(world().func_175625_s(ZONE_DOOR)), "the key unlocked the door");
			assertTrue(world().func_180495_p(ZONE_DOOR).func_177229_b(DoorBlock.field_176519_b), "and it opened");
		}
	}

	/** Runs inside the game. */
	public static class Home implements Runnable {
		@Override
		public void run() {
			if (devAt != null && dev().func_71121_q() == world()) ServerHelper.teleport(dev(), overworld(), devAt.field_72450_a, devAt.field_72448_b, devAt.field_72449_c, 0, 0);
			dev().func_184197_b("nmcza_newgame_started");
		}
	}

	/** Runs inside the game: markers given an id no zone file defines, then stepped on. */
	public static class NewId implements Runnable {
		@Override
		public void run() {
			BlockPos start = START.func_177982_a(0, 0, 20);
			List<Block> id = Arrays.asList(Blocks.field_150346_d, Blocks.field_150351_n);
			dev().func_71033_a(GameType.CREATIVE);
			world().func_175656_a(start, ModBlocks.ZONE_MARKER_START.get().func_176223_P());
			clickWith(Blocks.field_150346_d, start);
			clickWith(Blocks.field_150351_n, start);
			dev().func_71033_a(GameType.SURVIVAL);
			BlockState marker = world().func_180495_p(start);
			marker.func_177230_c().func_196262_a(marker, world(), start, dev());
			try {
				assertFalse(ZoneManager.getForWorld(world()).isZoneComplete(id), "the example wave is to be fought");
			} finally {
				ZoneManager.getForWorld(world()).resetZone(id);
			}
		}
	}

	/** Runs inside the game. */
	public static class Survival implements Runnable {
		@Override
		public void run() {
			dev().func_71033_a(GameType.SURVIVAL);
			dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}

	@Test
	void aStartChestStartsItsZoneWhenClosedAndAResetLocksTheZonesDoorsAndChests() {
		Game game = GameStart.game();
		try {
			game.run(OpenStartChest.class.getName());
			game.tick(10);
			game.run(CloseStartChest.class.getName());
			game.tick(10);
			game.run(StartedAndUnlocked.class.getName());
			game.run(ReadBack.class.getName());
			game.command("/nightmarecraft zone reset");
			game.run(Relocked.class.getName());
		} finally {
			game.run(Survival.class.getName());
		}
	}

	// In the overworld: zones run in any world, and Dev entering the zone world (a zombie apocalypse one) would get its start.
	static final BlockPos START_CHEST = new BlockPos(5000, 64, 5040);
	static final BlockPos CHEST = START_CHEST.func_177982_a(2, 0, 0);
	static final BlockPos DOOR = START_CHEST.func_177982_a(4, 0, 0);
	static final List<Block> CHEST_ID = Arrays.asList(Blocks.field_196662_n, Blocks.field_150348_b);

	static ServerWorld overworld() {
		return ServerHelper.overworld;
	}

	static ActionResultType use(BlockPos pos) {
		BlockState state = overworld().func_180495_p(pos);
		return state.func_177230_c().func_225533_a_(state, overworld(), pos, dev(), Hand.MAIN_HAND,
				new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
	}

	/** Runs inside the game: a creative player gives a start chest, a chest and a door one id; in survival, Dev opens the start chest. */
	public static class OpenStartChest implements Runnable {
		@Override
		public void run() {
			dev().func_71033_a(GameType.CREATIVE);
			overworld().func_175656_a(START_CHEST, ModBlocks.ZONE_CHEST_START_MARKER.get().func_176223_P());
			overworld().func_175656_a(CHEST, ModBlocks.ZONE_CHEST_1.get().func_176223_P());
			overworld().func_175656_a(DOOR, ModBlocks.ZONE_DOOR_OAK.get().func_176223_P());
			ModBlocks.ZONE_DOOR_OAK.get().func_180633_a(overworld(), DOOR, overworld().func_180495_p(DOOR), dev(), ItemStack.field_190927_a);
			for (BlockPos pos : new BlockPos[] { START_CHEST, CHEST, DOOR }) {
				for (Block block : CHEST_ID) {
					dev().func_184611_a(Hand.MAIN_HAND, new ItemStack(block));
					use(pos);
				}
			}
			dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			dev().func_71033_a(GameType.SURVIVAL);
			use(START_CHEST);
			assertTrue(dev().field_71070_bA instanceof ChestContainer, "the start chest opens");
		}
	}

	/** Runs inside the game. */
	public static class CloseStartChest implements Runnable {
		@Override
		public void run() {
			dev().func_71053_j();
		}
	}

	/** Runs inside the game: the zone started; then its chest and its door are unlocked, and Dev opens the door, both halves. */
	public static class StartedAndUnlocked implements Runnable {
		@Override
		public void run() {
			assertTrue(ZoneSavedData.get(overworld()).getStartedZones().contains(CHEST_ID), "closing the start chest starts its zone");
			ZoneEntityCapability.unLock(overworld().func_175625_s(CHEST));
			ZoneEntityCapability.unLock(overworld().func_175625_s(DOOR));
			use(DOOR);
			assertTrue(overworld().func_180495_p(DOOR).func_177229_b(DoorBlock.field_176519_b), "the unlocked door opens");
			assertTrue(overworld().func_180495_p(DOOR.func_177984_a()).func_177229_b(DoorBlock.field_176519_b), "its upper half too");
		}
	}

	/** Runs inside the game: the chest and the door are read back from their saved tags as a restart's chunk load does (read, then given their world), and the zone data as a restart's world load does. */
	public static class ReadBack implements Runnable {
		@Override
		public void run() {
			for (BlockPos pos : new BlockPos[] { CHEST, DOOR }) {
				CompoundNBT saved = overworld().func_175625_s(pos).func_189515_b(new CompoundNBT());
				overworld().func_175690_a(pos, TileEntity.func_235657_b_(overworld().func_180495_p(pos), saved));
			}
			assertFalse(ZoneEntityCapability.isLocked(overworld().func_175625_s(CHEST)), "the chest is read back unlocked");
			ZoneSavedData zones = new ZoneSavedData();
			zones.func_76184_a(ZoneSavedData.get(overworld()).func_189551_b(new CompoundNBT()));
			assertTrue(zones.getStartedZones().contains(CHEST_ID), "the started zone is read back from the world's saved data");
		}
	}

	/** Runs inside the game: the reset locked the zone's chest and door again, and shut the door; the blocks go. */
	public static class Relocked implements Runnable {
		@Override
		public void run() {
			assertTrue(ZoneEntityCapability.isLocked(overworld().func_175625_s(CHEST)), "the zone's chest is locked again");
			assertTrue(ZoneEntityCapability.isLocked(overworld().func_175625_s(DOOR)), "the zone's door is locked again");
			assertFalse(overworld().func_180495_p(DOOR).func_177229_b(DoorBlock.field_176519_b), "and shut");
			for (BlockPos pos : new BlockPos[] { START_CHEST, CHEST, DOOR }) overworld().func_217377_a(pos, false);
		}
	}

	/** A shift-click on a block in the zone key's screen moves nothing and leaves the server ticking. */
	@Test
	void aShiftClickInTheZoneKeysScreenMovesNothing() {
		Game game = GameStart.game();
		try {
			game.run(ShiftClickInTheKeyScreen.class.getName());
		} finally {
			game.run(CloseStartChest.class.getName());
			game.run(Survival.class.getName());
		}
	}

	/** Runs inside the game: a creative Dev opens his key's screen, puts stone in its first slot and shift-clicks it. */
	public static class ShiftClickInTheKeyScreen implements Runnable {
		@Override
		public void run() {
			dev().func_71033_a(GameType.CREATIVE);
			dev().func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.ZONE_KEY.get()));
			dev().func_184614_ca().func_77957_a(dev().field_70170_p, dev(), Hand.MAIN_HAND);
			Container menu = dev().field_71070_bA;
			assertTrue(menu instanceof ZoneKeyContainer, "the key's screen opens");
			menu.func_75141_a(0, new ItemStack(Blocks.field_150348_b));
			assertTimeoutPreemptively(Duration.ofSeconds(5), () -> menu.func_184996_a(0, 0, ClickType.QUICK_MOVE, dev()), "the shift-click returns");
			assertEquals(Blocks.field_150348_b.func_199767_j(), menu.func_75139_a(0).func_75211_c().func_77973_b(), "the stone stays in its slot");
		}
	}
}
