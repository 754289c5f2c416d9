/*
 * Shared RuleTest constants, each matching either one block through BlockMatchRuleTest or the
 * members of a ModTags tag through TagMatchRuleTest. All of them are built once, when the class
 * loads, from the values the ModTags fields hold at that moment.
 */
package com.evravan.nightmarecraft.world.gen;

import com.evravan.nightmarecraft.init.ModTags;

import net.minecraft.block.Blocks;
import net.minecraft.world.gen.feature.template.BlockMatchRuleTest;
import net.minecraft.world.gen.feature.template.RuleTest;
import net.minecraft.world.gen.feature.template.TagMatchRuleTest;

public class BlockPredicates {

    /**
     * The single-block tests use the same Blocks fields as the bands of
     * LayeredSurfaceBuilder.getBlockStateFromYLevel, and the tag tests are named after runs of
     * neighbouring bands.
     */
    public static final RuleTest DIRT =  new BlockMatchRuleTest(Blocks.field_150346_d);

    public static final RuleTest STONE_DIORITE_GRANITE = new TagMatchRuleTest(ModTags.stone_diorite_granite);
    public static final RuleTest STONE_DIORITE_GRANITE_END_STONE = new TagMatchRuleTest(ModTags.stone_diorite_granite_end_stone);

    public static final RuleTest GRANITE_END_STONE = new TagMatchRuleTest(ModTags.granite_end_stone);

    public static final RuleTest DIRT_STONE_DIORITE_GRANITE = new TagMatchRuleTest(ModTags.dirt_stone_diorite_granite);

    public static final RuleTest DIORITE = new BlockMatchRuleTest(Blocks.field_196654_e);

    public static final RuleTest GRANITE = new BlockMatchRuleTest(Blocks.field_196650_c);

    public static final RuleTest END_STONE = new BlockMatchRuleTest(Blocks.field_150377_bs);

    public static final RuleTest OBSIDIAN = new BlockMatchRuleTest(Blocks.field_150343_Z);

    public static final RuleTest DIORITE_GRANITE_END_STONE = new TagMatchRuleTest(ModTags.diorite_granite_end_stone);
}
