/*
 * An explosion context that refuses to destroy any block whose type is in a supplied set, and lets
 * the explosion break every other block.
 */
package com.evravan.nightmarecraft.blocks.bombs.explosion;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.ExplosionContext;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.util.Lazy;

public class BlacklistedExplosionContext extends ExplosionContext {
    private final Lazy<Set<Block>> ineffectiveBlocks;

    public BlacklistedExplosionContext(Lazy<Set<Block>> ineffectiveBlocks) {
        this.ineffectiveBlocks = ineffectiveBlocks;
    }

    @Override
    public boolean func_230311_a_(Explosion explosion, IBlockReader reader, BlockPos pos,
                                   BlockState blockState, float explosionPower) {
        // The lazy set is first resolved here, on the first block check, not when the context is
        // constructed.
        return !ineffectiveBlocks.get().contains(blockState.func_177230_c());
    }
}
