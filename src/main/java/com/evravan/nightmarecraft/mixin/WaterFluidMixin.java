/*
 * Stops water from replacing plants that stand on FertilizedFarmlandBlock by cancelling at HEAD
 * before replacement. Stems there are always kept. Crops are kept only while func_185525_y returns
 * false for their state.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;

import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.fluid.WaterFluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WaterFluid.class)
public class WaterFluidMixin {

    @Inject(method = "beforeReplacingBlock", at = @At("HEAD"), cancellable = true)
    protected void beforeReplacingBlockFertilizedFarmland(IWorld worldIn, BlockPos pos, BlockState state, CallbackInfo ci) {
        if (state.func_177230_c() instanceof CropsBlock) {
            if ((worldIn.func_180495_p(pos.func_177977_b())).func_177230_c() instanceof FertilizedFarmlandBlock) {
                // A crop for which func_185525_y is true falls through, so the stem check follows
                // and then the original method runs.
                if (!((CropsBlock)state.func_177230_c()).func_185525_y(state)) {
                    ci.cancel();
                    return;
                }
            }
        }
        // Stems on fertilized farmland are protected whatever their state, unlike crops.
        if (state.func_177230_c() instanceof StemBlock) {
            if ((worldIn.func_180495_p(pos.func_177977_b())).func_177230_c() instanceof FertilizedFarmlandBlock) {
                ci.cancel();
                return;
            }
        }
    }
}
