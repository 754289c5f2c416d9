package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.items.BombArrowItem;
import com.evravan.nightmarecraft.items.DummyGeoItem;
import com.evravan.nightmarecraft.items.FireArrowItem;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.evravan.nightmarecraft.items.IceArrowItem;
import com.evravan.nightmarecraft.items.MichealArrowItem;
import com.evravan.nightmarecraft.items.keys.RentedRoomKeyItem;
import com.evravan.nightmarecraft.items.playerenchantments.EnchantedCakeItem;
import com.evravan.nightmarecraft.items.playerenchantments.EnhancementCakeItem;
import com.evravan.nightmarecraft.items.playerenchantments.HolyShieldCakeItem;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.FilledMapItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds every item of the mod as a deferred entry. Each supplier runs only when Forge fires the
 * item registry event, not when this class loads, so the fields hold no item until then. Registry
 * names must be lowercase and unique within the namespace.
 */
public class ModItems {
    /**
     * The namespace string must stay equal to the one in the ResourceLocation of the test arrow
     * below, because both point at assets of the same mod.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

    public static final RegistryObject<Item> RAIDER_TALISMAN = ITEMS.register("raider_talisman", () -> new Item(mainTab()));
    public static final RegistryObject<Item> HOG_HIDE = ITEMS.register("hog_hide", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GOLDEN_TICKET = ITEMS.register("golden_ticket", () -> new Item(mainTab().func_234689_a_()));

    /**
     * Unlike the other plain items, this builds its Properties directly instead of through
     * mainTab(), so it gets none of the settings mainTab() applies. Its group is
     * ItemGroup.field_78035_l and its rarity is EPIC.
     */
    public static final RegistryObject<Item> NOTHERITE_INGOT = ITEMS.register("notherite_ingot", () -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l).func_208103_a(Rarity.EPIC)));

    public static final RegistryObject<Item> DIAMOND_SWORD_SHARD = ITEMS.register("diamond_sword_shard", () -> new Item(mainTab().func_234689_a_()));

    public static final RegistryObject<Item> SHARK_TOOTH = ITEMS.register("shark_tooth", () -> new Item(mainTab()));
    public static final RegistryObject<Item> PIRANHA_TOOTH = ITEMS.register("piranha_tooth", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SQUID_EYE = ITEMS.register("squid_eye", () -> new Item(mainTab()));
    public static final RegistryObject<Item> YETI_HORN = ITEMS.register("yeti_horn", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SABERTOOTH_HIDE = ITEMS.register("sabertooth_hide", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DIRE_WEREWOLF_FANG = ITEMS.register("dire_werewolf_fang", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SPECIAL_BLOOD_VIAL = ITEMS.register("special_blood_vial", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SPECIAL_MERFOLK_BEADS = ITEMS.register("special_merfolk_beads", () -> new Item(mainTab()));

    /**
     * Each map is its own FilledMapItem instance under its own registry name, so an item check can
     * tell one map from another.
     */
    public static final RegistryObject<FilledMapItem> TO_THE_BEACH_MAP = ITEMS.register("to_the_beach_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> OASIS_MAP = ITEMS.register("oasis_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> GOAT_PATH_MAP = ITEMS.register("goat_path_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> CASTLE_PATH_MAP = ITEMS.register("castle_path_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> ZOMBIE_LORD_MAP = ITEMS.register("zombie_lord_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> FOREST_GARDEN_MAP = ITEMS.register("forest_garden_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> SHIPWRECK_MAP = ITEMS.register("shipwreck_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> SPIDER_CAVE_MAP = ITEMS.register("spider_cave_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> LEPRECHAUN_MAP = ITEMS.register("leprechaun_map", () -> new FilledMapItem(mainTab()));
    /**
     * The numbered leprechaun maps are separate items from leprechaun_map. Renaming any of them
     * changes the registry name and breaks existing stacks of it.
     */
    public static final RegistryObject<FilledMapItem> LEPRECHAUN_1_MAP = ITEMS.register("leprechaun_1_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> LEPRECHAUN_2_MAP = ITEMS.register("leprechaun_2_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> LEPRECHAUN_3_MAP = ITEMS.register("leprechaun_3_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> LEPRECHAUN_4_MAP = ITEMS.register("leprechaun_4_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> UNICORN_MAP = ITEMS.register("unicorn_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> GIRAFFE_MAP = ITEMS.register("giraffe_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> OSTRICH_MAP = ITEMS.register("ostrich_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> ZEBRA_MAP = ITEMS.register("zebra_map", () -> new FilledMapItem(mainTab()));
    public static final RegistryObject<FilledMapItem> HIPPO_MAP = ITEMS.register("hippo_map", () -> new FilledMapItem(mainTab()));

    // Keys
    public static final RegistryObject<RentedRoomKeyItem> SMALL_ROOM_KEY = ITEMS.register("small_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 1));
    /**
     * The second constructor argument tells the room sizes apart: small 1, medium 2, large 3,
     * penthouse 4. A new size needs its own value.
     */
    public static final RegistryObject<RentedRoomKeyItem> MEDIUM_ROOM_KEY = ITEMS.register("medium_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 2));
    public static final RegistryObject<RentedRoomKeyItem> LARGE_ROOM_KEY = ITEMS.register("large_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 3));
    public static final RegistryObject<RentedRoomKeyItem> PENTHOUSE_ROOM_KEY = ITEMS.register("penthouse_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 4));
    public static final RegistryObject<Item> TREASURY_KEY = ITEMS.register("treasury_key", () -> new Item(mainTab().func_200917_a(1)));
    /**
     * This is an anonymous subclass only so it can override the tooltip method. Unlike the other
     * keys, it is also RARE.
     */
    public static final RegistryObject<Item> SAFETY_DEPOSIT_BOX_KEY = ITEMS.register("safety_deposit_box_key", () -> new Item(mainTab().func_200917_a(1).func_208103_a(Rarity.RARE)) {
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
            // The same literal line is added for every stack, whatever the world or tooltip flag.
            // A StringTextComponent is shown as written and does not go through translation.
            tooltip.add(new StringTextComponent("Congrats! You have your own safety deposit box."));
        }
    });

    // Cakes
    public static final RegistryObject<EnchantedCakeItem> FORTITUDE_CAKE_TIER_1 = ITEMS.register("fortitude_cake_tier_1", () -> new EnchantedCakeItem(cakeProps(), 1));
    /**
     * Fortitude stops at tier 3, while unbreakable and supremacy reach tier 4 and undying legacy
     * stops at 3. The tier is only the constructor argument, so the registry name and the number
     * must be changed together.
     */
    public static final RegistryObject<EnchantedCakeItem> FORTITUDE_CAKE_TIER_2 = ITEMS.register("fortitude_cake_tier_2", () -> new EnchantedCakeItem(cakeProps(), 2));
    public static final RegistryObject<EnchantedCakeItem> FORTITUDE_CAKE_TIER_3 = ITEMS.register("fortitude_cake_tier_3", () -> new EnchantedCakeItem(cakeProps(), 3));

    public static final RegistryObject<EnchantedCakeItem> UNBREAKABLE_CAKE_TIER_1 = ITEMS.register("unbreakable_cake_tier_1", () -> new EnchantedCakeItem(cakeProps(), 1));
    public static final RegistryObject<EnchantedCakeItem> UNBREAKABLE_CAKE_TIER_2 = ITEMS.register("unbreakable_cake_tier_2", () -> new EnchantedCakeItem(cakeProps(), 2));
    public static final RegistryObject<EnchantedCakeItem> UNBREAKABLE_CAKE_TIER_3 = ITEMS.register("unbreakable_cake_tier_3", () -> new EnchantedCakeItem(cakeProps(), 3));
    public static final RegistryObject<EnchantedCakeItem> UNBREAKABLE_CAKE_TIER_4 = ITEMS.register("unbreakable_cake_tier_4", () -> new EnchantedCakeItem(cakeProps(), 4));

    public static final RegistryObject<EnchantedCakeItem> UNDYING_LEGACY_CAKE_TIER_1 = ITEMS.register("undying_legacy_cake_tier_1", () -> new EnchantedCakeItem(cakeProps(), 1));
    public static final RegistryObject<EnchantedCakeItem> UNDYING_LEGACY_CAKE_TIER_2 = ITEMS.register("undying_legacy_cake_tier_2", () -> new EnchantedCakeItem(cakeProps(), 2));
    public static final RegistryObject<EnchantedCakeItem> UNDYING_LEGACY_CAKE_TIER_3 = ITEMS.register("undying_legacy_cake_tier_3", () -> new EnchantedCakeItem(cakeProps(), 3));

    public static final RegistryObject<EnchantedCakeItem> SUPREMACY_CAKE_TIER_1 = ITEMS.register("supremacy_cake_tier_1", () -> new EnchantedCakeItem(cakeProps(), 1));
    public static final RegistryObject<EnchantedCakeItem> SUPREMACY_CAKE_TIER_2 = ITEMS.register("supremacy_cake_tier_2", () -> new EnchantedCakeItem(cakeProps(), 2));
    public static final RegistryObject<EnchantedCakeItem> SUPREMACY_CAKE_TIER_3 = ITEMS.register("supremacy_cake_tier_3", () -> new EnchantedCakeItem(cakeProps(), 3));
    public static final RegistryObject<EnchantedCakeItem> SUPREMACY_CAKE_TIER_4 = ITEMS.register("supremacy_cake_tier_4", () -> new EnchantedCakeItem(cakeProps(), 4));

    /**
     * Holy shield cakes use their own HolyShieldCakeItem class but the same cakeProps() and tier
     * range 1 to 4.
     */
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_1 = ITEMS.register("holy_shield_cake_tier_1", () -> new HolyShieldCakeItem(cakeProps(), 1));
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_2 = ITEMS.register("holy_shield_cake_tier_2", () -> new HolyShieldCakeItem(cakeProps(), 2));
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_3 = ITEMS.register("holy_shield_cake_tier_3", () -> new HolyShieldCakeItem(cakeProps(), 3));
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_4 = ITEMS.register("holy_shield_cake_tier_4", () -> new HolyShieldCakeItem(cakeProps(), 4));

    /**
     * These fields are typed as EnchantedCakeItem but hold an EnhancementCakeItem, which compiles
     * only because EnhancementCakeItem is a subtype. Callers that need the Enhancement must cast.
     * Each cake is bound to exactly one Enhancement constant.
     */
    public static final RegistryObject<EnchantedCakeItem> MAGNETOSPHERE_CAKE = ITEMS.register("magnetosphere_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.MAGNETOSPHERE));
    public static final RegistryObject<EnchantedCakeItem> MAGNETOSPHERE_2X_CAKE = ITEMS.register("magnetosphere_2x_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.MAGNETOSPHERE_2X));
    public static final RegistryObject<EnchantedCakeItem> BLACK_HOLE_CAKE = ITEMS.register("black_hole_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.BLACK_HOLE));
    public static final RegistryObject<EnchantedCakeItem> ZERO_GRAVITY_CAKE = ITEMS.register("zero_gravity_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.ZERO_GRAVITY));

    // Shops
    public static final RegistryObject<GeoBlockItem> BURGEONING_BOTANICALS = ITEMS.register("burgeoning_botanicals", () -> new GeoBlockItem(ModBlocks.BURGEONING_BOTANICALS.get(), signProps()));

    /**
     * The block is looked up inside the supplier on purpose. Forge registers blocks before items,
     * so ModBlocks entries are filled by the time this runs. Calling get() outside the lambda, at
     * class load, would fail because the block is not registered yet. Each sign block needs a
     * matching entry in ModBlocks under the same name.
     */
    public static final RegistryObject<GeoBlockItem> CAPTAIN_MARTY = ITEMS.register("captain_marty", () -> new GeoBlockItem(ModBlocks.CAPTAIN_MARTY.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> CHURCH_OF_UNION = ITEMS.register("church_of_union", () -> new GeoBlockItem(ModBlocks.CHURCH_OF_UNION.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> DEGBERTS_SPECIALITY_GOODS = ITEMS.register("degberts_speciality_goods", () -> new GeoBlockItem(ModBlocks.DEGBERTS_SPECIALITY_GOODS.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> ENCHANTED_BOOKS = ITEMS.register("enchanted_books", () -> new GeoBlockItem(ModBlocks.ENCHANTED_BOOKS.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> GEMS_AND_JEWELS = ITEMS.register("gems_and_jewels", () -> new GeoBlockItem(ModBlocks.GEMS_AND_JEWELS.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> HARDWARE_STORE = ITEMS.register("hardware_store", () -> new GeoBlockItem(ModBlocks.HARDWARE_STORE.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> KENNEDYS_BAKED_GOODS = ITEMS.register("kennedys_baked_goods", () -> new GeoBlockItem(ModBlocks.KENNEDYS_BAKED_GOODS.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> KEVINS_CARTOGRAPHY = ITEMS.register("kevins_cartography", () -> new GeoBlockItem(ModBlocks.KEVINS_CARTOGRAPHY.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> KINGDOM_ARMORER = ITEMS.register("kingdom_armorer", () -> new GeoBlockItem(ModBlocks.KINGDOM_ARMORER.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> KINGDOM_ARMAMENTS = ITEMS.register("kingdom_armaments", () -> new GeoBlockItem(ModBlocks.KINGDOM_ARMAMENTS.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> KINGDOM_REALTY = ITEMS.register("kingdom_realty", () -> new GeoBlockItem(ModBlocks.KINGDOM_REALTY.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> LUCKY_CAT_CAFE = ITEMS.register("lucky_cat_cafe", () -> new GeoBlockItem(ModBlocks.LUCKY_CAT_CAFE.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> MIKE_AND_MATHILDA = ITEMS.register("mike_and_mathilda", () -> new GeoBlockItem(ModBlocks.MIKE_AND_MATHILDA.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> MUSEUM = ITEMS.register("museum", () -> new GeoBlockItem(ModBlocks.MUSEUM.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> PEOPLES_RESTAURANT = ITEMS.register("peoples_restaurant", () -> new GeoBlockItem(ModBlocks.PEOPLES_RESTAURANT.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> PEOPLES_BANK = ITEMS.register("peoples_bank", () -> new GeoBlockItem(ModBlocks.PEOPLES_BANK.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> PEOPLES_SHERIFF = ITEMS.register("peoples_sheriff", () -> new GeoBlockItem(ModBlocks.PEOPLES_SHERIFF.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> MARKET_STREET = ITEMS.register("market_street", () -> new GeoBlockItem(ModBlocks.MARKET_STREET.get(), signProps()));

    public static final RegistryObject<GeoBlockItem> SUNRISE_ISLAND = ITEMS.register("sunrise_island", () -> new GeoBlockItem(ModBlocks.SUNRISE_ISLAND.get(), signProps()));

    // Arcade Signs
    public static final RegistryObject<GeoBlockItem> ARCADE = ITEMS.register("arcade", () -> new GeoBlockItem(ModBlocks.ARCADE.get(), signProps()));
    /**
     * Arcade signs follow the same rule as the shop signs: the block is resolved inside the
     * supplier and the props come from signProps().
     */
    public static final RegistryObject<GeoBlockItem> DEATHMATCH = ITEMS.register("deathmatch", () -> new GeoBlockItem(ModBlocks.DEATHMATCH.get(), signProps()));

    //Arrows
    public static final RegistryObject<BombArrowItem> BOMB_ARROW = ITEMS.register("bomb_arrow", () -> new BombArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createBombArrowRenderer()), false));
    /**
     * The boolean is the only difference from the bomb arrow above: false there, true here.
     * setISTER takes a supplier of a callable, and the nested lambdas keep the renderer factory
     * from being touched until Forge asks for it on the client. This is why the factories sit in
     * HideISTERsFromServer and must not be called directly here. These arrows use bare Properties,
     * so they get no creative tab.
     */
    public static final RegistryObject<BombArrowItem> MEGA_BOMB_ARROW = ITEMS.register("mega_bomb_arrow", () -> new BombArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createMegaBombArrowRenderer()), true));
    public static final RegistryObject<FireArrowItem> FIRE_ARROW = ITEMS.register("fire_arrow", () -> new FireArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createFireArrowRenderer())));
    public static final RegistryObject<IceArrowItem> ICE_ARROW = ITEMS.register("ice_arrow", () -> new IceArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createIceArrowRenderer())));

    // Test Arrow
    public static final RegistryObject<DummyGeoItem> TEST_ARROW = ITEMS.register("test_arrow",
            () -> new DummyGeoItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createAnimatedItem(new ResourceLocation("nightmarecraft", "animations/animation.npc1.json")))));

    /**
     * This is the only arrow without a custom item renderer. It uses bare Properties, with no tab
     * and no renderer.
     */
    public static final RegistryObject<MichealArrowItem> MICHEAL_ARROW = ITEMS.register("micheal_arrow", () -> new MichealArrowItem(new Item.Properties()));
}
