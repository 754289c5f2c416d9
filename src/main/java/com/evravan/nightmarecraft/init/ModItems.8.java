package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.game_maker.items.ZoneChestItem;
import com.evravan.nightmarecraft.game_maker.renderers.ZoneChestItemRenderer;
import com.evravan.nightmarecraft.items.AntiGriefRegionWandItem;
import com.evravan.nightmarecraft.items.CustomPotionItem;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.gun.BulletFilledShotgun;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.FlamethrowerItem;
import com.evravan.nightmarecraft.items.firearms.gun.Minigun;
import com.evravan.nightmarecraft.items.firearms.gun.Shotgun;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;

import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockNamedItem;
import net.minecraft.item.Food;
import net.minecraft.item.Foods;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {

	/**
	 * Every string below becomes an item ID in this namespace, and existing worlds store items by
	 * that ID, so renaming an entry makes it unknown to saves that already hold it. No item is
	 * built when this class loads; each supplier runs during item registration, so calling get()
	 * on any field here before then fails.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

	public static final RegistryObject<Item> HOLY_BEET = ITEMS.register("holy_beet",
			() -> new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d())));
	/**
	 * Each food supplier builds its own Food, so two items never share one Food instance even when
	 * their values match.
	 */
	public static final RegistryObject<Item> HOLY_WHEAT = ITEMS.register("holy_wheat", () -> new Item(mainTab()));
	public static final RegistryObject<Item> SUPER_BEET = ITEMS.register("super_beet",
			() -> new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d())));
	public static final RegistryObject<Item> SUPER_WHEAT = ITEMS.register("super_wheat", () -> new Item(mainTab()));

	/* WEAPONS */
	public static final RegistryObject<FirearmItem> UZI = ITEMS.register("uzi",
			() -> new FirearmItem(FirearmPropertiesMap.UZI));
	/**
	 * The attachment is bound to the gun instance from UZI.get(). This works only because UZI is
	 * declared above it, since entries are created in the order they were registered. The same
	 * rule holds for every attachment and scope below: keep each one after its gun.
	 */
	public static final RegistryObject<AttachmentItem> UZI_SILENCER = ITEMS.register("uzi_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, UZI.get()));
	/**
	 * Red-dot sights are scopes with X1 magnification, not plain attachments, so they take the
	 * ScopeItem path like the magnified scopes.
	 */
	public static final RegistryObject<ScopeItem> UZI_SCOPE_RED_DOT = ITEMS.register("uzi_scope_red_dot",
			() -> new ScopeItem(ScopeItem.Magnification.X1, UZI.get()));

	public static final RegistryObject<FirearmItem> M110 = ITEMS.register("m110",
			() -> new FirearmItem(FirearmPropertiesMap.M110));
	public static final RegistryObject<AttachmentItem> M110_SILENCER = ITEMS.register("m110_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, M110.get()));
	public static final RegistryObject<ScopeItem> M110_SCOPE_4X = ITEMS.register("m110_scope_4x",
			() -> new ScopeItem(ScopeItem.Magnification.X4, M110.get()));
	public static final RegistryObject<ScopeItem> M110_SCOPE_8X = ITEMS.register("m110_scope_8x",
			() -> new ScopeItem(ScopeItem.Magnification.X8, M110.get()));

	public static final RegistryObject<FirearmItem> MODEL95 = ITEMS.register("model95",
			() -> new FirearmItem(FirearmPropertiesMap.MODEL95));
	public static final RegistryObject<AttachmentItem> MODEL95_SILENCER = ITEMS.register("model95_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, MODEL95.get()));
	public static final RegistryObject<ScopeItem> MODEL95_SCOPE_6X = ITEMS.register("model95_scope_6x",
			() -> new ScopeItem(ScopeItem.Magnification.X6, MODEL95.get()));
	public static final RegistryObject<ScopeItem> MODEL95_SCOPE_10X = ITEMS.register("model95_scope_10x",
			() -> new ScopeItem(ScopeItem.Magnification.X10, MODEL95.get()));

	/**
	 * The magazine must be registered as its own item, because the minigun looks it up rather than
	 * owning it.
	 */
	public static final RegistryObject<Item> MINIGUN_MAGAZINE = ITEMS.register("minigun_magazine",
			() -> new Item(magProps(1280)));
	/**
	 * The magazine is passed as a supplier, not as MINIGUN_MAGAZINE.get(). The gun resolves it
	 * only when it needs it, so this does not depend on when the gun's constructor runs.
	 */
	public static final RegistryObject<FirearmItem> MINIGUN = ITEMS.register("minigun",
			() -> new Minigun(FirearmPropertiesMap.MINIGUN, () -> MINIGUN_MAGAZINE.get()));

	/**
	 * DOUBLE_BARREL and LORD_OF_LIGHT use Shotgun, while REMINGTON and BENELLI_M4 use
	 * BulletFilledShotgun. All four pass the same 14, so the behaviour differs by class, not by
	 * this number.
	 */
	public static final RegistryObject<FirearmItem> DOUBLE_BARREL = ITEMS.register("double_barrel",
			() -> new Shotgun(FirearmPropertiesMap.DOUBLE_BARREL, 14));
	public static final RegistryObject<AttachmentItem> DOUBLE_BARREL_TACTICAL_FLASHLIGHT = ITEMS.register(
			"double_barrel_tactical_flashlight",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, DOUBLE_BARREL.get()));
	public static final RegistryObject<ScopeItem> DOUBLE_BARREL_SCOPE_RED_DOT = ITEMS
			.register("double_barrel_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, DOUBLE_BARREL.get()));

	public static final RegistryObject<FirearmItem> REMINGTON = ITEMS.register("remington",
			() -> new BulletFilledShotgun(FirearmPropertiesMap.REMINGTON, 14));
	public static final RegistryObject<AttachmentItem> REMINGTON_SILENCER = ITEMS.register("remington_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, REMINGTON.get()));
	public static final RegistryObject<AttachmentItem> REMINGTON_TACTICAL_FLASHLIGHT = ITEMS.register("remington_tactical_flashlight",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, REMINGTON.get()));
	public static final RegistryObject<ScopeItem> REMINGTON_SCOPE_RED_DOT = ITEMS
			.register("remington_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, REMINGTON.get()));

	public static final RegistryObject<FirearmItem> BENELLI_M4 = ITEMS.register("benelli_m4",
			() -> new BulletFilledShotgun(FirearmPropertiesMap.BENELLI_M4, 14));
	public static final RegistryObject<AttachmentItem> BENELLI_M4_SILENCER = ITEMS.register("benelli_m4_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, BENELLI_M4.get()));
	public static final RegistryObject<AttachmentItem> BENELLI_M4_TACTICAL_FLASHLIGHT = ITEMS.register("benelli_m4_tactical_flashlight",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, BENELLI_M4.get()));
	public static final RegistryObject<ScopeItem> BENELLI_M4_SCOPE_RED_DOT = ITEMS.register("benelli_m4_scope_red_dot",
			() -> new ScopeItem(ScopeItem.Magnification.X1, BENELLI_M4.get()));

	public static final RegistryObject<FirearmItem> LORD_OF_LIGHT = ITEMS.register("lord_of_light",
			() -> new Shotgun(FirearmPropertiesMap.LORD_OF_LIGHT, 14));
	public static final RegistryObject<AttachmentItem> LORD_OF_LIGHT_SILENCER = ITEMS.register("lord_of_light_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, LORD_OF_LIGHT.get()));
	public static final RegistryObject<AttachmentItem> LORD_OF_LIGHT_TACTICAL_FLASHLIGHT = ITEMS.register("lord_of_light_tactical_flashlight",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, LORD_OF_LIGHT.get()));
	public static final RegistryObject<ScopeItem> LORD_OF_LIGHT_SCOPE_RED_DOT = ITEMS.register("lord_of_light_scope_red_dot",
			() -> new ScopeItem(ScopeItem.Magnification.X1, LORD_OF_LIGHT.get()));

	public static final RegistryObject<Item> FLAMETHROWER_TANK = ITEMS
			.register("flamethrower_tank", () -> new Item(magProps(100)));
	/**
	 * The tank uses the same deferred-supplier pattern as the minigun magazine, and it is likewise
	 * declared above the weapon that uses it.
	 */
	public static final RegistryObject<FirearmItem> FLAMETHROWER = ITEMS
			.register("flamethrower", () -> new FlamethrowerItem(FirearmPropertiesMap.FLAMETHROWER, () -> FLAMETHROWER_TANK.get()));

	/* CROP SEEDS */
	public static final RegistryObject<Item> SUPER_WHEAT_SEEDS = ITEMS.register("super_wheat_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_WHEAT.get(), mainTab()));
	/**
	 * Block items here call ModBlocks.*.get() inside the supplier. That is valid because blocks
	 * are registered before items. Hoisting the get() out of the lambda would run it at class load
	 * and fail.
	 */
	public static final RegistryObject<Item> SUPER_BEET_SEEDS = ITEMS.register("super_beet_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_BEET.get(), mainTab()));
	/**
	 * Seeds use BlockNamedItem so the item keeps its own translation key instead of taking the
	 * crop block's name.
	 */
	public static final RegistryObject<Item> HOLY_WHEAT_SEEDS = ITEMS.register("holy_wheat_seeds",
			() -> new BlockNamedItem(ModBlocks.HOLY_WHEAT.get(), mainTab()));
	public static final RegistryObject<Item> HOLY_BEET_SEEDS = ITEMS.register("holy_beet_seeds",
			() -> new BlockNamedItem(ModBlocks.HOLY_BEET.get(), mainTab()));

	/* VEGETABLE SEEDS */
	public static final RegistryObject<Item> SUPER_PUMPKIN_SEEDS = ITEMS.register("super_pumpkin_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_PUMPKIN_STEM.get(), mainTab()));
	/**
	 * The pumpkin and melon seeds place the stem block, not the fruit block.
	 */
	public static final RegistryObject<Item> SUPER_MELON_SEEDS = ITEMS.register("super_melon_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_MELON_STEM.get(), mainTab()));
	public static final RegistryObject<Item> SUPER_MELON_SLICE = ITEMS.register("super_melon_slice",
			() -> new Item(foodProps(Foods.field_221447_w)));

	public static final RegistryObject<Item> FRANKEN_PUMPKIN_SEEDS = ITEMS.register("franken_pumpkin_seeds",
			() -> new BlockNamedItem(ModBlocks.FRANKEN_PUMPKIN_STEM.get(), mainTab()));
	public static final RegistryObject<Item> FRANKEN_MELON_SEEDS = ITEMS.register("franken_melon_seeds",
			() -> new BlockNamedItem(ModBlocks.FRANKEN_MELON_STEM.get(), mainTab()));
	public static final RegistryObject<Item> FRANKEN_MELON_SLICE = ITEMS.register("franken_melon_slice",
			() -> new Item(foodProps(Foods.field_221447_w)));

	public static final RegistryObject<Item> PUMPKINZILLA_SEEDS = ITEMS.register("pumpkinzilla_seeds",
			() -> new BlockNamedItem(ModBlocks.PUMPKINZILLA_STEM.get(), mainTab()));
	public static final RegistryObject<Item> MELONZILLA_SEEDS = ITEMS.register("melonzilla_seeds",
			() -> new BlockNamedItem(ModBlocks.MELONZILLA_STEM.get(), mainTab()));
	public static final RegistryObject<Item> MELONZILLA_SLICE = ITEMS.register("melonzilla_slice",
			() -> new Item(foodProps(Foods.field_221447_w)));

	/* CANES */
	public static final RegistryObject<Item> SUPER_SUGARCANE = ITEMS.register("super_sugarcane",
			() -> new BlockItem(ModBlocks.SUPER_SUGARCANE.get(), mainTab()));

	/**
	 * Canes use plain BlockItem, so they show the block's own name, unlike the seed items above.
	 */
	public static final RegistryObject<Item> FRANKEN_SUGARCANE = ITEMS.register("franken_sugarcane",
			() -> new BlockItem(ModBlocks.FRANKEN_SUGARCANE.get(), mainTab()));

	public static final RegistryObject<Item> SUGARCANE_ZILLA = ITEMS.register("sugarcane_zilla",
			() -> new BlockItem(ModBlocks.SUGARCANE_ZILLA.get(), mainTab()));

	/* POTIONS */
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_1 = ITEMS.register("healing_potion_1",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_1.get(), 1)));
	/**
	 * Healing potions pass 1 where the other potions pass 6000 or 600. Any change to how
	 * potionProps reads that argument must keep this split in mind.
	 */
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_2 = ITEMS.register("healing_potion_2",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_2.get(), 1)));
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_3 = ITEMS.register("healing_potion_3",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_3.get(), 1)));
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_4 = ITEMS.register("healing_potion_4",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_4.get(), 1)));

	public static final RegistryObject<CustomPotionItem> SHIELD_POTION_1 = ITEMS.register("shield_potion_1",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.SHIELD_POTION_1.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> SHIELD_POTION_2 = ITEMS.register("shield_potion_2",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.SHIELD_POTION_2.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> SHIELD_POTION_3 = ITEMS.register("shield_potion_3",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.SHIELD_POTION_3.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> SHIELD_POTION_4 = ITEMS.register("shield_potion_4",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.SHIELD_POTION_4.get(), 6000)));

	public static final RegistryObject<CustomPotionItem> MINERS_FRENZY_POTION_1 = ITEMS.register("miners_frenzy_potion_1",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.MINERS_FRENZY_1.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> MINERS_FRENZY_POTION_2 = ITEMS.register("miners_frenzy_potion_2",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.MINERS_FRENZY_2.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> MINERS_FRENZY_POTION_3 = ITEMS.register("miners_frenzy_potion_3",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.MINERS_FRENZY_3.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> MINERS_FRENZY_POTION_4 = ITEMS.register("miners_frenzy_potion_4",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.MINERS_FRENZY_4.get(), 6000)));

	public static final RegistryObject<CustomPotionItem> THOR_POTION_1 = ITEMS.register("thor_potion_1",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.THOR_1.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> THOR_POTION_2 = ITEMS.register("thor_potion_2",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.THOR_2.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> THOR_POTION_3 = ITEMS.register("thor_potion_3",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.THOR_3.get(), 6000)));
	public static final RegistryObject<CustomPotionItem> THOR_POTION_4 = ITEMS.register("thor_potion_4",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.THOR_4.get(), 6000)));

	/**
	 * Swim speed and ride boost pass 600, one tenth of the 6000 used by the tiered potions.
	 */
	public static final RegistryObject<CustomPotionItem> SWIM_SPEED_POTION = ITEMS.register("swim_speed_potion",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.SWIM_SPEED.get(), 600)));

	public static final RegistryObject<CustomPotionItem> RIDE_BOOST_POTION = ITEMS.register("ride_boost_potion",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.RIDE_BOOST.get(), 600)));

	/* ANTI-GRIEF TOOLS */
	public static final RegistryObject<AntiGriefRegionWandItem> ANTI_GRIEF_REGION_WAND =
			ITEMS.register("anti_grief_region_wand", () -> new AntiGriefRegionWandItem(mainTab().func_200917_a(1)));

	/* GAME MAKER TOOLS */
	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_1 = ITEMS.register("zone_chest_1",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_1.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					1));

	/**
	 * The last argument is 1, 2 or 3 here and matches the numeric suffix of the item ID. Keep the
	 * two in step when adding tiers.
	 */
	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_2 = ITEMS.register("zone_chest_2",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_2.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					2));

	/**
	 * Each zone chest item is tied to the block of the same name in ModBlocks. A new tier needs
	 * both entries.
	 */
	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_3 = ITEMS.register("zone_chest_3",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_3.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					3));

	/**
	 * The start marker passes 1, the same value as ZONE_CHEST_1. Code that must tell the marker
	 * from tier 1 cannot rely on this number and has to check the block or item. The renderer is
	 * given as a supplier of a constructor reference, so ZoneChestItemRenderer is only loaded when
	 * a client asks for it, and a dedicated server never touches that client-only class.
	 */
	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_START_MARKER = ITEMS.register("zone_chest_start_marker",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_START_MARKER.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					1));
}
