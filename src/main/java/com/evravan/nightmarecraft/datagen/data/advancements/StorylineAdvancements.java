/*
 * Generates the story advancement trees as data: chapter1 and chapter2 each build a root with a
 * background texture and then a chain of steps, with branches, hung under it by parent links. Each
 * step goes through NmcAdvancementBuilder. It gets a ModAdvancements id, a parent taken from an
 * Advancement returned by an earlier build, an icon or noDisplay, and a criterion. build(consumer)
 * then emits it. A parent must be built before its children, because the child needs the parent's
 * returned Advancement. The sink is supplied by whatever calls accept, and both chapters write
 * into that same consumer.
 */
package com.evravan.nightmarecraft.datagen.data.advancements;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.story.ModLootTables;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.criterion.EnchantmentPredicate;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.advancements.criterion.NBTPredicate;
import net.minecraft.block.Blocks;
import net.minecraft.item.Items;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;

/**
 * Works as the Consumer<Consumer<Advancement>> form that advancement generation accepts. It holds
 * no state beyond the shared background, so accept can run more than once and builds fresh objects
 * each time.
 */
public class StorylineAdvancements implements Consumer<Consumer<Advancement>> {
	/**
	 * Both chapter roots use this background. The path has no namespace, so ResourceLocation
	 * places it in the minecraft namespace.
	 */
	private static final ResourceLocation BG_TEXTURE = new ResourceLocation("textures/gui/advancements/backgrounds/end.png");

	/**
	 * Emits chapter1 before chapter2. The two trees share no Advancement objects, so their order
	 * only fixes the order in which they are built into the consumer.
	 */
	@Override
	public void accept(Consumer<Advancement> consumer) {
		chapter1(consumer);
		chapter2(consumer);
	}

