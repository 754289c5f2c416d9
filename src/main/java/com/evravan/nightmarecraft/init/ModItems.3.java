package com.evravan.nightmarecraft.init;

import com.evravan.nightmarecraft.items.BattleAxeItem;
import com.evravan.nightmarecraft.items.BlessingOfForgivenessItem;
import com.evravan.nightmarecraft.items.DivineDishItem;
import com.evravan.nightmarecraft.items.EternityShieldItem;
import com.evravan.nightmarecraft.items.HomeCakeItem;
import com.evravan.nightmarecraft.items.ModFoods;
import com.evravan.nightmarecraft.items.ModItemGroup;
import com.evravan.nightmarecraft.items.ModShieldItem;
import com.evravan.nightmarecraft.items.equipment.BowBase;
import com.evravan.nightmarecraft.items.equipment.EternityLongBowItem;
import com.evravan.nightmarecraft.items.equipment.EternitySwordItem;
import com.evravan.nightmarecraft.items.equipment.LongBow;
import com.evravan.nightmarecraft.items.equipment.ModCrossbowItem;
import com.evravan.nightmarecraft.items.equipment.NightmareItemTier;
import com.evravan.nightmarecraft.items.equipment.ShortBow;
import com.evravan.nightmarecraft.items.shrooms.DrugsShroomBlockItem;
import com.evravan.nightmarecraft.items.shrooms.LardoShroomBlockItem;
import com.evravan.nightmarecraft.items.shrooms.WhatHappenedLastNightShroomBlockItem;
import com.evravan.nightmarecraft.items.tools.HolyBattleaxeItem;

import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockNamedItem;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

// Deferred register for the mod's items: swords, bows, crossbows, shields, battleaxes,
// food and mushroom items.
public class ModItems {

    /**
     * Each entry below is only a supplier, which the DeferredRegister runs when the item registry
     * fires. That is why the lambdas can call get() on ModBlocks entries: Forge registers blocks
     * before items. Registry names become "nightmarecraft:<name>" and must be lowercase and
     * unique.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "nightmarecraft");

    // --------------------- ITEMS ---------------------
    public static final RegistryObject<SwordItem> HOLY_SWORD = ITEMS.register("holy_sword", () ->
            new SwordItem(NightmareItemTier.HOLY, 10000, -2.4F, swordProps("holy_sword", () -> ModItems.HOLY_SWORD.get())));

    /**
     * The sword hands swordProps a supplier of itself. The qualified ModItems.HOBY_SWORD is
     * required because a simple-name self-reference inside its own initializer does not compile.
     * get() must not run before registration fills the RegistryObject. Speed -0.1F gives 4.0 - 0.1
     * = 3.9 attacks per second, against 1.6 for HOLY_SWORD's -2.4F.
     */
    public static final RegistryObject<SwordItem> HOBY_SWORD = ITEMS.register("hoby_sword", () ->
            new SwordItem(NightmareItemTier.HOLY, 1, -0.1F, swordProps("hoby_sword", () -> ModItems.HOBY_SWORD.get())));

    /**
     * Bow multipliers go up by ten per tier: shortbows 1 and 10, longbows 100 and 1000,
     * ETERNITY_BOW 10000. The crossbows use 50 and 500. setDamageMultiplier's return value is what
     * gets registered, so it must return the bow.
     */
    public static final RegistryObject<BowBase> IRON_SHORTBOW = ITEMS.register("iron_shortbow", () ->
            new ShortBow(bowProps(250)).setDamageMultiplier(1.0F));

    public static final RegistryObject<BowBase> DIAMOND_SHORTBOW = ITEMS.register("diamond_shortbow", () ->
            new ShortBow(bowProps(1561)).setDamageMultiplier(10.0F));

    public static final RegistryObject<BowBase> DRAGON_LONGBOW = ITEMS.register("dragon_longbow", () ->
            new LongBow(bowProps(1500)).setDamageMultiplier(100.0F));

    public static final RegistryObject<BowBase> HOLY_LONGBOW = ITEMS.register("holy_longbow", () ->
            new LongBow(bowProps(2500)).setDamageMultiplier(1000.0F));

