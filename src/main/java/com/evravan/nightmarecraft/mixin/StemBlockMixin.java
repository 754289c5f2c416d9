/*
 * When a stem's random tick grows its fruit, the first setBlockState call is redirected. The
 * placed block then carries the boolean BlockStateProperties.field_208194_u flag, set from whether
 * the stem stands on FertilizedFarmlandBlock. StemGrownBlockMixin adds that property to grown
 * blocks with false as the default.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(StemBlock.class)
public abstract class StemBlockMixin extends BushBlock {

    public StemBlockMixin(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Redirect(at = @At(value = "INVOKE",
            target = "net/minecraft/world/server/ServerWorld.setBlockState (Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)Z",
            ordinal = 0),
            method = "randomTick")
    public boolean onCreateStemGrownBlock(ServerWorld instance, BlockPos blockPos, BlockState blockState, BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        // The soil check uses pos, the stem's own position, not blockPos where the fruit goes, so
        // the ground under the fruit has no effect.
        boolean onFertilizer = (instance.func_180495_p(pos.func_177977_b())).func_177230_c() instanceof FertilizedFarmlandBlock;
        NightmareCraft.LOGGER.debug("Block at " + blockPos + " has fertilized state of " + onFertilizer);
        // The original blockState is kept, with only the flag added, and the world call's boolean
        // result is passed back to randomTick.
        return instance.func_175656_a(blockPos, blockState.func_206870_a(BlockStateProperties.field_208194_u, onFertilizer));
    }
}