	/**
	 * Builds the first chapter as one tree. Where a build result is kept in a variable, it is
	 * because a later step passes it to parent. Steps whose result is discarded are leaves.
	 */
	private static void chapter1(Consumer<Advancement> consumer) {
		// rootDisplay, rather than display, is used only for the two chapter roots. It is the call
		// that takes the background texture.
		Advancement chapter1 = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CHAPTER_1_ROOT)
			.rootDisplay(ModItems.HOLY_PICKAXE.get(), BG_TEXTURE)
			.impossibleCriterion()
			.build(consumer);
		// Steps built with impossibleCriterion get no item, block or kill condition here. Every
		// such step in this class has its progress granted by something other than a trigger
		// defined in this file.
		Advancement obtainFirstCake = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.THE_PEOPLES_KINGDOM)
			.parent(chapter1)
			.display(ModItems.DIVINE_DISH.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement escapeWerewolfForest = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.ESCAPED_THE_WEREWOLVES)
			.parent(obtainFirstCake)
			.display(ModItems.WEREWOLF_FANG.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement obtainUnicornSaddle = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.DREAM_RIDE)
			.parent(escapeWerewolfForest)
			.display(ModItems.UNICORN_SADDLE.get())
			.impossibleCriterion()
			.build(consumer);

		// Starts the branch off obtainUnicornSaddle that leads through crafting, smelting and
		// mining up to the basement door. MAGICAL_TREE_PUNCHING below is a second child of the
		// same parent.
		Advancement gatherSticks = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.GATHER_STICKS)
			.parent(obtainUnicornSaddle)
			.display(Items.field_151055_y)
			.criterion("has_16_sticks", InventoryChangeTrigger.Instance.func_203923_a(
				new ItemPredicate[]{new ItemPredicate(null, Items.field_151055_y, MinMaxBounds.IntBound.func_211340_b(16),
					MinMaxBounds.IntBound.field_211347_e, EnchantmentPredicate.field_226534_b_,
					EnchantmentPredicate.field_226534_b_, null, NBTPredicate.field_193479_a)})
			)
			.build(consumer);
		Advancement craftLargeStick = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CRAFT_LARGE_STICK)
			.parent(gatherSticks)
			.display(ModItems.LARGE_STICK.get())
			.itemCriterion(ModItems.LARGE_STICK.get())
			.build(consumer);
		Advancement craftWoodenAxe = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CRAFT_WOODEN_AXE)
			.parent(craftLargeStick)
			.display(Items.field_151053_p)
			.itemCriterion(Items.field_151053_p)
			.build(consumer);
		// Its result is not stored because no step uses it as a parent. It stays a leaf beside the
		// gatherSticks branch.
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.MAGICAL_TREE_PUNCHING)
			.parent(obtainUnicornSaddle)
			.display(Items.field_221554_G)
			.itemCriterion(Items.field_151053_p)
			.build(consumer);

		// itemCriterion here takes an item tag, ItemTags.field_199905_b, rather than a single
		// item. Elsewhere it is given items and blocks, so the builder accepts several kinds of
		// target.
		Advancement obtainWood = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_WOOD)
			.parent(craftWoodenAxe)
			.display(Items.field_221586_n)
			.itemCriterion(ItemTags.field_199905_b)
			.build(consumer);

		// blockPlaceCriterion ties completion to placing a block, unlike the inventory-based
		// itemCriterion steps around it.
		Advancement placeCraftingTable = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.PLACE_CRAFTING_TABLE)
			.parent(obtainWood)
			.display(Items.field_221734_cc)
			.blockPlaceCriterion(Blocks.field_150462_ai)
			.build(consumer);
		// For block-based steps the icon is the block's func_199767_j() value, while the criterion
		// takes the block itself.
		Advancement placeDirtOven = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.PLACE_MUD_OVEN)
			.parent(placeCraftingTable)
			.display(ModBlocks.MUD_OVEN.get().func_199767_j())
			.blockPlaceCriterion(ModBlocks.MUD_OVEN.get())
			.build(consumer);
		Advancement smeltDirt = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SMELT_DIRT)
			.parent(placeDirtOven)
			.display(ModBlocks.HARDENED_DIRT.get().func_199767_j())
			.itemCriterion(ModBlocks.HARDENED_DIRT.get())
			.build(consumer);
		Advancement craftCobblestone = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CRAFT_COBBLESTONE)
			.parent(smeltDirt)
			.display(Blocks.field_150347_e.func_199767_j())
			.itemCriterion(Blocks.field_150347_e)
			.build(consumer);

		Advancement craftStonePickaxe = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CRAFT_STONE_PICKAXE)
			.parent(craftCobblestone)
			.display(Items.field_151050_s)
			.itemCriterion(Items.field_151050_s)
			.build(consumer);
		Advancement mineIronOre = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.MINE_IRON_ORE)
			.parent(craftStonePickaxe)
			.display(Items.field_221552_E)
			.itemCriterion(Items.field_221552_E)
			.build(consumer);
		Advancement obtainFurnaceKey = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.UNLOCK_BASEMENT_DOOR)
			.parent(mineIronOre)
			.display(Items.field_222017_iO)
			.impossibleCriterion()
			.build(consumer);

		// The icon and the criterion name different objects here: the icon is DIVINE_DISH, while
		// completion checks DIVINE_DISH_RECIPE_BLOCK.
		Advancement takeBackTheHouse = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.TAKE_BACK_HOUSE)
			.parent(obtainFurnaceKey)
			.display(ModItems.DIVINE_DISH.get())
			.itemCriterion(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get())
			.build(consumer);
		// Steps built with noDisplay get no icon. They still hold a place in the chain, so their
		// children can only follow once they are done.
		Advancement obtainFirstCakeAgain = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_DIVINE_DISH)
			.parent(takeBackTheHouse)
			.noDisplay()
			.itemCriterion(ModItems.DIVINE_DISH.get())
			.build(consumer);
		Advancement castleGuards = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SHOW_CASTLE_GUARDS_DIVINE_DISH)
			.parent(obtainFirstCakeAgain)
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);
		Advancement accessCastle = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.ACCESS_CASTLE)
			.parent(castleGuards)
			.display(ModItems.DIVINE_DISH.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement kennedyWantsCake = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.KENNEDY_WANTS_DIVINE_DISH)
			.parent(accessCastle)
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);
		Advancement kennedyGotCake = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.KENNEDY_GOT_DIVINE_DISH)
			.parent(kennedyWantsCake)
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);

		// obtainCake1 is the main fork of chapter1. Five steps take it as parent: the faerie
		// adventure chain, FREE_COMPACTOR, TALKED_TO_SHERIFF_DEPUTY and obtainLightningSpark.
		Advancement obtainCake1 = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_SUPREMACY_CAKE_1)
			.parent(kennedyGotCake)
			.display(ModItems.SUPREMACY_CAKE_TIER_1.get())
			.itemCriterion(ModItems.SUPREMACY_CAKE_TIER_1.get())
			.build(consumer);

		// The faerie line runs as a single chain through the merman and spider-cave steps to the
		// HELPED_THE_CENTAUR leaf.
		Advancement startFaerieAdventure = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.STARTED_FAERIE_ADVENTURE)
			.parent(obtainCake1)
			.display(ModItems.SUPER_BREAD.get())
			.impossibleCriterion()
			.build(consumer);

		Advancement foundTheMerman = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.FOUND_THE_MERMAN)
			.parent(startFaerieAdventure)
			.display(ModItems.SPECIAL_MERFOLK_BEADS.get())
			.impossibleCriterion()
			.build(consumer);

		Advancement savedTheMerman = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SAVED_THE_MERMAN)
			.parent(foundTheMerman)
			.display(ModItems.SPECIAL_MERFOLK_BEADS.get())
			.impossibleCriterion()
			.build(consumer);

		Advancement discoveredTheSpiderCaves = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.FOUND_SPIDER_CAVES)
			.parent(savedTheMerman)
			.display(Items.field_151070_bp)
			.impossibleCriterion()
			.build(consumer);

		Advancement clearedTheSpiderCaves = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CLEARED_THE_SPIDER_CAVES)
			.parent(discoveredTheSpiderCaves)
			.display(Items.field_151070_bp)
			.impossibleCriterion()
			.build(consumer);

		Advancement exitSpiderCave = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.EXIT_SPIDER_CAVE_AFTER_VICTORY)
			.parent(clearedTheSpiderCaves)
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.HELPED_THE_CENTAUR)
			.parent(exitSpiderCave)
			.display(Items.field_221914_fo)
			.impossibleCriterion()
			.build(consumer);
		// Only this step adds rewards. It passes the ModLootTables.FREE_COMPACTOR id to the
		// builder alongside the usual criterion.
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.FREE_COMPACTOR)
			.parent(obtainCake1)
			.display(MachineRegistry.COMPACTOR.get())
			.impossibleCriterion()
			.rewards(ModLootTables.FREE_COMPACTOR)
			.build(consumer);

		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.TALKED_TO_SHERIFF_DEPUTY)
			.parent(obtainCake1)
			.display(ModItems.PEOPLES_SHERIFF.get())
			.impossibleCriterion()
			.build(consumer);
		// Two steps branch from here: the POTION_MASTER leaf and the compass chain that runs on
		// through the goat-lady and zombie-lord steps.
		Advancement obtainLightningSpark = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_LIGHTNING_SPARK)
			.parent(obtainCake1)
			.display(ModItems.LIGHTNING_SPARK.get())
			.itemCriterion(ModItems.LIGHTNING_SPARK.get())
			.build(consumer);
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.POTION_MASTER)
			.parent(obtainLightningSpark)
			.display(ModItems.THOR_POTION_1.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement obtainMagentaCompass = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_MAGENTA_COMPASS)
			.parent(obtainLightningSpark)
			.display(ModItems.MAGENTA_COMPASS.get())
			.itemCriterion(ModItems.MAGENTA_COMPASS.get())
			.build(consumer);
		Advancement obtainGoatPathMap = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_GOAT_PATH_MAP)
			.parent(obtainMagentaCompass)
			.display(ModItems.GOAT_PATH_MAP.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement learnGoatLadysIdentity = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.LEARN_GOAT_LADYS_IDENTITY)
			.parent(obtainGoatPathMap)
			.display(ModItems.RUBY.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement goatLadyM1Complete = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.GOAT_LADY_M1COMPLETE)
			.parent(learnGoatLadysIdentity)
			.display(ModItems.THOR_POTION_1.get())
			.impossibleCriterion()
			.build(consumer);
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SURVIVE_THE_SPIDERS_LAIR)
			.parent(goatLadyM1Complete)
			.display(Items.field_151070_bp)
			.impossibleCriterion()
			.build(consumer);
		// The display overload that takes a FrameType is used only for the two boss steps and the
		// chapter-completion step. killCriterion ties completion to killing an entity of the
		// ZOMBIE_BOSS type.
		Advancement defeatZombieLord = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.DEFEAT_ZOMBIE_LORD)
			.parent(goatLadyM1Complete)
			.display(ModItems.SOUL_OF_CONTAGION.get(), FrameType.CHALLENGE)
			.killCriterion(ModEntityTypes.ZOMBIE_BOSS.get())
			.build(consumer);

		// From defeatZombieLord the tree continues through the golden ticket and the shield
		// voucher. At the voucher it splits into the OBTAIN_DIAMOND_SHIELD leaf and the crimson
		// compass chain.
		Advancement obtainGoldenTicket = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.GOLDEN_TICKET)
			.parent(defeatZombieLord)
			.display(ModItems.GOLDEN_TICKET.get())
			.itemCriterion(ModItems.GOLDEN_TICKET.get())
			.build(consumer);
		Advancement showGoldenTicket = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.GOLDEN_TICKET_SHOWN)
			.parent(obtainGoldenTicket)
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);
		Advancement obtainShieldVoucher = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_SHIELD_VOUCHER)
			.parent(showGoldenTicket)
			.display(ModItems.SHIELD_VOUCHER.get())
			.itemCriterion(ModItems.SHIELD_VOUCHER.get())
			.build(consumer);
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_DIAMOND_SHIELD)
			.parent(obtainShieldVoucher)
			.display(ModItems.DIAMOND_SHIELD.get())
			.itemCriterion(ModItems.DIAMOND_SHIELD.get())
			.build(consumer);
		// The crimson compass chain is the one that carries on through the oasis, river, docks and
		// skeleton steps to the end of the chapter.
		Advancement obtainCrimsonCompass = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_CRIMSON_COMPASS)
			.parent(obtainShieldVoucher)
			.display(ModItems.CRIMSON_COMPASS.get())
			.itemCriterion(ModItems.CRIMSON_COMPASS.get())
			.build(consumer);
		Advancement obtainOasisMap = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_OASIS_MAP)
			.parent(obtainCrimsonCompass)
			.display(ModItems.OASIS_MAP.get())
			.itemCriterion(ModItems.OASIS_MAP.get())
			.build(consumer);
		Advancement captainMartyM1CompleteThePause = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CAPTAIN_MARTY_M1PAUSETOGETSHIELD)
			.parent(obtainOasisMap)
			.display(ModItems.DIAMOND_SHIELD.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement captainMartyShowShield = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SHOWED_CAPTAIN_MARTY_DIAMOND_SHIELD)
			.parent(captainMartyM1CompleteThePause)
			.display(ModItems.DIAMOND_SHIELD.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement captainMartyM1Complete = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CAPTAIN_MARTY_M1COMPLETE)
			.parent(captainMartyShowShield)
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);
		Advancement travelToOasis = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.TRAVEL_TO_OASIS)
			.parent(captainMartyM1Complete)
			.display(ModItems.OASIS_MAP.get())
			.impossibleCriterion()
			.build(consumer);
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.TREASURY_UNLOCKED)
			.display(ModItems.TREASURY_KEY.get())
			.noDisplay()
			.impossibleCriterion()
			.build(consumer);
		Advancement riverSafeHouse = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.RIVER_SAFEHOUSE)
			.parent(travelToOasis)
			.display(Items.field_151124_az)
			.impossibleCriterion()
			.build(consumer);
		Advancement riverEnd = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.RIVER_END)
			.parent(riverSafeHouse)
			.display(Items.field_151124_az)
			.impossibleCriterion()
			.build(consumer);
		Advancement sleptAtSkaDocksSafeHouse = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SLEPT_IN_SKA_DOCKS_SAFEHOUSE)
			.parent(riverEnd)
			.display(ModItems.OASIS_MAP.get())
			.impossibleCriterion()
			.build(consumer);
		Advancement valleyOfSkulls = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.VALLEY_OF_SKULLS)
			.parent(sleptAtSkaDocksSafeHouse)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		Advancement skeletonFortress = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_FORTRESS)
			.parent(valleyOfSkulls)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		// The builder calls here come in a different order, with impossibleCriterion before
		// noDisplay. The parent link is still set first, and the step gates the dungeon entrance
		// below it.
		Advancement skeletonKingDungeonUnlocked = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_KING_DUNGEON_UNLOCKED)
			.parent(skeletonFortress)
			.impossibleCriterion()
			.noDisplay()
			.build(consumer);
		Advancement skeletonKingDungeonEntrance = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_KING_DUNGEON_ENTRANCE)
			.parent(skeletonKingDungeonUnlocked)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		Advancement skeletonKingDungeonM1 = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_KING_DUNGEON_L1)
			.parent(skeletonKingDungeonEntrance)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		Advancement skeletonKingDungeonM2 = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_KING_DUNGEON_L2)
			.parent(skeletonKingDungeonM1)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		Advancement skeletonKingGoesToNether = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_KING_NETHER)
			.parent(skeletonKingDungeonM2)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		Advancement skeletonKingChamber = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.SKELETON_KING_CHAMBER)
			.parent(skeletonKingGoesToNether)
			.display(Items.field_151103_aS)
			.impossibleCriterion()
			.build(consumer);
		// A challenge-framed boss step, like defeatZombieLord. Here, though, completion uses
		// impossibleCriterion instead of a kill condition.
		Advancement defeatSkeletonKing = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.DEFEAT_SKELETON_KING)
			.parent(skeletonKingChamber)
			.display(ModItems.EYE_OF_EVIL.get(), FrameType.CHALLENGE)
			.impossibleCriterion()
			.build(consumer);
		// Last step of the chapter1 chain, marked with the GOAL frame and the same icon as the
		// chapter root. Nothing is parented to it.
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CHAPTER_1_COMPLETED)
			.parent(defeatSkeletonKing)
			.display(ModItems.HOLY_PICKAXE.get(), FrameType.GOAL)
			.impossibleCriterion()
			.build(consumer);
	}

	/**
	 * Builds the second chapter as a separate tree with its own root. As written, it is a single
	 * chain of two item-based steps.
	 */
	private static void chapter2(Consumer<Advancement> consumer) {
		// Uses the same icon and background as the chapter1 root but a different id. The two roots
		// stay distinct because their ModAdvancements ids differ.
		Advancement chapter2 = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.CHAPTER_2_ROOT)
			.rootDisplay(ModItems.HOLY_PICKAXE.get(), BG_TEXTURE)
			.impossibleCriterion()
			.build(consumer);
		// Completes on holding SUPREMACY_VOUCHER. Its returned Advancement is kept only to serve
		// as parent of the tier-2 cake step.
		Advancement obtainCake2Voucher = NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_SUPREMACY_CAKE_2_VOUCHER)
			.parent(chapter2)
			.display(ModItems.SUPREMACY_VOUCHER.get())
			.itemCriterion(ModItems.SUPREMACY_VOUCHER.get())
			.build(consumer);
		// Leaf of chapter2, completing on holding SUPREMACY_CAKE_TIER_2. Its icon and criterion
		// use the same item.
		NmcAdvancementBuilder.nmcAdvBuilder(ModAdvancements.OBTAIN_SUPREMACY_CAKE_2)
			.parent(obtainCake2Voucher)
			.display(ModItems.SUPREMACY_CAKE_TIER_2.get())
			.itemCriterion(ModItems.SUPREMACY_CAKE_TIER_2.get())
			.build(consumer);
	}
}
