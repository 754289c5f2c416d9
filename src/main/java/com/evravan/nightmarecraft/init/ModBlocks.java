/*
 * Declares each block of the mod as a static RegistryObject on one DeferredRegister, and gives
 * most of them a matching BlockItem on ModItems.ITEMS. Each field passes a Supplier to one of the
 * private register helpers at the bottom. The supplier runs only when the block registry event
 * fires, so constructor arguments, properties and references to other blocks are resolved then, in
 * the order the fields are declared. Blocks built from another block, such as slabs, stairs, stems
 * and saplings, call get() on a field declared above them. The Lazy lists at the top collect the
 * registered blocks on first use, so they must only be read after registration.
 */
package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.blocks.AdvancementBlock;
import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.blocks.ArcadeMachineBlock;
import com.evravan.nightmarecraft.blocks.DivineDishATMBlock;
import com.evravan.nightmarecraft.blocks.EnchanterBlock;
import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;
import com.evravan.nightmarecraft.blocks.FrozenWebBlock;
import com.evravan.nightmarecraft.blocks.GeoShroomBlock;
import com.evravan.nightmarecraft.blocks.GryphonCakeBlock;
import com.evravan.nightmarecraft.blocks.GryphonNestBlock;
import com.evravan.nightmarecraft.blocks.KittenBasketBlock;
import com.evravan.nightmarecraft.blocks.MechanicalComposterBlock;
import com.evravan.nightmarecraft.blocks.ModSlabBlock;
import com.evravan.nightmarecraft.blocks.MudOven;
import com.evravan.nightmarecraft.blocks.NanoBotFarmlandBlock;
import com.evravan.nightmarecraft.blocks.OverflowHopper;
import com.evravan.nightmarecraft.blocks.PinballMachineBlock;
import com.evravan.nightmarecraft.blocks.ShopBannersBlock;
import com.evravan.nightmarecraft.blocks.ShroomBlock;
import com.evravan.nightmarecraft.blocks.SparklyBlock;
import com.evravan.nightmarecraft.blocks.Timer;
import com.evravan.nightmarecraft.blocks.TrollChestBlock;
import com.evravan.nightmarecraft.blocks.bed.MattressBlock;
import com.evravan.nightmarecraft.blocks.bed.MattressBlockTier2;
import com.evravan.nightmarecraft.blocks.bombs.ExtraPotentTNT;
import com.evravan.nightmarecraft.blocks.bombs.GraveRobberTNTBlock;
import com.evravan.nightmarecraft.blocks.bombs.NeutronBomb;
import com.evravan.nightmarecraft.blocks.bombs.ProxyMine;
import com.evravan.nightmarecraft.blocks.bombs.emp.EMPBlock;
import com.evravan.nightmarecraft.blocks.bombs.explosion.ExplosionContexts;
import com.evravan.nightmarecraft.blocks.crops.Beetroot;
import com.evravan.nightmarecraft.blocks.crops.Crop;
import com.evravan.nightmarecraft.blocks.crops.LargeStemBlock;
import com.evravan.nightmarecraft.blocks.crops.MultiCrop;
import com.evravan.nightmarecraft.blocks.crops.TallSugarCaneBlock;
import com.evravan.nightmarecraft.blocks.divinedish.DivineDishRecipeBlock;
import com.evravan.nightmarecraft.blocks.doors.ArmorDoor;
import com.evravan.nightmarecraft.blocks.doors.LockableDoors;
import com.evravan.nightmarecraft.blocks.dragons.DragonCakeBlock;
import com.evravan.nightmarecraft.blocks.entity.GryphonStickBlock;
import com.evravan.nightmarecraft.blocks.fluids.AcidFluid;
import com.evravan.nightmarecraft.blocks.heads.MobHeadsBlock;
import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeBlock;
import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeHelper;
import com.evravan.nightmarecraft.blocks.moneytree.MoneyTreeSaplingBlock;
import com.evravan.nightmarecraft.blocks.multiblock.cooker.AutoCookerMasterBlock;
import com.evravan.nightmarecraft.blocks.multiblock.cooker.AutoCookerSlaveBlock;
import com.evravan.nightmarecraft.blocks.multiblock.crafter.CrafterMasterBlock;
import com.evravan.nightmarecraft.blocks.multiblock.crafter.CrafterSlaveBlock;
import com.evravan.nightmarecraft.blocks.multiblock.sorter.SorterMasterBlock;
import com.evravan.nightmarecraft.blocks.multiblock.sorter.SorterSlaveBlock;
import com.evravan.nightmarecraft.blocks.traps.LargeTrapBlock;
import com.evravan.nightmarecraft.blocks.traps.MediumTrapBlock;
import com.evravan.nightmarecraft.blocks.traps.SmallTrapBlock;
import com.evravan.nightmarecraft.deathmatch.block.DMChestBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneChestBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneChestStartMarkerBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneDoorBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneMarkerBlock;
import com.evravan.nightmarecraft.game_maker.blocks.ZoneSpawnerBlock;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AttachedStemBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.block.RedstoneOreBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.StairsBlock;
import net.minecraft.block.StemGrownBlock;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static state, and its fields are set top to bottom during class initialization.
 * Setting them already calls into ModItems and reads ModItemGroup, because register() itself runs
 * eagerly for each field. Everything written inside the supplier lambdas waits until the block is
 * actually created, including the ModTileEntityTypes and ModEntityTypes lookups and the get()
 * calls on other fields.
 */