    /**
     * The nested lambda fits setISTER's supplier-of-callable shape. HideISTERsFromServer and the
     * animation file are not touched until a renderer is actually requested.
     */
    public static final RegistryObject<BowBase> ETERNITY_BOW = ITEMS.register("eternity_bow", () ->
            new EternityLongBowItem(mainTab().func_200918_c(8341).setISTER(() -> () -> HideISTERsFromServer.createAnimatedBow(new ResourceLocation("nightmarecraft", "animations/item/eternity_bow.animation.json")))).setDamageMultiplier(10000.0F));

    public static final RegistryObject<ModCrossbowItem> DIAMOND_CROSSBOW = ITEMS.register("diamond_crossbow", () ->
            new ModCrossbowItem(bowProps(1561)).setDamageMultiplier(50.0F));

    public static final RegistryObject<ModCrossbowItem> DRAGON_CROSSBOW = ITEMS.register("dragon_crossbow", () ->
            new ModCrossbowItem(bowProps(2000)).setDamageMultiplier(500.0F));

    public static final RegistryObject<ModShieldItem> IRON_SHIELD = ITEMS.register("iron_shield", () ->
            new ModShieldItem(shieldProps(600)));

    public static final RegistryObject<ModShieldItem> DIAMOND_SHIELD = ITEMS.register("diamond_shield", () ->
            new ModShieldItem(shieldProps(12000)) {
                // This override adds Items.field_151045_i as a repair material; anything else
                // falls back to ModShieldItem's rule. There is no @Override, so the signature must
                // stay exactly as inherited or it silently becomes an overload.
                public boolean func_82789_a(ItemStack toRepair, ItemStack repair){
                    return Ingredient.func_199804_a(Items.field_151045_i).test(repair) || super.func_82789_a(toRepair, repair);
                }
            });

    public static final RegistryObject<ModShieldItem> DRAGON_SHIELD = ITEMS.register("dragon_shield", () ->
            new ModShieldItem(shieldProps(71300)) {
                // Same pattern as DIAMOND_SHIELD, with Items.field_234759_km_ as the extra repair
                // material.
                public boolean func_82789_a(ItemStack toRepair, ItemStack repair){
                    return Ingredient.func_199804_a(Items.field_234759_km_).test(repair) || super.func_82789_a(toRepair, repair);
                }
            });

    /**
     * HOLY_SHIELD and HOBY_SHIELD keep the inherited repair rule.
     */
    public static final RegistryObject<ModShieldItem> HOLY_SHIELD = ITEMS.register("holy_shield", () ->
            new ModShieldItem(shieldProps(859000)));

    public static final RegistryObject<ModShieldItem> HOBY_SHIELD = ITEMS.register("hoby_shield", () ->
            new ModShieldItem(shieldProps(2)));

    /**
     * This shield builds on mainTab() with its own value and an animated renderer instead of going
     * through shieldProps.
     */
    public static final RegistryObject<EternityShieldItem> HEAVENS_GATE = ITEMS.register("heavens_gate", () ->
            new EternityShieldItem(mainTab().func_200918_c(9000000).setISTER(() -> () -> HideISTERsFromServer.createAnimatedItem(new ResourceLocation("nightmarecraft", "animations/item/heavens_gate.animation.json")))));

    /**
     * Attack damage is 1 + the tier bonus + 120000. Speed -2.4F gives 1.6 attacks per second.
     */
    public static final RegistryObject<EternitySwordItem> SWORD_OF_TRUTH = ITEMS.register("sword_of_truth", () ->
            new EternitySwordItem(NightmareItemTier.HOLY, 120000, -2.4F, mainTab().func_200918_c(8341).setISTER(() -> () -> HideISTERsFromServer.createAnimatedItem(new ResourceLocation("nightmarecraft", "animations/item/sword_of_truth.animation.json")))));

    /**
     * Every battleaxe uses speed -3.0F, which leaves 1.0 attack per second. The float is added to
     * the tier's damage bonus: 5.0 for gold, wood and stone, 9.0 for iron and diamond, 10.0 for
     * netherite, and 11.25 for holy.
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
     * setNoRepair takes this axe out of repair, unlike the other battleaxes that share
     * toolProps().
     */
    public static final RegistryObject<HolyBattleaxeItem> HOLY_BATTLEAXE = ITEMS.register("holy_battleaxe", () ->
            new HolyBattleaxeItem(NightmareItemTier.HOLY, 11.25F, -3.0F, toolProps().setNoRepair()));

