/*
 * Builds LootTable.Builder values for a set of mod mobs by combining private factories that each
 * return a fresh LootPool.Builder. The shared pools weight each entry by multiplying a per-tier
 * chance constant by GENERIC_WEIGHT_MULTIPLIER, so the tiers compare as plain ratios within one
 * pool. Mob-specific pools use small flat weights instead. Item lists sit in Lazy wrappers, so
 * their ModItems lookups run on first get() rather than at class load. A static initializer fills
 * the enchantment-level list before any factory can pass it to EnchantMultipleRandomly.
 */
package com.evravan.nightmarecraft.datagen.data.loottables;

import com.evravan.nightmarecraft.datagen.data.loottables.conditions.MatchItemClass;
import com.evravan.nightmarecraft.datagen.data.loottables.functions.EnchantMultipleRandomly;
import com.evravan.nightmarecraft.datagen.data.loottables.functions.PotionEffectRandomly;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.loot.ConstantRange;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.KilledByPlayer;
import net.minecraft.loot.conditions.RandomChance;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.loot.functions.SetDamage;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.common.util.Lazy;

public class ModEntityTier1LootTable {
    /**
     * Base scale for every tiered weight. The chance constants below are multiplied by it, and a
     * few entries use it directly with an extra factor such as 250 or 200.
     */
    private static final int GENERIC_WEIGHT_MULTIPLIER = 2000;

    /**
     * The tier factors run 50 : 30 : 16 : 4 for uncommon, rare, epic and legendary. After scaling,
     * one unit of uncommon weight counts 12.5 times the single legendary entry (100000 vs 8000).
     */
    private static final int UNCOMMON_ITEMS_POOL_CHANCE = 50;
    /**
     * 2000 * 50 = 100000 per unit of item weight.
     */
    private static final int UNCOMMON_ITEMS_WEIGHT_MULTIPLIER = GENERIC_WEIGHT_MULTIPLIER * UNCOMMON_ITEMS_POOL_CHANCE;
    /**
     * One row of a tier list. When the entry is added, weight is multiplied by that tier's
     * multiplier, and minDrop..maxDrop becomes the SetCount range, so equal values give a fixed
     * count.
     */
    private static class LootItemsTable {
        Item item;
        int weight;
        int minDrop;
        int maxDrop;
        
        private LootItemsTable(Item i, int w, int min, int max) {
            item = i;
            weight = w;
            minDrop = min;
            maxDrop = max;
        }
    }
    /**
     * In a pool the two weight-1 rows add 100000 each, and the weight-4 row adds 400000 with a
     * count of 1 to 4, for a total of 600000.
     */
    private static final Lazy<List<LootItemsTable>> UNCOMMON_ITEMS = Lazy.of(() -> Lists.newArrayList(
        new LootItemsTable(ModItems.CITRINE.get(), 1, 1, 1),
        new LootItemsTable(ModItems.AMETHYST.get(), 1, 1, 1),
        new LootItemsTable(Items.field_151043_k, 4, 1, 4)
    ));

    private static final int RARE_ITEMS_POOL_CHANCE = 30;
    /**
     * 2000 * 30 = 60000. The iron gear entries use this value directly, so each gear piece weighs
     * the same as one weight-1 rare item.
     */
    private static final int RARE_ITEMS_WEIGHT_MULTIPLIER = GENERIC_WEIGHT_MULTIPLIER * RARE_ITEMS_POOL_CHANCE;
    /**
     * Both rows have weight 1 and a count of 1, so each adds 60000 to any pool it joins.
     */
    private static final Lazy<List<LootItemsTable>> RARE_ITEMS = Lazy.of(() -> Lists.newArrayList(
        new LootItemsTable(ModItems.CITRINE_POWER_CORE.get(), 1, 1, 1),
        new LootItemsTable(ModItems.AMETHYST_POWER_CORE.get(), 1, 1, 1)
    ));

    /**
     * These weights sum to 100 (50+30+10+7+3), so the filled list holds 100 entries: 50 of level 1
     * down to 3 of level 5.
     */
    private static final int ENCH_1_WEIGHT = 50;
    private static final int ENCH_2_WEIGHT = 30;
    private static final int ENCH_3_WEIGHT = 10;
    private static final int ENCH_4_WEIGHT = 7;
    private static final int ENCH_5_WEIGHT = 3;
    /**
     * Declared before the static block, so the list already exists when
     * buildEnchantingLevelWeightsList_T1 appends to it. Every EnchantMultipleRandomly builder in
     * this class receives this same list reference.
     */
    private static List<Integer> ENCHATMENT_LEVEL_RARITY_T1 = Lists.newArrayList();

