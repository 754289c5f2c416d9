/*
 * Builds the sets of blocks that each explosion tier cannot break. Each set is built lazily on its
 * first get, so the mod's registered blocks are looked up only when needed. Each lower tier copies
 * in the whole set of the tier above it, which makes TIER_1 the largest.
 */
package com.evravan.nightmarecraft.blocks.bombs.explosion;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.google.common.collect.Sets;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraftforge.common.util.Lazy;

public class ExplosionTierBlacklists {

    // Each lower tier also includes every block of the tiers above it
    public static final Lazy<Set<Block>> TIER_3 = Lazy.of(() -> set(Blocks.field_150343_Z,
            Blocks.field_235399_ni_,
            Blocks.field_235398_nh_,
            ModBlocks.RUBY_OBSIDIAN_ORE.get()));

    /**
     * Getting TIER_2 forces TIER_3 first. If all entries are distinct, it holds 4 own blocks plus
     * 4 inherited ones; TIER_1 likewise holds 8 own blocks plus those 8.
     */
    public static final Lazy<Set<Block>> TIER_2 = Lazy.of(() -> set(TIER_3,
            Blocks.field_150377_bs,
            Blocks.field_150482_ag,
            ModBlocks.SAPPHIRE_ORE.get(),
            ModBlocks.SAPPHIRE_OBSIDIAN_ORE.get()));

    public static final Lazy<Set<Block>> TIER_1 = Lazy.of(() -> set(TIER_2,
            Blocks.field_196650_c,
            Blocks.field_150412_bA,
            ModBlocks.EMERALD_OBSIDIAN_ORE.get(),
            ModBlocks.EMERALD_ENDSTONE_ORE.get(),
            ModBlocks.EMERALD_GRANITE_ORE.get(),
            ModBlocks.AQUAMARINE_ORE.get(),
            ModBlocks.AQUAMARINE_OBSIDIAN_ORE.get(),
            ModBlocks.AQUAMARINE_GRANITE_ORE.get()));

    private ExplosionTierBlacklists() {

    }

    private static Set<Block> set(Block... blocks) {
        return Sets.newHashSet(blocks);
    }

    private static Set<Block> set(Lazy<Set<Block>> otherSet, Block... blocks) {
        // The new HashSet is mutable, so the other tier's blocks can be added without changing
        // that tier's own set.
        Set<Block> set = set(blocks);
        set.addAll(otherSet.get());
        return set;
    }
}
