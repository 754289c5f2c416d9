/*
 * Accepts FertilizedFarmlandBlock alongside Blocks.field_150458_ak as valid ground in
 * func_200014_a_, and withholds the harvest step for crops on FertilizedFarmlandBlock until
 * func_185525_y reports the state true.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.BushBlock;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(CropsBlock.class)
public abstract class CropsBlockMixin extends BushBlock {

    public CropsBlockMixin(AbstractBlock.Properties properties) { super(properties); }

    /**
     * Shadowed so func_180657_a can call CropsBlock's own func_185525_y on the current state.
     */
    @Shadow
    public abstract boolean func_185525_y(BlockState state);

    @Overwrite
    protected boolean func_200014_a_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Replaces the whole method: any state other than Blocks.field_150458_ak or a
        // FertilizedFarmlandBlock is refused.
        return state.func_203425_a(Blocks.field_150458_ak) || (state.func_177230_c() instanceof FertilizedFarmlandBlock);
    }

    @Override
    public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
        return super.removedByPlayer(state, world, pos, player, willHarvest, fluid);
    }

    @Override
    public void func_180657_a(World worldIn, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
        // Immature crops on fertilized farmland drop nothing
        if (!(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof FertilizedFarmlandBlock) || func_185525_y(state)) {
            super.func_180657_a(worldIn, player, pos, state, te, stack);
        }
    }
}
