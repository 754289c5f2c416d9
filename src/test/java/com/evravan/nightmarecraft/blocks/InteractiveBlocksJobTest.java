/*
 * Game tests for several interactive blocks, each run inside the game against the first connected
 * player and the overworld at fixed positions. They cover the mechanical composter getting ready
 * over ticks and emptying into bone meal, and the armour door turning into a spruce door. They
 * also cover nano bots converting farmland under a stem, a money tree sapling growing only in
 * light, and grown money trees whose outlines cover their canopy. Each test places its blocks,
 * acts through block use, random ticks or tree placement, asserts on block states or drops, and
 * removes what it placed.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeBlock;
import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeSaplingBlock;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.ComposterBlock;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A mechanical composter filled to level 7 gets ready 20 ticks later; the armour door, opened in full iron, turns into a spruce door that a use opens. */
class InteractiveBlocksJobTest {

	static final BlockPos COMPOSTER = new BlockPos(340, 64, 300);
	static final BlockPos DOOR = new BlockPos(344, 64, 300);

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
	}

	/**
	 * Builds a hit on the block's centre, north face, for the block-use calls below.
	 */
	static BlockRayTraceResult hit(BlockPos pos) {
		return new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.NORTH, pos, false);
	}

	@Test
	void aFullMechanicalComposterGetsReady() {
		// The fill and the check run as separate game jobs with 21 ticks between them, one more
		// than the 20 the composter needs to get ready.
		Game game = GameStart.game();
		game.run(FillComposter.class.getName());
		game.tick(21);
		game.run(ComposterReady.class.getName());
	}

	public static class FillComposter implements Runnable {
		@Override
		public void run() {
			world().func_175656_a(COMPOSTER, ModBlocks.MECHANICAL_COMPOSTER.get().func_176223_P());
			// Each use composts a single dish, which may or may not raise the level. The loop
			// stops at level 7 or after 100 tries, so a dish that never composts ends in the
			// failing assertion below rather than a hang.
			for (int i = 0; i < 100 && world().func_180495_p(COMPOSTER).func_177229_b(ComposterBlock.field_220298_a) < 7; i++) {
				player().func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DIVINE_DISH.get()));
				world().func_180495_p(COMPOSTER).func_227031_a_(world(), player(), Hand.MAIN_HAND, hit(COMPOSTER));
			}
			assertEquals(7, world().func_180495_p(COMPOSTER).func_177229_b(ComposterBlock.field_220298_a));
			// Empties the hand so no dish is left over for later tests.
			player().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}

	public static class ComposterReady implements Runnable {
		@Override
		public void run() {
			// Level 8 is the ready level; the composter is then removed.
			assertEquals(8, world().func_180495_p(COMPOSTER).func_177229_b(ComposterBlock.field_220298_a));
			world().func_217377_a(COMPOSTER, false);
		}
	}

	@Test
	void theArmourDoorOpenedInFullIronBecomesASpruceDoorThatOpens() {
		GameStart.game().run(OpenArmourDoor.class.getName());
	}

	public static class OpenArmourDoor implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			world().func_175656_a(DOOR, ModBlocks.ARMOR_DOOR.get().func_176223_P());
			// The door is two blocks, so the upper half is placed separately with its HALF
			// property set to UPPER.
			world().func_175656_a(DOOR.func_177984_a(), ModBlocks.ARMOR_DOOR.get().func_176223_P().func_206870_a(DoorBlock.field_176523_O, DoubleBlockHalf.UPPER));
			// An iron sword in hand and iron helmet, chestplate, leggings and boots worn make up
			// the full iron the door asks for.
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
			player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(Items.field_151028_Y));
			player.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(Items.field_151030_Z));
			player.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(Items.field_151165_aa));
			player.func_184201_a(EquipmentSlotType.FEET, new ItemStack(Items.field_151167_ab));
			world().func_180495_p(DOOR).func_227031_a_(world(), player, Hand.MAIN_HAND, hit(DOOR));

			// The first use replaces the armour door with a vanilla spruce door instead of opening
			// it.
			assertSame(Blocks.field_180414_ap, world().func_180495_p(DOOR).func_177230_c());
			assertEquals(DoubleBlockHalf.UPPER, world().func_180495_p(DOOR.func_177984_a()).func_177229_b(DoorBlock.field_176523_O), "the spruce door has its upper half");
			// A second use on the lower half must open the door; OPEN is read from the upper half
			// to show that both halves changed.
			world().func_180495_p(DOOR).func_227031_a_(world(), player, Hand.MAIN_HAND, hit(DOOR));
			assertTrue(world().func_180495_p(DOOR.func_177984_a()).func_177229_b(DoorBlock.field_176519_b), "a use opens the spruce door, both halves");
			world().func_217377_a(DOOR, false);
			// Revokes the basement-door advancement and clears the inventory, sword and armour
			// included, so the player is left as other tests expect.
			Helpers.revokeAdvancement(player, ModAdvancements.UNLOCK_BASEMENT_DOOR);
			player.field_71071_by.func_174888_l();
		}
	}

	/** Using a full (level 8) mechanical composter empties it and drops its bone meal. */
	@Test
	void aFullMechanicalComposterGivesBoneMeal() {
		GameStart.game().run(EmptyComposter.class.getName());
	}

	public static class EmptyComposter implements Runnable {
		@Override
		public void run() {
			// Level 8 is set directly instead of filling the composter, so this test needs no
			// ticks.
			world().func_175656_a(COMPOSTER, ModBlocks.MECHANICAL_COMPOSTER.get().func_176223_P().func_206870_a(ComposterBlock.field_220298_a, 8));
			world().func_180495_p(COMPOSTER).func_227031_a_(world(), player(), Hand.MAIN_HAND, hit(COMPOSTER));

			assertEquals(0, world().func_180495_p(COMPOSTER).func_177229_b(ComposterBlock.field_220298_a));
			// Drops are searched in the composter's box grown by one block on each side; exactly
			// one item entity, of bone meal, must be there.
			List<ItemEntity> drops = world().func_217357_a(ItemEntity.class, new AxisAlignedBB(COMPOSTER).func_186662_g(1.0D));
			assertEquals(1, drops.size());
			assertSame(Items.field_196106_bc, drops.get(0).func_92059_d().func_77973_b());
			// The drop is removed so a later search around this spot does not count it.
			drops.get(0).func_70106_y();
			world().func_217377_a(COMPOSTER, false);
		}
	}

	/** Nano bots used on fertilized farmland under a super pumpkin stem make it nano-bot farmland, and the stem stays on it. */
	@Test
	void nanoBotsUnderAStemKeepTheStem() {
		GameStart.game().run(NanoBotsUnderStem.class.getName());
	}

	public static class NanoBotsUnderStem implements Runnable {
		@Override
		public void run() {
			BlockPos pos = new BlockPos(348, 64, 300);
			world().func_175656_a(pos, ModBlocks.FERTILIZED_FARMLAND.get().func_176223_P());
			world().func_175656_a(pos.func_177984_a(), ModBlocks.SUPER_PUMPKIN_STEM.get().func_176223_P());
			player().func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.NANO_BOT.get()));
			// The nano bot is used on the farmland below the stem, not on the stem itself.
			world().func_180495_p(pos).func_227031_a_(world(), player(), Hand.MAIN_HAND, hit(pos));

			assertSame(ModBlocks.NANO_BOT_FERTILIZED_FARMLAND.get(), world().func_180495_p(pos).func_177230_c());
			assertSame(ModBlocks.SUPER_PUMPKIN_STEM.get(), world().func_180495_p(pos.func_177984_a()).func_177230_c(), "the stem stays on the nano-bot farmland");
			world().func_217377_a(pos.func_177984_a(), false);
			world().func_217377_a(pos, false);
			player().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}

	/** A money tree sapling grows (its first stage) on a random tick at noon in the open, not in the dark under a roof. */
	@Test
	void aMoneyTreeSaplingGrowsInTheLightOnly() {
		GameStart.game().run(GrowSapling.class.getName());
	}

	public static class GrowSapling implements Runnable {
		@Override
		public void run() {
			ServerWorld world = world();
			BlockPos pos = new BlockPos(370, 70, 300);
			// The day time is saved so the finally block can restore it after the test moves it to
			// noon.
			long time = world.func_72820_D();
			// A random whose rolls always hit, so the tick grows the sapling whenever the light allows it.
			Random lucky = new Random() {
				@Override
				public int nextInt(int bound) {
					return 0;
				}
			};
			world.func_72877_b(6000L);
			try {
				// Fills a 3 by 4 by 3 box of stone, from one below to two above the sapling's
				// spot, to make a closed, dark shell around it.
				for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 2, 1))) world.func_175656_a(p, Blocks.field_150348_b.func_176223_P());
				// Dirt goes under the sapling and one air block above it, all still inside the
				// stone shell, so the first random tick sees no light.
				world.func_175656_a(pos.func_177977_b(), Blocks.field_150346_d.func_176223_P());
				world.func_175656_a(pos.func_177984_a(), Blocks.field_150350_a.func_176223_P());
				world.func_175656_a(pos, ModBlocks.GOLD_MONEY_SAPLING.get().func_176223_P());
				// With rolls that always pass, only the light decides whether the stage moves.
				world.func_180495_p(pos).func_227034_b_(world, pos, lucky);
				assertEquals(0, world.func_180495_p(pos).func_177229_b(MoneyTreeSaplingBlock.STAGE), "no growth in the dark");

				// Clears the stone on the sapling's layer and the two layers above, except the
				// sapling itself; the stone floor layer and the dirt stay.
				for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-1, 0, -1), pos.func_177982_a(1, 2, 1))) {
					if (!p.equals(pos)) world.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
				}
				// The same random tick again, now under the open sky at noon.
				world.func_180495_p(pos).func_227034_b_(world, pos, lucky);
				assertEquals(1, world.func_180495_p(pos).func_177229_b(MoneyTreeSaplingBlock.STAGE), "it grows under the open sky");
			} finally {
				// Removes the whole box, sapling and dirt included, whatever the assertions gave.
				for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 2, 1))) world.func_217377_a(p, false);
				world.func_72877_b(time);
			}
		}
	}

	/** A grown money tree's outline, held by its trunk base, covers each block of its lowest canopy layer, whichever way it faces. */
	@Test
	void aGrownMoneyTreesOutlineCoversItsCanopy() {
		GameStart.game().run(GrowTrees.class.getName());
	}

	public static class GrowTrees implements Runnable {
		@Override
		public void run() {
			ServerWorld world = world();
			BlockPos pos = new BlockPos(400, 70, 300);
			// Three sapling kinds times four horizontal facings make twelve trees, each grown at
			// the same position and removed before the next.
			for (MoneyTreeSaplingBlock sapling : new MoneyTreeSaplingBlock[] { ModBlocks.GOLD_MONEY_SAPLING.get(), ModBlocks.DIAMOND_MONEY_SAPLING.get(), ModBlocks.EMERALD_MONEY_SAPLING.get() }) {
				for (Direction facing : Direction.Plane.HORIZONTAL) {
					// Stage 1 with the facing under test; placeTree grows the full tree from this
					// state.
					BlockState state = sapling.func_176223_P().func_206870_a(MoneyTreeSaplingBlock.STAGE, 1).func_206870_a(MoneyTreeSaplingBlock.FACING, facing);
					world.func_175656_a(pos, state);
					try {
						sapling.placeTree(world, pos, state, new Random());
						// The outline is the trunk base's shape, as boxes in coordinates relative
						// to pos.
						List<AxisAlignedBB> boxes = world.func_180495_p(pos).func_196954_c(world, pos).func_197756_d();
						// Tree positions are walked from the origin so that each cell lines up
						// with the shape's relative boxes. Cells at height 3 form the lowest
						// canopy layer, and each cell's centre must lie inside some box.
						MoneyTreeBlock.forEachTreePos(BlockPos.field_177992_a, state, cell -> {
							if (cell.func_177956_o() == 3) {
								assertTrue(boxes.stream().anyMatch(box -> box.func_72318_a(Vector3d.func_237489_a_(cell))), sapling.getTreeType() + " " + facing + ": the outline misses " + cell);
							}
						});
					} finally {
						// Removes every tree position, this time relative to pos, so the next kind
						// or facing starts on empty ground even when an assertion failed.
						MoneyTreeBlock.forEachTreePos(pos, state, p -> world.func_217377_a(p, false));
					}
				}
			}
		}
	}
}