    private static final int EPIC_ITEMS_POOL_CHANCE = 16;
    /**
     * 2000 * 16 = 32000, used only for the single epic entry in the all-T1 pool.
     */
    private static final int EPIC_ITEMS_WEIGHT_MULTIPLIER = GENERIC_WEIGHT_MULTIPLIER * EPIC_ITEMS_POOL_CHANCE;

    private static final int LEGENDARY_ITEMS_POOL_CHANCE = 4;
    /**
     * 2000 * 4 = 8000, the smallest tiered weight, shared by the all-T1 and legendary pools.
     */
    private static final int LEGENDARY_ITEMS_WEIGHT_MULTIPLIER = GENERIC_WEIGHT_MULTIPLIER * LEGENDARY_ITEMS_POOL_CHANCE;

    /**
     * Eleven items, each added with weight RARE_ITEMS_WEIGHT_MULTIPLIER, so together they put
     * 660000 into a pool.
     */
    private static final Lazy<List<Item>> IRON_GEAR = Lazy.of(() -> Lists.newArrayList(
        Items.field_151030_Z,
        Items.field_151167_ab,
        Items.field_151165_aa,
        Items.field_151028_Y,
        Items.field_151040_l,
        Items.field_151035_b,
        Items.field_151037_a,
        Items.field_151019_K,
        Items.field_151036_c,
        ModItems.IRON_SHIELD.get(),
        ModItems.IRON_SHORTBOW.get()
    ));

    static {
        // Static initializers run in textual order, so this call follows the field initializers
        // above. If the list were declared below this block, the method would meet a null field.
        buildEnchantingLevelWeightsList_T1();
    }

    /**
     * Only the static factories are meant to be used, so instances are blocked.
     */
    private ModEntityTier1LootTable() {}

