/*
 * Declares the mod's items through one Forge DeferredRegister and exposes each as a public
 * RegistryObject field. It also provides lazily built lists that regroup the registered items by
 * class or item group. Each register call stores a supplier that builds the Item only when the
 * register's entries are created. That timing lets constructors call get() on blocks, entity types
 * and items registered earlier in the same register. Small static helpers return fresh
 * Item.Properties preset with an item group, durability, food or a client renderer supplier, and
 * the private nested class holds the GeckoLib-based renderer factories those suppliers reach. The
 * Lazy lists call get() on every entry, so they must not be read until item registration has
 * finished.
 */
package com.evravan.nightmarecraft.init;
import com.evravan.nightmarecraft.blocks.multiblock.base.MasterBlockBase;
import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.capabilities.player_enhancements.Enhancement;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.BombArrowModel;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.FireArrowModel;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.IceArrowModel;
import com.evravan.nightmarecraft.client.model.item.Arrows.item.MegaBombArrowModel;
import com.evravan.nightmarecraft.client.model.item.ButterflyNetModel;
import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;
import com.evravan.nightmarecraft.client.model.item.GeoItemModel;
import com.evravan.nightmarecraft.client.model.item.GiraffeSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.GryphonSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.HippoSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.MountainGoatSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.OstrichSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.PegasusSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.RamSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.UnicornSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.YohohohoBottleItemModel;
import com.evravan.nightmarecraft.client.model.item.ZebraSaddleItemModel;
import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedGeoItemModel;
import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedItemModelAnimations;
import com.evravan.nightmarecraft.client.renderer.item.BigNetItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoBlockItemItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoBowRenderer;
import com.evravan.nightmarecraft.client.renderer.item.GeoItemItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.ThrowNetItemRenderer;
import com.evravan.nightmarecraft.client.renderer.item.replacements.ReplacedGeoItemRenderer;
import com.evravan.nightmarecraft.deathmatch.client.renderer.item.DMChestItemRenderer;
import com.evravan.nightmarecraft.deathmatch.item.DMChestItem;
import com.evravan.nightmarecraft.game_maker.items.ZoneChestItem;
import com.evravan.nightmarecraft.game_maker.items.ZoneKeyItem;
import com.evravan.nightmarecraft.game_maker.renderers.ZoneChestItemRenderer;
import com.evravan.nightmarecraft.items.AntiGriefRegionWandItem;
import com.evravan.nightmarecraft.items.ArmorStandArmsUpgradeItem;
import com.evravan.nightmarecraft.items.BattleAxeItem;
import com.evravan.nightmarecraft.items.BedMoverItem;
import com.evravan.nightmarecraft.items.BigNetItem;
import com.evravan.nightmarecraft.items.BlessingOfForgivenessItem;
import com.evravan.nightmarecraft.items.BombArrowItem;
import com.evravan.nightmarecraft.items.ButterflyJar;
import com.evravan.nightmarecraft.items.ButterflyNet;
import com.evravan.nightmarecraft.items.CoinItem;
import com.evravan.nightmarecraft.items.CustomPotionItem;
import com.evravan.nightmarecraft.items.DetonatorItem;
import com.evravan.nightmarecraft.items.DivineDishItem;
import com.evravan.nightmarecraft.items.DummyGeoItem;
import com.evravan.nightmarecraft.items.EternityShieldItem;
import com.evravan.nightmarecraft.items.FireArrowItem;
import com.evravan.nightmarecraft.items.GenericFuelItem;
import com.evravan.nightmarecraft.items.GeoBlockItem;
import com.evravan.nightmarecraft.items.GeoItem;
import com.evravan.nightmarecraft.items.GooItem;
import com.evravan.nightmarecraft.items.HomeCakeItem;
import com.evravan.nightmarecraft.items.IceArrowItem;
import com.evravan.nightmarecraft.items.ItemRecipeItem;
import com.evravan.nightmarecraft.items.MagicFertilizerItem;
import com.evravan.nightmarecraft.items.MichealArrowItem;
import com.evravan.nightmarecraft.items.ModFoods;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.ModShieldItem;
import com.evravan.nightmarecraft.items.ModTooltipItem;
import com.evravan.nightmarecraft.items.RpgRocket;
import com.evravan.nightmarecraft.items.SpawnPainterItem;
import com.evravan.nightmarecraft.items.ThrowNetItem;
import com.evravan.nightmarecraft.items.TimerItem;
import com.evravan.nightmarecraft.items.YohohohoBottleItem;
import com.evravan.nightmarecraft.items.armor.FlipperArmorItem;
import com.evravan.nightmarecraft.items.armor.HolyArmorItem;
import com.evravan.nightmarecraft.items.armor.NightmareArmorMaterial;
import com.evravan.nightmarecraft.items.bucket.AcidBucket;
import com.evravan.nightmarecraft.items.equipment.BowBase;
import com.evravan.nightmarecraft.items.equipment.EternityLongBowItem;
import com.evravan.nightmarecraft.items.equipment.EternitySwordItem;
import com.evravan.nightmarecraft.items.equipment.LongBow;
import com.evravan.nightmarecraft.items.equipment.ModCrossbowItem;
import com.evravan.nightmarecraft.items.equipment.NightmareItemTier;
import com.evravan.nightmarecraft.items.equipment.ShortBow;
import com.evravan.nightmarecraft.items.firearms.AmmoItem;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.gun.BulletFilledShotgun;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.FlamethrowerItem;
import com.evravan.nightmarecraft.items.firearms.gun.Minigun;
import com.evravan.nightmarecraft.items.firearms.gun.RocketLauncherItem;
import com.evravan.nightmarecraft.items.firearms.gun.Shotgun;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import com.evravan.nightmarecraft.items.keys.RentedRoomKeyItem;
import com.evravan.nightmarecraft.items.multiblocks.CookerItem;
import com.evravan.nightmarecraft.items.multiblocks.MasterMultiBlockItem;
import com.evravan.nightmarecraft.items.multiblocks.SorterItem;
import com.evravan.nightmarecraft.items.playerenchantments.EnchantedCakeItem;
import com.evravan.nightmarecraft.items.playerenchantments.EnhancementCakeItem;
import com.evravan.nightmarecraft.items.playerenchantments.HolyShieldCakeItem;
import com.evravan.nightmarecraft.items.shrooms.DrugsShroomBlockItem;
import com.evravan.nightmarecraft.items.shrooms.LardoShroomBlockItem;
import com.evravan.nightmarecraft.items.shrooms.LuckyShroomItem;
import com.evravan.nightmarecraft.items.shrooms.MindOfTheirOwnBlockItem;
import com.evravan.nightmarecraft.items.shrooms.MysteryShrumBlockItem;
import com.evravan.nightmarecraft.items.shrooms.SteroidsShroomBlockItem;
import com.evravan.nightmarecraft.items.shrooms.URLBlockItem;
import com.evravan.nightmarecraft.items.shrooms.WhatHappenedLastNightShroomBlockItem;
import com.evravan.nightmarecraft.items.shulkerbot.ShulkerBotItem;
import com.evravan.nightmarecraft.items.tools.HolyAxeItem;
import com.evravan.nightmarecraft.items.tools.HolyBattleaxeItem;
import com.evravan.nightmarecraft.items.tools.HolyHoeItem;
import com.evravan.nightmarecraft.items.tools.HolyPickaxeItem;
import com.evravan.nightmarecraft.items.tools.HolyShovelItem;
import com.evravan.nightmarecraft.items.tools.PlanterItem;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.fluid.Fluids;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockNamedItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.FilledMapItem;
import net.minecraft.item.FishBucketItem;
import net.minecraft.item.Food;
import net.minecraft.item.Foods;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.Rarity;
import net.minecraft.item.ShovelItem;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Applies to every member of ModItems, so the compiler reports no unused-member warnings for any
 * of the registry fields or property helpers declared below.
 */
@SuppressWarnings("unused")
public class ModItems {

    /**
     * 20 * 60 * 5 evaluates to 6000, since the game counts effect durations in ticks at 20 per
     * second. The shield, miner and thor potion registrations below pass the literal 6000 rather
     * than this constant, so changing the constant alone does not change their durations.
     */
    public static final int FIVE_MINUTES_DURATION = 20 * 60 * 5;

    /**
     * Single register for every item in this class, under the mod id string. Each ITEMS.register
     * call appends an entry whose supplier runs later, when the item registry event reaches this
     * register, and entries are created in declaration order. Registry names must be unique within
     * it; a repeated name string is rejected when the entry is added.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

    /**
     * Computed once, on the first get(): it walks ITEMS.getEntries() in registration order and
     * resolves each RegistryObject. The result is only valid after item registration has
     * completed, and a get() before that fails on the first unresolved entry. Every other Lazy
     * list below derives from this one and so inherits both its order and this timing rule.
     */
    public static final Lazy<List<Item>> ALL_ITEMS = Lazy.of(() -> ITEMS.getEntries()
            .stream()
            .map(RegistryObject::get)
            .collect(Collectors.toList()));

    /**
     * Keeps the items whose group, read through func_77640_w(), is the same
     * ModItemGroup.SHROOM_TAB instance, compared by reference. That covers every item built with
     * shroomProps() and also the shroom block items that set SHROOM_TAB by hand, such as
     * WHAT_HAPPENED_LAST_NIGHT, the URL shrooms, MYSTERY_SHRUM_SHROOM and LUCKY_SHROOM.
     */
    public static final Lazy<List<Item>> SHROOMS = Lazy.of(() -> ALL_ITEMS.get()
            .stream()
            .filter(item -> item.func_77640_w() == ModItemGroup.SHROOM_TAB)
            .collect(Collectors.toList()));
    /**
     * Each typed list hands the full ALL_ITEMS list and a class token to Helpers.filterCast, so
     * its element type is that class. Like ALL_ITEMS, each list is computed once on first get()
     * and keeps registration order. The bow fields below are typed BowBase while holding ShortBow,
     * LongBow and EternityLongBowItem instances, which compiles only because those classes are
     * BowBase subtypes.
     */
    public static final Lazy<List<BowBase>> BOWS = Lazy.of(() -> Helpers.filterCast(ALL_ITEMS.get(), BowBase.class));
    /**
     * The class token here is vanilla CrossbowItem, so this list depends on class hierarchy and
     * has nothing to do with item groups.
     */
    public static final Lazy<List<CrossbowItem>> CROSSBOWS = Lazy.of(() -> Helpers.filterCast(ALL_ITEMS.get(), CrossbowItem.class));
    /**
     * Minigun, Shotgun, BulletFilledShotgun and FlamethrowerItem instances are stored in
     * FirearmItem-typed fields below, which compiles only because they extend FirearmItem. The
     * plain guns are constructed directly as FirearmItem.
     */
    public static final Lazy<List<FirearmItem>> FIREARMS = Lazy.of(() -> Helpers.filterCast(ALL_ITEMS.get(), FirearmItem.class));
    /**
     * RECIPE_ITEMS and BLOCK_ITEMS qualify ALL_ITEMS with the class name; it is the same field as
     * the unqualified uses above. GeoBlockItem, MasterMultiBlockItem, DrugsShroomBlockItem and the
     * other shroom block item classes are stored in BlockItem-typed fields below, which proves
     * they are BlockItem subtypes. BlockNamedItem is a vanilla BlockItem subtype.
     */
    public static final Lazy<List<ItemRecipeItem>> RECIPE_ITEMS = Lazy.of(() -> Helpers.filterCast(ModItems.ALL_ITEMS.get(), ItemRecipeItem.class));
    public static final Lazy<List<BlockItem>> BLOCK_ITEMS = Lazy.of(() -> Helpers.filterCast(ModItems.ALL_ITEMS.get(), BlockItem.class));

    /**
     * Returns a new Item.Properties on every call, with ModItemGroup.MAIN_TAB passed to
     * func_200916_a. Properties is a mutable builder, so a fresh instance per item matters:
     * callers chain func_200917_a, func_200918_c, setNoRepair or setISTER onto the result. A
     * shared instance would carry those settings into every other item built from it.
     */
    public static Item.Properties mainTab() {
        return new Item.Properties().func_200916_a(ModItemGroup.MAIN_TAB);
    }

    /**
     * Fresh properties with the shared ModFoods.ENCHANTED_CAKE Food and
     * ModItemGroup.ENCHANTMENT_TAB. Every tiered cake and every enhancement cake below uses this
     * helper, so they all point at one Food object and differ only by item class and constructor
     * arguments.
     */
    public static Item.Properties cakeProps() {
        return new Item.Properties().func_221540_a(ModFoods.ENCHANTED_CAKE).func_200916_a(ModItemGroup.ENCHANTMENT_TAB);
    }

