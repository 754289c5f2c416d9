/*
 * Builds item models for the mod during data generation by handing each item to a model helper
 * inherited from AbstractItemModelProvider. registerModels first walks ModItems.ALL_ITEMS and
 * ModItems.BLOCK_ITEMS and picks a helper from the item's class, or from its block's class or
 * registry name. It then calls the helpers directly for a fixed list of items and blocks. Failures
 * inside the two loops are caught and printed one item at a time, but the direct calls after them
 * have no such guard. An item that matches no loop branch and is not in the fixed list gets no
 * model from this class.
 */
package com.evravan.nightmarecraft.datagen.assets;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.blocks.ShroomBlock;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.CustomPotionItem;
import com.evravan.nightmarecraft.items.playerenchantments.EnchantedCakeItem;

import net.minecraft.block.Block;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.StairsBlock;
import net.minecraft.data.DataGenerator;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Holds no state of its own; everything it produces comes from the single registerModels pass and
 * the helpers it inherits.
 */
public class ModItemModelProvider extends AbstractItemModelProvider {

    /**
     * Passes both arguments straight to the base class, which keeps them for the helpers; in Forge
     * data generation the ExistingFileHelper is what allows referenced model and texture files to
     * be checked for existence.
     */
    public ModItemModelProvider(DataGenerator generator, ExistingFileHelper existingFileHelper) {
        super(generator, existingFileHelper);
    }