    /**
     * Pairs a fixed BLUE_ROTTEN_MEAT pool with the shared all-T1 pool, which is given
     * ConstantRange 3 here, the largest value any mob gives that pool.
     */
    public static LootTable.Builder garbageLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(ModEntityLootTables.itemLootPool(ModItems.BLUE_ROTTEN_MEAT.get(), 1, 6).func_216046_a(ConstantRange.func_215835_a(1)))
            .func_216040_a(allT1ItemLootPool().func_216046_a(ConstantRange.func_215835_a(3)))
        ;
    }

    public static LootTable.Builder werewolfLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(ModEntityLootTables.itemLootPool(ModItems.WEREWOLF_FANG.get(), 1, 2).func_216046_a(ConstantRange.func_215835_a(1)))
            .func_216040_a(allT1ItemLootPool().func_216046_a(ConstantRange.func_215835_a(1)))
        ;
    }

    /**
     * The spider pool picks between two equal-weight entries, each yielding 15 to 25 items. The
     * all-T1 pool gets ConstantRange 2.
     */
    public static LootTable.Builder giantspiderLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(giantspiderItemLootPool().func_216046_a(ConstantRange.func_215835_a(1)))
            .func_216040_a(allT1ItemLootPool().func_216046_a(ConstantRange.func_215835_a(2)))
        ;
    }

    /**
     * The only table here with no tiered pool, so it yields only BUTTERFLY.
     */
    public static LootTable.Builder butterflyLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(butterflyItemLootPool().func_216046_a(ConstantRange.func_215835_a(1)))
        ;
    }

    /**
     * The sapling sits in its own pool, so it drops regardless of which potion entry the other
     * pool picks.
     */
    public static LootTable.Builder demongoatLootTableBuikder() {
        return LootTable.func_216119_b()
        .func_216040_a(demongoatItemLootPool().func_216046_a(ConstantRange.func_215835_a(3)))
        .func_216040_a(demongoatMoneyTree().func_216046_a(ConstantRange.func_215835_a(1)))
    ; 
    }

    /**
     * The diamond shard pool is kept apart from the four-way item pool, so the shard is not
     * competing with those entries.
     */
    public static LootTable.Builder evileyetotemLootTableBuikder() {
        return LootTable.func_216119_b()
        .func_216040_a(evileyetotemItemLootPool().func_216046_a(ConstantRange.func_215835_a(2)))
        .func_216040_a(EvilEyeTotemDiamondShard().func_216046_a(ConstantRange.func_215835_a(1)))
    ; 
    }

    /**
     * The head pool has no count set here. Its drop is governed entirely by the conditions inside
     * headLootPool.
     */
    public static LootTable.Builder cyclopsLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(cyclopsItemLootPool().func_216046_a(ConstantRange.func_215835_a(3)))
            .func_216040_a(headLootPool(ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get().func_199767_j()))
        ;
    }
    /**
     * Uses the tier pools separately instead of the all-T1 pool. The legendary entry therefore
     * gets 8000 of 408000, about 2% per draw, rather than 8000 of 3320001.
     */
    public static LootTable.Builder firedragonLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(uncommonItemLootPool().func_216046_a(ConstantRange.func_215835_a(1)))
            .func_216040_a(rareItemLootPool().func_216046_a(ConstantRange.func_215835_a(2)))
            .func_216040_a(legendaryItemLootPool().func_216046_a(ConstantRange.func_215835_a(2)))
            .func_216040_a(headLootPool(ModBlocks.FIRE_DRAGON_HEAD.get().func_199767_j()))
        ;
    }
    /**
     * Same rare and legendary pools and counts as the fire dragon, but with a fang pool in place
     * of the uncommon pool and no head pool.
     */
    public static LootTable.Builder direwerewolfLootTableBuilder() {
        return LootTable.func_216119_b()
            .func_216040_a(ModEntityLootTables.itemLootPool(ModItems.DIRE_WEREWOLF_FANG.get(), 1, 2).func_216046_a(ConstantRange.func_215835_a(1)))
            .func_216040_a(rareItemLootPool().func_216046_a(ConstantRange.func_215835_a(2)))
            .func_216040_a(legendaryItemLootPool().func_216046_a(ConstantRange.func_215835_a(2)))
        ;
    }

    /**
     * Merges every tier into one pool. The weights total 600000 + 1500000 + 120000 + 660000 +
     * 32000 + 8000 + 400000 + 1 = 3320001, and any new entry shifts all of these odds.
     */
    private static LootPool.Builder allT1ItemLootPool() {
        LootPool.Builder allPoolBuilder = LootPool.func_216096_a();

        // Same loop as uncommonItemLootPool, scaled by UNCOMMON_ITEMS_WEIGHT_MULTIPLIER.
        for(LootItemsTable loot_item: UNCOMMON_ITEMS.get()) {
            allPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(loot_item.item)
                .func_216086_a(loot_item.weight * UNCOMMON_ITEMS_WEIGHT_MULTIPLIER)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(loot_item.minDrop, loot_item.maxDrop))));
        }

        // Each of the three entries weighs 2000 * 250 = 500000. Together they make about 45% of
        // the all-T1 total and 71% of the uncommon pool, and PotionEffectRandomly is applied to
        // each.
        allPoolBuilder
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151068_bn).func_216086_a(GENERIC_WEIGHT_MULTIPLIER * 250).func_212841_b_(PotionEffectRandomly.builder()))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_185156_bI).func_216086_a(GENERIC_WEIGHT_MULTIPLIER * 250).func_212841_b_(PotionEffectRandomly.builder()))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_185155_bH).func_216086_a(GENERIC_WEIGHT_MULTIPLIER * 250).func_212841_b_(PotionEffectRandomly.builder()))
        ;

        // Adds 2 * 60000 = 120000, about 3.6% of the all-T1 total.
        for(LootItemsTable loot_item: RARE_ITEMS.get()) {
            allPoolBuilder.func_216045_a(
                ItemLootEntry.func_216168_a(loot_item.item)
                .func_216086_a(loot_item.weight * RARE_ITEMS_WEIGHT_MULTIPLIER)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(loot_item.minDrop, loot_item.maxDrop))));
        }

        // Each gear piece gets a count of exactly 1, SetDamage with a random 0..1, and
        // EnchantMultipleRandomly with 3 and the shared level list.
        for(Item iron_item: IRON_GEAR.get()) {
            allPoolBuilder.func_216045_a(
                ItemLootEntry.func_216168_a(iron_item)
                .func_216086_a(RARE_ITEMS_WEIGHT_MULTIPLIER)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f)))
                .func_212841_b_(SetDamage.func_215931_a(RandomValueRange.func_215837_a(0f, 1f)))
                .func_212841_b_(new EnchantMultipleRandomly.Builder().builder(3, ENCHATMENT_LEVEL_RARITY_T1))
            );
        }

        // 32000 of 3320001 is about 1% per draw.
        allPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_190929_cY).func_216086_a(EPIC_ITEMS_WEIGHT_MULTIPLIER));

        // 8000 of 3320001 is about 0.24% per draw.
        allPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151141_av).func_216086_a(LEGENDARY_ITEMS_WEIGHT_MULTIPLIER));

        // Weight 2000 * 200 = 400000, count 1, and EnchantMultipleRandomly with 1 and the level
        // list. This entry repeats in legendaryItemLootPool.
        allPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151122_aG).func_216086_a(1 * GENERIC_WEIGHT_MULTIPLIER * 200).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f))).func_212841_b_(new EnchantMultipleRandomly.Builder().builder(1, ENCHATMENT_LEVEL_RARITY_T1)));

        // With weight 1 out of 3320001, this entry comes up roughly once in 3.3 million draws.
        allPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_185160_cR).func_216086_a(1));

        // A new builder is returned on each call, so tables never share pool state.
        return allPoolBuilder;
    }

    /**
     * The total is 600000 + 1500000 = 2100000. For example, the weight-4 uncommon row lands on
     * about 19% of draws.
     */
    private static LootPool.Builder uncommonItemLootPool() {
        LootPool.Builder uncommonsPoolBuilder = LootPool.func_216096_a();

        for(LootItemsTable loot_item: UNCOMMON_ITEMS.get()) {
            uncommonsPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(loot_item.item)
                .func_216086_a(loot_item.weight * UNCOMMON_ITEMS_WEIGHT_MULTIPLIER)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(loot_item.minDrop, loot_item.maxDrop))));
        }

        // Same three 500000-weight entries as in allT1ItemLootPool. A change in one place does not
        // carry over to the other.
        uncommonsPoolBuilder
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_151068_bn).func_216086_a(GENERIC_WEIGHT_MULTIPLIER * 250).func_212841_b_(PotionEffectRandomly.builder()))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_185156_bI).func_216086_a(GENERIC_WEIGHT_MULTIPLIER * 250).func_212841_b_(PotionEffectRandomly.builder()))
            .func_216045_a(ItemLootEntry.func_216168_a(Items.field_185155_bH).func_216086_a(GENERIC_WEIGHT_MULTIPLIER * 250).func_212841_b_(PotionEffectRandomly.builder()))
        ;

        return uncommonsPoolBuilder;
    }

    /**
     * Weights total 120000 + 660000 = 780000. Each of the 13 entries weighs 60000, so each has
     * about a 7.7% chance per draw.
     */
    private static LootPool.Builder rareItemLootPool() {
        LootPool.Builder rarePoolBuilder = LootPool.func_216096_a();

        for(LootItemsTable loot_item: RARE_ITEMS.get()) {
            rarePoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(loot_item.item)
                .func_216086_a(loot_item.weight * RARE_ITEMS_WEIGHT_MULTIPLIER)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(loot_item.minDrop, loot_item.maxDrop))));
        }

        // Same gear setup as in allT1ItemLootPool, with count, damage and enchant functions for
        // each piece.
        for(Item iron_item: IRON_GEAR.get()) {
            rarePoolBuilder.func_216045_a(
                ItemLootEntry.func_216168_a(iron_item)
                .func_216086_a(RARE_ITEMS_WEIGHT_MULTIPLIER)
                .func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f)))
                .func_212841_b_(SetDamage.func_215931_a(RandomValueRange.func_215837_a(0f, 1f)))
                .func_212841_b_(new EnchantMultipleRandomly.Builder().builder(3, ENCHATMENT_LEVEL_RARITY_T1))
            );
        }

        return rarePoolBuilder;
    }

    /**
     * Two entries totalling 408000. The 8000-weight entry is picked about 2% of the time and the
     * enchanted entry about 98%.
     */
    private static LootPool.Builder legendaryItemLootPool() {
        LootPool.Builder legendaryPoolBuilder = LootPool.func_216096_a();


        legendaryPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151141_av).func_216086_a(LEGENDARY_ITEMS_WEIGHT_MULTIPLIER));

        legendaryPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151122_aG).func_216086_a(1 * GENERIC_WEIGHT_MULTIPLIER * 200).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f))).func_212841_b_(new EnchantMultipleRandomly.Builder().builder(1, ENCHATMENT_LEVEL_RARITY_T1)));

        return legendaryPoolBuilder;
    }

    /**
     * Both entries have weight 2, so each draw is an even split between them.
     */
    private static LootPool.Builder giantspiderItemLootPool() {
        LootPool.Builder spiderPoolBuilder = LootPool.func_216096_a();

        spiderPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151007_F).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(15f, 25f))));
        spiderPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_151070_bp).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(15f, 25f))));

        return spiderPoolBuilder;
    }

    /**
     * One entry with count 1, so each draw gives exactly one BUTTERFLY.
     */
    private static LootPool.Builder butterflyItemLootPool() {
        LootPool.Builder butterflyPoolBuilder = LootPool.func_216096_a();

        butterflyPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.BUTTERFLY.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f))));

        return butterflyPoolBuilder;
    }

    /**
     * Three equal weights give each entry a one-in-three chance per draw.
     */
    private static LootPool.Builder cyclopsItemLootPool() {
        LootPool.Builder cyclopsPoolBuilder = LootPool.func_216096_a();

        cyclopsPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.LARGE_BONE.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 6f))));
        cyclopsPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.HEALING_POTION_1.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 3f))));
        // The count range starts at 0, so drawing this entry can yield nothing.
        cyclopsPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SHIELD_POTION_1.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(0f, 1f))));

        return cyclopsPoolBuilder;
    }

    /**
     * Four equal weights give 25% each per draw. With ConstantRange 2 in the evil eye totem table,
     * two picks are made, and repeats are possible.
     */
    private static LootPool.Builder evileyetotemItemLootPool() {
        LootPool.Builder evileyetotemPoolBuilder = LootPool.func_216096_a();

        evileyetotemPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_190929_cY).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f))));
        evileyetotemPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.LARGE_BONE.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10f, 20f))));
        evileyetotemPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.HEALING_POTION_2.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(2f, 4f))));
        evileyetotemPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(Items.field_221696_bj).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(10f, 30f)))); 

        return evileyetotemPoolBuilder;
    }

    /**
     * A single entry with no conditions, so every draw of this pool gives one DIAMOND_SWORD_SHARD.
     */
    private static LootPool.Builder EvilEyeTotemDiamondShard() {
        LootPool.Builder evileyetotemPoolBuilder = LootPool.func_216096_a();

        evileyetotemPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.DIAMOND_SWORD_SHARD.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f))));

        return evileyetotemPoolBuilder;
    }

    /**
     * Two equal-weight potion entries with large counts (5 to 10 and 4 to 8), picked three times
     * by the demon goat table.
     */
    private static LootPool.Builder demongoatItemLootPool() {
        LootPool.Builder demongoatPoolBuilder = LootPool.func_216096_a();

        demongoatPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.HEALING_POTION_1.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(5f, 10f))));
        demongoatPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModItems.SHIELD_POTION_1.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(4f, 8f))));

        return demongoatPoolBuilder;
    }

    /**
     * A single unconditioned entry, so the sapling always drops once per draw.
     */
    private static LootPool.Builder demongoatMoneyTree() {
        LootPool.Builder demongoatPoolBuilder = LootPool.func_216096_a();

        demongoatPoolBuilder.func_216045_a(ItemLootEntry.func_216168_a(ModBlocks.GOLD_MONEY_SAPLING.get()).func_216086_a(2).func_212841_b_(SetCount.func_215932_a(RandomValueRange.func_215837_a(1f, 1f))));

        return demongoatPoolBuilder;
    }

    // Fills the list so each enchantment level appears as often as its weight.
    private static void buildEnchantingLevelWeightsList_T1() {
        // Each loop appends its level once per unit of weight. Running the loops from level 1 to 5
        // leaves the list sorted in ascending order.
        for(int i = 0; i < ENCH_1_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(1);
        }

        for(int i = 0; i < ENCH_2_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(2);
        }

        for(int i = 0; i < ENCH_3_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(3);
        }

        for(int i = 0; i < ENCH_4_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(4);
        }

        for(int i = 0; i < ENCH_5_WEIGHT; i++) {
            ENCHATMENT_LEVEL_RARITY_T1.add(5);
        }
    }

    /**
     * Pool conditions must all pass: a player kill, the MatchItemClass check against SwordItem,
     * and a 0.2 RandomChance. So at most 20% of the qualifying kills drop the head.
     */
    private static LootPool.Builder headLootPool(IItemProvider headItem) {
        return LootPool.func_216096_a()
            .func_216045_a(ItemLootEntry.func_216168_a(headItem))
            .func_212840_b_(KilledByPlayer.func_215994_b())
            .func_212840_b_(MatchItemClass.builder(SwordItem.class))
            .func_212840_b_(RandomChance.func_216004_a(0.2F))
        ;
    }
}