    /**
     * This item goes in POTION_TAB with bare properties rather than a shared helper.
     */
    public static final RegistryObject<BlessingOfForgivenessItem> BLESSING_OF_FORGIVENESS = ITEMS.register("blessing_of_forgiveness", () ->
            new BlessingOfForgivenessItem(new Item.Properties().func_200916_a(ModItemGroup.POTION_TAB)));

    /**
     * HomeCakeItem's no-argument constructor supplies its own properties.
     */
    public static final RegistryObject<HomeCakeItem> HOME_CAKE = ITEMS.register("home_cake", HomeCakeItem::new);

    /**
     * The int argument tracks the n of the ModFoods DIVINE_DISH_n passed alongside it.
     */
    public static final RegistryObject<DivineDishItem> DIVINE_DISH = ITEMS.register("divine_dish", () ->
            new DivineDishItem(foodProps(ModFoods.DIVINE_DISH_1), 1));

    public static final RegistryObject<DivineDishItem> DIVINE_DISH2 = ITEMS.register("divine_dish2", () ->
            new DivineDishItem(foodProps(ModFoods.DIVINE_DISH_2), 2));

    public static final RegistryObject<DivineDishItem> DIVINE_DISH3 = ITEMS.register("divine_dish3", () ->
            new DivineDishItem(foodProps(ModFoods.DIVINE_DISH_3), 3));

    /**
     * Food values are hunger first, then the saturation modifier. Saturation restored is hunger ×
     * modifier × 2: here 2 × 0.2 × 2 = 0.8, and 4 × 0.6 × 2 = 4.8 for COOKED_CARROT.
     * func_200917_a(16) caps this stack at 16, the only food here with its own cap.
     */
    public static final RegistryObject<Item> HARDBOILED_EGG = ITEMS.register("hardboiled_egg", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(2).func_221454_a(0.2F).func_221453_d()).func_200917_a(16)));

    public static final RegistryObject<Item> COOKED_CARROT = ITEMS.register("cooked_carrot", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(4).func_221454_a(0.6F).func_221453_d())));

    public static final RegistryObject<Item> COOKED_BEET = ITEMS.register("cooked_beet", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.2F).func_221453_d())));

    public static final RegistryObject<Item> HOLY_BEET = ITEMS.register("holy_beet", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(1).func_221454_a(0.3F).func_221453_d())));

    public static final RegistryObject<Item> HOLY_BREAD = ITEMS.register("holy_bread", () ->
            new Item(foodProps(new Food.Builder().func_221456_a(6).func_221454_a(0.8F).func_221453_d())));

    /**
     * BlockNamedItem ties the item to ModBlocks.HOLY_CARROT, so using it places that block. The
     * potato and the super variants follow the same pattern.
     */
    public static final RegistryObject<Item> HOLY_CARROT = ITEMS.register("holy_carrot", () ->
            new BlockNamedItem(ModBlocks.HOLY_CARROT.get(), foodProps(new Food.Builder().func_221456_a(5).func_221454_a(0.7F).func_221453_d())));

    public static final RegistryObject<Item> HOLY_POTATO = ITEMS.register("holy_potato", () ->
            new BlockNamedItem(ModBlocks.HOLY_POTATO.get(), foodProps(new Food.Builder().func_221456_a(8).func_221454_a(1.0F).func_221453_d())));

    /**
     * The wheat variants are plain items with no food component.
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
     * This is the only cooked crop whose modifier (1.1) differs from its holy twin (1.0), giving 8
     * × 1.1 × 2 = 17.6 saturation.
     */
    public static final RegistryObject<Item> COOKED_SUPER_POTATO = ITEMS.register("cooked_super_potato",() ->
            new Item(foodProps(new Food.Builder().func_221456_a(8).func_221454_a(1.1F).func_221453_d())));

    /**
     * The effect is passed as a supplier, so ModEffects is not resolved while the item is
     * constructed. Effects register after items, so calling get() directly here would fail.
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
     * This entry skips shroomProps: the tab and ModFoods.shroom are set directly, and no effect
     * supplier or number is bound to it.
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
     * These three pass 72000 instead of the 1200 used by the other mushrooms, sixty times as much.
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
}
