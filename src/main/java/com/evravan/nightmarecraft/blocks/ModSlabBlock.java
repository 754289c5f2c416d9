/*
 * Builds a slab whose block properties are copied from a given full block, and keeps that block
 * for getFullBlock.
 */
package com.evravan.nightmarecraft.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.SlabBlock;

public class ModSlabBlock extends SlabBlock {
    private final Block full;

    public ModSlabBlock(Block full) {
        super(Properties.func_200950_a(full));
        this.full = full;
    }

    public Block getFullBlock() {
        return full;
    }
}
