/*
 * Holds the mod's block and item tag handles, each built from an id under the nightmarecraft
 * namespace, and collects the tiered ones into ordered lists. Static initialization runs in source
 * order: the tag fields with initializers are set first, then the static block fills the three
 * tier lists and assigns the three tags declared without initializers.
 */
package com.evravan.nightmarecraft.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;

public class ModTags {
	
	/**
	 * Turns the id into the full "nightmarecraft:<id>" string before passing it to BlockTags, e.g.
	 * "supremacy/tier_3" gives "nightmarecraft:supremacy/tier_3"; the slash stays inside the path.
	 */
	private static ITag.INamedTag<Block> makeBlockTag(String id) {
        return BlockTags.func_199894_a(new ResourceLocation("nightmarecraft", id).toString());
    }

    /**
     * Item counterpart of makeBlockTag, e.g. "aoe_tools" gives "nightmarecraft:aoe_tools", passed
     * to ItemTags.
     */
    private static ITag.INamedTag<Item> makeItemTag(String id) {
        return ItemTags.func_199901_a(new ResourceLocation("nightmarecraft", id).toString());
    }

    // Block Tags
    public static final ITag.INamedTag<Block> diorite_granite_end_stone = makeBlockTag("diorite_granite_end_stone");
    public static final ITag.INamedTag<Block> stone_diorite_granite = makeBlockTag("stone_diorite_granite");
    public static final ITag.INamedTag<Block> stone_diorite_granite_end_stone = makeBlockTag("stone_diorite_granite_end_stone");
    public static final ITag.INamedTag<Block> dirt_stone_diorite_granite = makeBlockTag("dirt_stone_diorite_granite");
    public static final ITag.INamedTag<Block> granite_end_stone = makeBlockTag("granite_end_stone");
    public static final ITag.INamedTag<Block> breakable_by_hand = makeBlockTag("breakable_by_hand");
    public static final ITag.INamedTag<Block> breakable_by_sword_or_hoe = makeBlockTag("breakable_by_sword_or_hoe");
    public static final ITag.INamedTag<Block> breakable_by_shovel_or_hoe = makeBlockTag("breakable_by_shovel_or_hoe");
    
    // Block Tags for the different supremacy tiers
    public static final ITag.INamedTag<Block> supremacy_tier_1 = makeBlockTag("supremacy/tier_1");
    public static final ITag.INamedTag<Block> supremacy_tier_2 = makeBlockTag("supremacy/tier_2");
    public static final ITag.INamedTag<Block> supremacy_tier_3 = makeBlockTag("supremacy/tier_3");
    public static final ITag.INamedTag<Block> supremacy_tier_4 = makeBlockTag("supremacy/tier_4");
    
    /**
     * Empty until the static block runs, then holds the four supremacy tags in ascending order, so
     * index 0 is tier 1 and index 3 is tier 4; mapping a tier number to a tag means subtracting
     * one.
     */
    public static final List<ITag<Block>> supremacy_tiers = new ArrayList<ITag<Block>>();
    
    // Item Tags
    public static final ITag.INamedTag<Item> undying_legacy_tier_1 = makeItemTag("undying_legacy/tier_1");
    public static final ITag.INamedTag<Item> undying_legacy_tier_2 = makeItemTag("undying_legacy/tier_2");
    
    /**
     * Filled with two tags: tier 1 at index 0, tier 2 at index 1.
     */
    public static final List<ITag<Item>> undying_legacy_tiers = new ArrayList<ITag<Item>>();
    
    /* Unbreakable tool system. */
    public static final ITag.INamedTag<Item> unbreakable_tier_1 = makeItemTag("unbreakable/tier_1");
    public static final ITag.INamedTag<Item> unbreakable_tier_2 = makeItemTag("unbreakable/tier_2");
    public static final ITag.INamedTag<Item> unbreakable_tier_3 = makeItemTag("unbreakable/tier_3");
    public static final ITag.INamedTag<Item> unbreakable_tier_4 = makeItemTag("unbreakable/tier_4");
    
    /**
     * Filled with the four unbreakable tags, tier 1 at index 0.
     */
    public static final List<ITag<Item>> unbreakable_tiers = new ArrayList<ITag<Item>>();
    
    /* Block Tags */
    public static final ITag.INamedTag<Block> breakable_light_sources;

    /* Item Tags */
    public static final ITag.INamedTag<Item> aoe_tools;
    public static final ITag.INamedTag<Item> plantables;
    
    static {
        // The order of these adds is the list order, lowest tier first in each list.
        supremacy_tiers.add(supremacy_tier_1);
        supremacy_tiers.add(supremacy_tier_2);
        supremacy_tiers.add(supremacy_tier_3);
        supremacy_tiers.add(supremacy_tier_4);
        undying_legacy_tiers.add(undying_legacy_tier_1);
        undying_legacy_tiers.add(undying_legacy_tier_2);
        unbreakable_tiers.add(unbreakable_tier_1);
        unbreakable_tiers.add(unbreakable_tier_2);
        unbreakable_tiers.add(unbreakable_tier_3);
        unbreakable_tiers.add(unbreakable_tier_4);

        // These three are blank finals, so Java requires each to be assigned exactly once in a
        // static initializer; they are built the same way as the fields above.
        breakable_light_sources = makeBlockTag("breakable_light_sources");

        aoe_tools = makeItemTag("aoe_tools");
        plantables = makeItemTag("plantables");
    }
}