    /**
     * Runs three stages in order: the ALL_ITEMS loop, the BLOCK_ITEMS loop, and then the explicit
     * calls. The explicit calls cover items and blocks that the class tests in the loops do not
     * catch. An item reached by both a loop and an explicit call is passed to a helper twice, and
     * which output remains depends on the base class.
     */
    @Override
    protected void registerModels() {
        // Only spawn eggs, EnchantedCakeItem and CustomPotionItem instances are handled here;
        // every other item in ALL_ITEMS falls through both tests untouched.
        ModItems.ALL_ITEMS.get().forEach(item -> {

            // The try sits inside the lambda, so an exception for one item ends only that item's
            // iteration and forEach carries on with the next.
            try{

                // The spawn-egg test comes first. An item that was both a SpawnEggItem and one of
                // the two custom types would therefore get only the spawn-egg model.
                if(item instanceof SpawnEggItem)
                    makeSpawnEgg(item);
                else if( (item instanceof EnchantedCakeItem) || (item instanceof CustomPotionItem))
                    makeOneLayerItem(item);


            } catch(Exception e){
                // Printing the stack trace is the only trace of a failed item; the generator run
                // continues and that item is simply left without a model.
                e.printStackTrace();
            }

        });
        // Chooses the helper from the block behind each block item rather than from the item's own
        // class. Block items that match none of the four tests get nothing here and must be listed
        // explicitly below.
        ModItems.BLOCK_ITEMS.get().forEach(item -> {

            try{
                // The result is treated as the Block that this block item places; every later test
                // in this iteration reads that block.
                Block block = item.func_179223_d();

                // Stairs and slabs are tested first, so such a block goes to makeSimpleBlockItem
                // whatever its registry name or other type.
                if(block instanceof StairsBlock || block instanceof SlabBlock){
                    // Stairs and slabs take the same helper as ordinary full blocks; any
                    // difference in shape has to come from the base class or the block's own
                    // model.
                    makeSimpleBlockItem(item);
                } else if(block.getRegistryName().func_110623_a().contains("_ore")) {
                    // The "_ore" test is a substring match on the registry name's string part, so
                    // it also catches names with "_ore" in the middle, not only at the end.
                    // Because it runs before the ShroomBlock test, a ShroomBlock whose name
                    // contained "_ore" would get the block-style model instead of the one-layer
                    // one.
                    makeSimpleBlockItem(item);
                } else if(block instanceof ShroomBlock) {
                    // Shroom blocks get a flat one-layer item model, the same helper used for
                    // plain items, rather than a block-style model.
                    makeOneLayerItem(item);
                } else if(block instanceof AnimalSpawnerBlock) {
                    // Animal spawner blocks have a dedicated helper and are reached only when none
                    // of the earlier three tests matched.
                    makeSpawnerItem(item);
                }

            } catch (Exception e){
                // Any exception in this iteration is caught, including one thrown while reading
                // the registry name. Such a block item is then skipped and the loop goes on.
                e.printStackTrace();
            }
        });

        // Unlike the loops, these calls are not inside try blocks. An exception from any one of
        // them leaves registerModels and skips every call after it. The order of this list
        // therefore decides which models are still written when a call fails.
        makeSimpleBlockItem(ModBlocks.GOLD_MONEY_SAPLING.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.DIAMOND_MONEY_SAPLING.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.EMERALD_MONEY_SAPLING.get().func_199767_j());
        // Plain items are passed directly, while blocks are first passed through func_199767_j.
        // The value it returns is what the block helpers receive in place of a registered block
        // item.
        makeOneLayerItem(ModItems.GOLD_SUPER_FRUIT.get());
        makeOneLayerItem(ModItems.DIAMOND_SUPER_FRUIT.get());
        makeOneLayerItem(ModItems.EMERALD_SUPER_FRUIT.get());
        // The enchanting table is the only entry in this method that uses makeEnchTableItem.
        makeEnchTableItem(ModBlocks.ENCHANTING_TABLE.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.EXTRA_POTENT_TNT_TIER_1.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.EXTRA_POTENT_TNT_TIER_2.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.EXTRA_POTENT_TNT_TIER_3.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.EXTRA_POTENT_TNT_TIER_4.get().func_199767_j());
        makeOneLayerItem(ModItems.DIAMOND_AXE_RECIPE.get());
        makeOneLayerItem(ModItems.DIAMOND_HOE_RECIPE.get());
        makeOneLayerItem(ModItems.DIAMOND_PICKAXE_RECIPE.get());
        makeOneLayerItem(ModItems.DIAMOND_SHOVEL_RECIPE.get());
        makeOneLayerItem(ModItems.NETHERITE_AXE_RECIPE.get());
        makeOneLayerItem(ModItems.NETHERITE_HOE_RECIPE.get());
        makeOneLayerItem(ModItems.NETHERITE_PICKAXE_RECIPE.get());
        makeOneLayerItem(ModItems.NETHERITE_SHOVEL_RECIPE.get());
        makeOneLayerItem(ModItems.HOME_CAKE.get());
        makeOneLayerItem(ModItems.COOKED_BEET.get());
        makeOneLayerItem(ModItems.COOKED_CARROT.get());
        makeOneLayerItem(ModItems.COOKED_HOLY_BEET.get());
        makeOneLayerItem(ModItems.COOKED_HOLY_CARROT.get());
        makeOneLayerItem(ModItems.COOKED_HOLY_POTATO.get());
        makeOneLayerItem(ModItems.COOKED_SUPER_BEET.get());
        makeOneLayerItem(ModItems.COOKED_SUPER_CARROT.get());
        makeOneLayerItem(ModItems.COOKED_SUPER_POTATO.get());
        makeOneLayerItem(ModItems.DIVINE_DISH.get());
        makeOneLayerItem(ModItems.DIVINE_DISH2.get());
        makeOneLayerItem(ModItems.DIVINE_DISH3.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_IN_CRATE.get());
        makeOneLayerItem(ModItems.EMPTY_CRATE.get());
        // This block entry goes through makeOneLayerItem, the plain-item helper, instead of
        // makeSimpleBlockItem like the other blocks in the list.
        makeOneLayerItem(ModBlocks.ADVANCEMENT_BLOCK.get().func_199767_j());
        makeOneLayerItem(ModItems.BED_MOVER.get());
        makeOneLayerItem(ModItems.BLESSING_OF_FORGIVENESS.get());
        makeSimpleBlockItem(ModBlocks.FIREPROOF.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.FRANKEN_MELON.get().func_199767_j());
        makeOneLayerItem(ModItems.FRANKEN_MELON_SEEDS.get());
        makeOneLayerItem(ModItems.FRANKEN_MELON_SLICE.get());
        makeSimpleBlockItem(ModBlocks.FRANKEN_PUMPKIN.get().func_199767_j());
        makeOneLayerItem(ModItems.FRANKEN_PUMPKIN_SEEDS.get());
        makeSimpleBlockItem(ModBlocks.FROZEN_COBWEB.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.GRAVE_ROBBER_TNT_TIER_2.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.GRAVE_ROBBER_TNT_TIER_3.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.GRAVE_ROBBER_TNT_TIER_4.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.GRYPHON_CAKE.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.GRYPHON_NEST.get().func_199767_j());
        makeOneLayerItem(ModItems.HARDBOILED_EGG.get());
        makeOneLayerItem(ModItems.HOLY_BEET.get());
        makeOneLayerItem(ModItems.HOLY_BEET_SEEDS.get());
        makeOneLayerItem(ModItems.HOLY_BREAD.get());
        makeOneLayerItem(ModItems.HOLY_CARROT.get());
        makeOneLayerItem(ModItems.HOLY_POTATO.get());
        makeOneLayerItem(ModItems.HOLY_WHEAT.get());
        makeOneLayerItem(ModItems.HOLY_WHEAT_SEEDS.get());
        makeSimpleBlockItem(ModBlocks.MELONZILLA.get().func_199767_j());
        makeOneLayerItem(ModItems.MELONZILLA_SEEDS.get());
        makeOneLayerItem(ModItems.MELONZILLA_SLICE.get());
        makeOneLayerItem(ModItems.MICHEAL_ARROW.get());
        makeSimpleBlockItem(ModBlocks.MUD_OVEN.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.PUMPKINZILLA.get().func_199767_j());
        makeOneLayerItem(ModItems.PUMPKINZILLA_SEEDS.get());
        makeSimpleBlockItem(ModBlocks.SEQUIN_BLUE.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SEQUIN_PURPLE.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SEQUIN_RED.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SEQUIN_YELLOW.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SPARKLY_BLUE.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SPARKLY_GREEN.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SPARKLY_PINK.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SPARKLY_PURPLE.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SPARKLY_RED.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.SPARKLY_YELLOW.get().func_199767_j());
        makeSimpleBlockItem(ModBlocks.DENSE_NETHERITE_BLOCK.get().func_199767_j());
        // The two-argument form passes an explicit location in the minecraft namespace instead of
        // one derived from the block's own name. That lets this block reuse a vanilla block
        // resource.
        makeSimpleBlockItem(ModBlocks.NOTHERITE_BLOCK.get().func_199767_j(),
                new ResourceLocation("minecraft:block/netherite_block"));

        makeOneLayerItem(ModItems.SUPER_WHEAT.get());
        makeOneLayerItem(ModItems.SUPER_BEET.get());
        makeOneLayerItem(ModItems.SUPER_BEET_SEEDS.get());
        makeOneLayerItem(ModItems.SUPER_BREAD.get());
        makeOneLayerItem(ModItems.SUPER_CARROT.get());
        makeOneLayerItem(ModItems.SUPER_POTATO.get());

        makeSimpleBlockItem(ModBlocks.SUPER_MELON.get().func_199767_j());
        makeOneLayerItem(ModItems.SUPER_MELON_SEEDS.get());
        makeOneLayerItem(ModItems.SUPER_MELON_SLICE.get());

        makeSimpleBlockItem(ModBlocks.SUPER_PUMPKIN.get().func_199767_j());
        makeOneLayerItem(ModItems.SUPER_PUMPKIN_SEEDS.get());

        makeOneLayerItem(ModItems.SUPER_WHEAT_SEEDS.get());

        makeSimpleBlockItem(ModBlocks.TROLL_CHEST.get().func_199767_j());
        makeOneLayerItem(ModItems.NANO_BOT.get());
        makeOneLayerItem(ModItems.MAGNETOSPHERE_CAKE.get());
        makeOneLayerItem(ModItems.MAGNETOSPHERE_2X_CAKE.get());
        makeOneLayerItem(ModItems.BLACK_HOLE_CAKE.get());
        makeOneLayerItem(ModItems.ZERO_GRAVITY_CAKE.get());

        makeOneLayerItem(ModItems.FRANKEN_SUGARCANE.get());
        makeOneLayerItem(ModItems.SUPER_SUGARCANE.get());
        makeOneLayerItem(ModItems.SUGARCANE_ZILLA.get());
        makeOneLayerItem(ModItems.LARGE_STICK.get());
        makeOneLayerItem(ModItems.MAGIC_FERTILIZER.get());
        makeOneLayerItem(ModItems.ARMOR_STAND_ARMS_UPGRADE.get());

        makeOneLayerItem(ModItems.CITRINE.get());
        makeOneLayerItem(ModItems.SAPPHIRE.get());
        makeOneLayerItem(ModItems.AQUAMARINE.get());
        makeOneLayerItem(ModItems.AMETHYST.get());
        makeOneLayerItem(ModItems.RUBY.get());

        makeOneLayerItem(ModItems.RECIPE_CITRINE_POWER_CORE.get());
        makeOneLayerItem(ModItems.RECIPE_SAPPHIRE_POWER_CORE.get());
        makeOneLayerItem(ModItems.RECIPE_AQUAMARINE_POWER_CORE.get());
        makeOneLayerItem(ModItems.RECIPE_AMETHYST_POWER_CORE.get());
        makeOneLayerItem(ModItems.RECIPE_RUBY_POWER_CORE.get());

        makeOneLayerItem(ModItems.CITRINE_POWER_CORE.get());
        makeOneLayerItem(ModItems.SAPPHIRE_POWER_CORE.get());
        makeOneLayerItem(ModItems.AQUAMARINE_POWER_CORE.get());
        makeOneLayerItem(ModItems.AMETHYST_POWER_CORE.get());
        makeOneLayerItem(ModItems.RUBY_POWER_CORE.get());

        makeOneLayerItem(ModItems.KOI_BUCKET.get());

        makeOneLayerItem(ModItems.BABY_UNICORN_HORN.get());
        makeOneLayerItem(ModItems.BEAR_CLAW.get());
        makeOneLayerItem(ModItems.BLUE_WHALE_LARD.get());
        makeOneLayerItem(ModItems.CENTAUR_BLOOD_VIAL.get());
        makeOneLayerItem(ModItems.CROCODILE_TOOTH.get());
        makeOneLayerItem(ModItems.DEER_HOOVES.get());
        makeOneLayerItem(ModItems.FAIRY_DUST.get());
        makeOneLayerItem(ModItems.GIRAFFE_NECK.get());
        makeOneLayerItem(ModItems.GOAT_HORN.get());
        makeOneLayerItem(ModItems.GRYPHON_BEAK.get());
        makeOneLayerItem(ModItems.HIPPO_FANG.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_TREASURE.get());
        makeOneLayerItem(ModItems.MERFOLK_BEADS.get());
        makeOneLayerItem(ModItems.OSTRICH_FEATHER.get());
        makeOneLayerItem(ModItems.PEGASUS_WING.get());
        makeOneLayerItem(ModItems.PHOENIX_DUST.get());
        makeOneLayerItem(ModItems.RAM_HORN.get());
        makeOneLayerItem(ModItems.RHINO_HORNS.get());
        makeOneLayerItem(ModItems.SHARK_TOOTH.get());
        makeOneLayerItem(ModItems.UNICORN_HORN.get());
        makeOneLayerItem(ModItems.ZEBRA_HIDE.get());

        makeOneLayerItem(ModItems.MINOTAUR_TUSK.get());
        makeOneLayerItem(ModItems.DIRE_WEREWOLF_FANG.get());
        makeOneLayerItem(ModItems.WEREWOLF_FANG.get());

        makeOneLayerItem(ModItems.DARK_GLOBE.get());
        makeOneLayerItem(ModItems.DEATH_GLOBE.get());
        makeOneLayerItem(ModItems.DROWNED_VAMPIRE_FANG.get());
        makeOneLayerItem(ModItems.MAGIC_ENDER_PEARL.get());
        makeOneLayerItem(ModItems.PIRANHA_TOOTH.get());
        makeOneLayerItem(ModItems.RAIDER_TALISMAN.get());
        makeOneLayerItem(ModItems.SQUID_EYE.get());
        makeOneLayerItem(ModItems.YETI_HORN.get());

        makeOneLayerItem(ModItems.EYE_OF_EVIL.get());
        makeOneLayerItem(ModItems.DARK_HEART_OF_THE_SEA.get());
        makeOneLayerItem(ModItems.DRAGONS_GREED.get());
        makeOneLayerItem(ModItems.ESSENCE_OF_MANIPULATION.get());
        makeOneLayerItem(ModItems.GENERAL_RANK_BADGE.get());
        makeOneLayerItem(ModItems.LIGHTNING_SPARK.get());

        makeOneLayerItem(ModItems.DOCK_MAP.get());
        makeOneLayerItem(ModItems.MAGMA_LORD_MAP.get());
        makeOneLayerItem(ModItems.NIGHTMARE_DARKNESS_MAP.get());
        makeOneLayerItem(ModItems.TO_THE_BEACH_MAP.get());
        makeOneLayerItem(ModItems.OASIS_MAP.get());
        makeOneLayerItem(ModItems.GOAT_PATH_MAP.get());
        makeOneLayerItem(ModItems.ZOMBIE_LORD_MAP.get());
        makeOneLayerItem(ModItems.CASTLE_PATH_MAP.get());
        makeOneLayerItem(ModItems.FOREST_GARDEN_MAP.get());
        makeOneLayerItem(ModItems.SHIPWRECK_MAP.get());
        makeOneLayerItem(ModItems.SPIDER_CAVE_MAP.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_MAP.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_1_MAP.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_2_MAP.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_3_MAP.get());
        makeOneLayerItem(ModItems.LEPRECHAUN_4_MAP.get());
        makeOneLayerItem(ModItems.UNICORN_MAP.get());
        makeOneLayerItem(ModItems.GIRAFFE_MAP.get());
        makeOneLayerItem(ModItems.OSTRICH_MAP.get());
        makeOneLayerItem(ModItems.ZEBRA_MAP.get());
        makeOneLayerItem(ModItems.HIPPO_MAP.get());

        makeOneLayerItem(ModItems.SEALED_LETTER.get());
        makeOneLayerItem(ModItems.SOUL_OF_CONTAGION.get());

        makeOneLayerItem(ModItems.SUPREMACY_VOUCHER.get());
        makeOneLayerItem(ModItems.SHIELD_VOUCHER.get());
        makeOneLayerItem(ModItems.T_REX_INSTRUCTIONS.get());
        makeOneLayerItem(ModItems.GOLDEN_TICKET.get());

        makeOneLayerItem(ModItems.SABERTOOTH_HIDE.get());
        makeOneLayerItem(ModItems.HOG_HIDE.get());
        makeOneLayerItem(ModItems.BLUE_ROTTEN_MEAT.get());
        makeOneLayerItem(ModItems.LARGE_BONE.get());
        makeOneLayerItem(ModItems.LARGE_CORRUPTED_BONE.get());

        makeOneLayerItem(ModItems.EMPTY_JAR.get());
        makeOneLayerItem(ModItems.JAR_WITH_BUTTERFLY.get());
        makeOneLayerItem(ModItems.BUTTERFLY.get());

        makeOneLayerItem(ModItems.MAGENTA_COMPASS.get());
        makeOneLayerItem(ModItems.CRIMSON_COMPASS.get());

        makeOneLayerItem(ModItems.DIAMOND_SWORD_SHARD.get());
        makeOneLayerItem(ModItems.GOLD_COIN.get());
        makeOneLayerItem(ModItems.EMERALD_COIN.get());
        makeOneLayerItem(ModItems.DIAMOND_COIN.get());
        makeOneLayerItem(ModItems.NETHERITE_COIN.get());
        // The second argument is the registry name of an item taken from the vanilla Items class.
        // The helper is handed an existing vanilla location rather than one built from this item's
        // name.
        makeOneLayerItem(ModItems.NOTHERITE_INGOT.get(),
                Items.field_234759_km_
                        .getRegistryName());
        makeOneLayerItem(ModItems.SPECIAL_BLOOD_VIAL.get());
        makeOneLayerItem(ModItems.SPECIAL_MERFOLK_BEADS.get());

        makeOneLayerItem(ModItems.SMALL_ROOM_KEY.get());
        makeOneLayerItem(ModItems.MEDIUM_ROOM_KEY.get());
        makeOneLayerItem(ModItems.LARGE_ROOM_KEY.get());
        makeOneLayerItem(ModItems.PENTHOUSE_ROOM_KEY.get());
        makeOneLayerItem(ModItems.TREASURY_KEY.get());
        makeOneLayerItem(ModItems.SAFETY_DEPOSIT_BOX_KEY.get());

        makeSimpleBlockItem(ModBlocks.HARDENED_DIRT.get().func_199767_j());
        makeOneLayerItem(ModItems.GOO.get());

        // A ResourceLocation built from a single string with no colon falls in the minecraft
        // namespace. So each of these three battleaxes is pointed at the vanilla axe resource
        // named here.
        makeOneLayerItem(ModItems.GOLDEN_BATTLEAXE.get(),
                new ResourceLocation("golden_axe"));
        makeOneLayerItem(ModItems.WOODEN_BATTLEAXE.get(),
                new ResourceLocation("wooden_axe"));
        makeOneLayerItem(ModItems.STONE_BATTLEAXE.get(),
                new ResourceLocation("stone_axe"));
        // The remaining battleaxes go through parentGeckoItem, which takes a second Item rather
        // than a location. For the first three that item comes from the vanilla Items class; the
        // holy variant below uses the mod's own HOLY_AXE.
        parentGeckoItem(ModItems.IRON_BATTLEAXE.get(), Items.field_151036_c);
        parentGeckoItem(ModItems.DIAMOND_BATTLEAXE.get(), Items.field_151056_x);
        parentGeckoItem(ModItems.NETHERITE_BATTLEAXE.get(), Items.field_234757_kL_);
        // HOLY_AXE is read through get() at this point, so it has to resolve to a registered item
        // when data generation runs, just like every other get() call in this method.
        parentGeckoItem(ModItems.HOLY_BATTLEAXE.get(), ModItems.HOLY_AXE.get());

        makeOneLayerItem(ModItems.CHINA_STILL_COOL.get());

        makeOneLayerItem(ModItems.BIG_GUY.get());
        makeOneLayerItem(ModItems.TINY_GUY.get());
        makeOneLayerItem(ModItems.LARDO_SHROOM.get());
        makeOneLayerItem(ModItems.BEESWAX_SHROOM.get());
        makeOneLayerItem(ModItems.FROSTY_EARWAX_SHROOM.get());
        makeOneLayerItem(ModItems.OCD_ANEURISM.get());
        makeOneLayerItem(ModItems.STEROIDS.get());
        makeOneLayerItem(ModItems.BAD_TRIP.get());
        makeOneLayerItem(ModItems.BAD_YOGI_SPORES.get());
        makeOneLayerItem(ModItems.GOOD_YOGI_SPORES.get());
        makeOneLayerItem(ModItems.DWIGHT_SHROOTE_SHROOM.get());
        makeOneLayerItem(ModItems.MAGIC_SHROOM.get());
        makeOneLayerItem(ModItems.LUCKY_SHROOM.get());
        makeOneLayerItem(ModItems.NYAN_CAT_SHROOM.get());
        makeOneLayerItem(ModItems.LOVE_SHROOM.get());
        makeOneLayerItem(ModItems.MOTIVATION_SHROOM.get());
        makeOneLayerItem(ModItems.WHAT_HAPPENED_LAST_NIGHT.get());
        makeOneLayerItem(ModItems.WHY_WOULD_YOU_EAT_THIS.get());
        makeOneLayerItem(ModItems.WHISPERS_SHROOM.get());
        makeOneLayerItem(ModItems.STEVE_ERKEL_SHROOM.get());
        makeOneLayerItem(ModItems.ACTUALLY_FAMOUS.get());
        makeOneLayerItem(ModItems.TOAD_SHROOM.get());
        makeOneLayerItem(ModItems.COW_PIE_FUNGUS.get());
        makeOneLayerItem(ModItems.THIS_IS_A_DISEASE_SHROOM.get());
        makeOneLayerItem(ModItems.PORKICCHINI_CONFECTION_SHROOM.get());
        makeOneLayerItem(ModItems.USEFUL.get());
        makeOneLayerItem(ModItems.NOPE.get());
        makeOneLayerItem(ModItems.A_MIND_OF_THEIR_OWN.get());
        makeOneLayerItem(ModItems.AGED_SHROOM.get());
        makeOneLayerItem(ModItems.SASSY_EGIRL_SHROOM.get());
        makeOneLayerItem(ModItems.YOULL_LITERALLY_REGRET_THIS.get());
        makeOneLayerItem(ModItems.PROBABLY_DONT_EAT_THIS_ONE.get());
        makeOneLayerItem(ModItems.SLIGHTLY_ANNOYING_SHROOM.get());
        makeOneLayerItem(ModItems.STALKER.get());
        makeOneLayerItem(ModItems.HUBBLE_SHROOM.get());
        makeOneLayerItem(ModItems.HUMBLE_PIE_SHROOM.get());
        makeOneLayerItem(ModItems.FEAR_ITSELF_SHROOM.get());
        makeOneLayerItem(ModItems.MYSTERY_SHRUM_SHROOM.get());
        makeOneLayerItem(ModItems.NOT_A_TROLL_SHROOM.get());
        makeOneLayerItem(ModItems.YOUR_BRAIN_ON_DRUGS.get());
        makeOneLayerItem(ModItems.SHERPA_SHROOM.get());
        makeOneLayerItem(ModItems.POT_OF_GOLD_SHROOM.get());
        makeOneLayerItem(ModItems.UNICORN_SHROOM.get());
        makeOneLayerItem(ModItems.DIABEETUS_SHROOM.get());
        makeOneLayerItem(ModItems.HONEY_BADGER_SHROOM.get());


        // This overload takes a plain String second argument rather than a ResourceLocation. Each
        // ammo item passes the short name of its matching weapon type, and how that string is used
        // is decided inside the base class helper.
        makeOneLayerItem(ModItems.AMMO_PISTOL.get(), "pistol");
        makeOneLayerItem(ModItems.AMMO_ASSAULT_RIFLE.get(), "assault_rifle");
        makeOneLayerItem(ModItems.AMMO_SMG.get(), "smg");
        makeOneLayerItem(ModItems.AMMO_SNIPER.get(), "sniper");
        // These ammo entries are the last models written. Because they come after every unguarded
        // call above, they are also the first to be lost if any earlier explicit call throws.
        makeOneLayerItem(ModItems.AMMO_SHOTGUN.get(), "shotgun");
    }
}
