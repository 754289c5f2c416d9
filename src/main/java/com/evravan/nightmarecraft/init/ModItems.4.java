package com.evravan.nightmarecraft.init;
import com.evravan.nightmarecraft.items.GenericFuelItem;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.evravan.nightmarecraft.items.GeoItem;
import com.evravan.nightmarecraft.items.ModFoods;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.shrooms.LuckyShroomItem;
import com.evravan.nightmarecraft.items.shrooms.MindOfTheirOwnBlockItem;
import com.evravan.nightmarecraft.items.shrooms.MysteryShrumBlockItem;
import com.evravan.nightmarecraft.items.shrooms.SteroidsShroomBlockItem;
import com.evravan.nightmarecraft.items.shrooms.URLBlockItem;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Foods;
import net.minecraft.item.Item;
import net.minecraft.potion.Effects;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Most fields are never read; registering in the initializer is their only effect.
 */
@SuppressWarnings("unused")
public class ModItems {
	/**
	 * All names below are registered under the "nightmarecraft" namespace, so "aged_shroom"
	 * becomes nightmarecraft:aged_shroom, and models, textures and language keys must use that id.
	 * Nothing is created unless ITEMS is attached to the mod event bus. Names must be lowercase
	 * and unique within this register, and a repeated name is rejected at registration.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");
	/**
	 * Each entry's lambda runs during item registration, which Forge performs after block
	 * registration, so ModBlocks.*.get() is already filled in here. Effects are registered later,
	 * so the effect goes to shroomProps as a supplier instead of being resolved now. Calling
	 * ModEffects.*.get() directly in this lambda would find the effect not yet present and fail.
	 */
	public static final RegistryObject<BlockItem> AGED_SHROOM = ITEMS.register("aged_shroom", () -> new BlockItem(ModBlocks.AGED_SHROOM.get(),
			shroomProps(() -> ModEffects.AGED.get(), 1200)));
	public static final RegistryObject<BlockItem> FROSTY_EARWAX_SHROOM = ITEMS.register("frosty_earwax_shroom", () -> new BlockItem(ModBlocks.FROSTY_EARWAX_SHROOM.get(),
			shroomProps(() -> ModEffects.FROSTY_EARWAX.get(), 1200)));
	public static final RegistryObject<BlockItem> DWIGHT_SHROOTE_SHROOM = ITEMS.register("dwight_shroote_shroom", () -> new BlockItem(ModBlocks.DWIGHT_SHROOTE_SHROOM.get(),
			shroomProps(() -> ModEffects.DWIGHT_SHROOTE.get(), 1200)));
	/**
	 * This entry passes 500000000 where most shroomProps entries pass 1200. It still fits in an
	 * int, whose maximum is 2147483647.
	 */
	public static final RegistryObject<BlockItem> BEESWAX_SHROOM = ITEMS.register("beeswax_shroom", () -> new BlockItem(ModBlocks.BEESWAX_SHROOM.get(),
			shroomProps(() -> ModEffects.BEESWAX.get(), 500000000)));
	public static final RegistryObject<BlockItem> FEAR_ITSELF_SHROOM = ITEMS.register("fear_itself_shroom", () -> new BlockItem(ModBlocks.FEAR_ITSELF_SHROOM.get(),
			shroomProps(() -> ModEffects.FEAR_ITSELF.get(), 1200)));
	/**
	 * The URL items are built with explicit properties instead of shroomProps. They get the shroom
	 * tab and ModFoods.shroom but no effect supplier. The string is passed to URLBlockItem as
	 * written.
	 */
	public static final RegistryObject<BlockItem> NYAN_CAT_SHROOM = ITEMS.register("nyan_cat_shroom", () -> new URLBlockItem(ModBlocks.NYAN_CAT_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"http://fungi-site.example/nyancat/"));
	public static final RegistryObject<BlockItem> SASSY_EGIRL_SHROOM = ITEMS.register("sassy_egirl_shroom", () -> new URLBlockItem(ModBlocks.SASSY_EGIRL_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"http://fungi-site.example/sassy-e-girl/"));
	public static final RegistryObject<BlockItem> MOTIVATION_SHROOM = ITEMS.register("motivation_shroom", () -> new URLBlockItem(ModBlocks.MOTIVATION_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"http://fungi-site.example/motivation/"));
	public static final RegistryObject<BlockItem> LOVE_SHROOM = ITEMS.register("love_shroom", () -> new URLBlockItem(ModBlocks.LOVE_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"http://fungi-site.example/love/"));
	public static final RegistryObject<BlockItem> UNICORN_SHROOM = ITEMS.register("unicorn_shroom", () -> new URLBlockItem(ModBlocks.UNICORN_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"http://fungi-site.example/unicorn/"));
	public static final RegistryObject<BlockItem> DIABEETUS_SHROOM = ITEMS.register("diabeetus_shroom", () -> new URLBlockItem(ModBlocks.DIABEETUS_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"https://www.youtube.com/watch?v=cB-yKEV_6_w&ab_channel=examplechannel1"));
	public static final RegistryObject<BlockItem> HONEY_BADGER_SHROOM = ITEMS.register("honey_badger_shroom", () -> new URLBlockItem(ModBlocks.HONEY_BADGER_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom),
			"https://www.youtube.com/watch?v=4r7wHMg5Yjg&ab_channel=examplechannel2"));
	public static final RegistryObject<BlockItem> A_MIND_OF_THEIR_OWN = ITEMS.register("a_mind_of_their_own", () -> new MindOfTheirOwnBlockItem(ModBlocks.A_MIND_OF_THEIR_OWN.get(),
			shroomProps(() -> ModEffects.A_MIND_OF_THEIR_OWN.get(), 1200)));
	/**
	 * This uses the same explicit properties as the URL items, and MysteryShrumBlockItem takes no
	 * effect argument.
	 */
	public static final RegistryObject<BlockItem> MYSTERY_SHRUM_SHROOM = ITEMS.register("mystery_shrum_shroom", () -> new MysteryShrumBlockItem(ModBlocks.MYSTERY_SHRUM_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom)));
	public static final RegistryObject<BlockItem> GOOD_YOGI_SPORES = ITEMS.register("good_yogi_spores", () -> new BlockItem(ModBlocks.GOOD_YOGI_SPORES.get(),
			shroomProps(() -> ModEffects.GOOD_YOGI_SPORES.get(), 1200)));
	/**
	 * The vanilla effect is also wrapped in a supplier so that every shroomProps call has the same
	 * argument shape as the deferred mod effects.
	 */
	public static final RegistryObject<BlockItem> BAD_YOGI_SPORES = ITEMS.register("bad_yogi_spores", () -> new BlockItem(ModBlocks.BAD_YOGI_SPORES.get(),
			shroomProps(() -> Effects.field_188424_y, 1200)));
	public static final RegistryObject<BlockItem> NOPE = ITEMS.register("nope", () -> new BlockItem(ModBlocks.NOPE.get(),
			shroomProps(() -> ModEffects.NOPE.get(), 1200)));
	public static final RegistryObject<BlockItem> USEFUL = ITEMS.register("useful", () -> new BlockItem(ModBlocks.USEFUL.get(),
			shroomProps(() -> ModEffects.USEFUL.get(), 1200)));
	public static final RegistryObject<BlockItem> STEROIDS = ITEMS.register("steroids", () -> new SteroidsShroomBlockItem(ModBlocks.STEROIDS.get(),
			shroomProps(() -> ModEffects.STEROIDS.get(), 1200)));
	public static final RegistryObject<BlockItem> TOAD_SHROOM = ITEMS.register("toad_shroom", () -> new BlockItem(ModBlocks.TOAD_SHROOM.get(),
			shroomProps(() -> ModEffects.TOAD.get(), 1200)));
	public static final RegistryObject<BlockItem> COW_PIE_FUNGUS = ITEMS.register("cow_pie_fungus", () -> new BlockItem(ModBlocks.COW_PIE_FUNGUS.get(),
			shroomProps(() -> ModEffects.COW_PIE_FUNGUS.get(), 1200)));
	public static final RegistryObject<BlockItem> PORKICCHINI_CONFECTION_SHROOM = ITEMS.register("porkicchini_confection_shroom", () -> new BlockItem(ModBlocks.PORKICCHINI_CONFECTION_SHROOM.get(),
			shroomProps(() -> ModEffects.PORKICCHINI_CONFECTION.get(), 1200)));
	/**
	 * At 210, this is the smallest value passed to shroomProps. POT_OF_GOLD_SHROOM passes 10000
	 * and BEESWAX_SHROOM 500000000, and all the others pass 1200.
	 */
	public static final RegistryObject<BlockItem> STEVE_ERKEL_SHROOM = ITEMS.register("steve_erkel_shroom", () -> new BlockItem(ModBlocks.STEVE_ERKEL_SHROOM.get(),
			shroomProps(() -> ModEffects.STEVE_ERKEL.get(), 210)));
	public static final RegistryObject<BlockItem> THIS_IS_A_DISEASE_SHROOM = ITEMS.register("this_is_a_disease_shroom", () -> new BlockItem(ModBlocks.THIS_IS_A_DISEASE_SHROOM.get(),
			shroomProps(() -> ModEffects.THIS_IS_A_DISEASE.get(), 1200)));
	public static final RegistryObject<BlockItem> CHINA_STILL_COOL = ITEMS.register("china_still_cool", () -> new BlockItem(ModBlocks.CHINA_STILL_COOL.get(),
			shroomProps(() -> ModEffects.CHINA_STILL_COOL.get(), 1200)));
	/**
	 * This gets Foods.field_221433_i, whereas the other explicitly built shrooms get
	 * ModFoods.shroom.
	 */
	public static final RegistryObject<BlockItem> LUCKY_SHROOM = ITEMS.register("lucky_shroom", () -> new LuckyShroomItem(ModBlocks.LUCKY_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(Foods.field_221433_i)));
	public static final RegistryObject<BlockItem> ACTUALLY_FAMOUS = ITEMS.register("actually_famous", () -> new BlockItem(ModBlocks.ACTUALLY_FAMOUS.get(),
			shroomProps(() -> ModEffects.ACTUALLY_FAMOUS.get(), 1200)));
	public static final RegistryObject<BlockItem> SHERPA_SHROOM = ITEMS.register("sherpa_shroom", () -> new BlockItem(ModBlocks.SHERPA_SHROOM.get(),
			shroomProps(() -> ModEffects.SHERPA.get(), 1200)));
	public static final RegistryObject<BlockItem> POT_OF_GOLD_SHROOM = ITEMS.register("pot_of_gold_shroom", () -> new BlockItem(ModBlocks.POT_OF_GOLD_SHROOM.get(),
			shroomProps(() -> ModEffects.POT_OF_GOLD_SHROOM.get(), 10000)));
	/**
	 * Geo-modelled block items are typed as RegistryObject<Item>, so get() returns Item rather
	 * than BlockItem, unlike the shroom entries.
	 */
	public static final RegistryObject<Item> DIVINE_DISH_ATM = ITEMS.register("divine_dish_atm", () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_ATM.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> PINBALL_MACHINE_BLACK = ITEMS.register("pinball_machine_black", () -> new GeoBlockItem(ModBlocks.PINBALL_MACHINE_BLACK.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> PINBALL_MACHINE_BLUE = ITEMS.register("pinball_machine_blue", () -> new GeoBlockItem(ModBlocks.PINBALL_MACHINE_BLUE.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> PINBALL_MACHINE_GREEN = ITEMS.register("pinball_machine_green", () -> new GeoBlockItem(ModBlocks.PINBALL_MACHINE_GREEN.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> PINBALL_MACHINE_PURPLE = ITEMS.register("pinball_machine_purple", () -> new GeoBlockItem(ModBlocks.PINBALL_MACHINE_PURPLE.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> PINBALL_MACHINE_RED = ITEMS.register("pinball_machine_red", () -> new GeoBlockItem(ModBlocks.PINBALL_MACHINE_RED.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> ARCADE_MACHINE_BLUE = ITEMS.register("arcade_machine_blue", () -> new GeoBlockItem(ModBlocks.ARCADE_MACHINE_BLUE.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	public static final RegistryObject<Item> ARCADE_MACHINE_PURPLE = ITEMS.register("arcade_machine_purple", () -> new GeoBlockItem(ModBlocks.ARCADE_MACHINE_PURPLE.get(),
			mainTab().setISTER(()->()-> HideISTERsFromServer.createModelledRenderer()))); 
	/**
	 * Each saddle except DRAGON_SADDLE is a GeoItem with func_200917_a(1) and its own renderer
	 * factory. DRAGON_SADDLE is a plain Item with neither.
	 */
	public static final RegistryObject<Item> GRYPHON_SADDLE = ITEMS.register("gryphon_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createGryphonSaddleRenderer())));
	public static final RegistryObject<Item> DRAGON_SADDLE = ITEMS.register("dragon_saddle", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> PEGASUS_SADDLE_ITEM = ITEMS.register("pegasus_saddle_item", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createSaddleRenderer())));
	public static final RegistryObject<Item> RAM_SADDLE = ITEMS.register("ram_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createRamSaddleRenderer())));
	public static final RegistryObject<Item> OSTRICH_SADDLE = ITEMS.register("ostrich_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createOstrichSaddleRenderer())));
	public static final RegistryObject<Item> HIPPO_SADDLE = ITEMS.register("hippo_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createHippoSaddleRenderer())));
	public static final RegistryObject<Item> MOUNTAIN_GOAT_SADDLE = ITEMS.register("mountain_goat_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createMountainGoatSaddleRenderer())));
	public static final RegistryObject<Item> ZEBRA_SADDLE = ITEMS.register("zebra_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createZebraSaddleRenderer())));
	public static final RegistryObject<Item> GIRAFFE_SADDLE = ITEMS.register("giraffe_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createGiraffeSaddleRenderer())));
	public static final RegistryObject<Item> UNICORN_SADDLE = ITEMS.register("unicorn_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createUnicornSaddleRenderer())));
	public static final RegistryObject<Item> RUBY = ITEMS.register("ruby", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> CITRINE = ITEMS.register("citrine", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> AMETHYST = ITEMS.register("amethyst", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> AQUAMARINE = ITEMS.register("aquamarine", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> SAPPHIRE = ITEMS.register("sapphire", () -> new Item(mainTab())); 
	/**
	 * The values rise by tier: 200000, 400000, 800000, 2000000 and 4000000. Each step doubles,
	 * except aquamarine to sapphire, which is 2.5 times. A new tier should keep this order.
	 */
	public static final RegistryObject<GenericFuelItem> CITRINE_POWER_CORE = ITEMS.register("citrine_power_core", () -> new GenericFuelItem(mainTab(), 200000)); 
	public static final RegistryObject<GenericFuelItem> AMETHYST_POWER_CORE = ITEMS.register("amethyst_power_core", () -> new GenericFuelItem(mainTab(), 400000)); 
	public static final RegistryObject<GenericFuelItem> AQUAMARINE_POWER_CORE = ITEMS.register("aquamarine_power_core", () -> new GenericFuelItem(mainTab(), 800000)); 
	public static final RegistryObject<GenericFuelItem> SAPPHIRE_POWER_CORE = ITEMS.register("sapphire_power_core", () -> new GenericFuelItem(mainTab(), 2000000)); 
	public static final RegistryObject<GenericFuelItem> RUBY_POWER_CORE = ITEMS.register("ruby_power_core", () -> new GenericFuelItem(mainTab(), 4000000)); 
	/**
	 * These are plain items in the main tab, one for each power core above, with no behaviour of
	 * their own.
	 */
	public static final RegistryObject<Item> RECIPE_RUBY_POWER_CORE = ITEMS.register("recipe_ruby_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_CITRINE_POWER_CORE = ITEMS.register("recipe_citrine_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_AMETHYST_POWER_CORE = ITEMS.register("recipe_amethyst_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_AQUAMARINE_POWER_CORE = ITEMS.register("recipe_aquamarine_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_SAPPHIRE_POWER_CORE = ITEMS.register("recipe_sapphire_power_core", () -> new Item(mainTab())); 
}
