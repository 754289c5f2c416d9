/*
 * Places eight fixed blocks with preset contents at hard-coded positions when a player reaches a
 * radius-3.0 trigger region. getMission builds a one-stage LightMission whose stage callback calls
 * placeBlockWithContents once per position, each with its own facing and item list. FIRST_CHEST
 * gets five DIVINE_DISH, each of the six BASIC_CHEST positions gets one, and FINAL_CHEST gets
 * healing and shield potions. The world is taken from the player, not from startRegion's
 * dimension.
 */
package com.evravan.nightmarecraft.missions.data.mission_builders.intro.light_missions;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.loot_modifiers.DynamicLootPlacer;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;

public class Intro_GarbageChestGeneratorLightMission extends LightMissionBuilder {
	/**
	 * Serves as the only trigger region and also as the stage's region, so both always point at
	 * the same place.
	 */
	private static final Region3d startRegion = new Region3d(Helpers.OVERWORLD_DIM, new Vector3d(-95, 69, 1776), 3.0);

	/**
	 * Absolute block positions. FINAL_CHEST is also compared by equality in placeBlockWithContents
	 * to choose its slot offset, so moving it changes which block gets shifted slots.
	 */
	private static final BlockPos FIRST_CHEST = new BlockPos(-100, 73, 1791);
	private static final BlockPos BASIC_CHEST_1 = new BlockPos(-87, 72, 1759);
	private static final BlockPos BASIC_CHEST_2 = new BlockPos(-93, 78, 1791);
	private static final BlockPos BASIC_CHEST_3 = new BlockPos(-96, 78, 1758);
	private static final BlockPos BASIC_CHEST_4 = new BlockPos(-94, 85, 1791);
	private static final BlockPos BASIC_CHEST_5 = new BlockPos(-89, 84, 1759);
	private static final BlockPos BASIC_CHEST_6 = new BlockPos(-85, 91, 1772);
	private static final BlockPos FINAL_CHEST = new BlockPos(-87, 101, 1774);

	@Override
	public String getName() {
		return "garbage_chest_gen";
	}

	@Override
	public Collection<Region3d> getTriggerRegions() {
		return Arrays.asList(startRegion);
	}

	@Override
	public long getCooldownT() {
		return -1;
	}

	@Override
	public LightMission getMission(ServerPlayerEntity player) {
		return new LightMission(getName(), player,
				new Stage("stage", startRegion, (stage) -> {
					ServerWorld world = player.func_71121_q();

					// Each call writes one block and then fills it. The callback places all eight
					// in a fixed sequence with the same block type, Blocks.field_150486_ae.
					placeBlockWithContents(world, FIRST_CHEST, Direction.NORTH, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(5)
							.end()));

					placeBlockWithContents(world, BASIC_CHEST_1, Direction.WEST, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(1)
							.end()));

					placeBlockWithContents(world, BASIC_CHEST_2, Direction.NORTH, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(1)
							.end()));

					placeBlockWithContents(world, BASIC_CHEST_3, Direction.SOUTH, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(1)
							.end()));

					placeBlockWithContents(world, BASIC_CHEST_4, Direction.NORTH, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(1)
							.end()));

					placeBlockWithContents(world, BASIC_CHEST_5, Direction.EAST, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(1)
							.end()));

					placeBlockWithContents(world, BASIC_CHEST_6, Direction.WEST, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
							.start(ModItems.DIVINE_DISH.get())
							.withCount(1)
							.end()));

					// The list order decides the slots here. Healing potions are index 0 and
					// shield potions are index 1, so after the FINAL_CHEST shift they land in
					// slots 6 and 7.
					placeBlockWithContents(world, FINAL_CHEST, Direction.WEST, Blocks.field_150486_ae, Arrays.asList(DynamicLootPlacer.StackBuilder
									.start(ModItems.HEALING_POTION_1.get())
									.withCount(25)
									.end(),
							DynamicLootPlacer.StackBuilder
									.start(ModItems.SHIELD_POTION_1.get())
									.withCount(5)
									.end()
					));
				}));
	}

	/**
	 * Builds the block's default state with HorizontalBlock.field_185512_D set to facing, writes
	 * it at pos, and then inserts each stack into the item-handler capability of the block entity
	 * found there. The block passed in must have that property for the state to build. If the
	 * block entity exposes no item handler, ifPresent skips the loop and no items are inserted.
	 */
	private static void placeBlockWithContents(ServerWorld world, BlockPos pos, Direction facing, Block block, List<ItemStack> items) {
		BlockState state = block
				.func_176223_P()
				.func_206870_a(HorizontalBlock.field_185512_D, facing);

		world.func_180501_a(pos, state, 3);
		// The lookup runs after the block is written, so it reads the block entity created for the
		// new state at pos.
		world.func_175625_s(pos).getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(inv -> {
			for (int i = 0; i < items.size(); i++) {
				// the final chest's items go further into the inventory
				int slotShift = pos.equals(FINAL_CHEST) ? i + 6 : i;

				// Item i goes to slot i; for example, the single dish at BASIC_CHEST_1 goes to
				// slot 0. Only at FINAL_CHEST is the slot i + 6, giving slots 6 and 7 for its two
				// stacks.
				inv.insertItem(slotShift, items.get(i), false);
			}
		});
	}
}