    /**
     * SIGN_TAB plus an ISTER for the shop and arcade sign items. The outer lambda is the Supplier
     * that Forge keeps in the properties, and the inner one is the Callable that actually builds
     * the renderer. Forge resolves this pair only on the client distribution, so
     * createShopBannerRenderer and the renderer classes it references are not reached on a
     * dedicated server.
     */
    public static Item.Properties signProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.SIGN_TAB).setISTER(() -> () -> HideISTERsFromServer.createShopBannerRenderer());
    }

    /**
     * Main-tab properties whose ISTER is a ReplacedGeoItemRenderer with a model keyed by
     * nightmarecraft:id and animations bound to itemSupplier. The item is passed as a supplier
     * because the renderer can be built while the item is still being constructed, before its
     * RegistryObject holds a value. The holy tool registrations pass HOLY_SWORD's or HOBY_SWORD's
     * supplier rather than their own, so their animation object receives the sword item.
     */
    public static Item.Properties swordProps(String id, Supplier<Item> itemSupplier) {
        return ModItems.mainTab().setISTER(() -> () -> HideISTERsFromServer.createReplacedGeoItemRenderer(new ResourceLocation("nightmarecraft",
                id), itemSupplier));
    }

    /**
     * Main-tab properties with dmg passed to func_200918_c and GeoBowRenderer as the ISTER. The
     * constructor reference sits inside the outer lambda, so it is evaluated only when Forge
     * invokes that supplier. The short bows, long bows and both crossbows use this helper; diamond
     * shortbow and diamond crossbow both pass 1561.
     */
    public static Item.Properties bowProps(int dmg) {
        return ModItems.mainTab().func_200918_c(dmg).setISTER(() -> GeoBowRenderer::new);
    }

    /**
     * Same shape as bowProps but with the generic GeoItemItemRenderer. Values passed here range
     * from 2 for HOBY_SHIELD to 859000 for HOLY_SHIELD; HEAVENS_GATE does not use this helper and
     * sets 9000000 plus its own animated renderer directly on mainTab().
     */
    public static Item.Properties shieldProps(int dmg) {
        return ModItems.mainTab().func_200918_c(dmg).setISTER(() -> GeoItemItemRenderer::new);
    }

    /**
     * Unlike the other helpers, this starts from bare properties and passes the vanilla group
     * ItemGroup.field_78040_i instead of a ModItemGroup, then attaches GeoItemItemRenderer. All
     * seven battleaxes use it, and HOLY_BATTLEAXE alone chains setNoRepair() onto the result.
     */
    public static Item.Properties toolProps() {
        return new Item.Properties().func_200916_a(ItemGroup.field_78040_i).setISTER(() -> GeoItemItemRenderer::new);
    }

    /**
     * Main-tab properties carrying the given Food. The Food object is stored as passed, not
     * copied, so shared instances from ModFoods or vanilla Foods are the same object across items;
     * the three melon slices, for example, all receive Foods.field_221447_w.
     */
    public static Item.Properties foodProps(Food food) {
        return mainTab().func_221540_a(food);
    }

    /**
     * SHROOM_TAB plus a newly built Food with 0.2F passed to func_221454_a and a single effect
     * applied with probability 1.0F. The effect supplier is read inside the EffectInstance
     * supplier, so the ModEffects entry is looked up only when the food produces its effect, not
     * while the item is built. Duration is in ticks at amplifier 0; most shrooms pass 1200, which
     * is 60 seconds at 20 ticks per second.
     */
    public static Item.Properties shroomProps(Supplier<Effect> effect, int duration) {
        return new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(new Food.Builder()
                .func_221454_a(0.2F)
                .effect(() -> new EffectInstance(effect.get(), duration, 0), 1.0F)
                .func_221455_b()
                .func_221453_d()
        );
    }

    /**
     * The three egg helpers differ only in the ModItemGroup passed to func_200916_a. Choosing one
     * at a registration sorts that egg into a group, and nothing else in the properties changes.
     */
    public static Item.Properties npcEggProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.NPC_EGGS_TAB);
    }

    /**
     * Chosen per registration rather than per kind of entity, so some creatures use this group
     * while similar ones use neutralEggProps(). BUTTERFLY_EGG and ZEBRA_SPAWN_EGG, for example,
     * use this helper.
     */
    public static Item.Properties hostileEggProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.HOSTILE_EGGS_TAB);
    }

    /**
     * Used by the deer, bear, giraffe, farm-animal variants and the other neutral eggs, and also
     * by SCENE_ENTITY_SPAWN_EGG.
     */
    public static Item.Properties neutralEggProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.NEUTRAL_EGGS_TAB);
    }

    /**
     * FIREARM_TAB with func_200917_a(1). Its only callers in this file are the five AmmoItem
     * registrations; the guns take their settings from FirearmPropertiesMap constants instead of
     * an Item.Properties built here.
     */
    public static Item.Properties firearmProps() {
        return new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB).func_200917_a(1);
    }

    /**
     * FIREARM_TAB with dmg passed to func_200918_c. GLOCK_MAGAZINE passes 17, MINIGUN_MAGAZINE
     * 1280 and FLAMETHROWER_TANK 100, while FGM_148_JAVELIN_ROCKET builds its FIREARM_TAB
     * properties inline without this helper.
     */
    public static Item.Properties magProps(int dmg) {
        return new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB).func_200918_c(dmg);
    }

    /**
     * Like shroomProps but in POTION_TAB and without the 0.2F value; the Food carries one effect
     * at amplifier 0 with probability 1.0F. The healing potions pass 1 tick, so their effect lasts
     * a single tick. The shield, miner and thor potions pass 6000, equal to FIVE_MINUTES_DURATION,
     * and the swim and ride potions pass 600.
     */
    public static Item.Properties potionProps(Supplier<Effect> effect, int duration) {
        return new Item.Properties().func_200916_a(ModItemGroup.POTION_TAB).func_221540_a(new Food.Builder().
                effect(() -> new EffectInstance(effect.get(), duration, 0), 1.0F).func_221455_b().func_221453_d());
    }

    /**
     * Plain vanilla Items with default main-tab properties; each call to mainTab() gives the item
     * its own Properties instance.
     */
    public static final RegistryObject<Item> GOLD_SUPER_FRUIT = ITEMS.register("gold_super_fruit", () -> new Item(mainTab()));
    public static final RegistryObject<Item> EMERALD_SUPER_FRUIT = ITEMS.register("emerald_super_fruit", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DIAMOND_SUPER_FRUIT = ITEMS.register("diamond_super_fruit", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LARGE_STICK = ITEMS.register("large_stick", () -> new Item(mainTab()));
    public static final RegistryObject<Item> EMPTY_JAR = ITEMS.register("empty_jar", () -> new Item(mainTab()));

    /**
     * func_200917_a(1) is chained onto the fresh mainTab() result, so the setting affects only
     * this item.
     */
    public static final RegistryObject<ButterflyJar> JAR_WITH_BUTTERFLY = ITEMS.register("jar_with_butterfly", () -> new ButterflyJar(
            mainTab().func_200917_a(1)));

    /**
     * Combines func_200917_a(1) with an ISTER. The factory call is two lambdas deep, so
     * ButterflyNetModel is referenced only when Forge resolves the renderer on the client.
     */
    public static final RegistryObject<ButterflyNet> BUTTERFLY_NET = ITEMS.register("butterfly_net",
            () -> new ButterflyNet(mainTab().func_200917_a(1).setISTER(() -> () -> HideISTERsFromServer.createButterflyNetRenderer())));

    public static final RegistryObject<Item> BUTTERFLY = ITEMS.register("butterfly", () -> new Item(mainTab()));
    /**
     * Both compasses are constructed as plain Item, not as a compass subclass, so they carry only
     * vanilla Item behaviour.
     */
    public static final RegistryObject<Item> MAGENTA_COMPASS = ITEMS.register("magenta_compass", () -> new Item(mainTab()));
    public static final RegistryObject<Item> CRIMSON_COMPASS = ITEMS.register("crimson_compass", () -> new Item(mainTab()));

    // Coins
    public static final RegistryObject<Item> GOLD_COIN = ITEMS.register("gold_coin", CoinItem::new);
    /**
     * CoinItem::new is the supplier itself, so CoinItem needs a no-argument constructor and
     * supplies its own properties. The four coins are separate CoinItem instances, told apart here
     * only by registry name.
     */
    public static final RegistryObject<Item> EMERALD_COIN = ITEMS.register("emerald_coin", CoinItem::new);
    public static final RegistryObject<Item> DIAMOND_COIN = ITEMS.register("diamond_coin", CoinItem::new);
    public static final RegistryObject<Item> NETHERITE_COIN = ITEMS.register("netherite_coin", CoinItem::new);

    public static final RegistryObject<MagicFertilizerItem> MAGIC_FERTILIZER = ITEMS.register("magic_fertilizer",
            () -> new MagicFertilizerItem(mainTab()));

    /**
     * Built from bare Item.Properties with no item group, unlike the mainTab() entries around it;
     * LEPRECHAUN_BOOZE below is built the same way.
     */
    public static final RegistryObject<Item> ARMOR_STAND_ARMS_UPGRADE = ITEMS.register("armor_stand_arms_upgrade",
            () -> new ArmorStandArmsUpgradeItem(new Item.Properties()));

    public static final RegistryObject<Item> NANO_BOT = ITEMS.register("nano_bot", () -> new ModTooltipItem(mainTab()));

    public static final RegistryObject<Item> LIGHTNING_SPARK = ITEMS.register("lightning_spark", () -> new Item(mainTab()));
    public static final RegistryObject<DetonatorItem> REMOTE_DETONATOR = ITEMS.register("remote_detonator",
            () -> new DetonatorItem(mainTab()));

    /**
     * GeoBlockItem over ModBlocks.GRYPHON_STICK. The block's get() runs inside the supplier, which
     * works because Forge fires block registration before item registration. The field is typed
     * Item, so callers must cast to GeoBlockItem to use that class's own members.
     */
    public static final RegistryObject<Item> GRYPHON_STICK = ITEMS.register("gryphon_stick",
            () -> new GeoBlockItem(ModBlocks.GRYPHON_STICK.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createGryphonStickRenderer())));

    /**
     * The only registration in this file that uses GOO_TAB, and it does so on bare properties
     * rather than through a helper.
     */
    public static final RegistryObject<GooItem> GOO = ITEMS.register("goo",
            () -> new GooItem(new Item.Properties().func_200916_a(ModItemGroup.GOO_TAB)));

    public static final RegistryObject<Item> YOHOHOHO_BOTTLE = ITEMS.register("yohohoho_bottle",
            () -> new YohohohoBottleItem(mainTab().setISTER(() -> () -> HideISTERsFromServer.createYohohohoBottleRenderer())));

    /**
     * The Food is built inline instead of through shroomProps or potionProps. It uses the
     * two-argument EffectInstance constructor, which leaves the amplifier at 0, with a 1200-tick
     * duration (60 seconds) and probability 1.0F.
     */
    public static final RegistryObject<Item> CAT_LOVER_COOKIE = ITEMS.register("cat_lover_cookie",
            () -> new Item(mainTab().func_221540_a(new Food.Builder().effect(() -> new EffectInstance(ModEffects.CAT_LOVER.get(),
                    1200), 1.0F).func_221455_b().func_221453_d())));

    public static final RegistryObject<Item> LEPRECHAUN_BOOZE = ITEMS.register("leprechaun_booze",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> EMPTY_CRATE = ITEMS.register("empty_crate", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LEPRECHAUN_IN_CRATE = ITEMS.register("leprechaun_in_crate", () -> new Item(mainTab()));
    public static final RegistryObject<Item> PHOENIX_IN_CRATE = ITEMS.register("phoenix_in_crate", () -> new Item(mainTab()));

    public static final RegistryObject<BedMoverItem> BED_MOVER = ITEMS.register("bed_mover", () -> new BedMoverItem(mainTab()));

    /**
     * Feet-slot armor of NightmareArmorMaterial.HOLY, the same material and slot as HOLY_BOOTS,
     * but constructed through FlipperArmorItem. setNoRepair() sets Forge's no-repair flag on these
     * properties only.
     */
    public static final RegistryObject<FlipperArmorItem> FLIPPER = ITEMS.register("flipper",
            () -> new FlipperArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.FEET, mainTab().setNoRepair()));

    /**
     * Calls setISTER before func_200916_a, the reverse of the helpers' order. The two calls set
     * independent properties, so the order does not change the result.
     */
    public static final RegistryObject<ThrowNetItem> THROW_NET = ITEMS.register("throw_net",
            () -> new ThrowNetItem(new Item.Properties()
                    .setISTER(() -> ThrowNetItemRenderer::new)
                    .func_200916_a(ModItemGroup.MAIN_TAB)));

    public static final RegistryObject<BigNetItem> BIG_NET = ITEMS.register("big_net",
            () -> new BigNetItem(new Item.Properties()
                    .setISTER(() -> BigNetItemRenderer::new)
                    .func_200916_a(ModItemGroup.MAIN_TAB)));

    /**
     * PlanterItem with the generic GeoItemItemRenderer, referenced as a constructor reference
     * inside the outer supplier so it is evaluated only when Forge resolves the ISTER.
     */
    public static final RegistryObject<PlanterItem> AUTO_PLANTER = ITEMS.register("auto_planter",
            () -> new PlanterItem(mainTab().setISTER(() -> GeoItemItemRenderer::new)));

    /**
     * Uses the supplier-based FishBucketItem constructor. The entity type goes in as the
     * RegistryObject itself and the fluid as a lambda, so neither is resolved while items are
     * being registered. func_200917_a(1) is chained on the fresh properties.
     */
    public static final RegistryObject<FishBucketItem> KOI_BUCKET = ITEMS.register("koi_bucket",
            () -> new FishBucketItem(ModEntityTypes.KOIFISH, () -> Fluids.field_204546_a, mainTab().func_200917_a(1)));

    /**
     * Plain BlockItem. ModBlocks.ADVANCEMENT_BLOCK.get() runs when this supplier runs, which is
     * after block registration, so the block is already present.
     */
    public static final RegistryObject<Item> ADVANCEMENT_BLOCK = ITEMS.register("advancement_block",
            () -> new BlockItem(ModBlocks.ADVANCEMENT_BLOCK.get(), mainTab()));

    /**
     * AcidBucket takes main-tab properties with no stack setting, unlike KOI_BUCKET, which chains
     * func_200917_a(1).
     */
    public static final RegistryObject<AcidBucket> ACID_BUCKET = ITEMS.register("acid_bucket", () -> new AcidBucket(mainTab()));

    public static final RegistryObject<ShulkerBotItem> SHULKER_BOT = ITEMS.register("shulkerbot",
            () -> new ShulkerBotItem(mainTab().func_200917_a(1)));

    /**
     * Start of a long run of plain Items in MAIN_TAB with default properties; none of these
     * carries behaviour beyond vanilla Item.
     */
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
     * func_234689_a_() is chained onto the main-tab properties. In this file that call appears
     * only on EYE_OF_EVIL, SOUL_OF_CONTAGION, GOLDEN_TICKET and DIAMOND_SWORD_SHARD.
     */
    public static final RegistryObject<Item> EYE_OF_EVIL = ITEMS.register("eye_of_evil",
            () -> new Item(mainTab().func_234689_a_()));
    public static final RegistryObject<Item> DARK_HEART_OF_THE_SEA = ITEMS.register("dark_heart_of_the_sea",
            () -> new Item(mainTab()));
    public static final RegistryObject<Item> DRAGONS_GREED = ITEMS.register("dragons_greed", () -> new Item(mainTab()));
    public static final RegistryObject<Item> ESSENCE_OF_MANIPULATION =
            ITEMS.register("essence_of_manipulation", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GENERAL_RANK_BADGE = ITEMS.register("general_rank_badge", () -> new Item(mainTab()));
    /**
     * dock_map, magma_lord_map and nightmare_darkness_map are plain Items, while the map entries
     * further down are constructed as vanilla FilledMapItem.
     */
    public static final RegistryObject<Item> DOCK_MAP = ITEMS.register("dock_map", () -> new Item(mainTab()));
    public static final RegistryObject<Item> MAGMA_LORD_MAP = ITEMS.register("magma_lord_map", () -> new Item(mainTab()));
    public static final RegistryObject<Item> NIGHTMARE_DARKNESS_MAP = ITEMS.register("nightmare_darkness_map",
            () -> new Item(mainTab()));
    public static final RegistryObject<Item> SEALED_LETTER = ITEMS.register("sealed_letter", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SOUL_OF_CONTAGION =
            ITEMS.register("soul_of_contagion", () -> new Item(mainTab().func_234689_a_()));
    public static final RegistryObject<Item> SUPREMACY_VOUCHER = ITEMS.register("supremacy_voucher", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SHIELD_VOUCHER = ITEMS.register("shield_voucher", () -> new Item(mainTab()));
    public static final RegistryObject<Item> T_REX_INSTRUCTIONS = ITEMS.register("t_rex_instructions", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LARGE_BONE = ITEMS.register("large_bone", () -> new Item(mainTab()));
    public static final RegistryObject<Item> LARGE_CORRUPTED_BONE = ITEMS.register("large_corrupted_bone", () -> new Item(mainTab()));
    public static final RegistryObject<Item> WEREWOLF_FANG = ITEMS.register("werewolf_fang", () -> new Item(mainTab()));
    public static final RegistryObject<Item> MINOTAUR_TUSK = ITEMS.register("minotaur_tusk", () -> new Item(mainTab()));



    public static final RegistryObject<Item> RAIDER_TALISMAN = ITEMS.register("raider_talisman", () -> new Item(mainTab()));
    public static final RegistryObject<Item> HOG_HIDE = ITEMS.register("hog_hide", () -> new Item(mainTab()));
    public static final RegistryObject<Item> GOLDEN_TICKET = ITEMS.register("golden_ticket", () -> new Item(mainTab().func_234689_a_()));

    /**
     * Bypasses mainTab(): it passes the vanilla group ItemGroup.field_78035_l and Rarity.EPIC to
     * func_208103_a. It is the only Rarity.EPIC in this file, and SAFETY_DEPOSIT_BOX_KEY is the
     * only other entry that passes a Rarity.
     */
    public static final RegistryObject<Item> NOTHERITE_INGOT = ITEMS.register("notherite_ingot", () -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78035_l).func_208103_a(Rarity.EPIC)));

    public static final RegistryObject<Item> DIAMOND_SWORD_SHARD = ITEMS.register("diamond_sword_shard", () -> new Item(mainTab().func_234689_a_()));

    /**
     * Another run of plain main-tab Items; none of them chains any extra property.
     */
    public static final RegistryObject<Item> SHARK_TOOTH = ITEMS.register("shark_tooth", () -> new Item(mainTab()));
    public static final RegistryObject<Item> PIRANHA_TOOTH = ITEMS.register("piranha_tooth", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SQUID_EYE = ITEMS.register("squid_eye", () -> new Item(mainTab()));
    public static final RegistryObject<Item> YETI_HORN = ITEMS.register("yeti_horn", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SABERTOOTH_HIDE = ITEMS.register("sabertooth_hide", () -> new Item(mainTab()));
    public static final RegistryObject<Item> DIRE_WEREWOLF_FANG = ITEMS.register("dire_werewolf_fang", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SPECIAL_BLOOD_VIAL = ITEMS.register("special_blood_vial", () -> new Item(mainTab()));
    public static final RegistryObject<Item> SPECIAL_MERFOLK_BEADS = ITEMS.register("special_merfolk_beads", () -> new Item(mainTab()));

    /**
     * These map entries reuse vanilla FilledMapItem rather than plain Item, so they inherit that
     * class's behaviour under mod registry names.
     */
    public static final RegistryObject<FilledMapItem> TO_THE_BEACH_MAP = ITEMS.register("to_the_beach_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> OASIS_MAP = ITEMS.register("oasis_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> GOAT_PATH_MAP = ITEMS.register("goat_path_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> CASTLE_PATH_MAP = ITEMS.register("castle_path_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> ZOMBIE_LORD_MAP = ITEMS.register("zombie_lord_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> FOREST_GARDEN_MAP = ITEMS.register("forest_garden_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> SHIPWRECK_MAP = ITEMS.register("shipwreck_map", () -> new FilledMapItem(mainTab()));

    public static final RegistryObject<FilledMapItem> SPIDER_CAVE_MAP = ITEMS.register("spider_cave_map", () -> new FilledMapItem(mainTab()));
    /**
     * The base leprechaun map and maps 1 through 4 are five separate FilledMapItem instances;
     * nothing in this file links their numbers to each other.
     */
    public static final RegistryObject<FilledMapItem> LEPRECHAUN_MAP = ITEMS.register("leprechaun_map", () -> new FilledMapItem(mainTab()));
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
     * The room keys pass an increasing int as RentedRoomKeyItem's second argument: 1 for the small
     * key on the line above, then 2, 3 and 4 for the penthouse key. Every key has
     * func_200917_a(1).
     */
    public static final RegistryObject<RentedRoomKeyItem> MEDIUM_ROOM_KEY = ITEMS.register("medium_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 2));
    public static final RegistryObject<RentedRoomKeyItem> LARGE_ROOM_KEY = ITEMS.register("large_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 3));
    public static final RegistryObject<RentedRoomKeyItem> PENTHOUSE_ROOM_KEY = ITEMS.register("penthouse_room_key", () -> new RentedRoomKeyItem(mainTab().func_200917_a(1), 4));
    /**
     * Plain Item with func_200917_a(1), not a RentedRoomKeyItem, so it has no tier int.
     */
    public static final RegistryObject<Item> TREASURY_KEY = ITEMS.register("treasury_key", () -> new Item(mainTab().func_200917_a(1)));
    /**
     * An anonymous Item subclass fixes the tooltip without a dedicated class; func_200917_a(1) and
     * Rarity.RARE are set on its properties.
     */
    public static final RegistryObject<Item> SAFETY_DEPOSIT_BOX_KEY = ITEMS.register("safety_deposit_box_key", () -> new Item(mainTab().func_200917_a(1).func_208103_a(Rarity.RARE)) {
        // Overrides func_77624_a, which receives the stack, world, tooltip list and flag, to
        // append one literal line. super is not called, so the list gets only this line from this
        // method. The text is a StringTextComponent, so it shows verbatim in every language.
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
            tooltip.add(new StringTextComponent("Congrats! You have your own safety deposit box."));
        }
    });

    // Cakes
    public static final RegistryObject<EnchantedCakeItem> FORTITUDE_CAKE_TIER_1 = ITEMS.register("fortitude_cake_tier_1", () -> new EnchantedCakeItem(cakeProps(), 1));
    /**
     * The tiered cakes differ only by the int passed after cakeProps(). Fortitude and undying
     * legacy stop at 3, while unbreakable, supremacy and holy shield go to 4; tier 1 of each
     * family is declared first.
     */
    public static final RegistryObject<EnchantedCakeItem> FORTITUDE_CAKE_TIER_2 = ITEMS.register("fortitude_cake_tier_2", () -> new EnchantedCakeItem(cakeProps(), 2));
    public static final RegistryObject<EnchantedCakeItem> FORTITUDE_CAKE_TIER_3 = ITEMS.register("fortitude_cake_tier_3", () -> new EnchantedCakeItem(cakeProps(), 3));

    /**
     * Four tiers here, one more than the fortitude cakes above.
     */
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
     * HolyShieldCakeItem instead of EnchantedCakeItem, but with the same tier int scheme and the
     * shared cakeProps() food.
     */
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_1 = ITEMS.register("holy_shield_cake_tier_1", () -> new HolyShieldCakeItem(cakeProps(), 1));
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_2 = ITEMS.register("holy_shield_cake_tier_2", () -> new HolyShieldCakeItem(cakeProps(), 2));
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_3 = ITEMS.register("holy_shield_cake_tier_3", () -> new HolyShieldCakeItem(cakeProps(), 3));
    public static final RegistryObject<HolyShieldCakeItem> HOLY_SHIELD_CAKE_TIER_4 = ITEMS.register("holy_shield_cake_tier_4", () -> new HolyShieldCakeItem(cakeProps(), 4));

    /**
     * The fields are typed EnchantedCakeItem while the suppliers build EnhancementCakeItem, which
     * compiles only because EnhancementCakeItem is a subtype. These four take an Enhancement
     * constant where the tiered cakes take an int.
     */
    public static final RegistryObject<EnchantedCakeItem> MAGNETOSPHERE_CAKE = ITEMS.register("magnetosphere_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.MAGNETOSPHERE));
    public static final RegistryObject<EnchantedCakeItem> MAGNETOSPHERE_2X_CAKE = ITEMS.register("magnetosphere_2x_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.MAGNETOSPHERE_2X));
    public static final RegistryObject<EnchantedCakeItem> BLACK_HOLE_CAKE = ITEMS.register("black_hole_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.BLACK_HOLE));
    public static final RegistryObject<EnchantedCakeItem> ZERO_GRAVITY_CAKE = ITEMS.register("zero_gravity_cake", () -> new EnhancementCakeItem(cakeProps(), Enhancement.ZERO_GRAVITY));

    // Shops
    public static final RegistryObject<GeoBlockItem> BURGEONING_BOTANICALS = ITEMS.register("burgeoning_botanicals", () -> new GeoBlockItem(ModBlocks.BURGEONING_BOTANICALS.get(), signProps()));

    /**
     * Every shop sign is a GeoBlockItem over its matching ModBlocks entry with signProps(), so
     * they share SIGN_TAB and the banner renderer factory. Each call still builds its own
     * Properties and renderer supplier.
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
     * The arcade signs reuse signProps() exactly as the shop signs do; only the block differs.
     */
    public static final RegistryObject<GeoBlockItem> DEATHMATCH = ITEMS.register("deathmatch", () -> new GeoBlockItem(ModBlocks.DEATHMATCH.get(), signProps()));

    //Arrows
    public static final RegistryObject<BombArrowItem> BOMB_ARROW = ITEMS.register("bomb_arrow", () -> new BombArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createBombArrowRenderer()), false));
    /**
     * Same BombArrowItem class as BOMB_ARROW, with the boolean set to true and its own model
     * factory. Like the other arrows, its properties set no item group.
     */
    public static final RegistryObject<BombArrowItem> MEGA_BOMB_ARROW = ITEMS.register("mega_bomb_arrow", () -> new BombArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createMegaBombArrowRenderer()), true));
    public static final RegistryObject<FireArrowItem> FIRE_ARROW = ITEMS.register("fire_arrow", () -> new FireArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createFireArrowRenderer())));
    public static final RegistryObject<IceArrowItem> ICE_ARROW = ITEMS.register("ice_arrow", () -> new IceArrowItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createIceArrowRenderer())));

    // Test Arrow
    public static final RegistryObject<DummyGeoItem> TEST_ARROW = ITEMS.register("test_arrow",
            () -> new DummyGeoItem(new Item.Properties().setISTER(() -> () -> HideISTERsFromServer.createAnimatedItem(new ResourceLocation("nightmarecraft", "animations/animation.npc1.json")))));

    /**
     * Bare properties with no item group and no ISTER, unlike the other arrows above it.
     */
    public static final RegistryObject<MichealArrowItem> MICHEAL_ARROW = ITEMS.register("micheal_arrow", () -> new MichealArrowItem(new Item.Properties()));


    // Deferred register for the mod's items: swords, bows, crossbows, shields, battleaxes,
    // food and mushroom items.

    // --------------------- ITEMS ---------------------
    public static final RegistryObject<SwordItem> HOLY_SWORD = ITEMS.register("holy_sword", () ->
            new SwordItem(NightmareItemTier.HOLY, 10000, -2.4F, swordProps("holy_sword", () -> ModItems.HOLY_SWORD.get())));

    /**
     * Both swords qualify the field with ModItems inside its own initializer, as HOLY_SWORD above
     * does too. Java rejects a simple-name self-reference in a field initializer, even inside a
     * lambda. The nested supplier is handed on unevaluated, so get() runs only when the animation
     * code calls it, after registration. SwordItem's damage and speed modifiers here are 1 and
     * -0.1F, against 10000 and -2.4F for HOLY_SWORD.
     */
    public static final RegistryObject<SwordItem> HOBY_SWORD = ITEMS.register("hoby_sword", () ->
            new SwordItem(NightmareItemTier.HOLY, 1, -0.1F, swordProps("hoby_sword", () -> ModItems.HOBY_SWORD.get())));

    /**
     * The supplier yields the result of setDamageMultiplier, so that method must return the bow.
     * Multipliers rise tenfold along the bow line: 1 for iron, 10 for diamond, 100 for dragon,
     * 1000 for holy and 10000 for eternity.
     */
    public static final RegistryObject<BowBase> IRON_SHORTBOW = ITEMS.register("iron_shortbow", () ->
            new ShortBow(bowProps(250)).setDamageMultiplier(1.0F));

    /**
     * 1561 via bowProps, the same value DIAMOND_CROSSBOW passes.
     */
    public static final RegistryObject<BowBase> DIAMOND_SHORTBOW = ITEMS.register("diamond_shortbow", () ->
            new ShortBow(bowProps(1561)).setDamageMultiplier(10.0F));

    /**
     * LongBow with 1500, slightly below the diamond shortbow's 1561 despite the hundredfold
     * multiplier.
     */
    public static final RegistryObject<BowBase> DRAGON_LONGBOW = ITEMS.register("dragon_longbow", () ->
            new LongBow(bowProps(1500)).setDamageMultiplier(100.0F));

    /**
     * 2500 is the largest value passed to bowProps in this file.
     */
    public static final RegistryObject<BowBase> HOLY_LONGBOW = ITEMS.register("holy_longbow", () ->
            new LongBow(bowProps(2500)).setDamageMultiplier(1000.0F));

    /**
     * Skips bowProps: it sets 8341 on mainTab(), the same value as SWORD_OF_TRUTH. It also uses
     * createAnimatedBow with its own animation file, so it gets a GeoBowRenderer over a
     * GeoItemModel built from that path.
     */
    public static final RegistryObject<BowBase> ETERNITY_BOW = ITEMS.register("eternity_bow", () ->
            new EternityLongBowItem(mainTab().func_200918_c(8341).setISTER(() -> () -> HideISTERsFromServer.createAnimatedBow(new ResourceLocation("nightmarecraft", "animations/item/eternity_bow.animation.json")))).setDamageMultiplier(10000.0F));

    /**
     * Crossbows also go through bowProps, so their renderer is GeoBowRenderer too. Their
     * multipliers are 50 and 500, sitting between the bow tiers.
     */
    public static final RegistryObject<ModCrossbowItem> DIAMOND_CROSSBOW = ITEMS.register("diamond_crossbow", () ->
            new ModCrossbowItem(bowProps(1561)).setDamageMultiplier(50.0F));

    public static final RegistryObject<ModCrossbowItem> DRAGON_CROSSBOW = ITEMS.register("dragon_crossbow", () ->
            new ModCrossbowItem(bowProps(2000)).setDamageMultiplier(500.0F));

    /**
     * Plain ModShieldItem with 600 and no repair override.
     */
    public static final RegistryObject<ModShieldItem> IRON_SHIELD = ITEMS.register("iron_shield", () ->
            new ModShieldItem(shieldProps(600)));

    /**
     * Anonymous subclass overriding func_82789_a(toRepair, repair). It returns true when the
     * repair stack matches a single-item Ingredient of Items.field_151045_i, and otherwise returns
     * ModShieldItem's own answer. A new Ingredient is built on every call.
     */
    public static final RegistryObject<ModShieldItem> DIAMOND_SHIELD = ITEMS.register("diamond_shield", () ->
            new ModShieldItem(shieldProps(12000)) {
                // The || short-circuits, so the superclass check runs only when the listed item
                // does not match.
                public boolean func_82789_a(ItemStack toRepair, ItemStack repair){
                    return Ingredient.func_199804_a(Items.field_151045_i).test(repair) || super.func_82789_a(toRepair, repair);
                }
            });

    /**
     * Same override pattern as DIAMOND_SHIELD, with Items.field_234759_km_ as the accepted repair
     * item and 71300 passed to shieldProps.
     */
    public static final RegistryObject<ModShieldItem> DRAGON_SHIELD = ITEMS.register("dragon_shield", () ->
            new ModShieldItem(shieldProps(71300)) {
                public boolean func_82789_a(ItemStack toRepair, ItemStack repair){
                    return Ingredient.func_199804_a(Items.field_234759_km_).test(repair) || super.func_82789_a(toRepair, repair);
                }
            });

    /**
     * No repair override and no setNoRepair(), so repair falls entirely to ModShieldItem's default
     * check.
     */
    public static final RegistryObject<ModShieldItem> HOLY_SHIELD = ITEMS.register("holy_shield", () ->
            new ModShieldItem(shieldProps(859000)));

    /**
     * 2 is the smallest value passed to shieldProps in this file.
     */
    public static final RegistryObject<ModShieldItem> HOBY_SHIELD = ITEMS.register("hoby_shield", () ->
            new ModShieldItem(shieldProps(2)));

    /**
     * EternityShieldItem with 9000000 passed to func_200918_c directly and an animated renderer
     * built from the fixed animation path. shieldProps is not used, since it would attach the
     * plain GeoItemItemRenderer instead.
     */
    public static final RegistryObject<EternityShieldItem> HEAVENS_GATE = ITEMS.register("heavens_gate", () ->
            new EternityShieldItem(mainTab().func_200918_c(9000000).setISTER(() -> () -> HideISTERsFromServer.createAnimatedItem(new ResourceLocation("nightmarecraft", "animations/item/heavens_gate.animation.json")))));

    /**
     * EternitySwordItem takes the HOLY tier, 120000 and -2.4F in the same order as the SwordItem
     * registrations. It gets an animated item renderer rather than the replaced-model renderer
     * from swordProps.
     */
    public static final RegistryObject<EternitySwordItem> SWORD_OF_TRUTH = ITEMS.register("sword_of_truth", () ->
            new EternitySwordItem(NightmareItemTier.HOLY, 120000, -2.4F, mainTab().func_200918_c(8341).setISTER(() -> () -> HideISTERsFromServer.createAnimatedItem(new ResourceLocation("nightmarecraft", "animations/item/sword_of_truth.animation.json")))));

    /**
     * Each battleaxe passes a tier, two floats and toolProps(). The second float is -3.0F for all
     * seven. The first is 5.0F for gold, wood and stone, 9.0F for iron and diamond, 10.0F for
     * netherite and 11.25F for holy.
     */
    public static final RegistryObject<BattleAxeItem> GOLDEN_BATTLEAXE = ITEMS.register("golden_battleaxe", () ->
            new BattleAxeItem(ItemTier.GOLD, 5.0F, -3.0F, toolProps()));

    public static final RegistryObject<BattleAxeItem> WOODEN_BATTLEAXE = ITEMS.register("wooden_battleaxe", () ->
            new BattleAxeItem(ItemTier.WOOD, 5.0F, -3.0F, toolProps()));

    public static final RegistryObject<BattleAxeItem> STONE_BATTLEAXE = ITEMS.register("stone_battleaxe", () ->
            new BattleAxeItem(ItemTier.STONE, 5.0F, -3.0F, toolProps()));

    public static final RegistryObject<BattleAxeItem> IRON_BATTLEAXE = ITEMS.register("iron_battleaxe", () ->
            new BattleAxeItem(ItemTier.IRON, 9.0F, -3.0F, toolProps()));

    public static final RegistryObject<BattleAxeItem> DIAMOND_BATTLEAXE = ITEMS.register("diamond_battleaxe", () ->
            new BattleAxeItem(ItemTier.DIAMOND, 9.0F, -3.0F, toolProps()));

    public static final RegistryObject<BattleAxeItem> NETHERITE_BATTLEAXE = ITEMS.register("netherite_battleaxe", () ->
            new BattleAxeItem(ItemTier.NETHERITE, 10.0F, -3.0F, toolProps()));

    /**
     * HolyBattleaxeItem uses the mod's HOLY tier instead of a vanilla ItemTier. setNoRepair() is
     * chained onto this call's own toolProps() result, so the other battleaxes are unaffected.
     */
    public static final RegistryObject<HolyBattleaxeItem> HOLY_BATTLEAXE = ITEMS.register("holy_battleaxe", () ->
            new HolyBattleaxeItem(NightmareItemTier.HOLY, 11.25F, -3.0F, toolProps().setNoRepair()));

    /**
     * Placed in POTION_TAB on bare properties rather than through potionProps, so no Food is
     * attached here.
     */
    public static final RegistryObject<BlessingOfForgivenessItem> BLESSING_OF_FORGIVENESS = ITEMS.register("blessing_of_forgiveness", () ->
            new BlessingOfForgivenessItem(new Item.Properties().func_200916_a(ModItemGroup.POTION_TAB)));

    /**
     * A constructor reference, so HomeCakeItem builds its own properties.
     */
    public static final RegistryObject<HomeCakeItem> HOME_CAKE = ITEMS.register("home_cake", HomeCakeItem::new);

    /**
     * Each divine dish pairs a ModFoods entry with a matching int from 1 to 3 passed to
     * DivineDishItem. The registry names are divine_dish, divine_dish2 and divine_dish3.
     */
    public static final RegistryObject<DivineDishItem> DIVINE_DISH = ITEMS.register("divine_dish", () ->
            new DivineDishItem(foodProps(ModFoods.DIVINE_DISH_1), 1));

    public static final RegistryObject<DivineDishItem> DIVINE_DISH2 = ITEMS.register("divine_dish2", () ->
            new DivineDishItem(foodProps(ModFoods.DIVINE_DISH_2), 2));

    public static final RegistryObject<DivineDishItem> DIVINE_DISH3 = ITEMS.register("divine_dish3", () ->
            new DivineDishItem(foodProps(ModFoods.DIVINE_DISH_3), 3));

    /**
     * Food built inline: 2 goes to func_221456_a and 0.2F to func_221454_a, and func_221453_d()
     * finishes the builder into the Food that foodProps receives. func_200917_a(16) is chained
     * after foodProps; no other item here uses 16.
     */
    public static final RegistryObject<Item> HARDBOILED_EGG = ITEMS.register("hardboiled_egg", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(2).func_221454_a(0.2F).func_221453_d()).func_200917_a(16)));

    public static final RegistryObject<Item> COOKED_CARROT = ITEMS.register("cooked_carrot", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(4).func_221454_a(0.6F).func_221453_d())));

    public static final RegistryObject<Item> COOKED_BEET = ITEMS.register("cooked_beet", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.2F).func_221453_d())));

    /**
     * The holy and super crop foods mirror each other. Beet, bread, carrot and potato pass 1, 6, 5
     * and 8 to func_221456_a, and 0.3F, 0.8F, 0.7F and 1.0F to func_221454_a, in both families.
     */
    public static final RegistryObject<Item> HOLY_BEET = ITEMS.register("holy_beet", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d())));

    public static final RegistryObject<Item> HOLY_BREAD = ITEMS.register("holy_bread", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(6).func_221454_a(0.8F).func_221453_d())));

    /**
     * BlockNamedItem instead of Item, so using it places ModBlocks.HOLY_CARROT while the item
     * keeps its own name, and foodProps also makes it edible. The holy potato and both super crops
     * use the same pattern; wheat and beet get separate seed items further down.
     */
    public static final RegistryObject<Item> HOLY_CARROT = ITEMS.register("holy_carrot", () ->
            new BlockNamedItem(ModBlocks.HOLY_CARROT.get(), foodProps(new Food.Builder().func_221456_a(5).func_221454_a(0.7F).func_221453_d())));

    public static final RegistryObject<Item> HOLY_POTATO = ITEMS.register("holy_potato", () ->
            new BlockNamedItem(ModBlocks.HOLY_POTATO.get(), foodProps(new Food.Builder().func_221456_a(8).func_221454_a(1.0F).func_221453_d())));

    /**
     * No Food and no block: the plantable form is HOLY_WHEAT_SEEDS near the end of the file.
     */
    public static final RegistryObject<Item> HOLY_WHEAT = ITEMS.register("holy_wheat", () ->
            new Item(mainTab()));

    public static final RegistryObject<Item> SUPER_BEET = ITEMS.register("super_beet",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d())));

    public static final RegistryObject<Item> SUPER_BREAD = ITEMS.register("super_bread",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(6).func_221454_a(0.8F).func_221453_d())));

    public static final RegistryObject<Item> SUPER_CARROT = ITEMS.register("super_carrot",() ->
            new BlockNamedItem(ModBlocks.SUPER_CARROT.get(), foodProps(new Food.Builder().func_221456_a(5).func_221454_a(0.7F).func_221453_d())));

    public static final RegistryObject<Item> SUPER_POTATO = ITEMS.register("super_potato",() ->
            new BlockNamedItem(ModBlocks.SUPER_POTATO.get(), foodProps(new Food.Builder().func_221456_a(8).func_221454_a(1.0F).func_221453_d())));

    public static final RegistryObject<Item> SUPER_WHEAT = ITEMS.register("super_wheat",() ->
            new Item(mainTab()));

    /**
     * Cooked variants keep the raw int but raise the float: beet goes from 0.3F to 0.4F and carrot
     * from 0.7F to 0.9F. The potato stays at 1.0F for holy but rises to 1.1F for super, the only
     * point where the two cooked families differ.
     */
    public static final RegistryObject<Item> COOKED_HOLY_BEET = ITEMS.register("cooked_holy_beet",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.4F).func_221453_d())));

    public static final RegistryObject<Item> COOKED_HOLY_CARROT = ITEMS.register("cooked_holy_carrot",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(5).func_221454_a(0.9F).func_221453_d())));

    public static final RegistryObject<Item> COOKED_HOLY_POTATO = ITEMS.register("cooked_holy_potato",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(8).func_221454_a(1.0F).func_221453_d())));

    public static final RegistryObject<Item> COOKED_SUPER_BEET = ITEMS.register("cooked_super_beet",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.4F).func_221453_d())));

    public static final RegistryObject<Item> COOKED_SUPER_CARROT = ITEMS.register("cooked_super_carrot",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(5).func_221454_a(0.9F).func_221453_d())));

    /**
     * 1.1F is the only value above 1.0F passed to func_221454_a in this file.
     */
    public static final RegistryObject<Item> COOKED_SUPER_POTATO = ITEMS.register("cooked_super_potato",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(8).func_221454_a(1.1F).func_221453_d())));

    /**
     * Each shroom is a BlockItem, or a BlockItem subclass, over the same-named ModBlocks entry,
     * with shroomProps supplying group and food. The effect is wrapped in a lambda around
     * ModEffects.X.get(), so the effect registry is read only when the food needs it.
     */
    public static final RegistryObject<BlockItem> YOUR_BRAIN_ON_DRUGS = ITEMS.register("your_brain_on_drugs", () ->
            new DrugsShroomBlockItem(ModBlocks.YOUR_BRAIN_ON_DRUGS.get(), shroomProps(() -> ModEffects.DRUGS.get(), 1200)));

    public static final RegistryObject<BlockItem> HUMBLE_PIE_SHROOM = ITEMS.register("humble_pie_shroom",() ->
            new BlockItem(ModBlocks.HUMBLE_PIE_SHROOM.get(), shroomProps(() -> ModEffects.HUMBLE_PIE.get(), 1200)));

    public static final RegistryObject<BlockItem> HUBBLE_SHROOM = ITEMS.register("hubble_shroom",() ->
            new BlockItem(ModBlocks.HUBBLE_SHROOM.get(), shroomProps(() -> ModEffects.HUBBLE.get(), 1200)));

    public static final RegistryObject<BlockItem> LARDO_SHROOM = ITEMS.register("lardo_shroom",() ->
            new LardoShroomBlockItem(ModBlocks.LARDO_SHROOM.get(), shroomProps(() -> ModEffects.LARDO.get(), 1200)));

    public static final RegistryObject<BlockItem> BIG_GUY = ITEMS.register("big_guy",() ->
            new BlockItem(ModBlocks.BIG_GUY.get(), shroomProps(() -> ModEffects.BIG_GUY.get(), 1200)));

    public static final RegistryObject<BlockItem> TINY_GUY = ITEMS.register("tiny_guy",() ->
            new BlockItem(ModBlocks.TINY_GUY.get(), shroomProps(() -> ModEffects.TINY_GUY.get(), 1200)));

    public static final RegistryObject<BlockItem> BAD_TRIP = ITEMS.register("bad_trip",() ->
            new BlockItem(ModBlocks.BAD_TRIP.get(), shroomProps(() -> ModEffects.BAD_TRIP.get(), 1200)));

    public static final RegistryObject<BlockItem> STALKER = ITEMS.register("stalker",() ->
            new BlockItem(ModBlocks.STALKER.get(), shroomProps(() -> ModEffects.STALKER.get(), 1200)));

    /**
     * Skips shroomProps: the group is set by hand and the food is the shared ModFoods.shroom
     * instance, so no effect is built here. It still belongs in SHROOMS because its group is
     * SHROOM_TAB.
     */
    public static final RegistryObject<BlockItem> WHAT_HAPPENED_LAST_NIGHT = ITEMS.register("what_happened_last_night",() ->
            new WhatHappenedLastNightShroomBlockItem(ModBlocks.WHAT_HAPPENED_LAST_NIGHT.get(), new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom)));

    public static final RegistryObject<BlockItem> SLIGHTLY_ANNOYING_SHROOM = ITEMS.register("slightly_annoying_shroom",() ->
            new BlockItem(ModBlocks.SLIGHTLY_ANNOYING_SHROOM.get(), shroomProps(() -> ModEffects.SLIGHTLY_ANNOYING.get(), 1200)));

    public static final RegistryObject<BlockItem> PROBABLY_DONT_EAT_THIS_ONE = ITEMS.register("probably_dont_eat_this_one",() ->
            new BlockItem(ModBlocks.PROBABLY_DONT_EAT_THIS_ONE.get(), shroomProps(() -> ModEffects.PROBABLY_DONT_EAT_THIS_ONE.get(), 1200)));

    public static final RegistryObject<BlockItem> MAGIC_SHROOM = ITEMS.register("magic_shroom",() ->
            new BlockItem(ModBlocks.MAGIC_SHROOM.get(), shroomProps(() -> ModEffects.MAGIC_SHROOM.get(), 1200)));

    /**
     * 72000 ticks is one hour at 20 ticks per second, sixty times the usual 1200. OCD_ANEURISM and
     * YOULL_LITERALLY_REGRET_THIS use the same value.
     */
    public static final RegistryObject<BlockItem> WHY_WOULD_YOU_EAT_THIS = ITEMS.register("why_would_you_eat_this",() ->
            new BlockItem(ModBlocks.WHY_WOULD_YOU_EAT_THIS.get(), shroomProps(() -> ModEffects.WHY_WOULD_YOU_EAT_THIS.get(), 72000)));

    public static final RegistryObject<BlockItem> OCD_ANEURISM = ITEMS.register("ocd_aneurism",() ->
            new BlockItem(ModBlocks.OCD_ANEURISM.get(), shroomProps(() -> ModEffects.OCD_ANEURISM.get(), 72000)));

    public static final RegistryObject<BlockItem> YOULL_LITERALLY_REGRET_THIS = ITEMS.register("youll_literally_regret_this",() ->
            new BlockItem(ModBlocks.YOULL_LITERALLY_REGRET_THIS.get(), shroomProps(() -> ModEffects.YOULL_LITERALLY_REGRET_THIS.get(), 72000)));

    public static final RegistryObject<BlockItem> WHISPERS_SHROOM = ITEMS.register("whispers_shroom",() ->
            new BlockItem(ModBlocks.WHISPERS_SHROOM.get(), shroomProps(() -> ModEffects.WHISPERS.get(), 1200)));

    public static final RegistryObject<BlockItem> NOT_A_TROLL_SHROOM = ITEMS.register("not_a_troll_shroom",() ->
            new BlockItem(ModBlocks.NOT_A_TROLL_SHROOM.get(), shroomProps(() -> ModEffects.NOT_A_TROLL.get(), 1200)));



	public static final RegistryObject<BlockItem> AGED_SHROOM = ITEMS.register("aged_shroom", () -> new BlockItem(ModBlocks.AGED_SHROOM.get(),
			shroomProps(() -> ModEffects.AGED.get(), 1200)));
	public static final RegistryObject<BlockItem> FROSTY_EARWAX_SHROOM = ITEMS.register("frosty_earwax_shroom", () -> new BlockItem(ModBlocks.FROSTY_EARWAX_SHROOM.get(),
			shroomProps(() -> ModEffects.FROSTY_EARWAX.get(), 1200)));
	public static final RegistryObject<BlockItem> DWIGHT_SHROOTE_SHROOM = ITEMS.register("dwight_shroote_shroom", () -> new BlockItem(ModBlocks.DWIGHT_SHROOTE_SHROOM.get(),
			shroomProps(() -> ModEffects.DWIGHT_SHROOTE.get(), 1200)));
	/**
	 * 500000000 ticks is 25,000,000 seconds, about 289 days. It still fits in the int parameter,
	 * whose maximum is 2,147,483,647.
	 */
	public static final RegistryObject<BlockItem> BEESWAX_SHROOM = ITEMS.register("beeswax_shroom", () -> new BlockItem(ModBlocks.BEESWAX_SHROOM.get(),
			shroomProps(() -> ModEffects.BEESWAX.get(), 500000000)));
	public static final RegistryObject<BlockItem> FEAR_ITSELF_SHROOM = ITEMS.register("fear_itself_shroom", () -> new BlockItem(ModBlocks.FEAR_ITSELF_SHROOM.get(),
			shroomProps(() -> ModEffects.FEAR_ITSELF.get(), 1200)));
	/**
	 * URLBlockItem takes the block, hand-built SHROOM_TAB properties with ModFoods.shroom, and a
	 * URL string as its third argument. Seven shrooms here follow this shape and differ only in
	 * block and string.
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
	/**
	 * Unlike the URL shrooms, MindOfTheirOwnBlockItem goes through shroomProps with a 1200-tick
	 * effect.
	 */
	public static final RegistryObject<BlockItem> A_MIND_OF_THEIR_OWN = ITEMS.register("a_mind_of_their_own", () -> new MindOfTheirOwnBlockItem(ModBlocks.A_MIND_OF_THEIR_OWN.get(),
			shroomProps(() -> ModEffects.A_MIND_OF_THEIR_OWN.get(), 1200)));
	/**
	 * Hand-built properties with ModFoods.shroom, the same as the URL shrooms, but with
	 * MysteryShrumBlockItem as the class.
	 */
	public static final RegistryObject<BlockItem> MYSTERY_SHRUM_SHROOM = ITEMS.register("mystery_shrum_shroom", () -> new MysteryShrumBlockItem(ModBlocks.MYSTERY_SHRUM_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(ModFoods.shroom)));
	public static final RegistryObject<BlockItem> GOOD_YOGI_SPORES = ITEMS.register("good_yogi_spores", () -> new BlockItem(ModBlocks.GOOD_YOGI_SPORES.get(),
			shroomProps(() -> ModEffects.GOOD_YOGI_SPORES.get(), 1200)));
	/**
	 * The only shroom whose effect comes from vanilla Effects instead of ModEffects. The static
	 * field is still wrapped in a lambda to fit shroomProps' Supplier parameter.
	 */
	public static final RegistryObject<BlockItem> BAD_YOGI_SPORES = ITEMS.register("bad_yogi_spores", () -> new BlockItem(ModBlocks.BAD_YOGI_SPORES.get(),
			shroomProps(() -> Effects.field_188424_y, 1200)));
	public static final RegistryObject<BlockItem> NOPE = ITEMS.register("nope", () -> new BlockItem(ModBlocks.NOPE.get(),
			shroomProps(() -> ModEffects.NOPE.get(), 1200)));
	public static final RegistryObject<BlockItem> USEFUL = ITEMS.register("useful", () -> new BlockItem(ModBlocks.USEFUL.get(),
			shroomProps(() -> ModEffects.USEFUL.get(), 1200)));
	/**
	 * SteroidsShroomBlockItem with the standard 1200-tick shroomProps.
	 */
	public static final RegistryObject<BlockItem> STEROIDS = ITEMS.register("steroids", () -> new SteroidsShroomBlockItem(ModBlocks.STEROIDS.get(),
			shroomProps(() -> ModEffects.STEROIDS.get(), 1200)));
	public static final RegistryObject<BlockItem> TOAD_SHROOM = ITEMS.register("toad_shroom", () -> new BlockItem(ModBlocks.TOAD_SHROOM.get(),
			shroomProps(() -> ModEffects.TOAD.get(), 1200)));
	public static final RegistryObject<BlockItem> COW_PIE_FUNGUS = ITEMS.register("cow_pie_fungus", () -> new BlockItem(ModBlocks.COW_PIE_FUNGUS.get(),
			shroomProps(() -> ModEffects.COW_PIE_FUNGUS.get(), 1200)));
	public static final RegistryObject<BlockItem> PORKICCHINI_CONFECTION_SHROOM = ITEMS.register("porkicchini_confection_shroom", () -> new BlockItem(ModBlocks.PORKICCHINI_CONFECTION_SHROOM.get(),
			shroomProps(() -> ModEffects.PORKICCHINI_CONFECTION.get(), 1200)));
	/**
	 * 210 ticks is 10.5 seconds, the shortest shroom effect in this file.
	 */
	public static final RegistryObject<BlockItem> STEVE_ERKEL_SHROOM = ITEMS.register("steve_erkel_shroom", () -> new BlockItem(ModBlocks.STEVE_ERKEL_SHROOM.get(),
			shroomProps(() -> ModEffects.STEVE_ERKEL.get(), 210)));
	public static final RegistryObject<BlockItem> THIS_IS_A_DISEASE_SHROOM = ITEMS.register("this_is_a_disease_shroom", () -> new BlockItem(ModBlocks.THIS_IS_A_DISEASE_SHROOM.get(),
			shroomProps(() -> ModEffects.THIS_IS_A_DISEASE.get(), 1200)));
	public static final RegistryObject<BlockItem> CHINA_STILL_COOL = ITEMS.register("china_still_cool", () -> new BlockItem(ModBlocks.CHINA_STILL_COOL.get(),
			shroomProps(() -> ModEffects.CHINA_STILL_COOL.get(), 1200)));
	/**
	 * Uses the vanilla Foods.field_221433_i object instead of ModFoods.shroom or a freshly built
	 * Food, so that shared food's values apply unchanged.
	 */
	public static final RegistryObject<BlockItem> LUCKY_SHROOM = ITEMS.register("lucky_shroom", () -> new LuckyShroomItem(ModBlocks.LUCKY_SHROOM.get(),
			new Item.Properties().func_200916_a(ModItemGroup.SHROOM_TAB).func_221540_a(Foods.field_221433_i)));
	public static final RegistryObject<BlockItem> ACTUALLY_FAMOUS = ITEMS.register("actually_famous", () -> new BlockItem(ModBlocks.ACTUALLY_FAMOUS.get(),
			shroomProps(() -> ModEffects.ACTUALLY_FAMOUS.get(), 1200)));
	public static final RegistryObject<BlockItem> SHERPA_SHROOM = ITEMS.register("sherpa_shroom", () -> new BlockItem(ModBlocks.SHERPA_SHROOM.get(),
			shroomProps(() -> ModEffects.SHERPA.get(), 1200)));
	/**
	 * 10000 ticks is 500 seconds.
	 */
	public static final RegistryObject<BlockItem> POT_OF_GOLD_SHROOM = ITEMS.register("pot_of_gold_shroom", () -> new BlockItem(ModBlocks.POT_OF_GOLD_SHROOM.get(),
			shroomProps(() -> ModEffects.POT_OF_GOLD_SHROOM.get(), 10000)));
	/**
	 * GeoBlockItem with createModelledRenderer, which builds a GeoBlockItemItemRenderer over
	 * GeoBlockItemModel without the RenderType function that the banner and translucent factories
	 * pass. The pinball and arcade machines below use the same factory.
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
	 * Saddles are GeoItems with func_200917_a(1), each with its own saddle model factory.
	 * DRAGON_SADDLE on the next line is the exception: a plain Item with no renderer and no stack
	 * setting.
	 */
	public static final RegistryObject<Item> GRYPHON_SADDLE = ITEMS.register("gryphon_saddle", () -> new GeoItem(mainTab().func_200917_a(1).setISTER(()->()-> HideISTERsFromServer.createGryphonSaddleRenderer())));
	public static final RegistryObject<Item> DRAGON_SADDLE = ITEMS.register("dragon_saddle", () -> new Item(mainTab())); 
	/**
	 * createSaddleRenderer builds the pegasus saddle model; the other saddles use factories named
	 * after their animal.
	 */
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
	 * GenericFuelItem's second argument steps through 200000, 400000, 800000, 2000000 and 4000000
	 * for citrine, amethyst, aquamarine, sapphire and ruby. Each step doubles the previous value,
	 * except sapphire, which is 2.5 times aquamarine.
	 */
	public static final RegistryObject<GenericFuelItem> CITRINE_POWER_CORE = ITEMS.register("citrine_power_core", () -> new GenericFuelItem(mainTab(), 200000)); 
	public static final RegistryObject<GenericFuelItem> AMETHYST_POWER_CORE = ITEMS.register("amethyst_power_core", () -> new GenericFuelItem(mainTab(), 400000)); 
	public static final RegistryObject<GenericFuelItem> AQUAMARINE_POWER_CORE = ITEMS.register("aquamarine_power_core", () -> new GenericFuelItem(mainTab(), 800000)); 
	public static final RegistryObject<GenericFuelItem> SAPPHIRE_POWER_CORE = ITEMS.register("sapphire_power_core", () -> new GenericFuelItem(mainTab(), 2000000)); 
	public static final RegistryObject<GenericFuelItem> RUBY_POWER_CORE = ITEMS.register("ruby_power_core", () -> new GenericFuelItem(mainTab(), 4000000)); 
	/**
	 * These are created as plain Item, not as ItemRecipeItem instances like the recipe entries at
	 * the end of the file.
	 */
	public static final RegistryObject<Item> RECIPE_RUBY_POWER_CORE = ITEMS.register("recipe_ruby_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_CITRINE_POWER_CORE = ITEMS.register("recipe_citrine_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_AMETHYST_POWER_CORE = ITEMS.register("recipe_amethyst_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_AQUAMARINE_POWER_CORE = ITEMS.register("recipe_aquamarine_power_core", () -> new Item(mainTab())); 
	public static final RegistryObject<Item> RECIPE_SAPPHIRE_POWER_CORE = ITEMS.register("recipe_sapphire_power_core", () -> new Item(mainTab()));



	//Holy Armor
	public static final RegistryObject<HolyArmorItem> HOLY_HELMET = ITEMS.register("holy_helmet", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.HEAD, (mainTab()).setNoRepair()));
	/**
	 * All four holy pieces share NightmareArmorMaterial.HOLY and setNoRepair(); only the
	 * EquipmentSlotType differs. The parentheses around mainTab() change nothing.
	 */
	public static final RegistryObject<HolyArmorItem> HOLY_CHESTPLATE = ITEMS.register("holy_chestplate", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.CHEST, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOLY_GREAVES = ITEMS.register("holy_greaves", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.LEGS, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOLY_BOOTS = ITEMS.register("holy_boots", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.FEET, (mainTab()).setNoRepair()));
	
	//Hoby Armor
	public static final RegistryObject<HolyArmorItem> HOBY_HELMET = ITEMS.register("hoby_helmet", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.HEAD, (mainTab()).setNoRepair()));
	/**
	 * The hoby set is built exactly like the holy set, with the same class, material, slots and
	 * properties; in this file only the registry names tell them apart.
	 */
	public static final RegistryObject<HolyArmorItem> HOBY_CHESTPLATE = ITEMS.register("hoby_chestplate", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.CHEST, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOBY_GREAVES = ITEMS.register("hoby_greaves", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.LEGS, (mainTab()).setNoRepair()));
	public static final RegistryObject<HolyArmorItem> HOBY_BOOTS = ITEMS.register("hoby_boots", () -> new HolyArmorItem(NightmareArmorMaterial.HOLY, EquipmentSlotType.FEET, (mainTab()).setNoRepair()));
	
	//Holy Pick
	public static final RegistryObject<PickaxeItem> HOLY_PICKAXE = ITEMS.register("holy_pickaxe", () -> new HolyPickaxeItem(NightmareItemTier.HOLY, 1, -2.8f, swordProps("holy_pickaxe", () -> HOLY_SWORD.get()).setNoRepair()));
	
	//Hoby Pick
	public static final RegistryObject<PickaxeItem> HOBY_PICKAXE = ITEMS.register("hoby_pickaxe", () -> new HolyPickaxeItem(NightmareItemTier.HOLY, 1, -0.1f, swordProps("hoby_pickaxe", () -> HOBY_SWORD.get()).setNoRepair()));
	
	//Holy Shovel
	public static final RegistryObject<ShovelItem> HOLY_SHOVEL = ITEMS.register("holy_shovel", () -> new HolyShovelItem(NightmareItemTier.HOLY, 1.7f, -3f, swordProps("holy_shovel", () -> HOLY_SWORD.get()).setNoRepair()));

	//Holy Axe
	public static final RegistryObject<AxeItem> HOLY_AXE = ITEMS.register("holy_axe", () -> new HolyAxeItem(NightmareItemTier.HOLY, 5.25f, -3f, swordProps("holy_axe", () -> HOLY_SWORD.get()).setNoRepair()));

	//Holy Hoe
	public static final RegistryObject<HoeItem> HOLY_HOE = ITEMS.register("holy_hoe", () -> new HolyHoeItem(NightmareItemTier.HOLY, -3, 0f, swordProps("holy_hoe", () -> HOLY_SWORD.get()).setNoRepair()));



	/**
	 * ForgeSpawnEggItem takes the entity type as a RegistryObject supplier, so the egg can be
	 * registered without resolving its entity type. The two ints are its primary and secondary
	 * colors, and the last argument is the helper that picks its group.
	 */
	public static final RegistryObject<SpawnEggItem> PEGASUS_SPAWN_EGG = ITEMS.register("pegasus_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PEGASUS, 0xF6FF00, 0x004CFF, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> WEREWOLF_SPAWN_EGG = ITEMS.register("werewolf_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.WEREWOLF, 0x4F3626, 0x073F72, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> ANGRY_HOG_SPAWN_EGG = ITEMS.register("angry_hog_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGRY_HOG, 0x923800, 0x000000, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> KITTEN_SPAWN_EGG = ITEMS.register("kitten_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KITTEN, 0x510F87, 0x000000, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> MIKE_SPAWN_EGG = ITEMS.register("mike_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MIKE, 0x00AFAF, 0x799C65, hostileEggProps()));
	/**
	 * The NPC eggs go to NPC_EGGS_TAB. Many vendor eggs below pass the same color pair, so the
	 * color ints do not tell them apart.
	 */
	public static final RegistryObject<SpawnEggItem> KING_SPAWN_EGG = ITEMS.register("king_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KING, 0x8F00BE, 0x8F8B00, npcEggProps()));
    public static final RegistryObject<SpawnEggItem> GUARD_SPAWN_EGG = ITEMS.register("guard_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GUARD, 0x8F5B00, 0x8F8B00, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ARMOR_VENDOR_SPAWN_EGG = ITEMS.register("armor_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ARMOR_VENDOR, 0xF3C8AB, 0x211D11, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> RECEPTIONIST_SPAWN_EGG = ITEMS.register("receptionist_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.RECEPTIONIST, 0xF3C8AB, 0x211D11, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> MAP_VENDOR_SPAWN_EGG = ITEMS.register("map_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MAP_VENDOR, 0xF3C8AB, 0x211D11, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TOOLMAKER_VENDOR_SPAWN_EGG = ITEMS.register("toolmaker_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TOOLMAKER_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> WEAPONSMITH_VENDOR_SPAWN_EGG = ITEMS.register("weaponsmith_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.WEAPONSMITH_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> GUN_VENDOR_SPAWN_EGG = ITEMS.register("gun_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GUN_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> POTION_VENDOR_SPAWN_EGG = ITEMS.register("potion_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.POTION_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEGBERT_VENDOR_SPAWN_EGG = ITEMS.register("degbert_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEGBERT_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> KENNEDY_VENDOR_SPAWN_EGG = ITEMS.register("kennedy_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.KENNEDY_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_1_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_1_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_1_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_2_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_2_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_2_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_3_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_3_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_3_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> TIER_4_ENCHANTED_BOOK_VENDOR_SPAWN_EGG = ITEMS.register("tier_4_enchanted_book_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TIER_4_ENCHANTED_BOOK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> SHROOM_VENDOR_SPAWN_EGG = ITEMS.register("shroom_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHROOM_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> CROPS_VENDOR_SPAWN_EGG = ITEMS.register("crops_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CROPS_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> PEOPLES_BANK_VENDOR_SPAWN_EGG = ITEMS.register("peoples_bank_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PEOPLES_BANK_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> LUCKY_CAT_CAFE_VENDOR_SPAWN_EGG = ITEMS.register("lucky_cat_cafe_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LUCKY_CAT_CAFE_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> MATTRESS_VENDOR_SPAWN_EGG = ITEMS.register("mattress_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.MATTRESS_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> EXPLOSIVES_AMMUNITION_VENDOR_SPAWN_EGG = ITEMS.register("explosives_ammunition_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR, 0xF3C8AB, 0x381E15, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> SHERIFF_SPAWN_EGG = ITEMS.register("sheriff_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHERIFF, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> CAPTAIN_SPAWN_EGG = ITEMS.register("captain_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPTAIN, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEPOSIT_BOX_VENDOR_SPAWN_EGG = ITEMS.register("deposit_box_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEPOSIT_BOX_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEPOSIT_BOX_GUARD_2_SPAWN_EGG = ITEMS.register("deposit_box_guard_2_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEPOSIT_BOX_GUARD_2, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> DEPOSIT_BOX_GUARD_3_SPAWN_EGG = ITEMS.register("deposit_box_guard_3_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEPOSIT_BOX_GUARD_3, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> GEM_VENDOR_SPAWN_EGG = ITEMS.register("gem_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GEM_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ALEXANDRA_SPAWN_EGG = ITEMS.register("alexandra_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ALEXANDRA, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> LAU_SPAWN_EGG = ITEMS.register("lau_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LAU, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ZA_NPC_SPAWN_EGG = ITEMS.register("za_npc_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ZA_NPC, 0xF6FF00, 0x004CFF, npcEggProps()));

	public static final RegistryObject<SpawnEggItem> REALTY_VENDOR_SPAWN_EGG = ITEMS.register("realty_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.REALTY_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> BASE_CAMP_VENDOR_SPAWN_EGG = ITEMS.register("base_camp_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BASE_CAMP_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> Goat_Lady_VENDOR_SPAWN_EGG = ITEMS.register("goat_lady_vendor_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GOAT_LADY, 0xF6FF00, 0x004CFF, npcEggProps()));
	/**
	 * This egg and the next share a color pair that appears nowhere else in the file.
	 */
	public static final RegistryObject<SpawnEggItem> SHERIFF_DEPUTY_SPAWN_EGG = ITEMS.register("sheriff_deputy_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SHERIFF_DEPUTY, 0x502F2A, 0xD5B8AA, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> GENERAL_DUNCAN_SPAWN_EGG = ITEMS.register("general_duncan_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GENERAL_DUNCAN, 0x502F2A, 0xD5B8AA, npcEggProps()));

	public static final RegistryObject<SpawnEggItem> BANK_TELLER_SPAWN_EGG = ITEMS.register("bank_teller_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BANK_TELLER, 0xF6FF00, 0x004CFF, npcEggProps()));


	/**
	 * These NPC eggs drop the _spawn_egg suffix from their registry names, and animal_whisperer
	 * has no egg suffix at all.
	 */
	public static final RegistryObject<SpawnEggItem> ANGEL_EGG = ITEMS.register("angel_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGEL_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ANGEL_EGG_UZI = ITEMS.register("angel_egg_uzi", () -> new ForgeSpawnEggItem(ModEntityTypes.ANGEL_VENDOR_UZI, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> HUNTER_EGG = ITEMS.register("hunter_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.HUNTER_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> EGIRL_EGG = ITEMS.register("egirl_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.EGIRL_VENDOR, 0xF6FF00, 0x004CFF, npcEggProps()));
	public static final RegistryObject<SpawnEggItem> ANIMAL_WHISPERER = ITEMS.register("animal_whisperer", () -> new ForgeSpawnEggItem(ModEntityTypes.ANIMAL_WHISPERER, 0xF6FF00, 0x004CFF, npcEggProps()));



	/**
	 * Animal eggs in this block use neutralEggProps().
	 */
	public static final RegistryObject<SpawnEggItem> BLUEWHALE_SPAWN_EGG = ITEMS.register("bluewhale_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BLUE_WHALE, 0x529627, 0x000000, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> STAG_SPAWN_EGG = ITEMS.register("stag_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.STAG, 0x339D797, 0x01E4DB, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> DOE_SPAWN_EGG = ITEMS.register("doe_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DOE, 0x33A028F, 0x01E53F, neutralEggProps()));



    // Spawn eggs
    public static final RegistryObject<SpawnEggItem> FAWN_SPAWN_EGG =
            ITEMS.register("fawn_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FAWN, 0x33A2D87, 0x1E5A3, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> BEARCUB_SPAWN_EGG =
            ITEMS.register("bearcub_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BEARCUB, 0xBBDF5F, 0x12C97F, neutralEggProps()));

    /**
     * BEARCUB and BEAR share their first color, and SCENE_ENTITY_SPAWN_EGG below reuses BEARCUB's
     * exact pair.
     */
    public static final RegistryObject<SpawnEggItem> BEAR_SPAWN_EGG =
            ITEMS.register("bear_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BEAR, 0xBBDF5F, 0xAB6B53, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> GIRAFFE_SPAWN_EGG =
            ITEMS.register("giraffe_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.GIRAFFE, 0xBBDEFB, 0xAB6B53, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> OSTRICH_SPAWN_EGG =
            ITEMS.register("ostrich_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.OSTRICH, 0xBBDEFB, 0x503F8CF3, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> HIPPO_SPAWN_EGG =
            ITEMS.register("hippo_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.HIPPO, 0xBBDEFB, 0x6A2791B, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> MOUNTAINGOAT_SPAWN_EGG =
            ITEMS.register("mountaingoat_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MOUNTAINGOAT, 0x498C6B73, 0xAB6B53, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> RAM_SPAWN_EGG =
            ITEMS.register("ram_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.RAM, 0xBBDEFB, 0x6AF234B, neutralEggProps()));

    /**
     * The only egg between BLUEWHALE_SPAWN_EGG and KOIFISH_EGG that uses hostileEggProps().
     */
    public static final RegistryObject<SpawnEggItem> CROCODILE_SPAWN_EGG =
            ITEMS.register("crocodile_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CROCODILE, 0x1317A3, 0x7D137, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> SCENE_ENTITY_SPAWN_EGG =
            ITEMS.register("scene_entity_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SCENE_ENTITY, 0xBBDF5F, 0x12C97F, neutralEggProps()));

    /**
     * Uses the same ModEntityTypes.KOIFISH supplier as KOI_BUCKET, and both resolve it lazily.
     */
    public static final RegistryObject<SpawnEggItem> KOIFISH_EGG =
            ITEMS.register("koifish_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.KOIFISH, 0xA49C66, 0xC14B4B, neutralEggProps()));

    // ---- Misc registration: egg colors use 0x and neutral/hostile egg props ----
    public static final RegistryObject<SpawnEggItem> CHICKEN2_SPAWN_EGG =
            ITEMS.register("chicken2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHICKEN2, 0x14215, 0x7D137, neutralEggProps()));
    /**
     * Variants 2, 3 and 4 of chicken, cow, sheep and pig reuse one color scheme: the same three
     * first ints in the same order for each species, all with the same second int.
     */
    public static final RegistryObject<SpawnEggItem> CHICKEN3_SPAWN_EGG =
            ITEMS.register("chicken3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHICKEN3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> CHICKEN4_SPAWN_EGG =
            ITEMS.register("chicken4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHICKEN4, 0x31161, 0x7D137, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> COW2_SPAWN_EGG =
            ITEMS.register("cow2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.COW2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> COW3_SPAWN_EGG =
            ITEMS.register("cow3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.COW3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> COW4_SPAWN_EGG =
            ITEMS.register("cow4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.COW4, 0x31161, 0x7D137, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> SHEEP2_SPAWN_EGG =
            ITEMS.register("sheep2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHEEP2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> SHEEP3_SPAWN_EGG =
            ITEMS.register("sheep3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHEEP3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> SHEEP4_SPAWN_EGG =
            ITEMS.register("sheep4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHEEP4, 0x31161, 0x7D137, neutralEggProps()));

    public static final RegistryObject<SpawnEggItem> PIG2_SPAWN_EGG =
            ITEMS.register("pig2_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.PIG2, 0x14215, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> PIG3_SPAWN_EGG =
            ITEMS.register("pig3_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.PIG3, 0xFF213, 0x7D137, neutralEggProps()));
    public static final RegistryObject<SpawnEggItem> PIG4_SPAWN_EGG =
            ITEMS.register("pig4_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.PIG4, 0x31161, 0x7D137, neutralEggProps()));

    // ---- Ocean ----
    public static final RegistryObject<SpawnEggItem> SMALL_PIRANHA_SPAWN_EGG =
            ITEMS.register("small_piranha_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SMALL_PIRANHA, 0x33B5FF, 0xEC9D00, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> BIG_PIRANHA_SPAWN_EGG =
            ITEMS.register("big_piranha_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BIG_PIRANHA, 0x33B5FF, 0xDB9200, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> KILLER_SQUID_SPAWN_EGG =
            ITEMS.register("killer_squid_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.KILLER_SQUID, 0x33B5FF, 0x456C, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> KILLER_WHALE_SPAWN_EGG =
            ITEMS.register("killer_whale_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.KILLER_WHALE, 0x121214, 0xBEBEBE, hostileEggProps()));

    /**
     * Same color pair as KILLER_WHALE_SPAWN_EGG just above.
     */
    public static final RegistryObject<SpawnEggItem> TRICERATOPS_SPAWN_EGG =
            ITEMS.register("triceratops_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.TRICERATOPS, 0x121214, 0xBEBEBE, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> VAMPIRE_PIRATE_SPAWN_EGG =
            ITEMS.register("vampire_pirate_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.VAMPIRE_PIRATE, 0x54BA, 0x7D4B, hostileEggProps()));

    // ---- Spiders ----
    public static final RegistryObject<SpawnEggItem> DESERT_SPIDER_EGG =
            ITEMS.register("desert_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DESERT_SPIDER, 0xE4E378, 0x5D4A05, hostileEggProps()));

    /**
     * Swaps DESERT_SPIDER_EGG's two colors.
     */
    public static final RegistryObject<SpawnEggItem> MINI_SPIDER_EGG =
            ITEMS.register("mini_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MINI_SPIDER, 0x5D4A05, 0xE4E378, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> FROZEN_SPIDER_EGG =
            ITEMS.register("frozen_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FROZEN_SPIDER, 0x5D9ABD, 0x5D4ABD, hostileEggProps()));

    // ---- Underling / Chieftain ----
    public static final RegistryObject<SpawnEggItem> UNDERLING_EGG =
            ITEMS.register("underling_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.UNDERLING, 0x2F2E18, 0x643C18, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> CHIEFTAN_EGG =
            ITEMS.register("chieftan_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CHIEFTAN, 0x2F2E18, 0x643C36, hostileEggProps()));

    // ---- Seals / Mer ----
    public static final RegistryObject<SpawnEggItem> BABYSEAL_EGG =
            ITEMS.register("babyseal_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BABYSEAL, 0xE9F4F3, 0xADBCB1, hostileEggProps()));

    /**
     * BABYSEAL_EGG and MERPEOPLE_EGG share one color pair; the next three mer eggs share another.
     */
    public static final RegistryObject<SpawnEggItem> MERPEOPLE_EGG =
            ITEMS.register("merpeople_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MERPEOPLE, 0xE9F4F3, 0xADBCB1, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CRYING_MERMAID_EGG =
            ITEMS.register("crying_mermaid_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CRYING_MERMAID, 0xADBCF1, 0x7FE889, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> MERMAN_SOLDIER_EGG =
            ITEMS.register("merman_soldier_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MERMAN_SOLDIER, 0xADBCF1, 0x7FE889, hostileEggProps()));
    /**
     * The registry name merpeople_kiss_egg maps to ModEntityTypes.MER_PEOPLE_KISS, so the field,
     * the id and the entity constant each spell it differently.
     */
    public static final RegistryObject<SpawnEggItem> MERPEOPLE_KISS_EGG =
            ITEMS.register("merpeople_kiss_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MER_PEOPLE_KISS, 0xADBCF1, 0x7FE889, hostileEggProps()));

    // ---- Butterfly / Seagull ----
    public static final RegistryObject<SpawnEggItem> BUTTERFLY_EGG =
            ITEMS.register("butterfly_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BUTTERFLY, 0xD401F8, 0x2F329F, hostileEggProps()));
    /**
     * Between SMALL_PIRANHA_SPAWN_EGG and DIRE_WEREWOLF_EGG, this is the only egg that uses
     * neutralEggProps(); BUTTERFLY_EGG just above is hostile.
     */
    public static final RegistryObject<SpawnEggItem> SEAGULL_EGG =
            ITEMS.register("seagull_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SEAGULL, 0x878682, 0xE6E3D8, neutralEggProps()));

    // ---- Minotaur / Sharks ----
    public static final RegistryObject<SpawnEggItem> MINOTAUR_EGG =
            ITEMS.register("minotaur_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.MINOTAUR, 0x653E1B, 0x585854, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> SHARK_EGG =
            ITEMS.register("shark_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SHARK, 0x2F3231, 0x2F5993, hostileEggProps()));
    /**
     * Same colors as SHARK_EGG; only the entity type differs.
     */
    public static final RegistryObject<SpawnEggItem> LASER_SHARK_EGG =
            ITEMS.register("laser_shark_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.LASER_SHARK, 0x2F3231, 0x2F5993, hostileEggProps()));

    // ---- Enderman ----
    public static final RegistryObject<SpawnEggItem> ENDERMAN_T1_EGG =
            ITEMS.register("enderman_t1_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ENDERMAN_T1, 0x000000, 0x9614D1, hostileEggProps()));
    /**
     * Identical colors to ENDERMAN_T1_EGG.
     */
    public static final RegistryObject<SpawnEggItem> ENDERMAN_T2_EGG =
            ITEMS.register("enderman_t2_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ENDERMAN_T2, 0x000000, 0x9614D1, hostileEggProps()));

    // ---- Boar / Rhyno ----
    public static final RegistryObject<SpawnEggItem> BOAR_EGG =
            ITEMS.register("boar_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.BOAR, 0x634B21, 0x678A90, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> RHYNO_EGG =
            ITEMS.register("rhyno_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.RHYNO, 0x7A7F86, 0xCF6E17, hostileEggProps()));

    // ---- Zebra ----
    public static final RegistryObject<SpawnEggItem> ZEBRA_SPAWN_EGG =
            ITEMS.register("zebra_spawn_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ZEBRA, 0x000000, 0xFFFFFF, hostileEggProps()));

    // ---- Gryphon / Draconics ----
    public static final RegistryObject<SpawnEggItem> GRYPHON_EGG =
            ITEMS.register("gryphon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.GRYPHON, 0x7A521A, 0x7A1B1A, hostileEggProps()));

    /**
     * The fire dragon eggs and this one pass 0x000000 as their second color; ICEDRAGON_EGG is the
     * one dragon egg that does not.
     */
    public static final RegistryObject<SpawnEggItem> THUNDERDRAGON_EGG =
            ITEMS.register("thunderdragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.THUNDERDRAGON, 0xFFED1C, 0x000000, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> FIREDRAGON_EGG =
            ITEMS.register("firedragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FIREDRAGON, 0xDB0700, 0x000000, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> ULTRAFIREDRAGON_EGG =
            ITEMS.register("ultrafiredragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ULTRAFIREDRAGON, 0x700700, 0x000000, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> ICEDRAGON_EGG =
            ITEMS.register("icedragon_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ICEDRAGON, 0x6AFFFF, 0x2F329F, hostileEggProps()));

    // ---- Yeti / Sabertooth ----
    public static final RegistryObject<SpawnEggItem> YETI_EGG =
            ITEMS.register("yeti_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.YETI, 0x2F325B, 0xFFFFFF, hostileEggProps()));
    public static final RegistryObject<SpawnEggItem> SABERTOOTH_TIGER_EGG =
            ITEMS.register("sabertooth_tiger_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SABERTOOTH_TIGER, 0x6A3D16, 0x7B6D59, hostileEggProps()));

    // ---- Knights (Dark/Death) ----
    public static final RegistryObject<SpawnEggItem> DARK_KNIGHTS_EGG =
            ITEMS.register("dark_knights_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DARK_KNIGHTS, 0x000000, 0x000000, hostileEggProps()));

    /**
     * Both knight eggs pass 0x000000 for both color ints.
     */
    public static final RegistryObject<SpawnEggItem> DEATH_KNIGHTS_EGG =
            ITEMS.register("death_knights_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DEATH_KNIGHTS, 0x000000, 0x000000, hostileEggProps()));

    // ---- Giant Spider / Sandworm ----
    public static final RegistryObject<SpawnEggItem> GIANT_SPIDER_EGG =
            ITEMS.register("giant_spider_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.GIANT_SPIDER, 0x000000, 0x2F741F, hostileEggProps()));

    /**
     * This egg spawns ModEntityTypes.WORM_HEAD, so trace spawning through that constant rather
     * than the sandworm name.
     */
    public static final RegistryObject<SpawnEggItem> SANDWORM_EGG =
            ITEMS.register("sandworm_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.WORM_HEAD, 0xB68561, 0x645B37, hostileEggProps()));

    // ---- Skeleton Variants (Normal & Corrupted) ----
    public static final RegistryObject<SpawnEggItem> FOURARMS_SKELETON_EGG =
            ITEMS.register("fourarms_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.FOURARMS_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

    /**
     * The three normal skeleton variants share one color pair and the three corrupted variants
     * share another.
     */
    public static final RegistryObject<SpawnEggItem> DOG_SKELETON_EGG =
            ITEMS.register("dog_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.DOG_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> TALL_SKELETON_EGG =
            ITEMS.register("tall_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.TALL_SKELETON_ENTITY, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CORRUPTED_FOURARMS_SKELETON_EGG =
            ITEMS.register("corrupted_fourarms_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CORRUPTED_DOG_SKELETON_EGG =
            ITEMS.register("corrupted_dog_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> CORRUPTED_TALL_SKELETON_EGG =
            ITEMS.register("corrupted_tall_skeleton_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY, 0x1F2D2C, 0x6A7271, hostileEggProps()));

    // ---- Skeleton Cyclops ----
    public static final RegistryObject<SpawnEggItem> SKELETON_CYCLOPS_EGG =
            ITEMS.register("skeleton_cyclops_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_CYCLOPS, 0xD9359B, 0x6613F4, hostileEggProps()));

    // ---- T-Rex ----
    public static final RegistryObject<SpawnEggItem> TREX_EGG =
            ITEMS.register("trex_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.TREX, 0x9470D, 0x969C56, hostileEggProps()));

    // ---- Zombie Boss ----
    public static final RegistryObject<SpawnEggItem> ZOMBIE_BOSS_EGG =
            ITEMS.register("zombie_boss_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.ZOMBIE_BOSS, 0xB6812, 0xB3912, hostileEggProps()));

    // ---- Skeleton Boss & Minions ----
    public static final RegistryObject<SpawnEggItem> SKELETON_BOSS_EGG =
            ITEMS.register("skeleton_boss_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_BOSS, 0x848481, 0xFFFFFF, hostileEggProps()));

    /**
     * The minion eggs reuse SKELETON_BOSS_EGG's color pair.
     */
    public static final RegistryObject<SpawnEggItem> SKELETON_MINION_MACE_EGG =
            ITEMS.register("skeleton_minion_mace_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_MINION_MACE, 0x848481, 0xFFFFFF, hostileEggProps()));

    public static final RegistryObject<SpawnEggItem> SKELETON_MINION_SCYTHE_EGG =
            ITEMS.register("skeleton_minion_scythe_egg", () ->
                    new ForgeSpawnEggItem(ModEntityTypes.SKELETON_MINION_SCYTHE, 0x848481, 0xFFFFFF, hostileEggProps()));



	/* Mobs */
	public static final RegistryObject<SpawnEggItem> VELOCIRAPTOR_EGG = ITEMS.register("velociraptor_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.VELOCIRAPTOR, 0x2F325D, 0x2F545D, hostileEggProps()));
	/**
	 * The registry name brachiosaurus_egg maps to ModEntityTypes.BRACHIOSAURE, and its colors
	 * match KOIFISH_EGG.
	 */
	public static final RegistryObject<SpawnEggItem> BRACHIOSAURUS_EGG = ITEMS.register("brachiosaurus_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.BRACHIOSAURE, 0xA49C66, 0xC14B4B, hostileEggProps()));

	/**
	 * The four pirate skeleton eggs pass identical colors.
	 */
	public static final RegistryObject<SpawnEggItem> CAPTAIN_PIRATE_SKELETON_EGG = ITEMS.register("captain_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPTAIN_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> CAPE_PIRATE_SKELETON_EGG = ITEMS.register("cape_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CAPE_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> TENTACLES_PIRATE_SKELETON_EGG = ITEMS.register("tentacles_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.TENTACLES_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> SMALL_PIRATE_SKELETON_EGG = ITEMS.register("small_pirate_skeleton_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SMALL_PIRATE_SKELETON, 0x848481, 0x6A7271, hostileEggProps()));

	/**
	 * The second color is written as a plain 0, which is the same value as 0x000000.
	 */
	public static final RegistryObject<SpawnEggItem> AGENT_EGG = ITEMS.register("agent_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.AGENT, 0x322D25, 0, hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> GIANT_EGG = ITEMS.register("giant_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GIANT, 0x025063, 0x0716C5, hostileEggProps()));

	public static final RegistryObject<SpawnEggItem> DIRE_WEREWOLF_EGG = ITEMS.register("dire_werewolf_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DIRE_WEREWOLF, 0xA1AEAE, 0x5B595B, hostileEggProps()));

	/**
	 * The five creature eggs from here through UNICORN_EGG return to neutralEggProps().
	 */
	public static final RegistryObject<SpawnEggItem> FAIRY_EGG = ITEMS.register("fairy_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.FAIRY, 0x84A9AC, 0xD9ADAD, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> SPRITE_EGG = ITEMS.register("sprite_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.SPRITE, 0x8DB596, 0xBEDBBB, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> PHOENIX_EGG = ITEMS.register("phoenix_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.PHOENIX, 0xFF7B00, 0xFFFB00, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> CENTAUR_EGG = ITEMS.register("centaur_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.CENTAUR, 0xCDB086, 0x2E1F17, neutralEggProps()));
	public static final RegistryObject<SpawnEggItem> UNICORN_EGG = ITEMS.register("unicorn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.UNICORN, 0xF2E9F3, 0xD50DAF, neutralEggProps()));

	/**
	 * Same colors as CENTAUR_EGG but with hostileEggProps(); LEPRECHAUN_SPAWN_EGG on the next line
	 * repeats this pair.
	 */
	public static final RegistryObject<SpawnEggItem> GARBAGE_SPAWN_EGG = ITEMS.register("garbage_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.GARBAGE, 0xCDB086, 0x2E1F17,  hostileEggProps()));
	public static final RegistryObject<SpawnEggItem> LEPRECHAUN_SPAWN_EGG = ITEMS.register("leprechaun_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.LEPRECHAUN, 0xCDB086, 0x2E1F17, hostileEggProps()));

	/**
	 * The first color int matches MOUNTAINGOAT_SPAWN_EGG's first color, and the second matches
	 * GIANT_EGG's second.
	 */
	public static final RegistryObject<SpawnEggItem> DEMONGOAT_SPAWN_EGG = ITEMS.register("demongoat_spawn_egg", () -> new ForgeSpawnEggItem(ModEntityTypes.DEMON_GOAT, 0x498C6B73, 0x0716C5, hostileEggProps()));

	/* Items */

	/* Guns */

	public static final RegistryObject<AmmoItem> AMMO_PISTOL = ITEMS.register("ammo_pistol", () -> new AmmoItem(AmmoType.PISTOL, firearmProps()));
	/**
	 * Each AmmoItem pairs one AmmoType constant with its own firearmProps() instance; the pistol
	 * ammo is declared on the line above.
	 */
	public static final RegistryObject<AmmoItem> AMMO_SMG = ITEMS.register("ammo_smg", () -> new AmmoItem(AmmoType.SMG, firearmProps()));
	public static final RegistryObject<AmmoItem> AMMO_ASSAULT_RIFLE = ITEMS.register("ammo_assault_rifle", () -> new AmmoItem(AmmoType.ASSAULT_RIFLE, firearmProps()));
	public static final RegistryObject<AmmoItem> AMMO_SNIPER = ITEMS.register("ammo_sniper", () -> new AmmoItem(AmmoType.SNIPER, firearmProps()));
	public static final RegistryObject<AmmoItem> AMMO_SHOTGUN = ITEMS.register("ammo_shotgun", () -> new AmmoItem(AmmoType.SHOTGUN, firearmProps()));

	// AK47

	public static final RegistryObject<FirearmItem> AK47 = ITEMS.register("ak47", () -> new FirearmItem(FirearmPropertiesMap.AK47));

	/**
	 * Attachments call AK47.get() directly inside their supplier, so the gun must already be
	 * registered when the supplier runs. That holds because AK47 is declared earlier in the same
	 * register, and entries are created in declaration order. The AK47 is the only gun given a
	 * bayonet.
	 */
	public static final RegistryObject<AttachmentItem> AK47_BAYONET = ITEMS.register("ak47_bayonet", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.BAYONET, AK47.get()));
	public static final RegistryObject<AttachmentItem> AK47_SILENCER = ITEMS.register("ak47_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, AK47.get()));
	public static final RegistryObject<AttachmentItem> AK47_TACTICAL_FLASHLIGHT = ITEMS.register("ak47_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, AK47.get()));

	/**
	 * ScopeItem takes a Magnification constant and the gun instance. The AK47 and FAMAS get the
	 * full red dot, 2x, 3x and 4x set; every other gun gets a subset.
	 */
	public static final RegistryObject<ScopeItem> AK47_SCOPE_RED_DOT = ITEMS.register("ak47_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, AK47.get()));
	public static final RegistryObject<ScopeItem> AK47_SCOPE_2X = ITEMS.register("ak47_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, AK47.get()));
	public static final RegistryObject<ScopeItem> AK47_SCOPE_3X = ITEMS.register("ak47_scope_3x", () -> new ScopeItem(ScopeItem.Magnification.X3, AK47.get()));
	public static final RegistryObject<ScopeItem> AK47_SCOPE_4X = ITEMS.register("ak47_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, AK47.get()));

	// M4A1

	public static final RegistryObject<FirearmItem> M4A1 = ITEMS.register("m4a1", () -> new FirearmItem(FirearmPropertiesMap.M4A1));

	/**
	 * The M4A1 gets no red dot, only the 2x and 4x scopes below.
	 */
	public static final RegistryObject<AttachmentItem> M4A1_SILENCER = ITEMS.register("m4a1_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, M4A1.get()));
	public static final RegistryObject<AttachmentItem> M4A1_TACTICAL_FLASHLIGHT = ITEMS.register("m4a1_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, M4A1.get()));

	public static final RegistryObject<ScopeItem> M4A1_SCOPE_2X = ITEMS.register("m4a1_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, M4A1.get()));
	public static final RegistryObject<ScopeItem> M4A1_SCOPE_4X = ITEMS.register("m4a1_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, M4A1.get()));

	// FAMAS

	public static final RegistryObject<FirearmItem> FAMAS = ITEMS.register("famas", () -> new FirearmItem(FirearmPropertiesMap.FAMAS));

	public static final RegistryObject<AttachmentItem> FAMAS_SILENCER = ITEMS.register("famas_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, FAMAS.get()));
	public static final RegistryObject<AttachmentItem> FAMAS_TACTICAL_FLASHLIGHT = ITEMS.register("famas_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, FAMAS.get()));

	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_RED_DOT = ITEMS.register("famas_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, FAMAS.get()));
	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_2X = ITEMS.register("famas_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, FAMAS.get()));
	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_3X = ITEMS.register("famas_scope_3x", () -> new ScopeItem(ScopeItem.Magnification.X3, FAMAS.get()));
	public static final RegistryObject<ScopeItem> FAMAS_SCOPE_4X = ITEMS.register("famas_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, FAMAS.get()));

	// Glock

	public static final RegistryObject<Item> GLOCK_MAGAZINE = ITEMS.register("glock_magazine", () -> new Item(magProps(17)));

	/**
	 * Each plain FirearmItem takes a single FirearmPropertiesMap constant. The subclasses further
	 * down, Minigun, Shotgun, BulletFilledShotgun, RocketLauncherItem and FlamethrowerItem, take
	 * extra arguments.
	 */
	public static final RegistryObject<FirearmItem> GLOCK = ITEMS.register("glock", () -> new FirearmItem(FirearmPropertiesMap.GLOCK));

	public static final RegistryObject<AttachmentItem> GLOCK_SILENCER = ITEMS.register("glock_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, GLOCK.get()));
	public static final RegistryObject<AttachmentItem> GLOCK_TACTICAL_FLASHLIGHT = ITEMS.register("glock_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, GLOCK.get()));

	public static final RegistryObject<ScopeItem> GLOCK_SCOPE_RED_DOT = ITEMS.register("glock_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, GLOCK.get()));
	public static final RegistryObject<ScopeItem> GLOCK_SCOPE_2X = ITEMS.register("glock_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, GLOCK.get()));

	// Enforcer

	public static final RegistryObject<FirearmItem> ENFORCER = ITEMS.register("enforcer", () -> new FirearmItem(FirearmPropertiesMap.ENFORCER));

	public static final RegistryObject<AttachmentItem> ENFORCER_SILENCER = ITEMS.register("enforcer_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, ENFORCER.get()));
	public static final RegistryObject<AttachmentItem> ENFORCER_TACTICAL_FLASHLIGHT = ITEMS.register("enforcer_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, ENFORCER.get()));

	public static final RegistryObject<ScopeItem> ENFORCER_SCOPE_RED_DOT = ITEMS.register("enforcer_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, ENFORCER.get()));
	/**
	 * The enforcer pairs a red dot with a 4x scope and has no 2x.
	 */
	public static final RegistryObject<ScopeItem> ENFORCER_SCOPE_4X = ITEMS.register("enforcer_scope_4x", () -> new ScopeItem(ScopeItem.Magnification.X4, ENFORCER.get()));

	// Deagle

	public static final RegistryObject<FirearmItem> DEAGLE = ITEMS.register("deagle", () -> new FirearmItem(FirearmPropertiesMap.DESERT_EAGLE));

	/**
	 * The field, registry name and attachments say deagle, while the properties constant is
	 * DESERT_EAGLE.
	 */
	public static final RegistryObject<AttachmentItem> DEAGLE_SILENCER = ITEMS.register("deagle_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, DEAGLE.get()));
	public static final RegistryObject<AttachmentItem> DEAGLE_TACTICAL_FLASHLIGHT = ITEMS.register("deagle_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, DEAGLE.get()));

	public static final RegistryObject<ScopeItem> DEAGLE_SCOPE_RED_DOT = ITEMS.register("deagle_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, DEAGLE.get()));
	public static final RegistryObject<ScopeItem> DEAGLE_SCOPE_2X = ITEMS.register("deagle_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, DEAGLE.get()));

	// Six shooter

	public static final RegistryObject<FirearmItem> SIX_SHOOTER = ITEMS.register("six_shooter", () -> new FirearmItem(FirearmPropertiesMap.SIX_SHOOTER));

	public static final RegistryObject<AttachmentItem> SIX_SHOOTER_SILENCER = ITEMS.register("six_shooter_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, SIX_SHOOTER.get()));
	public static final RegistryObject<AttachmentItem> SIX_SHOOTER_TACTICAL_FLASHLIGHT = ITEMS.register("six_shooter_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, SIX_SHOOTER.get()));

	/**
	 * The six shooter's only scope.
	 */
	public static final RegistryObject<ScopeItem> SIX_SHOOTER_SCOPE_RED_DOT = ITEMS.register("six_shooter_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, SIX_SHOOTER.get()));

	// RPG-7

	public static final RegistryObject<Item> RPG_7_ROCKET = ITEMS.register("rpg_7_rocket", RpgRocket::new);
	/**
	 * The rocket item goes in as a lambda around RPG_7_ROCKET.get(), which the line above
	 * registers through RpgRocket::new, so it is looked up on demand rather than at construction.
	 * The launcher also receives the rocket entity type as a RegistryObject and the int 8, where
	 * FGM_148_JAVELIN passes 16.
	 */
	public static final RegistryObject<RocketLauncherItem> RPG_7 = ITEMS.register("rpg_7", () -> new RocketLauncherItem(FirearmPropertiesMap.RPG_7, () -> RPG_7_ROCKET.get(), ModEntityTypes.RPG_7_ROCKET, 8));

	// FGM_148_Javelin

	public static final RegistryObject<Item> FGM_148_JAVELIN_ROCKET = ITEMS.register("fgm_148_javelin_rocket", () -> new Item(new Item.Properties().func_200916_a(ModItemGroup.FIREARM_TAB)));
	/**
	 * Unlike RPG_7_ROCKET, the javelin rocket is a plain Item with FIREARM_TAB properties built
	 * inline.
	 */
	public static final RegistryObject<RocketLauncherItem> FGM_148_JAVELIN = ITEMS.register("fgm_148_javelin", () -> new RocketLauncherItem(FirearmPropertiesMap.FGM_148_JAVELIN, () -> FGM_148_JAVELIN_ROCKET.get(), ModEntityTypes.FGM_148_JAVELIN_ROCKET, 16));

	// P90

	public static final RegistryObject<FirearmItem> P90 = ITEMS.register("p90", () -> new FirearmItem(FirearmPropertiesMap.P90));

	public static final RegistryObject<AttachmentItem> P90_SILENCER = ITEMS.register("p90_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, P90.get()));
	public static final RegistryObject<AttachmentItem> P90_TACTICAL_FLASHLIGHT = ITEMS.register("p90_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, P90.get()));

	public static final RegistryObject<ScopeItem> P90_SCOPE_RED_DOT = ITEMS.register("p90_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, P90.get()));
	public static final RegistryObject<ScopeItem> P90_SCOPE_2X = ITEMS.register("p90_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, P90.get()));

	// MP5

	public static final RegistryObject<FirearmItem> MP5 = ITEMS.register("mp5", () -> new FirearmItem(FirearmPropertiesMap.MP5));

	public static final RegistryObject<AttachmentItem> MP5_SILENCER = ITEMS.register("mp5_silencer", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, MP5.get()));
	public static final RegistryObject<AttachmentItem> MP5_TACTICAL_FLASHLIGHT = ITEMS.register("mp5_tactical_flashlight", () -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, MP5.get()));

	public static final RegistryObject<ScopeItem> MP5_SCOPE_RED_DOT = ITEMS.register("mp5_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, MP5.get()));
	public static final RegistryObject<ScopeItem> MP5_SCOPE_2X = ITEMS.register("mp5_scope_2x", () -> new ScopeItem(ScopeItem.Magnification.X2, MP5.get()));

	// UZI

	public static final RegistryObject<FirearmItem> UZI = ITEMS.register("uzi", () -> new FirearmItem(FirearmPropertiesMap.UZI));

	/**
	 * The uzi has a silencer and a red dot but no tactical flashlight entry.
	 */
	public static final RegistryObject<AttachmentItem> UZI_SILENCER = ITEMS.register("uzi_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, UZI.get()));
	public static final RegistryObject<ScopeItem> UZI_SCOPE_RED_DOT = ITEMS.register("uzi_scope_red_dot",
			() -> new ScopeItem(ScopeItem.Magnification.X1, UZI.get()));

	/**
	 * The M110 gets 4x and 8x scopes and MODEL95 gets 6x and 10x. The X6, X8 and X10
	 * magnifications appear only on these two guns.
	 */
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
	 * 1280 is the largest value passed to magProps. MINIGUN receives this item through a lambda,
	 * so the magazine is looked up only when the gun uses the supplier.
	 */
	public static final RegistryObject<Item> MINIGUN_MAGAZINE = ITEMS.register("minigun_magazine",
			() -> new Item(magProps(1280)));
	/**
	 * The Minigun is stored in a FirearmItem-typed field, which compiles only because Minigun
	 * extends FirearmItem.
	 */
	public static final RegistryObject<FirearmItem> MINIGUN = ITEMS.register("minigun",
			() -> new Minigun(FirearmPropertiesMap.MINIGUN, () -> MINIGUN_MAGAZINE.get()));

	/**
	 * A Shotgun with the int 14. REMINGTON, BENELLI_M4 and LORD_OF_LIGHT also pass 14, the first
	 * two through BulletFilledShotgun.
	 */
	public static final RegistryObject<FirearmItem> DOUBLE_BARREL = ITEMS.register("double_barrel",
			() -> new Shotgun(FirearmPropertiesMap.DOUBLE_BARREL, 14));
	public static final RegistryObject<AttachmentItem> DOUBLE_BARREL_TACTICAL_FLASHLIGHT = ITEMS.register(
			"double_barrel_tactical_flashlight",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, DOUBLE_BARREL.get()));
	public static final RegistryObject<ScopeItem> DOUBLE_BARREL_SCOPE_RED_DOT = ITEMS
			.register("double_barrel_scope_red_dot", () -> new ScopeItem(ScopeItem.Magnification.X1, DOUBLE_BARREL.get()));

	/**
	 * BulletFilledShotgun is a FirearmItem subtype, as the field type proves, and takes the same
	 * int 14 as the Shotgun entries.
	 */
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

	/**
	 * A Shotgun like DOUBLE_BARREL, but with a silencer as well as a flashlight and red dot.
	 */
	public static final RegistryObject<FirearmItem> LORD_OF_LIGHT = ITEMS.register("lord_of_light",
			() -> new Shotgun(FirearmPropertiesMap.LORD_OF_LIGHT, 14));
	public static final RegistryObject<AttachmentItem> LORD_OF_LIGHT_SILENCER = ITEMS.register("lord_of_light_silencer",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.SILENCER, LORD_OF_LIGHT.get()));
	public static final RegistryObject<AttachmentItem> LORD_OF_LIGHT_TACTICAL_FLASHLIGHT = ITEMS.register("lord_of_light_tactical_flashlight",
			() -> new AttachmentItem(AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT, LORD_OF_LIGHT.get()));
	public static final RegistryObject<ScopeItem> LORD_OF_LIGHT_SCOPE_RED_DOT = ITEMS.register("lord_of_light_scope_red_dot",
			() -> new ScopeItem(ScopeItem.Magnification.X1, LORD_OF_LIGHT.get()));

	/**
	 * 100 through magProps. FLAMETHROWER below receives this item through a lambda, the same
	 * pattern as MINIGUN and its magazine.
	 */
	public static final RegistryObject<Item> FLAMETHROWER_TANK = ITEMS
			.register("flamethrower_tank", () -> new Item(magProps(100)));
	/**
	 * FlamethrowerItem sits in a FirearmItem-typed field, so it is a FirearmItem subtype. No
	 * attachments or scopes are registered for it.
	 */
	public static final RegistryObject<FirearmItem> FLAMETHROWER = ITEMS
			.register("flamethrower", () -> new FlamethrowerItem(FirearmPropertiesMap.FLAMETHROWER, () -> FLAMETHROWER_TANK.get()));

	/* CROP SEEDS */
	public static final RegistryObject<Item> SUPER_WHEAT_SEEDS = ITEMS.register("super_wheat_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_WHEAT.get(), mainTab()));
	/**
	 * Seeds are BlockNamedItems over the crop blocks, so using one places the ModBlocks crop while
	 * the item keeps its seed name. Carrot and potato have no seed items because their food items
	 * above already place those crops.
	 */
	public static final RegistryObject<Item> SUPER_BEET_SEEDS = ITEMS.register("super_beet_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_BEET.get(), mainTab()));
	/**
	 * Places ModBlocks.HOLY_WHEAT; the HOLY_WHEAT item above is the harvested form and has no
	 * block attached.
	 */
	public static final RegistryObject<Item> HOLY_WHEAT_SEEDS = ITEMS.register("holy_wheat_seeds",
			() -> new BlockNamedItem(ModBlocks.HOLY_WHEAT.get(), mainTab()));
	public static final RegistryObject<Item> HOLY_BEET_SEEDS = ITEMS.register("holy_beet_seeds",
			() -> new BlockNamedItem(ModBlocks.HOLY_BEET.get(), mainTab()));

	/* VEGETABLE SEEDS */
	public static final RegistryObject<Item> SUPER_PUMPKIN_SEEDS = ITEMS.register("super_pumpkin_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_PUMPKIN_STEM.get(), mainTab()));
	/**
	 * Pumpkin and melon seeds place the stem blocks, not the fruit blocks.
	 */
	public static final RegistryObject<Item> SUPER_MELON_SEEDS = ITEMS.register("super_melon_seeds",
			() -> new BlockNamedItem(ModBlocks.SUPER_MELON_STEM.get(), mainTab()));
	/**
	 * All three melon slices reuse the vanilla Foods.field_221447_w object through foodProps, so
	 * they share its values.
	 */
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
	 * Canes are plain BlockItems rather than BlockNamedItems, so vanilla BlockItem takes its
	 * translation key from the block.
	 */
	public static final RegistryObject<Item> FRANKEN_SUGARCANE = ITEMS.register("franken_sugarcane",
			() -> new BlockItem(ModBlocks.FRANKEN_SUGARCANE.get(), mainTab()));

	public static final RegistryObject<Item> SUGARCANE_ZILLA = ITEMS.register("sugarcane_zilla",
			() -> new BlockItem(ModBlocks.SUGARCANE_ZILLA.get(), mainTab()));

	/* POTIONS */
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_1 = ITEMS.register("healing_potion_1",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_1.get(), 1)));
	/**
	 * Every healing tier passes 1 tick to potionProps, so the effect instance lasts one tick
	 * whatever the tier; the tiers differ only in which ModEffects entry they use.
	 */
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_2 = ITEMS.register("healing_potion_2",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_2.get(), 1)));
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_3 = ITEMS.register("healing_potion_3",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_3.get(), 1)));
	public static final RegistryObject<CustomPotionItem> HEALING_POTION_4 = ITEMS.register("healing_potion_4",
			() -> new CustomPotionItem(potionProps(() -> ModEffects.HEALING_POTION_4.get(), 1)));

	/**
	 * 6000 ticks for all four shield tiers, equal to FIVE_MINUTES_DURATION; the miner and thor
	 * potions use the same literal.
	 */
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
	 * 600 ticks is 30 seconds; RIDE_BOOST_POTION uses the same value.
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
	 * Each zone chest pairs a ModBlocks chest with GAME_MAKER_TAB properties, a
	 * ZoneChestItemRenderer ISTER and an int: 1, 2 and 3, and 1 again for the start marker.
	 */
	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_2 = ITEMS.register("zone_chest_2",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_2.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					2));

	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_3 = ITEMS.register("zone_chest_3",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_3.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					3));

	/**
	 * Passes 1, the same as ZONE_CHEST_1; only its block sets it apart here.
	 */
	public static final RegistryObject<ZoneChestItem> ZONE_CHEST_START_MARKER = ITEMS.register("zone_chest_start_marker",
			() -> new ZoneChestItem(ModBlocks.ZONE_CHEST_START_MARKER.get(),
					new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB).setISTER(() -> ZoneChestItemRenderer::new),
					1));



    /**
     * Plain GAME_MAKER_TAB properties with no renderer.
     */
    public static final RegistryObject<ZoneKeyItem> ZONE_KEY = ITEMS.register("zone_key",
            () -> new ZoneKeyItem(new Item.Properties().func_200916_a(ModItemGroup.GAME_MAKER_TAB)));

    /**
     * The inner lambda captures the tier int and passes it to createDeathMatchChest, so each of
     * the five chests gets a DMChestItemRenderer built for its own tier. These chests use
     * MAIN_TAB, not GAME_MAKER_TAB.
     */
    public static final RegistryObject<DMChestItem> DM_CHEST_1 = ITEMS.register("dm_chest_1",
            () -> new DMChestItem(ModBlocks.DM_CHEST_1.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(1))));
    public static final RegistryObject<DMChestItem> DM_CHEST_2 = ITEMS.register("dm_chest_2",
            () -> new DMChestItem(ModBlocks.DM_CHEST_2.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(2))));
    public static final RegistryObject<DMChestItem> DM_CHEST_3 = ITEMS.register("dm_chest_3",
            () -> new DMChestItem(ModBlocks.DM_CHEST_3.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(3))));
    public static final RegistryObject<DMChestItem> DM_CHEST_4 = ITEMS.register("dm_chest_4",
            () -> new DMChestItem(ModBlocks.DM_CHEST_4.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(4))));
    public static final RegistryObject<DMChestItem> DM_CHEST_5 = ITEMS.register("dm_chest_5",
            () -> new DMChestItem(ModBlocks.DM_CHEST_5.get(), mainTab().setISTER(() -> () -> HideISTERsFromServer.createDeathMatchChest(5))));

    public static final RegistryObject<SpawnPainterItem> SPAWN_PAINTER = ITEMS.register("spawn_painter", () -> new SpawnPainterItem(mainTab().func_200917_a(1)));

    /**
     * A GeoBlockItem stored as BlockItem. createSafeBlockItemRenderer yields a
     * GeoBlockItemItemRenderer over a plain GeoItemModel, the same body as
     * createGryphonStickRenderer.
     */
    public static final RegistryObject<BlockItem> SMALLTRAPBLOCKITEM = ITEMS.register("smalltrapblockitem",
            () -> new GeoBlockItem(ModBlocks.SMALLTRAPBLOCKITEM.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> MEDIUMTRAPBLOCKITEM = ITEMS.register("mediumtrapblockitem",
            () -> new GeoBlockItem(ModBlocks.MEDIUMTRAPBLOCKITEM.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> LARGETRAPBLOCKITEM = ITEMS.register("largetrapblockitem",
            () -> new GeoBlockItem(ModBlocks.LARGETRAPBLOCKITEM.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    /**
     * The tiered mattresses and the recipe blocks below use the same createSafeBlockItemRenderer
     * factory as the trap items. The field names say CAMPING while the block constants say CAMP.
     */
    public static final RegistryObject<BlockItem> CAMPING_MATTRESS_TIER1 = ITEMS.register("camping_mattress_tier1",
            () -> new GeoBlockItem(ModBlocks.CAMP_MATTRESS_TIER1.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> CAMPING_MATTRESS_TIER2 = ITEMS.register("camping_mattress_tier2",
            () -> new GeoBlockItem(ModBlocks.CAMP_MATTRESS_TIER2.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> CAMPING_MATTRESS_TIER3 = ITEMS.register("camping_mattress_tier3",
            () -> new GeoBlockItem(ModBlocks.CAMP_MATTRESS_TIER3.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    /**
     * Three recipe block items, built the same way as the mattresses above.
     */
    public static final RegistryObject<BlockItem> DIVINE_DISH_RECIPE_BLOCK = ITEMS.register("divine_dish_recipe_block",
            () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> DIVINE_DISH_RECIPE_II_BLOCK = ITEMS.register("divine_dish_recipe_ii_block",
            () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> DIVINE_DISH_RECIPE_III_BLOCK = ITEMS.register("divine_dish_recipe_iii_block",
            () -> new GeoBlockItem(ModBlocks.DIVINE_DISH_RECIPE_III_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    /**
     * The head items use createTranslucentBlockRenderer, whose body is identical to
     * createShopBannerRenderer: a GeoBlockItemModel plus RenderType::func_228642_d_.
     */
    public static final RegistryObject<BlockItem> FIRE_DRAGON_HEAD = ITEMS.register("fire_dragon_head",
            () -> new GeoBlockItem(ModBlocks.FIRE_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );

    public static final RegistryObject<BlockItem> ICE_DRAGON_HEAD = ITEMS.register("ice_dragon_head",
            () -> new GeoBlockItem(ModBlocks.ICE_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SANDWORM_HEAD = ITEMS.register("sandworm_head",
            () -> new GeoBlockItem(ModBlocks.SANDWORM_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SKELETON_CYCLOPS_HEAD_BLUE = ITEMS.register("skeleton_cyclops_head_blue",
            () -> new GeoBlockItem(ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SKELETON_CYCLOPS_HEAD_RED = ITEMS.register("skeleton_cyclops_head_red",
            () -> new GeoBlockItem(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> SHARK_LASER_HEAD = ITEMS.register("shark_laser_head",
            () -> new GeoBlockItem(ModBlocks.SHARK_LASER_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> THUNDER_DRAGON_HEAD = ITEMS.register("thunder_dragon_head",
            () -> new GeoBlockItem(ModBlocks.THUNDER_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );
    public static final RegistryObject<BlockItem> ULTRA_FIRE_DRAGON_HEAD = ITEMS.register("ultra_fire_dragon_head",
            () -> new GeoBlockItem(ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );

    /**
     * The only GeoBlockItem with the createSafeBlockItemRenderer factory that also has
     * func_200917_a(1).
     */
    public static final RegistryObject<BlockItem> KITTEN_BASKET = ITEMS.register("kitten_basket",
            () -> new GeoBlockItem(ModBlocks.KITTEN_BASKET.get(), mainTab().func_200917_a(1).setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );

    /**
     * Uses the translucent block renderer factory, like the head items.
     */
    public static final RegistryObject<BlockItem> EMP_BLOCK = ITEMS.register("emp_block",
            () -> new GeoBlockItem(ModBlocks.EMP_BLOCK.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createTranslucentBlockRenderer()
            ))
    );

    /**
     * DO NOT CHANGE ANY ISTER!!!!
     */
    public static final RegistryObject<BlockItem> CRAFTER_MASTER = ITEMS.register("crafter_master",
            () -> new MasterMultiBlockItem(ModBlocks.CRAFTER_MASTER.get(), mainTab().setISTER(() -> () ->
                    HideISTERsFromServer.createSafeBlockItemRenderer()
            ))
    );
    /**
     * Here the outer supplier returns HideISTERsFromServer.bind(...) instead of a literal inner
     * lambda. Invoking the outer supplier constructs the CookerItem at once, and the returned
     * Callable later applies createBlockRenderer to it. For this to compile, CookerItem must be an
     * AnimatedGeoModel<GeoBlockItem>.
     */
    public static final RegistryObject<BlockItem> COOKER_MASTER = ITEMS.register("cooker_master",
            () -> new MasterMultiBlockItem(ModBlocks.COOKER_MASTER.get(), mainTab().setISTER(() ->
                    HideISTERsFromServer.bind(
                            HideISTERsFromServer::createBlockRenderer,
                            new CookerItem<>()
                    )
            ))
    );
    /**
     * Same bind pattern with a SorterItem model. Both this and COOKER_MASTER are
     * MasterMultiBlockItems, while CRAFTER_MASTER above uses createSafeBlockItemRenderer instead
     * of bind.
     */
    public static final RegistryObject<BlockItem> SORTER_MASTER = ITEMS.register("sorter_master",
            () -> new MasterMultiBlockItem(ModBlocks.SORTER_MASTER.get(), mainTab().setISTER(() ->
                    HideISTERsFromServer.bind(
                            HideISTERsFromServer::createBlockRenderer,
                            new SorterItem<>()
                    )
            ))
    );


    /**
     * Plain BlockItem with no ISTER.
     */
    public static final RegistryObject<BlockItem> OVERFLOW_HOPPER = ITEMS.register("overflow_hopper",
            () -> new BlockItem(ModBlocks.OVERFLOW_HOPPER.get(), mainTab()));

    /**
     * A GeoBlockItem rather than a MasterMultiBlockItem, but with the same bind pattern and a
     * TimerItem model.
     */
    public static final RegistryObject<BlockItem> TIMER = ITEMS.register("timer",
            () -> new GeoBlockItem(ModBlocks.TIMER.get(), mainTab().setISTER(() ->
                    HideISTERsFromServer.bind(
                            HideISTERsFromServer::createBlockRenderer,
                            new TimerItem<>()
                    )
            ))
    );


    /**
     * ItemRecipeItem takes a vanilla Items field directly, with no properties from this file.
     * These eight are the only ItemRecipeItem instances registered here.
     */
    public static final RegistryObject<ItemRecipeItem> DIAMOND_AXE_RECIPE = ITEMS.register("diamond_axe_recipe",
            () -> new ItemRecipeItem(Items.field_151056_x));
    public static final RegistryObject<ItemRecipeItem> DIAMOND_HOE_RECIPE = ITEMS.register("diamond_hoe_recipe",
            () -> new ItemRecipeItem(Items.field_151012_L));
    public static final RegistryObject<ItemRecipeItem> DIAMOND_PICKAXE_RECIPE = ITEMS.register("diamond_pickaxe_recipe",
            () -> new ItemRecipeItem(Items.field_151046_w));
    public static final RegistryObject<ItemRecipeItem> DIAMOND_SHOVEL_RECIPE = ITEMS.register("diamond_shovel_recipe",
            () -> new ItemRecipeItem(Items.field_151047_v));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_AXE_RECIPE = ITEMS.register("netherite_axe_recipe",
            () -> new ItemRecipeItem(Items.field_234757_kL_));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_HOE_RECIPE = ITEMS.register("netherite_hoe_recipe",
            () -> new ItemRecipeItem(Items.field_234758_kU_));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_PICKAXE_RECIPE = ITEMS.register("netherite_pickaxe_recipe",
            () -> new ItemRecipeItem(Items.field_234756_kK_));
    public static final RegistryObject<ItemRecipeItem> NETHERITE_SHOVEL_RECIPE = ITEMS.register("netherite_shovel_recipe",
            () -> new ItemRecipeItem(Items.field_234755_kJ_));



    // Client-side renderer factories, only reached through the ISTER suppliers above
    private static class HideISTERsFromServer {
        /**
         * Each factory returns ItemStackTileEntityRenderer, the type the ISTER callable must
         * produce. This one pairs GeoBlockItemItemRenderer with GeoBlockItemModel and no
         * RenderType function.
         */
        private static ItemStackTileEntityRenderer createModelledRenderer() {
            return new GeoBlockItemItemRenderer(new GeoBlockItemModel());
        }

        private static ItemStackTileEntityRenderer createFireArrowRenderer() {
            // Each arrow factory wraps its own model class in the generic GeoItemItemRenderer; the
            // diamond lets the compiler infer the renderer's type argument from the model.
            return new GeoItemItemRenderer<>(new FireArrowModel());
        }
        private static ItemStackTileEntityRenderer createIceArrowRenderer() {
            return new GeoItemItemRenderer<>(new IceArrowModel());
        }
        private static ItemStackTileEntityRenderer createBombArrowRenderer() {
            return new GeoItemItemRenderer<>(new BombArrowModel());
        }
        private static ItemStackTileEntityRenderer createMegaBombArrowRenderer() {
            return new GeoItemItemRenderer<>(new MegaBombArrowModel());
        }
        private static ItemStackTileEntityRenderer createGryphonStickRenderer() {
            // Block-item renderer over GeoItemModel, the same body as createSafeBlockItemRenderer.
            return new GeoBlockItemItemRenderer(new GeoItemModel());
        }
        private static ItemStackTileEntityRenderer createShopBannerRenderer() {
            // Passes RenderType::func_228642_d_ as the render-type function; createBlockRenderer
            // and createTranslucentBlockRenderer pass the same reference.
            return new GeoBlockItemItemRenderer(new GeoBlockItemModel(), RenderType::func_228642_d_);
        }
        private static ItemStackTileEntityRenderer createSaddleRenderer() {
            // Builds the pegasus saddle renderer; PEGASUS_SADDLE_ITEM is its only user.
            return new GeoItemItemRenderer<>(new PegasusSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createGryphonSaddleRenderer() {
            // Each remaining saddle factory differs from the others only in its model class.
            return new GeoItemItemRenderer<>(new GryphonSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createRamSaddleRenderer() {
            return new GeoItemItemRenderer<>(new RamSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createOstrichSaddleRenderer() {
            return new GeoItemItemRenderer<>(new OstrichSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createHippoSaddleRenderer() {
            return new GeoItemItemRenderer<>(new HippoSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createMountainGoatSaddleRenderer() {
            return new GeoItemItemRenderer<>(new MountainGoatSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createZebraSaddleRenderer() {
            return new GeoItemItemRenderer<>(new ZebraSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createGiraffeSaddleRenderer() {
            return new GeoItemItemRenderer<>(new GiraffeSaddleItemModel());
        }
        private static ItemStackTileEntityRenderer createUnicornSaddleRenderer() {
            return new GeoItemItemRenderer<>(new UnicornSaddleItemModel());
        }

        private static ItemStackTileEntityRenderer createButterflyNetRenderer() {
            return new GeoItemItemRenderer<>(new ButterflyNetModel());
        }

        private static ItemStackTileEntityRenderer createYohohohoBottleRenderer() {
            return new GeoItemItemRenderer<>(new YohohohoBottleItemModel());
        }

        private static ItemStackTileEntityRenderer createAnimatedItem(ResourceLocation animation) {
            // Builds a GeoItemModel from the given animation location. TEST_ARROW, HEAVENS_GATE
            // and SWORD_OF_TRUTH call it, each with its own path.
            return new GeoItemItemRenderer<>(new GeoItemModel(animation));
        }

        private static ItemStackTileEntityRenderer createAnimatedBow(ResourceLocation animation) {
            // Same model construction, but wrapped in GeoBowRenderer; ETERNITY_BOW is its only
            // caller.
            return new GeoBowRenderer<>(new GeoItemModel(animation));
        }

        private static ItemStackTileEntityRenderer createReplacedGeoItemRenderer(ResourceLocation itemName, Supplier<Item> supplier) {
            // The model is keyed by itemName, and the item supplier is handed to
            // ReplacedItemModelAnimations unevaluated. swordProps is the only caller.
            return new ReplacedGeoItemRenderer<>(new ReplacedGeoItemModel(itemName), new ReplacedItemModelAnimations(supplier));
        }

        private static ItemStackTileEntityRenderer createDeathMatchChest(int tier) {
            // Receives the tier captured by a DM_CHEST registration, 1 to 5, and passes it
            // straight to DMChestItemRenderer.
            return new DMChestItemRenderer(tier);
        }


        private static ItemStackTileEntityRenderer createBlockRenderer(AnimatedGeoModel<GeoBlockItem> model) {
            // Takes the model as a parameter so bind can supply it. COOKER_MASTER, SORTER_MASTER
            // and TIMER reach it that way.
            return new GeoBlockItemItemRenderer(model, RenderType::func_228642_d_);
        }
        private static ItemStackTileEntityRenderer createSafeBlockItemRenderer() {
            // Block-item renderer over a fresh GeoItemModel, used by the trap, mattress,
            // recipe-block, kitten basket and crafter master items.
            return new GeoBlockItemItemRenderer(new GeoItemModel());
        }

        private static ItemStackTileEntityRenderer createTranslucentBlockRenderer() {
            // Same body as createShopBannerRenderer.
            return new GeoBlockItemItemRenderer(new GeoBlockItemModel(), RenderType::func_228642_d_);
        }


        // Defers fn.apply(val) until the returned callable is invoked
        public static <T, R> Callable<R> bind(Function<T, R> fn, T val) {
            // fn and val are captured now, and fn.apply(val) runs on each call() of the returned
            // Callable. Every call therefore builds a new renderer, while val, the model passed
            // in, stays the same object.
            return ()->fn.apply(val);
        }
    }
}
