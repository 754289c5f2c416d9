/*
 * Fills the composter's item-to-chance map with this mod's entries. register() walks a fixed list
 * of tags, listed Items fields, mod items and mod blocks, and each goes through one of two reg
 * overloads: the tag overload expands the tag to its current members, and the provider overload
 * writes a single map entry. Every .get() resolves a RegistryObject, so register() has to run
 * after the mod's items and blocks exist.
 */
package com.evravan.nightmarecraft.init;

import net.minecraft.block.ComposterBlock;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.common.Tags;

public class ModComposterChances {
    /**
     * Order matters for duplicates. put replaces an existing entry, so an item reached twice (for
     * example through a tag and then on its own) keeps the chance from the later call.
     */
    public static void register() {
        reg(Tags.Items.FEATHERS, 0.2F);
        reg(Tags.Items.LEATHER, 0.2F);
        reg(Tags.Items.EGGS, 0.2F);
        reg(ItemTags.field_199904_a, 0.2F);

        // Vanilla
        reg(Items.field_151082_bd, 0.5f);
        reg(Items.field_179561_bm, 0.5f);
        reg(Items.field_151147_al, 0.5f);
        reg(Items.field_151076_bf, 0.5f);
        reg(Items.field_151083_be, 0.5f);
        reg(Items.field_179557_bn, 0.5f);
        reg(Items.field_151157_am, 0.5f);
        reg(Items.field_151077_bg, 0.5f);

        // Food
        reg(ModItems.HARDBOILED_EGG.get(), 0.1f);
        reg(ModItems.COOKED_BEET.get(), 0.3f);
        reg(ModItems.COOKED_CARROT.get(), 0.3f);

        reg(ModItems.DIVINE_DISH.get(), 1.0f);

        // plentiful
        reg(ModItems.SUPER_WHEAT.get(), 0.8f);
        reg(ModItems.SUPER_CARROT.get(), 0.8f);
        reg(ModItems.SUPER_POTATO.get(), 0.8f);
        reg(ModItems.SUPER_BEET.get(), 0.8f);

        reg(ModItems.COOKED_SUPER_BEET.get(), 0.8f);
        reg(ModItems.COOKED_SUPER_CARROT.get(), 0.8f);
        reg(ModItems.COOKED_SUPER_POTATO.get(), 0.8f);
        reg(ModItems.SUPER_BREAD.get(), 0.8f);

        reg(ModItems.SUPER_BEET_SEEDS.get(), 0.5f);
        reg(ModItems.SUPER_WHEAT_SEEDS.get(), 0.5f);

        reg(ModItems.SUPER_PUMPKIN_SEEDS.get(), 0.5f);
        // Blocks are passed as item providers and stored under the Item they resolve to.
        reg(ModBlocks.SUPER_PUMPKIN.get(), 0.5f);

        reg(ModItems.SUPER_MELON_SEEDS.get(), 0.5f);
        reg(ModItems.SUPER_MELON_SLICE.get(), 0.5f);
        reg(ModBlocks.SUPER_MELON.get(), 0.8f);

        reg(ModItems.DIVINE_DISH2.get(), 2.0f);

        // holy
        reg(ModItems.HOLY_BEET_SEEDS.get(), 0.6f);
        reg(ModItems.HOLY_WHEAT_SEEDS.get(), 0.6f);

        reg(ModItems.HOLY_WHEAT.get(), 0.85f);
        reg(ModItems.HOLY_CARROT.get(), 0.85f);
        reg(ModItems.HOLY_POTATO.get(), 0.85f);

        reg(ModItems.COOKED_HOLY_BEET.get(), 0.9f);
        reg(ModItems.COOKED_HOLY_CARROT.get(), 0.9f);
        reg(ModItems.COOKED_HOLY_POTATO.get(), 0.9f);
        reg(ModItems.HOLY_BREAD.get(), 1.0f);

        // frankenmelon
        reg(ModItems.FRANKEN_MELON_SEEDS.get(), 0.6f);
        reg(ModItems.FRANKEN_MELON_SLICE.get(), 0.6f);
        reg(ModBlocks.FRANKEN_MELON.get(), 0.6f);

        // melonzilla
        reg(ModItems.MELONZILLA_SEEDS.get(), 0.6f);
        reg(ModItems.MELONZILLA_SLICE.get(), 0.3f);
        reg(ModBlocks.MELONZILLA.get(), 0.9f);

        //franken pumpkins + pumpkinzilla
        reg(ModItems.FRANKEN_PUMPKIN_SEEDS.get(), 0.6f);
        reg(ModBlocks.FRANKEN_PUMPKIN.get(), 1.0f);
        reg(ModItems.PUMPKINZILLA_SEEDS.get(), 0.6f);
        reg(ModBlocks.PUMPKINZILLA.get(), 1.0f);

        // tier 3 divine dish thing
        reg(ModItems.DIVINE_DISH3.get(), 3.0f);
    }

    private static void reg(ITag<Item> tagIn, float chance) {
        // Tag membership is copied once, at the time of this call. Items that join the tag later
        // get no entry, and an empty tag adds nothing.
        tagIn.func_230236_b_().forEach(item -> reg(item, chance));
    }

    private static void reg(IItemProvider itemIn, float chance) {
        // The map is keyed by Item, so entries for the same item overwrite each other. The chance
        // is stored exactly as given, including the 2.0 and 3.0 used for the higher divine dishes.
        ComposterBlock.field_220299_b.put(itemIn.func_199767_j(), chance);
    }
}