public class ModBlocks
{
	/**
	 * The single register that every field below feeds; the namespace string given here is the one
	 * all registry names in this class fall under. It holds the suppliers without running them
	 * until the block registry event reaches a bus it has been attached to.
	 */
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "nightmarecraft");

	/**
	 * Built on the first get() and cached by Lazy afterwards. It walks the entries of BLOCKS and
	 * calls get() on each one, so it may only be read after block registration, when every
	 * RegistryObject holds its block. All entries are added while this class initializes, so by
	 * the time the list can be built it covers every block declared here.
	 */
	public static final Lazy<List<Block>> ALL_BLOCKS = Lazy.of(() -> BLOCKS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList()));
	/**
	 * Derived from ALL_BLOCKS rather than from BLOCKS, so the first read of this list also forces
	 * ALL_BLOCKS. Helpers.filterCast receives that full list and CropsBlock.class, and its result
	 * is cached the same way.
	 */
	public static final Lazy<List<CropsBlock>> CROP_BLOCKS = Lazy.of(() -> Helpers.filterCast(ALL_BLOCKS.get(), CropsBlock.class));
	/**
	 * Built the same way as CROP_BLOCKS, with ShopBannersBlock.class as the filter. The banner
	 * fields further down are declared with that type.
	 */
	public static final Lazy<List<ShopBannersBlock>> SHOP_BANNERS = Lazy.of(() -> Helpers.filterCast(ALL_BLOCKS.get(), ShopBannersBlock.class));

	// ===========================================================================
	// BOMBS ======================================================================
	// ===========================================================================
	public static final RegistryObject<NeutronBomb> NEUTRON_BOMB = register("neutron_bomb", () -> new NeutronBomb(Block.Properties.func_200950_a(Blocks.field_150335_W).func_235838_a_(state -> state.func_177229_b(NeutronBomb.BOUND) ? 15 : 0)));
	/**
	 * The four grave robber tiers use the same base properties call and a pickaxe harvest tool.
	 * They differ only in the ExplosionContexts constant, whose tier matches the number in the
	 * registry name. Each supplier builds its own Properties chain, so no two tiers share a
	 * builder object.
	 */
	public static final RegistryObject<GraveRobberTNTBlock> GRAVE_ROBBER_TNT_TIER_1 = register("grave_robber_tnt_tier_1", () -> new GraveRobberTNTBlock(ExplosionContexts.TIER_1, Block.Properties.func_200950_a(Blocks.field_150335_W).harvestTool(ToolType.PICKAXE)));
	public static final RegistryObject<GraveRobberTNTBlock> GRAVE_ROBBER_TNT_TIER_2 = register("grave_robber_tnt_tier_2", () -> new GraveRobberTNTBlock(ExplosionContexts.TIER_2, Block.Properties.func_200950_a(Blocks.field_150335_W).harvestTool(ToolType.PICKAXE)));
	public static final RegistryObject<GraveRobberTNTBlock> GRAVE_ROBBER_TNT_TIER_3 = register("grave_robber_tnt_tier_3", () -> new GraveRobberTNTBlock(ExplosionContexts.TIER_3, Block.Properties.func_200950_a(Blocks.field_150335_W).harvestTool(ToolType.PICKAXE)));
	public static final RegistryObject<GraveRobberTNTBlock> GRAVE_ROBBER_TNT_TIER_4 = register("grave_robber_tnt_tier_4", () -> new GraveRobberTNTBlock(ExplosionContexts.TIER_4, Block.Properties.func_200950_a(Blocks.field_150335_W).harvestTool(ToolType.PICKAXE)));

	/**
	 * The trailing int is the tier number minus one: tier 1 passes 0 and tier 4 passes 3. Unlike
	 * the grave robber tiers, these set no harvest tool.
	 */
	public static final RegistryObject<ExtraPotentTNT> EXTRA_POTENT_TNT_TIER_1 = register("extra_potent_tnt_tier_1", () -> new ExtraPotentTNT(ExplosionContexts.TIER_1, Block.Properties.func_200950_a(Blocks.field_150335_W), 0));
	public static final RegistryObject<ExtraPotentTNT> EXTRA_POTENT_TNT_TIER_2 = register("extra_potent_tnt_tier_2", () -> new ExtraPotentTNT(ExplosionContexts.TIER_2, Block.Properties.func_200950_a(Blocks.field_150335_W), 1));
	public static final RegistryObject<ExtraPotentTNT> EXTRA_POTENT_TNT_TIER_3 = register("extra_potent_tnt_tier_3", () -> new ExtraPotentTNT(ExplosionContexts.TIER_3, Block.Properties.func_200950_a(Blocks.field_150335_W), 2));
	public static final RegistryObject<ExtraPotentTNT> EXTRA_POTENT_TNT_TIER_4 = register("extra_potent_tnt_tier_4", () -> new ExtraPotentTNT(ExplosionContexts.TIER_4, Block.Properties.func_200950_a(Blocks.field_150335_W), 3));
	/**
	 * Uses the same base properties call as the TNT blocks above and adds nothing to it.
	 */
	public static final RegistryObject<ProxyMine> PROXY_MINE = register("proxy_mine", () -> new ProxyMine(Block.Properties.func_200950_a(Blocks.field_150335_W)));

	// ===========================================================================
	// SPARKLYS ===================================================================
	// ===========================================================================
	public static final RegistryObject<SparklyBlock> SPARKLY_PINK = register("sparkly_pink", SparklyBlock::new);
	/**
	 * SparklyBlock::new is a constructor reference used as the Supplier, so each call creates a
	 * new instance. The colour fields share one constructor, but each registry name still receives
	 * its own block object.
	 */
	public static final RegistryObject<SparklyBlock> SPARKLY_BLUE = register("sparkly_blue", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SPARKLY_GREEN = register("sparkly_green", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SPARKLY_PURPLE = register("sparkly_purple", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SPARKLY_RED = register("sparkly_red", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SPARKLY_YELLOW = register("sparkly_yellow", SparklyBlock::new);
	/**
	 * The sequin variants use the same SparklyBlock constructor as the sparkly ones; within this
	 * class only their registry names tell them apart.
	 */
	public static final RegistryObject<SparklyBlock> SEQUIN_YELLOW = register("sequin_yellow", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SEQUIN_BLUE = register("sequin_blue", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SEQUIN_PURPLE = register("sequin_purple", SparklyBlock::new);
	public static final RegistryObject<SparklyBlock> SEQUIN_RED = register("sequin_red", SparklyBlock::new);

	/**
	 * Each slab calls get() on its base block inside the supplier, so the base block must already
	 * be registered when this runs. The base fields are declared above and are therefore added to
	 * BLOCKS first. Moving a slab above its base block would make get() run on a RegistryObject
	 * that is not yet filled.
	 */
	public static final RegistryObject<ModSlabBlock> SPARKLY_PINK_SLAB = register("sparkly_pink_slab", () -> new ModSlabBlock(SPARKLY_PINK.get()));
	public static final RegistryObject<ModSlabBlock> SPARKLY_BLUE_SLAB = register("sparkly_blue_slab", () -> new ModSlabBlock(SPARKLY_BLUE.get()));
	public static final RegistryObject<ModSlabBlock> SPARKLY_GREEN_SLAB = register("sparkly_green_slab", () -> new ModSlabBlock(SPARKLY_GREEN.get()));
	public static final RegistryObject<ModSlabBlock> SPARKLY_PURPLE_SLAB = register("sparkly_purple_slab", () -> new ModSlabBlock(SPARKLY_PURPLE.get()));
	public static final RegistryObject<ModSlabBlock> SPARKLY_RED_SLAB = register("sparkly_red_slab", () -> new ModSlabBlock(SPARKLY_RED.get()));
	public static final RegistryObject<ModSlabBlock> SPARKLY_YELLOW_SLAB = register("sparkly_yellow_slab", () -> new ModSlabBlock(SPARKLY_YELLOW.get()));
	/**
	 * Same pattern for the sequin slabs, each tied to the matching sequin block declared earlier.
	 */
	public static final RegistryObject<ModSlabBlock> SEQUIN_YELLOW_SLAB = register("sequin_yellow_slab", () -> new ModSlabBlock(SEQUIN_YELLOW.get()));
	public static final RegistryObject<ModSlabBlock> SEQUIN_BLUE_SLAB = register("sequin_blue_slab", () -> new ModSlabBlock(SEQUIN_BLUE.get()));
	public static final RegistryObject<ModSlabBlock> SEQUIN_PURPLE_SLAB = register("sequin_purple_slab", () -> new ModSlabBlock(SEQUIN_PURPLE.get()));
	public static final RegistryObject<ModSlabBlock> SEQUIN_RED_SLAB = register("sequin_red_slab", () -> new ModSlabBlock(SEQUIN_RED.get()));

	/**
	 * SPARKLY_PINK.get()::func_176223_P is a bound method reference. Java evaluates
	 * SPARKLY_PINK.get() when the reference is created inside this supplier, not later when the
	 * stairs call it, so the pink block has to exist at that moment. The same block is also passed
	 * to Block.Properties.func_200950_a.
	 */
	public static final RegistryObject<StairsBlock> SPARKLY_PINK_STAIRS = register("sparkly_pink_stairs", () -> new StairsBlock(SPARKLY_PINK.get()::func_176223_P, Block.Properties.func_200950_a(SPARKLY_PINK.get())));
	public static final RegistryObject<StairsBlock> SPARKLY_BLUE_STAIRS = register("sparkly_blue_stairs", () -> new StairsBlock(SPARKLY_BLUE.get()::func_176223_P, Block.Properties.func_200950_a(SPARKLY_BLUE.get())));
	public static final RegistryObject<StairsBlock> SPARKLY_GREEN_STAIRS = register("sparkly_green_stairs", () -> new StairsBlock(SPARKLY_GREEN.get()::func_176223_P, Block.Properties.func_200950_a(SPARKLY_GREEN.get())));
	public static final RegistryObject<StairsBlock> SPARKLY_PURPLE_STAIRS = register("sparkly_purple_stairs", () -> new StairsBlock(SPARKLY_PURPLE.get()::func_176223_P, Block.Properties.func_200950_a(SPARKLY_PURPLE.get())));
	public static final RegistryObject<StairsBlock> SPARKLY_RED_STAIRS = register("sparkly_red_stairs", () -> new StairsBlock(SPARKLY_RED.get()::func_176223_P, Block.Properties.func_200950_a(SPARKLY_RED.get())));
	public static final RegistryObject<StairsBlock> SPARKLY_YELLOW_STAIRS = register("sparkly_yellow_stairs", () -> new StairsBlock(SPARKLY_YELLOW.get()::func_176223_P, Block.Properties.func_200950_a(SPARKLY_YELLOW.get())));
	/**
	 * Sequin stairs follow the same bound-reference pattern, so each one also depends on its
	 * sequin block appearing earlier in BLOCKS.
	 */
	public static final RegistryObject<StairsBlock> SEQUIN_YELLOW_STAIRS = register("sequin_yellow_stairs", () -> new StairsBlock(SEQUIN_YELLOW.get()::func_176223_P, Block.Properties.func_200950_a(SEQUIN_YELLOW.get())));
	public static final RegistryObject<StairsBlock> SEQUIN_BLUE_STAIRS = register("sequin_blue_stairs", () -> new StairsBlock(SEQUIN_BLUE.get()::func_176223_P, Block.Properties.func_200950_a(SEQUIN_BLUE.get())));
	public static final RegistryObject<StairsBlock> SEQUIN_PURPLE_STAIRS = register("sequin_purple_stairs", () -> new StairsBlock(SEQUIN_PURPLE.get()::func_176223_P, Block.Properties.func_200950_a(SEQUIN_PURPLE.get())));
	public static final RegistryObject<StairsBlock> SEQUIN_RED_STAIRS = register("sequin_red_stairs", () -> new StairsBlock(SEQUIN_RED.get()::func_176223_P, Block.Properties.func_200950_a(SEQUIN_RED.get())));

	// ===========================================================================
	// DOORS ======================================================================
	// ===========================================================================
	public static final RegistryObject<LockableDoors> TREASURY_DOOR = register("treasury_door", () -> new LockableDoors(ModItems.TREASURY_KEY));
	/**
	 * Each door receives the key field from ModItems itself rather than its get() value, so no
	 * item has to exist when the door block is constructed. The five lockable doors differ only in
	 * which key field they are given.
	 */
	public static final RegistryObject<LockableDoors> SMALL_ROOM_DOOR = register("small_room_door", () -> new LockableDoors(ModItems.SMALL_ROOM_KEY));
	public static final RegistryObject<LockableDoors> MEDIUM_ROOM_DOOR = register("medium_room_door", () -> new LockableDoors(ModItems.MEDIUM_ROOM_KEY));
	public static final RegistryObject<LockableDoors> LARGE_ROOM_DOOR = register("large_room_door", () -> new LockableDoors(ModItems.LARGE_ROOM_KEY));
	public static final RegistryObject<LockableDoors> PENTHOUSE_ROOM_DOOR = register("penthouse_room_door", () -> new LockableDoors(ModItems.PENTHOUSE_ROOM_KEY));

	/**
	 * ArmorDoor is built through its no-argument constructor and takes no key field.
	 */
	public static final RegistryObject<ArmorDoor> ARMOR_DOOR = register("armor_door", ArmorDoor::new);

	// ===========================================================================
	// FARMING ====================================================================
	// ===========================================================================
	public static final RegistryObject<Crop> SUPER_CARROT = registerNoItem("super_carrot", () -> new Crop(ModItems.SUPER_CARROT));
	/**
	 * The crops go through registerNoItem, so this class adds no BlockItem for them; each receives
	 * an item field from ModItems instead. Of the eight crop fields, only SUPER_WHEAT and
	 * HOLY_POTATO pass the extra true argument to Crop.
	 */
	public static final RegistryObject<Crop> SUPER_WHEAT = registerNoItem("super_wheat", () -> new Crop(ModItems.SUPER_WHEAT_SEEDS, true));
	public static final RegistryObject<Crop> SUPER_POTATO = registerNoItem("super_potato", () -> new Crop(ModItems.SUPER_POTATO));
	/**
	 * The beet variants use Beetroot instead of Crop and receive a seeds field rather than the
	 * crop item itself.
	 */
	public static final RegistryObject<Beetroot> SUPER_BEET = registerNoItem("super_beet", () -> new Beetroot(ModItems.SUPER_BEET_SEEDS));
	public static final RegistryObject<Crop> HOLY_CARROT = registerNoItem("holy_carrot", () -> new Crop(ModItems.HOLY_CARROT));
	public static final RegistryObject<Crop> HOLY_WHEAT = registerNoItem("holy_wheat", () -> new Crop(ModItems.HOLY_WHEAT_SEEDS));
	public static final RegistryObject<Crop> HOLY_POTATO = registerNoItem("holy_potato", () -> new Crop(ModItems.HOLY_POTATO, true));
	public static final RegistryObject<Beetroot> HOLY_BEET = registerNoItem("holy_beet", () -> new Beetroot(ModItems.HOLY_BEET_SEEDS));

	/**
	 * The six multi-crops share one Material and alternate between two MaterialColor constants,
	 * one used for the pumpkin names and the other for the melon names. They go through
	 * register(), so unlike the crops above each one gets a BlockItem in the tab from
	 * ModItems.mainTab().
	 */
	public static final RegistryObject<MultiCrop> SUPER_PUMPKIN = register("super_pumpkin", () -> new MultiCrop(Block.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151676_q)));
	public static final RegistryObject<MultiCrop> SUPER_MELON = register("super_melon", () -> new MultiCrop(Block.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151672_u)));
	public static final RegistryObject<MultiCrop> FRANKEN_PUMPKIN = register("franken_pumpkin", () -> new MultiCrop(Block.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151676_q)));
	public static final RegistryObject<MultiCrop> FRANKEN_MELON = register("franken_melon", () -> new MultiCrop(Block.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151672_u)));
	public static final RegistryObject<MultiCrop> PUMPKINZILLA = register("pumpkinzilla", () -> new MultiCrop(Block.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151676_q)));
	public static final RegistryObject<MultiCrop> MELONZILLA = register("melonzilla", () -> new MultiCrop(Block.Properties.func_200949_a(Material.field_151572_C, MaterialColor.field_151672_u)));

	/**
	 * Each stem calls get() on its fruit block inside the supplier, so the fruit fields declared
	 * just above must already be registered. The seeds field from ModItems is passed as it is. The
	 * last argument grows with the tier: 2 for the super stems, 4 for franken and 8 for the zilla
	 * stems. The properties chain is the same for all six.
	 */
	public static final RegistryObject<LargeStemBlock> SUPER_PUMPKIN_STEM = register("super_pumpkin_stem",
			() -> new LargeStemBlock(SUPER_PUMPKIN.get(), ModItems.SUPER_PUMPKIN_SEEDS, Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222473_t), 2)
	);
	public static final RegistryObject<LargeStemBlock> SUPER_MELON_STEM = register("super_melon_stem",
			() -> new LargeStemBlock(SUPER_MELON.get(), ModItems.SUPER_MELON_SEEDS, Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222473_t), 2)
	);
	/**
	 * Franken stems pass 4 as the final argument, double the super stems' 2.
	 */
	public static final RegistryObject<LargeStemBlock> FRANKEN_PUMPKIN_STEM = register("franken_pumpkin_stem",
			() -> new LargeStemBlock(FRANKEN_PUMPKIN.get(), ModItems.FRANKEN_PUMPKIN_SEEDS, Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222473_t), 4)
	);
	public static final RegistryObject<LargeStemBlock> FRANKEN_MELON_STEM = register("franken_melon_stem",
			() -> new LargeStemBlock(FRANKEN_MELON.get(), ModItems.FRANKEN_MELON_SEEDS, Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222473_t), 4)
	);
	/**
	 * Zilla stems pass 8 as the final argument, the largest of the three tiers.
	 */
	public static final RegistryObject<LargeStemBlock> PUMPKINZILLA_STEM = register("pumpkinzilla_stem",
			() -> new LargeStemBlock(PUMPKINZILLA.get(), ModItems.PUMPKINZILLA_SEEDS, Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222473_t), 8)
	);
	public static final RegistryObject<LargeStemBlock> MELONZILLA_STEM = register("melonzilla_stem",
			() -> new LargeStemBlock(MELONZILLA.get(), ModItems.MELONZILLA_SEEDS, Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222473_t), 8)
	);

	/**
	 * Attached stems are registered without an item. They call get() on the same fruit blocks,
	 * which again relies on the fruit fields sitting earlier in BLOCKS. Their properties chain
	 * leaves out the func_200944_c call that the growing stems include and uses a different
	 * SoundType constant.
	 */
	public static final RegistryObject<AttachedStemBlock> ATTACHED_SUPER_PUMPKIN_STEM = registerNoItem("attached_super_pumpkin_stem", () -> new AttachedStemBlock(SUPER_PUMPKIN.get(), Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<AttachedStemBlock> ATTACHED_SUPER_MELON_STEM = registerNoItem("attached_super_melon_stem", () -> new AttachedStemBlock(SUPER_MELON.get(), Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<AttachedStemBlock> ATTACHED_FRANKEN_PUMPKIN_STEM = registerNoItem("attached_franken_pumpkin_stem", () -> new AttachedStemBlock(FRANKEN_PUMPKIN.get(), Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<AttachedStemBlock> ATTACHED_FRANKEN_MELON_STEM = registerNoItem("attached_franken_melon_stem", () -> new AttachedStemBlock(FRANKEN_MELON.get(), Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<AttachedStemBlock> ATTACHED_PUMPKINZILLA_STEM = registerNoItem("attached_pumpkinzilla_stem", () -> new AttachedStemBlock(PUMPKINZILLA.get(), Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<AttachedStemBlock> ATTACHED_MELONZILLA_STEM = registerNoItem("attached_melonzilla_stem", () -> new AttachedStemBlock(MELONZILLA.get(), Block.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200946_b().func_200947_a(SoundType.field_185848_a)));

	/**
	 * The int passed to TallSugarCaneBlock rises with the tier: 5 here, 8 for franken and 15 for
	 * the zilla cane. None of the three gets an item from this class.
	 */
	public static final RegistryObject<TallSugarCaneBlock> SUPER_SUGARCANE = registerNoItem("super_sugarcane", () -> new TallSugarCaneBlock(5));
	public static final RegistryObject<TallSugarCaneBlock> FRANKEN_SUGARCANE = registerNoItem("franken_sugarcane", () -> new TallSugarCaneBlock(8));
	public static final RegistryObject<TallSugarCaneBlock> SUGARCANE_ZILLA = registerNoItem("sugarcane_zilla", () -> new TallSugarCaneBlock(15));

	/**
	 * Declared as RegistryObject<Block> although it builds a FrozenWebBlock, so code reading this
	 * field sees only Block and has to cast before it can reach FrozenWebBlock members.
	 */
	public static final RegistryObject<Block> FROZEN_COBWEB = register("frozen_cobweb", FrozenWebBlock::new);

	// ===========================================================================
	// SHROOMS ====================================================================
	// ===========================================================================
	private static Block.Properties shroomProps()
	{
		// Returns a new Properties builder on each call, so every shroom starts from its own
		// object. A chained call on one block's properties cannot reach another block's.
		return Block.Properties.func_200945_a(Material.field_151577_b).func_226896_b_().func_200942_a();
	}

	/**
	 * GeoShroomBlock is given a supplier for its tile entity type rather than the type itself, so
	 * ModTileEntityTypes is read only when the block asks for it, after the block has been built.
	 * The field is typed as ShroomBlock, which the compiler accepts only because GeoShroomBlock
	 * extends it, so readers of these fields see the ShroomBlock type.
	 */
	public static final RegistryObject<ShroomBlock> DIABEETUS_SHROOM = registerNoItem("diabeetus_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(2, 0, 2, 11, 11, 10), () -> ModTileEntityTypes.DIABEETUS_SHROOM.get()));
	public static final RegistryObject<ShroomBlock> HONEY_BADGER_SHROOM = registerNoItem("honey_badger_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(2, 0, 2, 11, 11, 10), () -> ModTileEntityTypes.HONEY_BADGER_SHROOM.get()));
	public static final RegistryObject<ShroomBlock> UNICORN_SHROOM = registerNoItem("unicorn_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(2, 0, 2, 11, 11, 10), () -> ModTileEntityTypes.UNICORN_SHROOM.get()));
	public static final RegistryObject<ShroomBlock> POT_OF_GOLD_SHROOM = registerNoItem("pot_of_gold_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(2, 0, 2, 11, 11, 10), () -> ModTileEntityTypes.POT_OF_GOLD_SHROOM.get()));
	/**
	 * MAGIC_SHROOM passes 0, 0, 0, 16, 16, 16 to Block.func_208617_a. The other geo shrooms just
	 * above all pass 2, 0, 2, 11, 11, 10.
	 */
	public static final RegistryObject<ShroomBlock> MAGIC_SHROOM = registerNoItem("magic_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(0, 0, 0, 16, 16, 16), () -> ModTileEntityTypes.MAGIC_SHROOM.get()));
	public static final RegistryObject<ShroomBlock> SHERPA_SHROOM = registerNoItem("sherpa_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(2, 0, 2, 11, 11, 10), () -> ModTileEntityTypes.SHERPA_SHROOM.get()));
	/**
	 * ACTUALLY_FAMOUS begins the plain ShroomBlock entries, which take no tile entity supplier.
	 * They all use shroomProps() and differ from one another only in the six numbers passed to
	 * Block.func_208617_a.
	 */
	public static final RegistryObject<ShroomBlock> ACTUALLY_FAMOUS = registerNoItem("actually_famous", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(2, 0, 2, 11, 11, 10)));
	public static final RegistryObject<ShroomBlock> LUCKY_SHROOM = registerNoItem("lucky_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 3, 13, 12, 13)));
	public static final RegistryObject<ShroomBlock> CHINA_STILL_COOL = registerNoItem("china_still_cool", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(6, 0, 5, 11, 5, 10)));
	/**
	 * Some entries pass negative numbers or numbers above 16, such as -5 and 20 here, 31 for
	 * HUBBLE_SHROOM or 35 for YOUR_BRAIN_ON_DRUGS. They reach Block.func_208617_a exactly as
	 * written.
	 */
	public static final RegistryObject<ShroomBlock> THIS_IS_A_DISEASE_SHROOM = registerNoItem("this_is_a_disease_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(-5, 0, -7, 20, 7, 18)));
	public static final RegistryObject<ShroomBlock> STEVE_ERKEL_SHROOM = registerNoItem("steve_erkel_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 0, 15, 13, 12)));
	public static final RegistryObject<ShroomBlock> PORKICCHINI_CONFECTION_SHROOM = registerNoItem("porkicchini_confection_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 4, 12, 17, 13)));
	public static final RegistryObject<ShroomBlock> COW_PIE_FUNGUS = registerNoItem("cow_pie_fungus", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 3, 13, 9, 12)));
	public static final RegistryObject<ShroomBlock> TOAD_SHROOM = registerNoItem("toad_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(0, 0, -2, 16, 24, 14)));
	public static final RegistryObject<ShroomBlock> STEROIDS = registerNoItem("steroids", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 3, 12, 12, 12)));
	public static final RegistryObject<ShroomBlock> USEFUL = registerNoItem("useful", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(5, 0, 5, 11, 28, 13)));
	public static final RegistryObject<ShroomBlock> NOPE = registerNoItem("nope", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 1, 15, 14, 12)));
	/**
	 * BAD_YOGI_SPORES and GOOD_YOGI_SPORES below are built with identical arguments, so in this
	 * class only their registry names differ.
	 */
	public static final RegistryObject<ShroomBlock> BAD_YOGI_SPORES = registerNoItem("bad_yogi_spores", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(6, 0, 6, 10, 3, 10)));
	public static final RegistryObject<ShroomBlock> GOOD_YOGI_SPORES = registerNoItem("good_yogi_spores", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(6, 0, 6, 10, 3, 10)));
	public static final RegistryObject<ShroomBlock> MYSTERY_SHRUM_SHROOM = registerNoItem("mystery_shrum_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(0, 0, 0, 16, 19, 16)));
	public static final RegistryObject<ShroomBlock> A_MIND_OF_THEIR_OWN = registerNoItem("a_mind_of_their_own", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(2, 0, 2, 14, 15, 14)));

	/**
	 * LOVE_SHROOM is a GeoShroomBlock placed among the plain shrooms. It uses the same deferred
	 * tile entity supplier as the geo shrooms above, here reading ModTileEntityTypes.LOVE_SHROOM.
	 */
	public static final RegistryObject<ShroomBlock> LOVE_SHROOM = registerNoItem("love_shroom", () -> new GeoShroomBlock<>(shroomProps(), Block.func_208617_a(6, 0, 5, 9, 1, 8), () -> ModTileEntityTypes.LOVE_SHROOM.get()));
	public static final RegistryObject<ShroomBlock> MOTIVATION_SHROOM = registerNoItem("motivation_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(2, 0, 3, 10, 13, 11)));
	public static final RegistryObject<ShroomBlock> SASSY_EGIRL_SHROOM = registerNoItem("sassy_egirl_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 3, 13, 10, 13)));
	public static final RegistryObject<ShroomBlock> NYAN_CAT_SHROOM = registerNoItem("nyan_cat_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(0, 0, 0, 16, 29, 16)));
	/**
	 * FEAR_ITSELF_SHROOM passes two negative numbers, -4 and -9, among its six values.
	 */
	public static final RegistryObject<ShroomBlock> FEAR_ITSELF_SHROOM = registerNoItem("fear_itself_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(-4, 0, -9, 14, 31, 14)));
	public static final RegistryObject<ShroomBlock> BEESWAX_SHROOM = registerNoItem("beeswax_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 3, 13, 12, 13)));
	public static final RegistryObject<ShroomBlock> DWIGHT_SHROOTE_SHROOM = registerNoItem("dwight_shroote_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 4, 11, 18, 12)));
	public static final RegistryObject<ShroomBlock> FROSTY_EARWAX_SHROOM = registerNoItem("frosty_earwax_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(6, 0, 6, 9, 3, 9)));
	public static final RegistryObject<ShroomBlock> AGED_SHROOM = registerNoItem("aged_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 2, 14, 25, 12)));
	public static final RegistryObject<ShroomBlock> NOT_A_TROLL_SHROOM = registerNoItem("not_a_troll_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(5, 0, 6, 11, 15, 12)));
	public static final RegistryObject<ShroomBlock> WHISPERS_SHROOM = registerNoItem("whispers_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(5, 0, 5, 11, 10, 11)));
	public static final RegistryObject<ShroomBlock> YOULL_LITERALLY_REGRET_THIS = registerNoItem("youll_literally_regret_this", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 4, 13, 10, 13)));
	public static final RegistryObject<ShroomBlock> OCD_ANEURISM = registerNoItem("ocd_aneurism", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(5, 0, 3, 15, 12, 13)));
	public static final RegistryObject<ShroomBlock> HUBBLE_SHROOM = registerNoItem("hubble_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(1, 0, -2, 16, 31, 14)));
	/**
	 * HUMBLE_PIE_SHROOM passes 21 as its last number, the only plain shroom whose last value is
	 * above 16.
	 */
	public static final RegistryObject<ShroomBlock> HUMBLE_PIE_SHROOM = registerNoItem("humble_pie_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(1, 0, 3, 15, 31, 21)));
	public static final RegistryObject<ShroomBlock> LARDO_SHROOM = registerNoItem("lardo_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(6, 0, 6, 12, 13, 12)));
	public static final RegistryObject<ShroomBlock> WHY_WOULD_YOU_EAT_THIS = registerNoItem("why_would_you_eat_this", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 2, 14, 5, 12)));
	public static final RegistryObject<ShroomBlock> YOUR_BRAIN_ON_DRUGS = registerNoItem("your_brain_on_drugs", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(1, 0, 0, 16, 35, 14)));
	public static final RegistryObject<ShroomBlock> PROBABLY_DONT_EAT_THIS_ONE = registerNoItem("probably_dont_eat_this_one", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 4, 12, 7, 12)));
	public static final RegistryObject<ShroomBlock> SLIGHTLY_ANNOYING_SHROOM = registerNoItem("slightly_annoying_shroom", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(5, 0, 5, 11, 9, 11)));
	public static final RegistryObject<ShroomBlock> WHAT_HAPPENED_LAST_NIGHT = registerNoItem("what_happened_last_night", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(3, 0, 3, 14, 6, 13)));
	public static final RegistryObject<ShroomBlock> STALKER = registerNoItem("stalker", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 5, 11, 9, 12)));
	public static final RegistryObject<ShroomBlock> BAD_TRIP = registerNoItem("bad_trip", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(1, 0, 1, 15, 24, 14)));
	public static final RegistryObject<ShroomBlock> TINY_GUY = registerNoItem("tiny_guy", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(7, 0, 6, 10, 3, 9)));
	public static final RegistryObject<ShroomBlock> BIG_GUY = registerNoItem("big_guy", () -> new ShroomBlock(shroomProps(), Block.func_208617_a(4, 0, 1, 15, 13, 12)));

	// ===========================================================================
	// SHOP BANNERS ===============================================================
	// ===========================================================================
	private static Block.Properties signProps()
	{
		// Like shroomProps, this builds a fresh Properties object on each call. It ends with the
		// same two calls as shroomProps, but starts from a different Material and also sets a
		// SoundType.
		return Block.Properties.func_200945_a(Material.field_151575_d).func_200947_a(SoundType.field_185848_a).func_226896_b_().func_200942_a();
	}

	/**
	 * Shop banners get no item from this class. They all use signProps() and differ only in the
	 * six numbers passed to Block.func_208617_a. Since each is a ShopBannersBlock, these are the
	 * blocks the SHOP_BANNERS filter at the top is set up to select.
	 */
	public static final RegistryObject<ShopBannersBlock> DEATHMATCH = registerNoItem("deathmatch", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 14, 15)));
	public static final RegistryObject<ShopBannersBlock> ARCADE = registerNoItem("arcade", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 32, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> SUNRISE_ISLAND = registerNoItem("sunrise_island", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-76, 0, 16, 12, 36, 15)));
	/**
	 * MARKET_STREET is built with exactly the same arguments as SUNRISE_ISLAND, -76, 0, 16, 12,
	 * 36, 15, so in this class only the registry name separates them.
	 */
	public static final RegistryObject<ShopBannersBlock> MARKET_STREET = registerNoItem("market_street", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-76, 0, 16, 12, 36, 15)));
	public static final RegistryObject<ShopBannersBlock> PEOPLES_SHERIFF = registerNoItem("peoples_sheriff", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-8, 0, 16, 24, 12, 15)));
	public static final RegistryObject<ShopBannersBlock> PEOPLES_BANK = registerNoItem("peoples_bank", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 14, 15)));
	public static final RegistryObject<ShopBannersBlock> PEOPLES_RESTAURANT = registerNoItem("peoples_restaurant", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 32, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> MUSEUM = registerNoItem("museum", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 16, 15)));
	/**
	 * MIKE_AND_MATHILDA passes 3 as its second number where most banners pass 0.
	 * KINGDOM_ARMAMENTS, KINGDOM_ARMORER and a few others below also vary that value.
	 */
	public static final RegistryObject<ShopBannersBlock> MIKE_AND_MATHILDA = registerNoItem("mike_and_mathilda", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 3, 16, 16, 25, 15)));
	public static final RegistryObject<ShopBannersBlock> LUCKY_CAT_CAFE = registerNoItem("lucky_cat_cafe", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-8, 0, 16, 24, 37, 15)));
	public static final RegistryObject<ShopBannersBlock> KINGDOM_REALTY = registerNoItem("kingdom_realty", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 32, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> KINGDOM_ARMAMENTS = registerNoItem("kingdom_armaments", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-14, 3, 16, 14, 13, 15)));
	public static final RegistryObject<ShopBannersBlock> KINGDOM_ARMORER = registerNoItem("kingdom_armorer", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-13, 2, 16, 13, 14, 15)));
	public static final RegistryObject<ShopBannersBlock> KEVINS_CARTOGRAPHY = registerNoItem("kevins_cartography", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 12, 15)));
	public static final RegistryObject<ShopBannersBlock> KENNEDYS_BAKED_GOODS = registerNoItem("kennedys_baked_goods", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-7, 0, 16, 25, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> HARDWARE_STORE = registerNoItem("hardware_store", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> GEMS_AND_JEWELS = registerNoItem("gems_and_jewels", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> ENCHANTED_BOOKS = registerNoItem("enchanted_books", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-14, 1, 16, 14, 14, 14)));
	public static final RegistryObject<ShopBannersBlock> DEGBERTS_SPECIALITY_GOODS = registerNoItem("degberts_speciality_goods", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-17, 1, 16, 19, 15, 15)));
	public static final RegistryObject<ShopBannersBlock> CHURCH_OF_UNION = registerNoItem("church_of_union", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 32, 14)));
	public static final RegistryObject<ShopBannersBlock> CAPTAIN_MARTY = registerNoItem("captain_marty", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 0, 16, 16, 16, 15)));
	public static final RegistryObject<ShopBannersBlock> BURGEONING_BOTANICALS = registerNoItem("burgeoning_botanicals", () -> new ShopBannersBlock(signProps(), Block.func_208617_a(-16, 1, 16, 16, 15, 15)));

	// ===========================================================================
	// BLOCKS =============================================================
	// ===========================================================================
	// Citrine
	public static final RegistryObject<OreBlock> CITRINE_ORE = register("citrine_ore", () -> createOre(Material.field_151576_e, 3f, 6f, 1));

	// Amethyst
	private static final Supplier<OreBlock> AMETHYST = () -> createOre(Material.field_151576_e, 4f, 7f, 2);
	/**
	 * AMETHYST is one Supplier shared by two fields. Each register call stores it as a separate
	 * entry, and each time it is invoked createOre runs again, so the obsidian and plain ores are
	 * distinct OreBlock instances with identical settings. The supplier field sits above its first
	 * use because Java rejects a forward reference to a static field by simple name in an
	 * initializer.
	 */
	public static final RegistryObject<OreBlock> AMETHYST_OBSIDIAN_ORE = register("amethyst_obsidian_ore", AMETHYST);
	public static final RegistryObject<OreBlock> AMETHYST_ORE = register("amethyst_ore", AMETHYST);

	// Aquamarine
	private static final Supplier<OreBlock> AQUAMARINE = () -> createOre(Material.field_151576_e, 12f, 7f, 2);
	/**
	 * Three ores share the AQUAMARINE supplier. By createOre's parameter order, createOre(...,
	 * 12f, 7f, 2) gives a hardness of 12, a resistance of 7 and a harvest level of 2, the same for
	 * all three blocks.
	 */
	public static final RegistryObject<OreBlock> AQUAMARINE_OBSIDIAN_ORE = register("aquamarine_obsidian_ore", AQUAMARINE);
	public static final RegistryObject<OreBlock> AQUAMARINE_GRANITE_ORE = register("aquamarine_granite_ore", AQUAMARINE);
	public static final RegistryObject<OreBlock> AQUAMARINE_ORE = register("aquamarine_ore", AQUAMARINE);

	// Sapphire
	private static final Supplier<OreBlock> SAPPHIRE = () -> createOre(Material.field_151576_e, 15f, 7f, 2);
	/**
	 * The two sapphire ores share a supplier that passes 15f as hardness, the highest value given
	 * to createOre in this class.
	 */
	public static final RegistryObject<OreBlock> SAPPHIRE_OBSIDIAN_ORE = register("sapphire_obsidian_ore", SAPPHIRE);
	public static final RegistryObject<OreBlock> SAPPHIRE_ORE = register("sapphire_ore", SAPPHIRE);

	// Ruby
	public static final RegistryObject<OreBlock> RUBY_OBSIDIAN_ORE = register("ruby_obsidian_ore", () -> createOre(Material.field_151576_e, 7f, 20f, 2));

	// Iron
	public static final RegistryObject<Block> IRON_DIORITE_ORE = register("iron_diorite_ore", () -> new Block(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151677_p).func_235861_h_().harvestLevel(2).func_200948_a(4f, 7f)));
	/**
	 * The iron ores are plain Block instances built without createOre. They set harvestLevel(2)
	 * directly and pass a MaterialColor, and they do not get the getExpDrop override that
	 * createOre adds. The endstone variant passes 6f and 9f where the diorite variant passes 4f
	 * and 7f.
	 */
	public static final RegistryObject<Block> IRON_ENDSTONE_ORE = register("iron_endstone_ore", () -> new Block(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151677_p).func_235861_h_().harvestLevel(2).func_200948_a(6f, 9f)));

	// Gold
	public static final RegistryObject<OreBlock> GOLD_OBSIDIAN_ORE = register("gold_obsidian_ore", () -> new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().harvestLevel(2).func_200948_a(7f, 10f)));

	// Redstone
	public static final RegistryObject<RedstoneOreBlock> REDSTONE_DIORITE_ORE = register("redstone_diorite_ore", () -> new RedstoneOreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().func_200944_c().harvestLevel(2).func_235838_a_(state -> state.func_177229_b(BlockStateProperties.field_208190_q) ? 9 : 0).func_200948_a(4f, 7f)));
	/**
	 * This uses the same chain as the diorite variant above it. The per-state function returns 9
	 * when the BlockStateProperties value is true and 0 otherwise. Because func_177229_b's result
	 * is used directly as the ternary condition, that property has to be boolean.
	 */
	public static final RegistryObject<RedstoneOreBlock> REDSTONE_GRANITE_ORE = register("redstone_granite_ore", () -> new RedstoneOreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().func_200944_c().harvestLevel(2).func_235838_a_(state -> state.func_177229_b(BlockStateProperties.field_208190_q) ? 9 : 0).func_200948_a(4f, 7f)));

	// Emerald
	public static final RegistryObject<OreBlock> EMERALD_ENDSTONE_ORE = register("emerald_endstone_ore", () -> new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().harvestLevel(2).func_200948_a(6f, 9f)));
	/**
	 * The emerald and diamond ores call new OreBlock directly instead of createOre, so the
	 * getExpDrop override returning 0 does not apply to them. Only the two floats vary: 5f and 8f
	 * here, 6f and 9f for endstone, 7f and 10f for obsidian.
	 */
	public static final RegistryObject<OreBlock> EMERALD_GRANITE_ORE = register("emerald_granite_ore", () -> new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().harvestLevel(2).func_200948_a(5f, 8f)));
	public static final RegistryObject<OreBlock> EMERALD_OBSIDIAN_ORE = register("emerald_obsidian_ore", () -> new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().harvestLevel(2).func_200948_a(7f, 10f)));

	// Diamond
	public static final RegistryObject<OreBlock> DIAMOND_ENDSTONE_ORE = register("diamond_endstone_ore", () -> new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().harvestLevel(2).func_200948_a(6f, 9f)));
	/**
	 * The diamond obsidian ore passes the same 6f and 9f as the diamond endstone ore, unlike the
	 * emerald obsidian ore above it.
	 */
	public static final RegistryObject<OreBlock> DIAMOND_OBSIDIAN_ORE = register("diamond_obsidian_ore", () -> new OreBlock(Block.Properties.func_200945_a(Material.field_151576_e).func_235861_h_().harvestLevel(2).func_200948_a(6f, 9f)));

	// ===========================================================================
	// MONEY TREES ================================================================
	// ===========================================================================
	public static final RegistryObject<MoneyTreeBlock> GOLD_MONEY_TREE = register("gold_money_tree", () -> new MoneyTreeBlock(() -> ModItems.GOLD_SUPER_FRUIT.get(), MoneyTreeHelper.TREE_TYPE.GOLD));
	/**
	 * The fruit is wrapped in a lambda, so ModItems.EMERALD_SUPER_FRUIT.get() runs only when the
	 * tree asks for it, not when the tree block is constructed. Each tree pairs its fruit with the
	 * TREE_TYPE constant of the same name.
	 */
	public static final RegistryObject<MoneyTreeBlock> EMERALD_MONEY_TREE = register("emerald_money_tree", () -> new MoneyTreeBlock(() -> ModItems.EMERALD_SUPER_FRUIT.get(), MoneyTreeHelper.TREE_TYPE.EMERALD));
	public static final RegistryObject<MoneyTreeBlock> DIAMOND_MONEY_TREE = register("diamond_money_tree", () -> new MoneyTreeBlock(() -> ModItems.DIAMOND_SUPER_FRUIT.get(), MoneyTreeHelper.TREE_TYPE.DIAMOND));

	/**
	 * Each sapling calls get() on its tree block inside the supplier, so the three tree fields
	 * must be declared above. The TREE_TYPE passed alongside matches the tree it is given, for
	 * example EMERALD with EMERALD_MONEY_TREE.
	 */
	public static final RegistryObject<MoneyTreeSaplingBlock> GOLD_MONEY_SAPLING = register("gold_money_sapling", () -> new MoneyTreeSaplingBlock(MoneyTreeHelper.TREE_TYPE.GOLD, GOLD_MONEY_TREE.get()));
	public static final RegistryObject<MoneyTreeSaplingBlock> EMERALD_MONEY_SAPLING = register("emerald_money_sapling", () -> new MoneyTreeSaplingBlock(MoneyTreeHelper.TREE_TYPE.EMERALD, EMERALD_MONEY_TREE.get()));
	public static final RegistryObject<MoneyTreeSaplingBlock> DIAMOND_MONEY_SAPLING = register("diamond_money_sapling", () -> new MoneyTreeSaplingBlock(MoneyTreeHelper.TREE_TYPE.DIAMOND, DIAMOND_MONEY_TREE.get()));

	// ===========================================================================
	// BLOCKS =====================================================================
	// ===========================================================================
	public static final RegistryObject<MudOven> MUD_OVEN = register("mud_oven", MudOven::new);
	/**
	 * Takes a single explicit float through func_200943_b instead of the two-value call used by
	 * the ores.
	 */
	public static final RegistryObject<MechanicalComposterBlock> MECHANICAL_COMPOSTER = register("mechanical_composter", () -> new MechanicalComposterBlock(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(0.6F).func_200947_a(SoundType.field_185848_a).func_226896_b_()));
	/**
	 * ModTileEntityTypes.TROLL_CHEST::get is a method reference. The ModTileEntityTypes field is
	 * read when this supplier runs, but its get() runs only when the chest calls it. Like
	 * ADVANCEMENT_BLOCK below, this block passes -1 and a very large second value to
	 * func_200948_a.
	 */
	public static final RegistryObject<TrollChestBlock> TROLL_CHEST = register("troll_chest", () -> new TrollChestBlock(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(-1, 3600000).func_222380_e().func_200947_a(SoundType.field_185848_a), ModTileEntityTypes.TROLL_CHEST::get));
	/**
	 * A plain Block that uses a shovel harvest tool, unlike the pickaxe blocks elsewhere in this
	 * class.
	 */
	public static final RegistryObject<Block> HARDENED_DIRT = register("hardened_dirt", () -> new Block(Block.Properties.func_200945_a(Material.field_151578_c).harvestTool(ToolType.SHOVEL).func_200947_a(SoundType.field_185849_b).func_235861_h_()));
	/**
	 * Registered under this mod's namespace, so its registry name does not clash with any other
	 * block that is also named enchanting_table.
	 */
	public static final RegistryObject<EnchanterBlock> ENCHANTING_TABLE = register("enchanting_table", () -> new EnchanterBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151645_D).func_235861_h_().func_200948_a(5.0F, 1200.0F)));
	/**
	 * The two farmland blocks use identical property chains; they differ only in the class that is
	 * constructed.
	 */
	public static final RegistryObject<FertilizedFarmlandBlock> FERTILIZED_FARMLAND = register("fertilized_farmland", () -> new FertilizedFarmlandBlock(Block.Properties.func_200945_a(Material.field_151578_c).func_200944_c().func_200943_b(0.6F).func_200947_a(SoundType.field_185849_b)));
	public static final RegistryObject<NanoBotFarmlandBlock> NANO_BOT_FERTILIZED_FARMLAND = register("nano_bot_fertilized_farmland", () -> new NanoBotFarmlandBlock(Block.Properties.func_200945_a(Material.field_151578_c).func_200944_c().func_200943_b(0.6F).func_200947_a(SoundType.field_185849_b)));
	/**
	 * Takes an explicit SoundType constant that no other block in this class uses.
	 */
	public static final RegistryObject<GryphonCakeBlock> GRYPHON_CAKE = register("gryphon_cake", () -> new GryphonCakeBlock(Block.Properties.func_200945_a(Material.field_151568_F).func_200948_a(1F, 1F).func_226896_b_().func_200947_a(SoundType.field_235588_J_)));
	/**
	 * The gryphon stick is registered without an item, while the gryphon cake and nest get items
	 * through register().
	 */
	public static final RegistryObject<GryphonStickBlock> GRYPHON_STICK = registerNoItem("gryphon_stick", () -> new GryphonStickBlock(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(1F, 1F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
	public static final RegistryObject<GryphonNestBlock> GRYPHON_NEST = register("gryphon_nest", () -> new GryphonNestBlock(Block.Properties.func_200945_a(Material.field_151593_r).func_200948_a(1F, 1F).func_226896_b_().func_200947_a(SoundType.field_185850_c)));
	/**
	 * Dragon cake, stick and nest mirror the gryphon trio. The stick and nest are plain Block
	 * instances, and as with the gryphon stick only the stick goes without an item.
	 */
	public static final RegistryObject<DragonCakeBlock> DRAGON_CAKE = register("dragon_cake", () -> new DragonCakeBlock(Block.Properties.func_200945_a(Material.field_151568_F).func_200948_a(1F, 1F)));
	public static final RegistryObject<Block> DRAGON_STICK = registerNoItem("dragon_stick", () -> new Block(Block.Properties.func_200945_a(Material.field_151575_d).func_200948_a(1F, 1F)));
	public static final RegistryObject<Block> DRAGON_NEST = register("dragon_nest", () -> new Block(Block.Properties.func_200945_a(Material.field_151593_r).func_200948_a(1F, 1F)));
	/**
	 * A plain Block whose pickaxe tool, sound and two flag calls come entirely from its property
	 * chain.
	 */
	public static final RegistryObject<Block> FIREPROOF = register("fireproof", () -> new Block(Block.Properties.func_200945_a(Material.field_151576_e).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_185851_d).func_235861_h_().func_200944_c()));

	/**
	 * Typed as RegistryObject<Block> although it builds an AdvancementBlock, and registered
	 * without an item. ModBlocks::isntSolid is passed to three property setters; since it ignores
	 * its arguments and returns false, each of those checks is false for every state and position.
	 */
	public static final RegistryObject<Block> ADVANCEMENT_BLOCK = registerNoItem("advancement_block", () -> new AdvancementBlock(Block.Properties.func_200945_a(Material.field_175972_I).func_226896_b_().func_200948_a(-1, 3600000.8F).func_222380_e().func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));
	/**
	 * Both of these blocks pass the same Blocks constant to func_200950_a, so their property
	 * chains are identical while they remain separate instances.
	 */
	public static final RegistryObject<Block> DENSE_NETHERITE_BLOCK = register("dense_netherite_block", () -> new Block(Block.Properties.func_200950_a(Blocks.field_235397_ng_)));
	public static final RegistryObject<Block> NOTHERITE_BLOCK = register("notherite_block", () -> new Block(Block.Properties.func_200950_a(Blocks.field_235397_ng_)));

	// ===========================================================================
	// DIVINE DISH ================================================================
	// ===========================================================================
	public static final RegistryObject<DivineDishATMBlock> DIVINE_DISH_ATM = registerNoItem("divine_dish_atm", DivineDishATMBlock::new);

	// ===========================================================================
	// FLUID ======================================================================
	// ===========================================================================
	public static final RegistryObject<FlowingFluidBlock> ACID_BLOCK = registerNoItem("acid_block", AcidFluid::new);

	// ===========================================================================
	// TRAP =======================================================================
	// ===========================================================================
	public static final RegistryObject<SmallTrapBlock> SMALLTRAPBLOCKITEM = BLOCKS.register("smalltrapblockitem", SmallTrapBlock::new);
	/**
	 * Traps, mattresses, recipe blocks, heads, the kitten basket, the EMP block, the multiblocks,
	 * the overflow hopper and the timer all call BLOCKS.register directly. That does the same as
	 * registerNoItem, so none of them gets a BlockItem from this class.
	 */
	public static final RegistryObject<MediumTrapBlock> MEDIUMTRAPBLOCKITEM = BLOCKS.register("mediumtrapblockitem", MediumTrapBlock::new);
	public static final RegistryObject<LargeTrapBlock> LARGETRAPBLOCKITEM = BLOCKS.register("largetrapblockitem", LargeTrapBlock::new);

	// ===========================================================================
	// MATTRESS ===================================================================
	// ===========================================================================
	public static final RegistryObject<MattressBlock> CAMP_MATTRESS_TIER1 = BLOCKS.register("camping_mattress_tier1", MattressBlock::new);
	/**
	 * Tier 2 uses its own MattressBlockTier2 class, while tiers 1 and 3 share MattressBlock and
	 * differ only by registry name here.
	 */
	public static final RegistryObject<MattressBlockTier2> CAMP_MATTRESS_TIER2 = BLOCKS.register("camping_mattress_tier2", MattressBlockTier2::new);
	public static final RegistryObject<MattressBlock> CAMP_MATTRESS_TIER3 = BLOCKS.register("camping_mattress_tier3", MattressBlock::new);

	// ===========================================================================
	// DIVINE DISH ================================================================
	// ===========================================================================
	public static final RegistryObject<DivineDishRecipeBlock> DIVINE_DISH_RECIPE_BLOCK = BLOCKS.register("divine_dish_recipe_block", DivineDishRecipeBlock::new);
	/**
	 * All three recipe blocks share one constructor reference but still receive separate
	 * instances, one per registry name.
	 */
	public static final RegistryObject<DivineDishRecipeBlock> DIVINE_DISH_RECIPE_II_BLOCK = BLOCKS.register("divine_dish_recipe_ii_block", DivineDishRecipeBlock::new);
	public static final RegistryObject<DivineDishRecipeBlock> DIVINE_DISH_RECIPE_III_BLOCK = BLOCKS.register("divine_dish_recipe_iii_block", DivineDishRecipeBlock::new);

	// ===========================================================================
	// CUSTOM HEADS ===============================================================
	// ===========================================================================
	public static final RegistryObject<MobHeadsBlock> FIRE_DRAGON_HEAD = BLOCKS.register("fire_dragon_head", MobHeadsBlock::new);
	/**
	 * The head blocks all use the MobHeadsBlock constructor; only their registry names differ in
	 * this class.
	 */
	public static final RegistryObject<MobHeadsBlock> ICE_DRAGON_HEAD = BLOCKS.register("ice_dragon_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SANDWORM_HEAD = BLOCKS.register("sandworm_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SKELETON_CYCLOPS_HEAD_BLUE = BLOCKS.register("skeleton_cyclops_head_blue", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SKELETON_CYCLOPS_HEAD_RED = BLOCKS.register("skeleton_cyclops_head_red", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> SHARK_LASER_HEAD = BLOCKS.register("shark_laser_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> THUNDER_DRAGON_HEAD = BLOCKS.register("thunder_dragon_head", MobHeadsBlock::new);
	public static final RegistryObject<MobHeadsBlock> ULTRA_FIRE_DRAGON_HEAD = BLOCKS.register("ultra_fire_dragon_head", MobHeadsBlock::new);

	// ===========================================================================
	// KITTEN BASKET ==============================================================
	// ===========================================================================
	public static final RegistryObject<KittenBasketBlock> KITTEN_BASKET = BLOCKS.register("kitten_basket", () -> new KittenBasketBlock(Block.Properties.func_200945_a(Material.field_151575_d).func_200943_b(1.0F).func_226896_b_()));

	// ===========================================================================
	// EMP BLOCK ==================================================================
	// ===========================================================================
	public static final RegistryObject<EMPBlock> EMP_BLOCK = BLOCKS.register("emp_block", () -> new EMPBlock(Block.Properties.func_200950_a(Blocks.field_150335_W).func_226896_b_()));

	// ===========================================================================
	// MULTIBLOCKS ================================================================
	// ===========================================================================
	public static final RegistryObject<CrafterMasterBlock> CRAFTER_MASTER = BLOCKS.register("crafter_master", () -> new CrafterMasterBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151668_h).func_200948_a(4, 7.0f).func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));
	/**
	 * Each slave block adds func_222380_e to a chain that is otherwise identical to its master's,
	 * which leaves that call out. All six pass isntSolid to the same three setters as
	 * ADVANCEMENT_BLOCK.
	 */
	public static final RegistryObject<CrafterSlaveBlock> CRAFTER_SLAVE = BLOCKS.register("crafter_slave", () -> new CrafterSlaveBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151668_h).func_200948_a(4, 7.0f).func_222380_e().func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));
	public static final RegistryObject<AutoCookerMasterBlock> COOKER_MASTER = BLOCKS.register("cooker_master", () -> new AutoCookerMasterBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151668_h).func_200948_a(4, 7.0f).func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));
	/**
	 * The cooker pair follows the crafter pattern: the slave repeats the master's chain and adds
	 * func_222380_e.
	 */
	public static final RegistryObject<AutoCookerSlaveBlock> COOKER_SLAVE = BLOCKS.register("cooker_slave", () -> new AutoCookerSlaveBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151668_h).func_200948_a(4, 7.0f).func_222380_e().func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));
	public static final RegistryObject<SorterMasterBlock> SORTER_MASTER = BLOCKS.register("sorter_master", () -> new SorterMasterBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151668_h).func_200948_a(4, 7.0f).func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));
	/**
	 * The sorter slave likewise differs from its master only by the extra func_222380_e call.
	 */
	public static final RegistryObject<SorterSlaveBlock> SORTER_SLAVE = BLOCKS.register("sorter_slave", () -> new SorterSlaveBlock(Block.Properties.func_200949_a(Material.field_151576_e, MaterialColor.field_151668_h).func_200948_a(4, 7.0f).func_222380_e().func_235828_a_(ModBlocks::isntSolid).func_235842_b_(ModBlocks::isntSolid).func_235847_c_(ModBlocks::isntSolid)));

	// ===========================================================================
	// OTHER ======================================================================
	// ===========================================================================
	public static final RegistryObject<OverflowHopper> OVERFLOW_HOPPER = BLOCKS.register("overflow_hopper", OverflowHopper::new);
	/**
	 * Both of these are built through no-argument constructor references.
	 */
	public static final RegistryObject<Timer> TIMER = BLOCKS.register("timer", Timer::new);

	// ===========================================================================
	// SPAWNERS ===================================================================
	// ===========================================================================
	public static final RegistryObject<AnimalSpawnerBlock> PIG_TIER_1_SPAWNER = register("pig_tier_1_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), () -> EntityType.field_200784_X), ModItemGroup.SPAWNER);
	/**
	 * The third argument selects one of the three-argument register overloads, so the spawner's
	 * BlockItem is built with ModItemGroup.SPAWNER instead of ModItems.mainTab(). Tier 1 wraps a
	 * vanilla EntityType constant in a lambda, while tiers 2 to 4 pass ModEntityTypes method
	 * references, whose get() runs only when the spawner uses them.
	 */
	public static final RegistryObject<AnimalSpawnerBlock> PIG_TIER_2_SPAWNER = register("pig_tier_2_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.PIG2::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> PIG_TIER_3_SPAWNER = register("pig_tier_3_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.PIG3::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> PIG_TIER_4_SPAWNER = register("pig_tier_4_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.PIG4::get), ModItemGroup.SPAWNER);

	/**
	 * The cow spawners follow the same layout: a vanilla type for tier 1, and COW2 to COW4 from
	 * ModEntityTypes for the higher tiers.
	 */
	public static final RegistryObject<AnimalSpawnerBlock> COW_TIER_1_SPAWNER = register("cow_tier_1_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), () -> EntityType.field_200796_j), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> COW_TIER_2_SPAWNER = register("cow_tier_2_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.COW2::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> COW_TIER_3_SPAWNER = register("cow_tier_3_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.COW3::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> COW_TIER_4_SPAWNER = register("cow_tier_4_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.COW4::get), ModItemGroup.SPAWNER);

	/**
	 * The sheep spawners use the same layout, with SHEEP2 to SHEEP4 for tiers 2 to 4.
	 */
	public static final RegistryObject<AnimalSpawnerBlock> SHEEP_TIER_1_SPAWNER = register("sheep_tier_1_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), () -> EntityType.field_200737_ac), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> SHEEP_TIER_2_SPAWNER = register("sheep_tier_2_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.SHEEP2::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> SHEEP_TIER_3_SPAWNER = register("sheep_tier_3_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.SHEEP3::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> SHEEP_TIER_4_SPAWNER = register("sheep_tier_4_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.SHEEP4::get), ModItemGroup.SPAWNER);

	/**
	 * The chicken spawners use the same layout, with CHICKEN2 to CHICKEN4 for tiers 2 to 4.
	 */
	public static final RegistryObject<AnimalSpawnerBlock> CHICKEN_TIER_1_SPAWNER = register("chicken_tier_1_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), () -> EntityType.field_200795_i), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> CHICKEN_TIER_2_SPAWNER = register("chicken_tier_2_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.CHICKEN2::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> CHICKEN_TIER_3_SPAWNER = register("chicken_tier_3_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.CHICKEN3::get), ModItemGroup.SPAWNER);
	public static final RegistryObject<AnimalSpawnerBlock> CHICKEN_TIER_4_SPAWNER = register("chicken_tier_4_spawner", () -> new AnimalSpawnerBlock(AbstractBlock.Properties.func_200950_a(Blocks.field_150474_ac), ModEntityTypes.CHICKEN4::get), ModItemGroup.SPAWNER);

	// ===========================================================================
	// GAME MAKER =================================================================
	// ===========================================================================
	public static final RegistryObject<ZoneSpawnerBlock> ZONE_SPAWNER = register("zone_spawner", ZoneSpawnerBlock::new, ModItemGroup.GAME_MAKER_TAB);
	/**
	 * The start and end markers differ only in the boolean they pass, true for the start field and
	 * false for the end field. Both items go to ModItemGroup.GAME_MAKER_TAB.
	 */
	public static final RegistryObject<ZoneMarkerBlock> ZONE_MARKER_START = register("zone_marker_start", () -> new ZoneMarkerBlock(true), ModItemGroup.GAME_MAKER_TAB);
	public static final RegistryObject<ZoneMarkerBlock> ZONE_MARKER_END = register("zone_marker_end", () -> new ZoneMarkerBlock(false), ModItemGroup.GAME_MAKER_TAB);
	/**
	 * Each zone door takes a Material, a value read from a vanilla Blocks constant through
	 * func_235697_s_, and a SoundType. The oak and iron variants pass different constants for all
	 * three.
	 */
	public static final RegistryObject<ZoneDoorBlock> ZONE_DOOR_OAK = register("zone_door_oak", () -> new ZoneDoorBlock(Material.field_151575_d, Blocks.field_196662_n.func_235697_s_(), SoundType.field_185848_a), ModItemGroup.GAME_MAKER_TAB);
	public static final RegistryObject<ZoneDoorBlock> ZONE_DOOR_IRON = register("zone_door_iron", () -> new ZoneDoorBlock(Material.field_151573_f, Blocks.field_150339_S.func_235697_s_(), SoundType.field_185852_e), ModItemGroup.GAME_MAKER_TAB);
	/**
	 * The zone chests get no item. Each passes its own number, 1 to 3, which matches its registry
	 * name; the start marker below also passes 1.
	 */
	public static final RegistryObject<ZoneChestBlock> ZONE_CHEST_1 = registerNoItem("zone_chest_1", () -> new ZoneChestBlock(1));
	public static final RegistryObject<ZoneChestBlock> ZONE_CHEST_2 = registerNoItem("zone_chest_2", () -> new ZoneChestBlock(2));
	public static final RegistryObject<ZoneChestBlock> ZONE_CHEST_3 = registerNoItem("zone_chest_3", () -> new ZoneChestBlock(3));
	public static final RegistryObject<ZoneChestStartMarkerBlock> ZONE_CHEST_START_MARKER = registerNoItem("zone_chest_start_marker", () -> new ZoneChestStartMarkerBlock(1));

	// ===========================================================================
	// DEATHMATCH =================================================================
	// ===========================================================================
	public static final RegistryObject<DMChestBlock> DM_CHEST_1 = registerNoItem("dm_chest_1", () -> new DMChestBlock(1));
	/**
	 * The deathmatch chests repeat that pattern with the numbers 1 to 5 and no items.
	 */
	public static final RegistryObject<DMChestBlock> DM_CHEST_2 = registerNoItem("dm_chest_2", () -> new DMChestBlock(2));
	public static final RegistryObject<DMChestBlock> DM_CHEST_3 = registerNoItem("dm_chest_3", () -> new DMChestBlock(3));
	public static final RegistryObject<DMChestBlock> DM_CHEST_4 = registerNoItem("dm_chest_4", () -> new DMChestBlock(4));
	public static final RegistryObject<DMChestBlock> DM_CHEST_5 = registerNoItem("dm_chest_5", () -> new DMChestBlock(5));

	// ===========================================================================
	// GAMES ======================================================================
	// ===========================================================================
	public static final RegistryObject<PinballMachineBlock> PINBALL_MACHINE_BLACK = registerNoItem("pinball_machine_black", () -> new PinballMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));
	/**
	 * All five pinball machines use identical properties and get no item, so in this class only
	 * their registry names tell them apart.
	 */
	public static final RegistryObject<PinballMachineBlock> PINBALL_MACHINE_BLUE = registerNoItem("pinball_machine_blue", () -> new PinballMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));
	public static final RegistryObject<PinballMachineBlock> PINBALL_MACHINE_GREEN = registerNoItem("pinball_machine_green", () -> new PinballMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));
	public static final RegistryObject<PinballMachineBlock> PINBALL_MACHINE_PURPLE = registerNoItem("pinball_machine_purple", () -> new PinballMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));
	public static final RegistryObject<PinballMachineBlock> PINBALL_MACHINE_RED = registerNoItem("pinball_machine_red", () -> new PinballMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));

	/**
	 * The arcade machines use the same properties chain as the pinball machines and likewise get
	 * no item.
	 */
	public static final RegistryObject<ArcadeMachineBlock> ARCADE_MACHINE_BLUE = registerNoItem("arcade_machine_blue", () -> new ArcadeMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));
	public static final RegistryObject<ArcadeMachineBlock> ARCADE_MACHINE_PURPLE = registerNoItem("arcade_machine_purple", () -> new ArcadeMachineBlock(Block.Properties.func_200945_a(Material.field_151573_f).func_200943_b(2).func_226896_b_()));

	// ===========================================================================
	// HELPERS ====================================================================
	// ===========================================================================
	public static OreBlock createOre(Material material, float hardness, float resistance, int harvestLevel)
	{
		// Passes hardness and resistance into one func_200948_a call and applies the given harvest
		// level with a pickaxe tool. It then returns an anonymous OreBlock subclass instead of a
		// plain OreBlock, so every ore made here carries the override below.
		return new OreBlock(Block.Properties.func_200945_a(material).func_200948_a(hardness, resistance).func_200947_a(SoundType.field_185851_d).harvestLevel(harvestLevel).func_235861_h_().harvestTool(ToolType.PICKAXE))
		{
			// Overrides the Forge experience hook for ores built through this helper only; the
			// OreBlock instances created elsewhere in this class keep their inherited behaviour.
			@Override
			public int getExpDrop(BlockState state, IWorldReader reader, BlockPos pos, int fortune, int silktouch)
			{
				// Returns 0 whatever the state, position, fortune or silk touch values are, so
				// none of these ores drops experience when broken.
				return 0;
			}
		};
	}

	/**
	 * Has the three-argument shape the property setters expect, so it can be passed as
	 * ModBlocks::isntSolid.
	 */
	private static boolean isntSolid(BlockState state, IBlockReader reader, BlockPos pos)
	{
		// Ignores all three arguments, which makes the answer the same for every state and
		// position.
		return false;
	}

	/**
	 * The other register helpers all end here. It adds the block first and then a BlockItem under
	 * the same registry name on ModItems.ITEMS, and returns the block's RegistryObject to the
	 * caller.
	 */
	private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block, Item.Properties itemProps)
	{
		// The block entry has to be created first, because the item supplier on the next line
		// captures ret.
		RegistryObject<T> ret = registerNoItem(name, block);
		// ret.get() sits inside the item supplier, so it runs only when the item registry event
		// fires; in Forge that happens after blocks are registered, so the block exists by then.
		// The same itemProps object is captured and handed to the BlockItem.
		ModItems.ITEMS.register(name, () -> new BlockItem(ret.get(), itemProps));
		return ret;
	}

	/**
	 * Creates a new Item.Properties for each call and sets the tab on it with func_200916_a, so no
	 * two blocks share one item properties object.
	 */
	private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block, ItemGroup tab)
	{
		// Delegates to the Item.Properties overload, which registers both the block and its item.
		return register(name, block, new Item.Properties().func_200916_a(tab));
	}

	/**
	 * The default used by most fields. It adds an item in the tab that ModItems.mainTab()
	 * provides, going through whichever three-argument overload matches that value's type.
	 */
	private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> block)
	{
		// ModItems.mainTab() is called eagerly while each field is initialized, not inside a
		// supplier.
		return register(name, block, ModItems.mainTab());
	}

	/**
	 * Adds only the block entry. BlockItems for these blocks, if any exist, come from outside this
	 * class.
	 */
	private static <T extends Block> RegistryObject<T> registerNoItem(String name, Supplier<T> block)
	{
		// Returns the RegistryObject straight from BLOCKS. Its value stays empty until the
		// registry event runs the supplier.
		return BLOCKS.register(name, block);
	}
}
