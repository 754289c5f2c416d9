/*
 * Generates the mod's block loot tables by overriding addTables, which registers one table per
 * block through inherited BlockLootTables helpers. Some helpers take only the block, some take a
 * block and an item, and func_218522_a takes the block plus a function that builds a
 * LootTable.Builder from it. The file's own helpers supply those builders for money trees,
 * unattached stems, redstone ores, fortune ores, melons and blocks that drop only in one block
 * state. The super and holy crop tables are assembled inline at the end from state conditions.
 * getKnownBlocks limits the generator to blocks registered under the "nightmarecraft" namespace.
 */
package com.evravan.nightmarecraft.datagen.data.loottables;

import com.evravan.nightmarecraft.blocks.ArcadeMachineBlock;
import com.evravan.nightmarecraft.blocks.DivineDishATMBlock;
import com.evravan.nightmarecraft.blocks.PinballMachineBlock;
import com.evravan.nightmarecraft.blocks.ShroomBlock;
import com.evravan.nightmarecraft.blocks.divinedish.DivineDishBlockPart;
import com.evravan.nightmarecraft.blocks.divinedish.DivineDishRecipeBlock;
import com.evravan.nightmarecraft.datagen.data.loottables.conditions.DestroyedByPlayer;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;
import com.evravan.nightmarecraft.rails.RailRegistry;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.advancements.criterion.EnchantmentPredicate;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.advancements.criterion.StatePropertiesPredicate;
import net.minecraft.block.BedBlock;
import net.minecraft.block.BeetrootBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.CarrotBlock;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.PotatoBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.data.loot.BlockLootTables;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.loot.BinomialRange;
import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.IntClamper;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.StandaloneLootEntry;
import net.minecraft.loot.conditions.BlockStateProperty;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.conditions.MatchTool;
import net.minecraft.loot.functions.ApplyBonus;
import net.minecraft.loot.functions.LimitCount;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BedPart;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class ModBlockLootTables extends BlockLootTables
{
	private static final float[] DEFAULT_SAPLING_DROP_RATES = new float[] { 0.05F, 0.0625F, 0.083333336F, 0.1F };

	/**
	 * Each call below either passes a block to an inherited helper or hands func_218522_a a lambda
	 * that builds the table. Every .get() on ModBlocks, ModItems, RailRegistry and MachineRegistry
	 * is read while the tables are built, so those registry objects must already be filled when
	 * this method runs.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void addTables()
	{
		// A money tree block drops its sapling rather than itself: registerMoneyTreeDrop gives one
		// sapling per break plus a 15% chance of a second.
		registerMoneyTreeDrop(ModBlocks.GOLD_MONEY_TREE.get(), ModBlocks.GOLD_MONEY_SAPLING.get());
		registerMoneyTreeDrop(ModBlocks.EMERALD_MONEY_TREE.get(), ModBlocks.EMERALD_MONEY_SAPLING.get());
		registerMoneyTreeDrop(ModBlocks.DIAMOND_MONEY_TREE.get(), ModBlocks.DIAMOND_MONEY_SAPLING.get());

		// The saplings and the frozen cobweb use the one-argument func_218492_c, the form used for
		// most plain blocks in this method.
		func_218492_c(ModBlocks.GOLD_MONEY_SAPLING.get());
		func_218492_c(ModBlocks.EMERALD_MONEY_SAPLING.get());
		func_218492_c(ModBlocks.DIAMOND_MONEY_SAPLING.get());
		func_218492_c(ModBlocks.FROZEN_COBWEB.get());

		// Each super, franken and zilla crop comes as a fruit block, a free stem and an attached
		// stem. Melon fruits get multiMelonBlock and pumpkin fruits get func_218492_c. The free
		// stem gets droppingByAge with its seeds, and the attached stem gets func_229435_c_ with
		// the same seeds.
		func_218522_a(ModBlocks.SUPER_MELON.get(), melon -> multiMelonBlock(melon, ModItems.SUPER_MELON_SLICE.get()));
		func_218522_a(ModBlocks.SUPER_MELON_STEM.get(), (stem) -> {
			return droppingByAge(stem, ModItems.SUPER_MELON_SEEDS.get());
		});
		func_218522_a(ModBlocks.ATTACHED_SUPER_MELON_STEM.get(), (stem) -> {
			return func_229435_c_(stem, ModItems.SUPER_MELON_SEEDS.get());
		});

		func_218492_c(ModBlocks.SUPER_PUMPKIN.get());
		func_218522_a(ModBlocks.SUPER_PUMPKIN_STEM.get(), (stem) -> {
			return droppingByAge(stem, ModItems.SUPER_PUMPKIN_SEEDS.get());
		});
		func_218522_a(ModBlocks.ATTACHED_SUPER_PUMPKIN_STEM.get(), (stem) -> {
			return func_229435_c_(stem, ModItems.SUPER_PUMPKIN_SEEDS.get());
		});

		func_218492_c(ModBlocks.SUPER_BEET.get());
		func_218492_c(ModBlocks.SUPER_CARROT.get());
		func_218492_c(ModBlocks.SUPER_POTATO.get());
		func_218492_c(ModBlocks.SUPER_SUGARCANE.get());
		func_218492_c(ModBlocks.SUPER_WHEAT.get());

		func_218492_c(ModBlocks.TREASURY_DOOR.get());
		func_218492_c(ModBlocks.SMALL_ROOM_DOOR.get());
		func_218492_c(ModBlocks.MEDIUM_ROOM_DOOR.get());
		func_218492_c(ModBlocks.LARGE_ROOM_DOOR.get());
		func_218492_c(ModBlocks.PENTHOUSE_ROOM_DOOR.get());
		// The armor door, and further down the zone doors, go through func_218493_a with
		// Blocks.field_150350_a as the item argument, unlike the room doors above, which use
		// func_218492_c.
		func_218493_a(ModBlocks.ARMOR_DOOR.get(), Blocks.field_150350_a);

		func_218492_c(ModBlocks.EMP_BLOCK.get());
		func_218492_c(ModBlocks.FIRE_DRAGON_HEAD.get());
		func_218492_c(ModBlocks.ICE_DRAGON_HEAD.get());
		func_218492_c(ModBlocks.SANDWORM_HEAD.get());
		func_218492_c(ModBlocks.SHARK_LASER_HEAD.get());
		func_218492_c(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get());
		func_218492_c(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get());
		func_218492_c(ModBlocks.THUNDER_DRAGON_HEAD.get());
		func_218492_c(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get());

		// Both farmland blocks pass Blocks.field_150346_d as the item to func_218493_a rather than
		// dropping themselves.
		func_218493_a(ModBlocks.FERTILIZED_FARMLAND.get(), Blocks.field_150346_d);
		func_218493_a(ModBlocks.NANO_BOT_FERTILIZED_FARMLAND.get(), Blocks.field_150346_d);

		func_218492_c(ModBlocks.CRAFTER_MASTER.get());
		func_218492_c(ModBlocks.COOKER_MASTER.get());
		func_218492_c(ModBlocks.SORTER_MASTER.get());
		func_218492_c(ModBlocks.TIMER.get());

		func_218492_c(ModBlocks.DM_CHEST_1.get());
		func_218492_c(ModBlocks.DM_CHEST_2.get());
		func_218492_c(ModBlocks.DM_CHEST_3.get());
		func_218492_c(ModBlocks.DM_CHEST_4.get());
		func_218492_c(ModBlocks.DM_CHEST_5.get());

		func_218492_c(ModBlocks.TIMER.get());

		func_218522_a(ModBlocks.FRANKEN_MELON.get(), melon -> multiMelonBlock(melon, ModItems.SUPER_MELON_SLICE.get()));
		func_218522_a(ModBlocks.FRANKEN_MELON_STEM.get(), (stem) -> {
			return droppingByAge(stem, ModItems.FRANKEN_MELON_SEEDS.get());
		});
		func_218522_a(ModBlocks.ATTACHED_FRANKEN_MELON_STEM.get(), (stem) -> {
			return func_229435_c_(stem, ModItems.FRANKEN_MELON_SEEDS.get());
		});

		func_218492_c(ModBlocks.FRANKEN_PUMPKIN.get());
		func_218522_a(ModBlocks.FRANKEN_PUMPKIN_STEM.get(), (stem) -> {
			return droppingByAge(stem, ModItems.FRANKEN_PUMPKIN_SEEDS.get());
		});
		func_218522_a(ModBlocks.ATTACHED_FRANKEN_PUMPKIN_STEM.get(), (stem) -> {
			return func_229435_c_(stem, ModItems.FRANKEN_PUMPKIN_SEEDS.get());
		});

		func_218492_c(ModBlocks.FRANKEN_SUGARCANE.get());

		func_218522_a(ModBlocks.MELONZILLA.get(), melon -> multiMelonBlock(melon, ModItems.SUPER_MELON_SLICE.get()));
		func_218522_a(ModBlocks.MELONZILLA_STEM.get(), (stem) -> {
			return droppingByAge(stem, ModItems.MELONZILLA_SEEDS.get());
		});
		func_218522_a(ModBlocks.ATTACHED_MELONZILLA_STEM.get(), (stem) -> {
			return func_229435_c_(stem, ModItems.MELONZILLA_SEEDS.get());
		});

		func_218492_c(ModBlocks.PUMPKINZILLA.get());
		func_218522_a(ModBlocks.PUMPKINZILLA_STEM.get(), (stem) -> {
			return droppingByAge(stem, ModItems.PUMPKINZILLA_SEEDS.get());
		});
		func_218522_a(ModBlocks.ATTACHED_PUMPKINZILLA_STEM.get(), (stem) -> {
			return func_229435_c_(stem, ModItems.PUMPKINZILLA_SEEDS.get());
		});

		func_218492_c(ModBlocks.SUGARCANE_ZILLA.get());

		func_218492_c(ModBlocks.FIREPROOF.get());
		func_218492_c(ModBlocks.HARDENED_DIRT.get());

		func_218492_c(ModBlocks.HOLY_BEET.get());
		func_218492_c(ModBlocks.HOLY_CARROT.get());
		func_218492_c(ModBlocks.HOLY_POTATO.get());
		func_218492_c(ModBlocks.HOLY_WHEAT.get());

		func_218492_c(ModBlocks.AMETHYST_ORE.get());
		func_218492_c(ModBlocks.AMETHYST_OBSIDIAN_ORE.get());
		func_218492_c(ModBlocks.AQUAMARINE_ORE.get());
		func_218492_c(ModBlocks.AQUAMARINE_GRANITE_ORE.get());
		func_218492_c(ModBlocks.AQUAMARINE_OBSIDIAN_ORE.get());
		func_218492_c(ModBlocks.CITRINE_ORE.get());

		func_239829_a_(ModBlocks.TREASURY_DOOR.get());
		func_239829_a_(ModBlocks.SMALL_ROOM_DOOR.get());
		func_239829_a_(ModBlocks.MEDIUM_ROOM_DOOR.get());
		func_239829_a_(ModBlocks.LARGE_ROOM_DOOR.get());
		func_239829_a_(ModBlocks.PENTHOUSE_ROOM_DOOR.get());
		func_239829_a_(ModBlocks.ARMOR_DOOR.get());

		// The diamond and emerald ore variants go through registerFortuneDrop with the vanilla
		// item, while the gold, iron, ruby and sapphire ores nearby use func_218492_c.
		registerFortuneDrop(ModBlocks.DIAMOND_OBSIDIAN_ORE.get(), Items.field_151045_i);
		registerFortuneDrop(ModBlocks.DIAMOND_ENDSTONE_ORE.get(), Items.field_151045_i);

		registerFortuneDrop(ModBlocks.EMERALD_GRANITE_ORE.get(), Items.field_151166_bC);
		registerFortuneDrop(ModBlocks.EMERALD_ENDSTONE_ORE.get(), Items.field_151166_bC);
		registerFortuneDrop(ModBlocks.EMERALD_OBSIDIAN_ORE.get(), Items.field_151166_bC);

		func_218492_c(ModBlocks.GOLD_OBSIDIAN_ORE.get());

		func_218492_c(ModBlocks.IRON_DIORITE_ORE.get());
		func_218492_c(ModBlocks.IRON_ENDSTONE_ORE.get());

		// The redstone ore variants get the count-based table built by registerRedstoneLootTable.
		registerRedstoneLootTable(ModBlocks.REDSTONE_DIORITE_ORE.get());
		registerRedstoneLootTable(ModBlocks.REDSTONE_GRANITE_ORE.get());

		func_218492_c(ModBlocks.RUBY_OBSIDIAN_ORE.get());

		func_218492_c(ModBlocks.SAPPHIRE_ORE.get());
		func_218492_c(ModBlocks.SAPPHIRE_OBSIDIAN_ORE.get());

		func_218492_c(RailRegistry.SUPER_POWERED_RAIL.get());
		func_218492_c(RailRegistry.HOLY_POWERED_RAIL.get());
		func_218492_c(RailRegistry.WTF_POWERED_RAIL.get());

		func_218492_c(RailRegistry.SUPER_RAIL.get());
		func_218492_c(RailRegistry.HOLY_RAIL.get());
		func_218492_c(RailRegistry.WTF_RAIL.get());

		func_218492_c(ModBlocks.SEQUIN_BLUE.get());
		// Each slab's table comes from the inherited static func_218513_d, passed as a method
		// reference that receives the slab block; the matching full block and stairs use
		// func_218492_c.
		func_218522_a(ModBlocks.SEQUIN_BLUE_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SEQUIN_BLUE_STAIRS.get());

		func_218492_c(ModBlocks.SEQUIN_PURPLE.get());
		func_218522_a(ModBlocks.SEQUIN_PURPLE_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SEQUIN_PURPLE_STAIRS.get());

		func_218492_c(ModBlocks.SEQUIN_RED.get());
		func_218522_a(ModBlocks.SEQUIN_RED_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SEQUIN_RED_STAIRS.get());

		func_218492_c(ModBlocks.SEQUIN_YELLOW.get());
		func_218522_a(ModBlocks.SEQUIN_YELLOW_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SEQUIN_YELLOW_STAIRS.get());

		func_218492_c(ModBlocks.SPARKLY_BLUE.get());
		func_218522_a(ModBlocks.SPARKLY_BLUE_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SPARKLY_BLUE_STAIRS.get());

		func_218492_c(ModBlocks.PIG_TIER_1_SPAWNER.get());
		func_218492_c(ModBlocks.PIG_TIER_2_SPAWNER.get());
		func_218492_c(ModBlocks.PIG_TIER_3_SPAWNER.get());
		func_218492_c(ModBlocks.PIG_TIER_4_SPAWNER.get());

		func_218492_c(ModBlocks.SHEEP_TIER_1_SPAWNER.get());
		func_218492_c(ModBlocks.SHEEP_TIER_2_SPAWNER.get());
		func_218492_c(ModBlocks.SHEEP_TIER_3_SPAWNER.get());
		func_218492_c(ModBlocks.SHEEP_TIER_4_SPAWNER.get());

		func_218492_c(ModBlocks.CHICKEN_TIER_1_SPAWNER.get());
		func_218492_c(ModBlocks.CHICKEN_TIER_2_SPAWNER.get());
		func_218492_c(ModBlocks.CHICKEN_TIER_3_SPAWNER.get());
		func_218492_c(ModBlocks.CHICKEN_TIER_4_SPAWNER.get());

		func_218492_c(ModBlocks.COW_TIER_1_SPAWNER.get());
		func_218492_c(ModBlocks.COW_TIER_2_SPAWNER.get());
		func_218492_c(ModBlocks.COW_TIER_3_SPAWNER.get());
		func_218492_c(ModBlocks.COW_TIER_4_SPAWNER.get());

		func_218492_c(ModBlocks.SPARKLY_GREEN.get());
		func_218522_a(ModBlocks.SPARKLY_GREEN_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SPARKLY_GREEN_STAIRS.get());

		func_218492_c(ModBlocks.SPARKLY_PINK.get());
		func_218522_a(ModBlocks.SPARKLY_PINK_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SPARKLY_PINK_STAIRS.get());

		func_218492_c(ModBlocks.SPARKLY_PURPLE.get());
		func_218522_a(ModBlocks.SPARKLY_PURPLE_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SPARKLY_PURPLE_STAIRS.get());

		func_218492_c(ModBlocks.SPARKLY_RED.get());
		func_218522_a(ModBlocks.SPARKLY_RED_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SPARKLY_RED_STAIRS.get());

		func_218492_c(ModBlocks.SPARKLY_YELLOW.get());
		func_218522_a(ModBlocks.SPARKLY_YELLOW_SLAB.get(), BlockLootTables::func_218513_d);
		func_218492_c(ModBlocks.SPARKLY_YELLOW_STAIRS.get());

		// The compactor, mud oven and mechanical composter, and the enchanting table below, take
		// their tables from the inherited func_218481_e, again passed as a method reference.
		func_218522_a(MachineRegistry.COMPACTOR.get(), BlockLootTables::func_218481_e);
		func_218522_a(ModBlocks.MUD_OVEN.get(), BlockLootTables::func_218481_e);
		func_218522_a(ModBlocks.MECHANICAL_COMPOSTER.get(), BlockLootTables::func_218481_e);

		func_218522_a(ModBlocks.ENCHANTING_TABLE.get(), BlockLootTables::func_218481_e);

		func_218492_c(ModBlocks.GRYPHON_CAKE.get());
		func_218492_c(ModBlocks.GRYPHON_STICK.get());
		func_218492_c(ModBlocks.GRYPHON_NEST.get());

		func_218492_c(ModBlocks.DRAGON_CAKE.get());
		func_218492_c(ModBlocks.DRAGON_STICK.get());
		func_218492_c(ModBlocks.DRAGON_NEST.get());

		func_218492_c(ModBlocks.KITTEN_BASKET.get());

		func_218492_c(ModBlocks.NEUTRON_BOMB.get());

		func_218492_c(ModBlocks.EXTRA_POTENT_TNT_TIER_1.get());
		func_218492_c(ModBlocks.EXTRA_POTENT_TNT_TIER_2.get());
		func_218492_c(ModBlocks.EXTRA_POTENT_TNT_TIER_3.get());
		func_218492_c(ModBlocks.EXTRA_POTENT_TNT_TIER_4.get());

		func_218492_c(ModBlocks.PROXY_MINE.get());

		func_218492_c(ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get());
		func_218492_c(ModBlocks.GRAVE_ROBBER_TNT_TIER_2.get());
		func_218492_c(ModBlocks.GRAVE_ROBBER_TNT_TIER_3.get());
		func_218492_c(ModBlocks.GRAVE_ROBBER_TNT_TIER_4.get());

		func_218492_c(ModBlocks.DENSE_NETHERITE_BLOCK.get());
		func_218492_c(ModBlocks.NOTHERITE_BLOCK.get());

		func_218492_c(ModBlocks.SMALLTRAPBLOCKITEM.get());
		func_218492_c(ModBlocks.MEDIUMTRAPBLOCKITEM.get());
		func_218492_c(ModBlocks.LARGETRAPBLOCKITEM.get());

		// The divine dish recipe blocks are built by func_218562_a from the block,
		// DivineDishRecipeBlock.PART and DivineDishBlockPart.TOP. The same three-argument helper
		// is used below for the mattresses and the two-high machines.
		func_218522_a(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get(), bed -> func_218562_a(bed, DivineDishRecipeBlock.PART, DivineDishBlockPart.TOP));
		func_218522_a(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get(), bed -> func_218562_a(bed, DivineDishRecipeBlock.PART, DivineDishBlockPart.TOP));
		func_218522_a(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get(), bed -> func_218562_a(bed, DivineDishRecipeBlock.PART, DivineDishBlockPart.TOP));

		func_218492_c(ModBlocks.BURGEONING_BOTANICALS.get());
		func_218492_c(ModBlocks.CAPTAIN_MARTY.get());
		func_218492_c(ModBlocks.CHURCH_OF_UNION.get());
		func_218492_c(ModBlocks.DEGBERTS_SPECIALITY_GOODS.get());
		func_218492_c(ModBlocks.ENCHANTED_BOOKS.get());
		func_218492_c(ModBlocks.GEMS_AND_JEWELS.get());
		func_218492_c(ModBlocks.HARDWARE_STORE.get());
		func_218492_c(ModBlocks.KENNEDYS_BAKED_GOODS.get());
		func_218492_c(ModBlocks.KEVINS_CARTOGRAPHY.get());
		func_218492_c(ModBlocks.KINGDOM_ARMORER.get());
		func_218492_c(ModBlocks.KINGDOM_ARMAMENTS.get());
		func_218492_c(ModBlocks.KINGDOM_REALTY.get());
		func_218492_c(ModBlocks.LUCKY_CAT_CAFE.get());
		func_218492_c(ModBlocks.MIKE_AND_MATHILDA.get());
		func_218492_c(ModBlocks.MUSEUM.get());
		func_218492_c(ModBlocks.PEOPLES_RESTAURANT.get());
		func_218492_c(ModBlocks.PEOPLES_BANK.get());
		func_218492_c(ModBlocks.PEOPLES_SHERIFF.get());
		func_218492_c(ModBlocks.MARKET_STREET.get());
		func_218492_c(ModBlocks.SUNRISE_ISLAND.get());
		func_218492_c(ModBlocks.ARCADE.get());
		func_218492_c(ModBlocks.DEATHMATCH.get());

		func_218492_c(ModBlocks.OVERFLOW_HOPPER.get());

		// Mattresses use func_218562_a keyed on BedBlock.field_176472_a, with the BedPart value
		// given per tier.
		func_218522_a(ModBlocks.CAMP_MATTRESS_TIER1.get(), (bed) -> {
			return func_218562_a(bed, BedBlock.field_176472_a, BedPart.HEAD);
		});
		func_218522_a(ModBlocks.CAMP_MATTRESS_TIER2.get(), (bed) -> {
			return func_218562_a(bed, BedBlock.field_176472_a, BedPart.FOOT);
		});
		func_218522_a(ModBlocks.CAMP_MATTRESS_TIER3.get(), (bed) -> {
			return func_218562_a(bed, BedBlock.field_176472_a, BedPart.FOOT);
		});

		// Instead of naming each one, every ShroomBlock found in ModBlocks.ALL_BLOCKS gets
		// func_218492_c. A new ShroomBlock added to that collection is covered without touching
		// this method; other block types in the collection are skipped by this loop.
		for (Block block : ModBlocks.ALL_BLOCKS.get())
		{
			if (block instanceof ShroomBlock)
			{
				func_218492_c(block);
			}
		}

		// The ATM and the arcade machines pass their HALF property with DoubleBlockHalf.LOWER to
		// func_218562_a, the same helper as the mattresses.
		func_218522_a(ModBlocks.DIVINE_DISH_ATM.get(), machine -> func_218562_a(machine, DivineDishATMBlock.HALF, DoubleBlockHalf.LOWER));
		func_218522_a(ModBlocks.ARCADE_MACHINE_BLUE.get(), machine -> func_218562_a(machine, ArcadeMachineBlock.HALF, DoubleBlockHalf.LOWER));
		func_218522_a(ModBlocks.ARCADE_MACHINE_PURPLE.get(), machine -> func_218562_a(machine, ArcadeMachineBlock.HALF, DoubleBlockHalf.LOWER));

		// Pinball machines use droppingWhen with TYPE 1: only a state whose TYPE is 1 yields the
		// machine item, and a state with any other TYPE value yields nothing.
		func_218522_a(ModBlocks.PINBALL_MACHINE_BLACK.get(), machine -> droppingWhen(machine, PinballMachineBlock.TYPE, 1));
		func_218522_a(ModBlocks.PINBALL_MACHINE_BLUE.get(), machine -> droppingWhen(machine, PinballMachineBlock.TYPE, 1));
		func_218522_a(ModBlocks.PINBALL_MACHINE_PURPLE.get(), machine -> droppingWhen(machine, PinballMachineBlock.TYPE, 1));
		func_218522_a(ModBlocks.PINBALL_MACHINE_GREEN.get(), machine -> droppingWhen(machine, PinballMachineBlock.TYPE, 1));
		func_218522_a(ModBlocks.PINBALL_MACHINE_RED.get(), machine -> droppingWhen(machine, PinballMachineBlock.TYPE, 1));

		// Zone -------------------------------------------------------------
		func_218492_c(NMCZABlocks.BUY_STATION_TIER_1);
		func_218492_c(NMCZABlocks.BUY_STATION_TIER_2);
		func_218492_c(NMCZABlocks.BUY_STATION_TIER_3);
		func_218492_c(NMCZABlocks.BUY_STATION_TIER_4);

		func_218492_c(ModBlocks.ZONE_SPAWNER.get());
		func_218492_c(ModBlocks.ZONE_MARKER_START.get());
		func_218492_c(ModBlocks.ZONE_MARKER_END.get());
		func_218493_a(ModBlocks.ZONE_DOOR_OAK.get(), Blocks.field_150350_a);
		func_218493_a(ModBlocks.ZONE_DOOR_IRON.get(), Blocks.field_150350_a);
		func_218492_c(ModBlocks.ZONE_CHEST_1.get());
		func_218492_c(ModBlocks.ZONE_CHEST_2.get());
		func_218492_c(ModBlocks.ZONE_CHEST_3.get());
		func_218492_c(ModBlocks.ZONE_CHEST_START_MARKER.get());

		// The condition matches the super beet only when BeetrootBlock.field_185531_a equals 3;
		// the wheat, carrot and potato conditions below compare their own property with 7 instead.
		ILootCondition.IBuilder superBeetCondition = BlockStateProperty.func_215985_a(ModBlocks.SUPER_BEET.get())
				.func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(BeetrootBlock.field_185531_a, 3));
		
		// func_218541_a receives the block, its crop item, its seeds and the condition, and
		// func_218507_a registers the resulting builder for the block.
		func_218507_a(ModBlocks.SUPER_BEET.get(), func_218541_a(ModBlocks.SUPER_BEET.get(), ModItems.SUPER_BEET.get(), ModItems.SUPER_BEET_SEEDS.get(), superBeetCondition));

		ILootCondition.IBuilder superWheatCondition = BlockStateProperty.func_215985_a(ModBlocks.SUPER_WHEAT.get()).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(CropsBlock.field_176488_a, 7));
		
		func_218507_a(ModBlocks.SUPER_WHEAT.get(), func_218541_a(ModBlocks.SUPER_WHEAT.get(), ModItems.SUPER_WHEAT.get(), ModItems.SUPER_WHEAT_SEEDS.get(), superWheatCondition));

		ILootCondition.IBuilder superCarrotCondition = BlockStateProperty.func_215985_a(ModBlocks.SUPER_CARROT.get()).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(CarrotBlock.field_176488_a, 7));
		
		// The carrot table has two pools wrapped by func_218552_a. The first always rolls one
		// carrot. The second rolls only when superCarrotCondition holds and adds carrots through
		// ApplyBonus.func_215870_a with Enchantments.field_185308_t, 0.5714286F and 3. So a carrot
		// broken in a state that fails the condition gives exactly one carrot.
		func_218507_a(ModBlocks.SUPER_CARROT.get(),
				func_218552_a(ModBlocks.SUPER_CARROT.get(),
						LootTable.func_216119_b()
								.func_216040_a(LootPool.func_216096_a().func_216045_a(ItemLootEntry.func_216168_a(ModItems.SUPER_CARROT.get())))
								.func_216040_a(LootPool.func_216096_a().func_212840_b_(superCarrotCondition)
										.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SUPER_CARROT.get())
												.func_212841_b_(ApplyBonus.func_215870_a(Enchantments.field_185308_t, 0.5714286F, 3))))));

		ILootCondition.IBuilder superPotatoCondition = BlockStateProperty.func_215985_a(ModBlocks.SUPER_POTATO.get()).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(PotatoBlock.field_176488_a, 7));
		
		// The potato table repeats the carrot table's first two pools with ModItems.SUPER_POTATO
		// and superPotatoCondition.
		func_218507_a(ModBlocks.SUPER_POTATO.get(),
				func_218552_a(ModBlocks.SUPER_POTATO.get(),
						LootTable.func_216119_b()
								.func_216040_a(LootPool.func_216096_a().func_216045_a(ItemLootEntry.func_216168_a(ModItems.SUPER_POTATO.get())))
								.func_216040_a(LootPool.func_216096_a().func_212840_b_(superPotatoCondition)
										.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SUPER_POTATO.get())
												.func_212841_b_(ApplyBonus.func_215870_a(Enchantments.field_185308_t, 0.5714286F, 3))))
								.func_216040_a(LootPool.func_216096_a().func_212840_b_(superPotatoCondition))));

		// The holy crops below repeat the super crop tables step for step, each with its own
		// condition built against the holy block and its own item and seeds.
		ILootCondition.IBuilder holyBeetCondition = BlockStateProperty.func_215985_a(ModBlocks.HOLY_BEET.get())
				.func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(BeetrootBlock.field_185531_a, 3));
		
		func_218507_a(ModBlocks.HOLY_BEET.get(), func_218541_a(ModBlocks.HOLY_BEET.get(), ModItems.HOLY_BEET.get(), ModItems.HOLY_BEET_SEEDS.get(), holyBeetCondition));

		ILootCondition.IBuilder holyWheatCondition = BlockStateProperty.func_215985_a(ModBlocks.HOLY_WHEAT.get()).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(CropsBlock.field_176488_a, 7));
		
		func_218507_a(ModBlocks.HOLY_WHEAT.get(), func_218541_a(ModBlocks.HOLY_WHEAT.get(), ModItems.HOLY_WHEAT.get(), ModItems.HOLY_WHEAT_SEEDS.get(), holyWheatCondition));

		ILootCondition.IBuilder holyCarrotCondition = BlockStateProperty.func_215985_a(ModBlocks.HOLY_CARROT.get()).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(CarrotBlock.field_176488_a, 7));
		
		func_218507_a(ModBlocks.HOLY_CARROT.get(),
				func_218552_a(ModBlocks.HOLY_CARROT.get(),
						LootTable.func_216119_b()
								.func_216040_a(LootPool.func_216096_a().func_216045_a(ItemLootEntry.func_216168_a(ModItems.HOLY_CARROT.get())))
								.func_216040_a(LootPool.func_216096_a().func_212840_b_(holyCarrotCondition)
										.func_216045_a(ItemLootEntry.func_216168_a(ModItems.HOLY_CARROT.get())
												.func_212841_b_(ApplyBonus.func_215870_a(Enchantments.field_185308_t, 0.5714286F, 3))))));

		ILootCondition.IBuilder holyPotatoCondition = BlockStateProperty.func_215985_a(ModBlocks.HOLY_POTATO.get()).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(PotatoBlock.field_176488_a, 7));
		
		func_218507_a(ModBlocks.HOLY_POTATO.get(),
				func_218552_a(ModBlocks.HOLY_POTATO.get(),
						LootTable.func_216119_b()
								.func_216040_a(LootPool.func_216096_a().func_216045_a(ItemLootEntry.func_216168_a(ModItems.HOLY_POTATO.get())))
								.func_216040_a(LootPool.func_216096_a().func_212840_b_(holyPotatoCondition)
										.func_216045_a(ItemLootEntry.func_216168_a(ModItems.HOLY_POTATO.get())
												.func_212841_b_(ApplyBonus.func_215870_a(Enchantments.field_185308_t, 0.5714286F, 3))))
								.func_216040_a(LootPool.func_216096_a().func_212840_b_(holyPotatoCondition))));
	}

	protected void droppingItem(Block block, IItemProvider item)
	{
		this.func_218522_a(block, (lootBlock) -> {
			return LootTable.func_216119_b()
					.func_216040_a(this.func_218560_a(block,
							LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(ItemLootEntry.func_216168_a(item))));
		});
	}

	/**
	 * Builds one pool with one roll, whose single entry is the block itself, gated by a
	 * BlockStateProperty check that property equals value; the pool is then wrapped by
	 * func_218560_a. A state with any other value drops nothing, so droppingWhen(machine,
	 * PinballMachineBlock.TYPE, 1) drops from a TYPE 1 state and never from any other TYPE.
	 */
	protected static LootTable.Builder droppingWhen(Block block, IntegerProperty property, int value)
	{
		return LootTable.func_216119_b()
				.func_216040_a(func_218560_a(block, LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1))
						.func_216045_a(ItemLootEntry.func_216168_a(block).func_212840_b_(BlockStateProperty.func_215985_a(block)
								.func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(property, value))))));
	}

	/**
	 * The table of a stem that is not attached to a fruit: up to three seeds, each with a chance
	 * that grows with the stem's age, from 1 in 15 at age 0 to 8 in 15 at age 7. So a freshly
	 * planted stem gives back less than its seed on average.
	 */
	protected static LootTable.Builder droppingByAge(Block stem, Item seeds)
	{
		// The single seed entry carries one SetCount per age, each gated on the stem's
		// StemBlock.field_176484_a value. For any state, only the function whose age matches
		// applies, and a state outside 0 to 7 would match none of them.
		StandaloneLootEntry.Builder<?> entry = ItemLootEntry.func_216168_a(seeds);
		for (int age = 0; age <= 7; ++age)
		{
			// Each binomial draws 3 trials at (age+1)/15. Age 4 gives p = 5/15 = 1/3, so on
			// average 3 × 1/3 = 1 seed; age 7 gives p = 8/15, about 1.6 seeds.
			entry.func_212841_b_(SetCount.func_215932_a(BinomialRange.func_215838_a(3, (age + 1) / 15.0F))
					.func_212840_b_(BlockStateProperty.func_215985_a(stem).func_227567_a_(StatePropertiesPredicate.Builder.func_227191_a_().func_227192_a_(StemBlock.field_176484_a, age))));
		}
		// The pool rolls once, so the matching SetCount is the only thing setting the count; the
		// pool is wrapped by func_218552_a with the stem.
		return LootTable.func_216119_b().func_216040_a(func_218552_a(stem, LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(entry)));
	}

	/**
	 * Builds two pools, both wrapped by func_218560_a with the tree block. The first rolls once
	 * and always yields one item. The second's roll count is binomial over 1 trial at 0.15, so it
	 * adds a second item in about 15 of 100 breaks, about 115 items per 100 breaks.
	 */
	protected void registerMoneyTreeDrop(Block block, IItemProvider item)
	{
		func_218522_a(block, (block2) -> {
			return LootTable.func_216119_b().func_216040_a(this
					.func_218560_a(block, LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(ItemLootEntry.func_216168_a(item))))
					.func_216040_a(func_218560_a(block, LootPool.func_216096_a().func_216046_a(BinomialRange.func_215838_a(1, 0.15F))
							.func_216045_a(ItemLootEntry.func_216168_a(item))));
		});
	}

	/**
	 * Draws a redstone count between 4.0 and 5.0, then applies ApplyBonus.func_215871_b for
	 * Enchantments.field_185308_t. The casts to the raw StandaloneLootEntry.Builder and
	 * LootEntry.Builder let the chained entry fit the parameter types of func_218552_a and
	 * func_218519_a.
	 */
	private void registerRedstoneLootTable(Block ore)
	{
		func_218522_a(ore, (redstoneOre) -> {
			return func_218519_a(redstoneOre,
					(LootEntry.Builder) func_218552_a(redstoneOre, ((StandaloneLootEntry.Builder) ItemLootEntry.func_216168_a(Items.field_151137_ax)
							.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4.0F, 5.0F))))
									.func_212841_b_(ApplyBonus.func_215871_b(Enchantments.field_185308_t))));
		});
	}

	/**
	 * A thin wrapper that lets the ore and its dropped item be given in one call; the table itself
	 * comes from the inherited func_218476_a.
	 */
	private void registerFortuneDrop(Block block, Item drop)
	{
		func_218522_a(block, (ore) -> {
			return func_218476_a(ore, drop);
		});
	}

	/**
	 * Builds one pool with one roll, whose three entries are chained with func_216080_a. First
	 * comes the melon block itself, when MatchTool finds Enchantments.field_185306_r at level 1 or
	 * more on the tool. Next come slices, when DestroyedByPlayer holds: 3 to 7 before
	 * ApplyBonus.func_215871_b, capped at 9 by LimitCount, so a 7 raised to 11 by the bonus comes
	 * out as 9. Last is an ungated melon entry.
	 */
	private LootTable.Builder multiMelonBlock(Block melon, Item slice)
	{
		return LootTable
				.func_216119_b().func_216040_a(LootPool.func_216096_a().func_216046_a(ConstantRange.func_215835_a(1)).func_216045_a(
						((StandaloneLootEntry.Builder) ItemLootEntry.func_216168_a(melon)
								.func_212840_b_(MatchTool.func_216012_a(ItemPredicate.Builder.func_200309_a().func_218003_a(
										new EnchantmentPredicate(Enchantments.field_185306_r, MinMaxBounds.IntBound.func_211340_b(1))))))
												.func_216080_a(((StandaloneLootEntry.Builder) this.func_218552_a(melon,
														((StandaloneLootEntry.Builder) ItemLootEntry
																.func_216168_a(slice).func_212840_b_(DestroyedByPlayer.builder()))
																		.func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(3.0F, 7.0F)))
																				.func_212841_b_(ApplyBonus.func_215871_b(Enchantments.field_185308_t))
																				.func_212841_b_(LimitCount.func_215911_a(IntClamper.func_215851_b(9)))))
																						.func_216080_a(ItemLootEntry.func_216168_a(melon)))));
	}

	/**
	 * Replaces the inherited set of known blocks with the mod's own: every block in
	 * ForgeRegistries.BLOCKS whose registry name's func_110624_b() equals "nightmarecraft". The
	 * list is rebuilt from the registry on each call.
	 */
	@Override
	protected Iterable<Block> getKnownBlocks()
	{
		return ForgeRegistries.BLOCKS.getValues().stream().filter(b -> b.getRegistryName().func_110624_b().equals("nightmarecraft")).collect(Collectors.toList());
	}
}
