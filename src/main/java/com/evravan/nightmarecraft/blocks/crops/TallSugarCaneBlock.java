/*
 * A sugar cane that grows up to a height chosen at construction instead of a fixed limit. On a
 * random tick with air above, it counts the cane column that ends at this block. While that count
 * is below height, it raises the age property, unless the Forge crop-growth hook refuses. At age
 * 15 it places a new cane on top and resets age to 0.
 */
package com.evravan.nightmarecraft.blocks.crops;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.SugarCaneBlock;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;

/**
 * The Sugarcane variant which grows taller
 */
public class TallSugarCaneBlock extends SugarCaneBlock {

    private final int height;

    public TallSugarCaneBlock(int height) {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151585_k)
                .func_200942_a()
                .func_200944_c()
                .func_200946_b()
                .func_200947_a(SoundType.field_185850_c));
        this.height = height;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        if (worldIn.func_175623_d(pos.func_177984_a())) {
            // Count the cane blocks in this column, starting at this one
            int i;
            for (i = 1; worldIn.func_180495_p(pos.func_177979_c(i)).func_203425_a(this); ++i) {

            }

            // With height 5, a column of 4 canes can still grow one more block, and a column of 5
            // stops.
            if (i < height) {
                int j = state.func_177229_b(field_176355_a);
                if (ForgeHooks.onCropsGrowPre(worldIn, pos, state, true)) {
                    if (j == 15) {
                        worldIn.func_175656_a(pos.func_177984_a(), this.func_176223_P());
                        worldIn.func_180501_a(pos, state.func_206870_a(field_176355_a, Integer.valueOf(0)), 4);
                    } else {
                        worldIn.func_180501_a(pos, state.func_206870_a(field_176355_a, Integer.valueOf(j + 1)), 4);
                    }
                }
            }
        }
    }
}
