package com.evravan.nightmarecraft.init;
import com.evravan.nightmarecraft.client.renderer.item.BigNetItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoBowRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoItemItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.ThrowNetItemRenderer;
import com.evravan.nightmarecraft.items.ArmorStandArmsUpgradeItem;
import com.evravan.nightmarecraft.items.BedMoverItem;
import com.evravan.nightmarecraft.items.BigNetItem;
import com.evravan.nightmarecraft.items.ButterflyJar;
import com.evravan.nightmarecraft.items.ButterflyNet;
import com.evravan.nightmarecraft.items.CoinItem;
import com.evravan.nightmarecraft.items.DetonatorItem;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.evravan.nightmarecraft.items.GooItem;
import com.evravan.nightmarecraft.items.ItemRecipeItem;
import com.evravan.nightmarecraft.items.MagicFertilizerItem;
import com.evravan.nightmarecraft.items.ModFoods;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.ModTooltipItem;
import com.evravan.nightmarecraft.items.ThrowNetItem;
import com.evravan.nightmarecraft.items.YohohohoBottleItem;
import com.evravan.nightmarecraft.items.armor.FlipperArmorItem;
import com.evravan.nightmarecraft.items.armor.NightmareArmorMaterial;
import com.evravan.nightmarecraft.items.bucket.AcidBucket;
import com.evravan.nightmarecraft.items.equipment.BowBase;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.shulkerbot.ShulkerBotItem;
import com.evravan.nightmarecraft.items.tools.PlanterItem;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.FishBucketItem;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {

    /**
     * Durations are in game ticks at 20 per second: 20 * 60 * 5 = 6000 ticks.
     */
    public static final int FIVE_MINUTES_DURATION = 20 * 60 * 5;

    /**
     * Every entry below is created only when this register fires for the "nightmarecraft"
     * namespace. Each registry name must be unique here, since a second register call with the
     * same name is rejected.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

    /**
     * Built on first get() and then cached, so it must not be read before item registration has
     * finished: RegistryObject::get fails on an entry whose registry event has not run yet. Items
     * registered after the first read are not in the list.
     */
    public static final Lazy<List<Item>> ALL_ITEMS = Lazy.of(() -> ITEMS.getEntries()
            .stream()
            .map(RegistryObject::get)
            .collect(Collectors.toList()));

    /**
     * The selection is by creative tab identity, not by type. Items built with shroomProps land
     * here, as does any other item given SHROOM_TAB. Items with no tab never do.
     */
    public static final Lazy<List<Item>> SHROOMS = Lazy.of(() -> ALL_ITEMS.get()
            .stream()
            .filter(item -> item.func_77640_w() == ModItemGroup.SHROOM_TAB)
            .collect(Collectors.toList()));
    /**
     * Each of these lists is derived from ALL_ITEMS, so the same timing rule applies, and each is
     * fixed once first read.
     */
    public static final Lazy<List<BowBase>> BOWS = Lazy.of(() -> Helpers.filterCast(ALL_ITEMS.get(), BowBase.class));
    public static final Lazy<List<CrossbowItem>> CROSSBOWS = Lazy.of(() -> Helpers.filterCast(ALL_ITEMS.get(), CrossbowItem.class));
    public static final Lazy<List<FirearmItem>> FIREARMS = Lazy.of(() -> Helpers.filterCast(ALL_ITEMS.get(), FirearmItem.class));
    public static final Lazy<List<ItemRecipeItem>> RECIPE_ITEMS = Lazy.of(() -> Helpers.filterCast(ModItems.ALL_ITEMS.get(), ItemRecipeItem.class));
    public static final Lazy<List<BlockItem>> BLOCK_ITEMS = Lazy.of(() -> Helpers.filterCast(ModItems.ALL_ITEMS.get(), BlockItem.class));

    /**
     * A fresh Properties is returned on every call, so stack size, durability or renderer settings
     * chained by one item never leak into another.
     */
    public static Item.Properties mainTab() {
        return new Item.Properties().func_200916_a(ModItemGroup.MAIN_TAB);
    }

    public static Item.Properties cakeProps() {
        return new Item.Properties().func_221540_a(ModFoods.ENCHANTED_CAKE).func_200916_a(ModItemGroup.ENCHANTMENT_TAB);
    }

    public static Item.Properties signProps() {
        // The outer supplier is only evaluated where a renderer is needed. The inner lambda defers
        // the call into HideISTERsFromServer until the renderer is actually built.
        return new Item.Properties().func_200916_a(ModItemGroup.SIGN_TAB).setISTER(() -> () -> HideISTERsFromServer.createShopBannerRenderer());
    }

    /**
     * The item is passed as a supplier because these properties are built inside the item's own
     * constructor supplier, before the RegistryObject can resolve. The id is used as a path under
     * the "nightmarecraft" namespace, so it must follow resource location rules.
     */
    public static Item.Properties swordProps(String id, Supplier<Item> itemSupplier) {
        return ModItems.mainTab().setISTER(() -> () -> HideISTERsFromServer.createReplacedGeoItemRenderer(new ResourceLocation("nightmarecraft",
                id), itemSupplier));
    }

    /**
     * The max damage, dmg, becomes the item's durability, and a damageable item stacks to one.
     */
    public static Item.Properties bowProps(int dmg) {
        return ModItems.mainTab().func_200918_c(dmg).setISTER(() -> GeoBowRenderer::new);
    }

    public static Item.Properties shieldProps(int dmg) {
        return ModItems.mainTab().func_200918_c(dmg).setISTER(() -> GeoItemItemRenderer::new);
    }

    public static Item.Properties toolProps() {
        return new Item.Properties().func_200916_a(ItemGroup.field_78040_i).setISTER(() -> GeoItemItemRenderer::new);
    }

    public static Item.Properties foodProps(Food food) {
        return mainTab().func_221540_a(food);
    }

    /**
     * The effect supplier is only resolved when the food is eaten, so the effect may be registered
     * later than the item. Probability 1.0F applies it on every meal at amplifier 0, for duration
     * ticks. For example, FIVE_MINUTES_DURATION gives 6000 ticks. Nutrition is never set, so only
     * the 0.2F saturation modifier is given.
     */
    public static Item.Properties shroomProps(Supplier<Effect> effect, int duration) {
        return new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(new Food.Builder()
                .func_221454_a(0.2F)
                .effect(() -> new EffectInstance(effect.get(), duration, 0), 1.0F)
                .func_221455_b()
                .func_221453_d()
        );
    }

    public static Item.Properties npcEggProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.NPC_EGGS_TAB);
    }

    public static Item.Properties hostileEggProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.HOSTILE_EGGS_TAB);
    }

    public static Item.Properties neutralEggProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.NEUTRAL_EGGS_TAB);
    }

    public static Item.Properties firearmProps() {
        // Firearms never stack, so each one keeps its own state.
        return new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB).func_200917_a(1);
    }

    /**
     * dmg is the max damage, as in bowProps.
     */
    public static Item.Properties magProps(int dmg) {
        return new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB).func_200918_c(dmg);
    }

    /**
     * This is the same food shape as shroomProps, but with no saturation modifier and in the
     * potion tab.
     */
    public static Item.Properties potionProps(Supplier<Effect> effect, int duration) {
        return new Item.Properties().func_200916_a(ModItemGroup.POTION_TAB).func_221540_a(new Food.Builder().
                effect(() -> new EffectInstance(effect.get(), duration, 0), 1.0F).func_221455_b().func_221453_d());
    }

    public static final RegistryObject<Item> GOLD_SUPER_FRUIT = ITEMS.register("gold_super_fruit", () -> new Item(mainTab()));
    public static final RegistryObject<Item> EMERALD_SUPER_FRUIT = ITEMS.register("emerald_super_fruit", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DIAMOND_SUPER_FRUIT = ITEMS.register("diamond_super_fruit", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LARGE_STICK = ITEMS.register("large_stick", () -> new Item(mainTab()));
    public static final RegistryObject<Item> EMPTY_JAR = ITEMS.register("empty_jar", () -> new Item(mainTab()));

    /**
     * It stacks to one, so each jar stays a separate stack.
     */
    public static final RegistryObject<ButterflyJar> JAR_WITH_BUTTERFLY = ITEMS.register("jar_with_butterfly", () -> new ButterflyJar(
            mainTab().func_200917_a(1)));

    public static final RegistryObject<ButterflyNet> BUTTERFLY_NET = ITEMS.register("butterfly_net",
            () -> new ButterflyNet(mainTab().func_200917_a(1).setISTER(() -> () -> HideISTERsFromServer.createButterflyNetRenderer())));

    public static final RegistryObject<Item> BUTTERFLY = ITEMS.register("butterfly", () -> new Item(mainTab()));
    public static final RegistryObject<Item> MAGENTA_COMPASS = ITEMS.register("magenta_compass", () -> new Item(mainTab()));
    public static final RegistryObject<Item> CRIMSON_COMPASS = ITEMS.register("crimson_compass", () -> new Item(mainTab()));

    // Coins
    public static final RegistryObject<Item> GOLD_COIN = ITEMS.register("gold_coin", CoinItem::new);
    public static final RegistryObject<Item> EMERALD_COIN = ITEMS.register("emerald_coin", CoinItem::new);
    public static final RegistryObject<Item> DIAMOND_COIN = ITEMS.register("diamond_coin", CoinItem::new);
    public static final RegistryObject<Item> NETHERITE_COIN = ITEMS.register("netherite_coin", CoinItem::new);

    public static final RegistryObject<MagicFertilizerItem> MAGIC_FERTILIZER = ITEMS.register("magic_fertilizer",
            () -> new MagicFertilizerItem(mainTab()));

    /**
     * No creative tab is set, so this item is absent from every tab and from SHROOMS.
     */
    public static final RegistryObject<Item> ARMOR_STAND_ARMS_UPGRADE = ITEMS.register("armor_stand_arms_upgrade",
            () -> new ArmorStandArmsUpgradeItem(new Item.Properties()));

    public static final RegistryObject<Item> NANO_BOT = ITEMS.register("nano_bot", () -> new ModTooltipItem(mainTab()));

    public static final RegistryObject<Item> LIGHTNING_SPARK = ITEMS.register("lightning_spark", () -> new Item(mainTab()));
    public static final RegistryObject<DetonatorItem> REMOTE_DETONATOR = ITEMS.register("remote_detonator",
            () -> new DetonatorItem(mainTab()));

    /**
     * ModBlocks.GRYPHON_STICK.get() is called inside the supplier, which relies on blocks being
     * registered before items. Calling it while building the field would fail.
     */
    public static final RegistryObject<Item> GRYPHON_STICK = ITEMS.register("gryphon_stick",
            () -> new GeoBlockItem(ModBlocks.GRYPHON_STICK.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createGryphonStickRenderer())));

    public static final RegistryObject<GooItem> GOO = ITEMS.register("goo",
            () -> new GooItem(new Item.Properties().func_200916_a(ModItemGroup.GOO_TAB)));

    public static final RegistryObject<Item> YOHOHOHO_BOTTLE = ITEMS.register("yohohoho_bottle",
            () -> new YohohohoBottleItem(mainTab().setISTER(() -> () -> HideISTERsFromServer.createYohohohoBottleRenderer())));

    /**
     * The duration is 1200 ticks, which is 60 seconds, with the default amplifier 0. It is always
     * edible, so it can be eaten on a full hunger bar.
     */
    public static final RegistryObject<Item> CAT_LOVER_COOKIE = ITEMS.register("cat_lover_cookie",
            () -> new Item(mainTab().func_221540_a(new Food.Builder().effect(() -> new EffectInstance(ModEffects.CAT_LOVER.get(),
                    1200), 1.0F).func_221455_b().func_221453_d())));

    /**
     * There is no tab here either, so this item is only obtainable by other means.
     */
    public static final RegistryObject<Item> LEPRECHAUN_BOOZE = ITEMS.register("leprechaun_booze",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_CRATE = ITEMS.register("empty_crate", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LEPRECHAUN_IN_CRATE = ITEMS.register("leprechaun_in_crate", () -> new Item(mainTab()));
    public static final RegistryObject<Item> PHOENIX_IN_CRATE = ITEMS.register("phoenix_in_crate", () -> new Item(mainTab()));

    public static final RegistryObject<BedMoverItem> BED_MOVER = ITEMS.register("bed_mover", () -> new BedMoverItem(mainTab()));

    /**
     * setNoRepair blocks anvil and crafting repair of this armor.
     */
    public static final RegistryObject<FlipperArmorItem> FLIPPER = ITEMS.register("flipper",
            () -> new FlipperArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.FEET, mainTab().setNoRepair()));

    /**
     * Builder order does not matter here, since each call returns the same Properties.
     */
    public static final RegistryObject<ThrowNetItem> THROW_NET = ITEMS.register("throw_net",
            () -> new ThrowNetItem(new Item.Properties()
                    .setISTER(() -> ThrowNetItemRenderer::new)
                    .func_200916_a(ModItemGroup.MAIN_TAB)));

    public static final RegistryObject<BigNetItem> BIG_NET = ITEMS.register("big_net",
            () -> new BigNetItem(new Item.Properties()
                    .setISTER(() -> BigNetItemRenderer::new)
                    .func_200916_a(ModItemGroup.MAIN_TAB)));

    public static final RegistryObject<PlanterItem> AUTO_PLANTER = ITEMS.register("auto_planter",
            () -> new PlanterItem(mainTab().setISTER(() -> GeoItemItemRenderer::new)));

    /**
     * The entity type is passed as its RegistryObject, not resolved, because entity types may not
     * exist yet when this supplier runs. The bucket stacks to one.
     */
    public static final RegistryObject<FishBucketItem> KOI_BUCKET = ITEMS.register("koi_bucket",
            () -> new FishBucketItem(ModEntityTypes.KOIFISH, () -> Fluids.field_204546_a, mainTab().func_200917_a(1)));

    /**
     * The same block-first ordering applies here.
     */
    public static final RegistryObject<Item> ADVANCEMENT_BLOCK = ITEMS.register("advancement_block",
            () -> new BlockItem(ModBlocks.ADVANCEMENT_BLOCK.get(), mainTab()));

    public static final RegistryObject<AcidBucket> ACID_BUCKET = ITEMS.register("acid_bucket", () -> new AcidBucket(mainTab()));

    /**
     * It stacks to one, like the other single-use devices.
     */
    public static final RegistryObject<ShulkerBotItem> SHULKER_BOT = ITEMS.register("shulkerbot",
            () -> new ShulkerBotItem(mainTab().func_200917_a(1)));

    public static final RegistryObject<Item> BABY_UNICORN_HORN = ITEMS.register("baby_unicorn_horn", () -> new Item(mainTab()));
    public static final RegistryObject<Item> BEAR_CLAW = ITEMS.register("bear_claw", () -> new Item(mainTab()));
    public static final RegistryObject<Item> BLUE_WHALE_LARD = ITEMS.register("blue_whale_lard", () -> new Item(mainTab()));
    public static final RegistryObject<Item> CENTAUR_BLOOD_VIAL = ITEMS.register("centaur_blood_vial", () -> new Item(mainTab()));
    public static final RegistryObject<Item> CROCODILE_TOOTH = ITEMS.register("crocodile_tooth", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DEER_HOOVES = ITEMS.register("deer_hooves", () -> new Item(mainTab()));
    public static final RegistryObject<Item> FAIRY_DUST = ITEMS.register("fairy_dust", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GIRAFFE_NECK = ITEMS.register("giraffe_neck", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GOAT_HORN = ITEMS.register("goat_horn", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GRYPHON_BEAK = ITEMS.register("gryphon_beak", () -> new Item(mainTab()));
    public static final RegistryObject<Item> HIPPO_FANG = ITEMS.register("hippo_fang", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LEPRECHAUN_TREASURE = ITEMS.register("leprechaun_treasure", () -> new Item(mainTab()));
    public static final RegistryObject<Item> MERFOLK_BEADS = ITEMS.register("merfolk_beads", () -> new Item(mainTab()));
    public static final RegistryObject<Item> OSTRICH_FEATHER = ITEMS.register("ostrich_feather", () -> new Item(mainTab()));
    public static final RegistryObject<Item> PEGASUS_WING = ITEMS.register("pegasus_wing", () -> new Item(mainTab()));
    public static final RegistryObject<Item> PHOENIX_DUST = ITEMS.register("phoenix_dust", () -> new Item(mainTab()));
    public static final RegistryObject<Item> RAM_HORN = ITEMS.register("ram_horn", () -> new Item(mainTab()));
    public static final RegistryObject<Item> RHINO_HORNS = ITEMS.register("rhino_horns", () -> new Item(mainTab()));
    public static final RegistryObject<Item> UNICORN_HORN = ITEMS.register("unicorn_horn", () -> new Item(mainTab()));
    public static final RegistryObject<Item> ZEBRA_HIDE = ITEMS.register("zebra_hide", () -> new Item(mainTab()));
    public static final RegistryObject<Item> BLUE_ROTTEN_MEAT = ITEMS.register("blue_rotten_meat", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DARK_GLOBE = ITEMS.register("dark_globe", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DEATH_GLOBE = ITEMS.register("death_globe", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DROWNED_VAMPIRE_FANG = ITEMS.register("drowned_vampire_fang",
            () -> new Item(mainTab()));
    public static final RegistryObject<Item> MAGIC_ENDER_PEARL = ITEMS.register("magic_ender_pearl",
            () -> new Item(mainTab()));
    /**
     * This item is fire immune, so its dropped entity survives fire and lava.
     */
    public static final RegistryObject<Item> EYE_OF_EVIL = ITEMS.register("eye_of_evil",
            () -> new Item(mainTab().func_234689_a_()));
    public static final RegistryObject<Item> DARK_HEART_OF_THE_SEA = ITEMS.register("dark_heart_of_the_sea",
            () -> new Item(mainTab()));
    public static final RegistryObject<Item> DRAGONS_GREED = ITEMS.register("dragons_greed", () -> new Item(mainTab()));
    public static final RegistryObject<Item> ESSENCE_OF_MANIPULATION =
            ITEMS.register("essence_of_manipulation", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GENERAL_RANK_BADGE = ITEMS.register("general_rank_badge", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DOCK_MAP = ITEMS.register("dock_map", () -> new Item(mainTab()));
    public static final RegistryObject<Item> MAGMA_LORD_MAP = ITEMS.register("magma_lord_map", () -> new Item(mainTab()));
    public static final RegistryObject<Item> NIGHTMARE_DARKNESS_MAP = ITEMS.register("nightmare_darkness_map",
            () -> new Item(mainTab()));
    public static final RegistryObject<Item> SEALED_LETTER = ITEMS.register("sealed_letter", () -> new Item(mainTab()));
    /**
     * It is fire immune like EYE_OF_EVIL.
     */
    public static final RegistryObject<Item> SOUL_OF_CONTAGION =
            ITEMS.register("soul_of_contagion", () -> new Item(mainTab().func_234689_a_()));
    public static final RegistryObject<Item> SUPREMACY_VOUCHER = ITEMS.register("supremacy_voucher", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SHIELD_VOUCHER = ITEMS.register("shield_voucher", () -> new Item(mainTab()));
    public static final RegistryObject<Item> T_REX_INSTRUCTIONS = ITEMS.register("t_rex_instructions", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LARGE_BONE = ITEMS.register("large_bone", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LARGE_CORRUPTED_BONE = ITEMS.register("large_corrupted_bone", () -> new Item(mainTab()));
    public static final RegistryObject<Item> WEREWOLF_FANG = ITEMS.register("werewolf_fang", () -> new Item(mainTab()));
    public static final RegistryObject<Item> MINOTAUR_TUSK = ITEMS.register("minotaur_tusk", () -> new Item(mainTab()));

}
