/*
 * Overwrites FlowingFluidBlock's func_204515_c entirely. Only a fluid in tag
 * FluidTags.field_206960_b reacts. For each side except DOWN, a neighbour holding a field_206959_a
 * fluid turns this position solid, but only when that neighbour's chunk passes func_222865_a. With
 * field_235336_cN_ directly beneath, a neighbouring field_205164_gk block also turns it into
 * field_235337_cO_. Returning false means the block was replaced; true leaves the fluid in place.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.fluid.FlowingFluid;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(FlowingFluidBlock.class)
public abstract class FlowingFluidBlockMixin {

    @Shadow @Final private FlowingFluid field_204517_c;
    @Shadow protected abstract void func_180688_d(IWorld world, BlockPos pos);

    @Overwrite
    private boolean func_204515_c(World worldIn, BlockPos pos, BlockState state) {
        if (this.field_204517_c.func_207185_a(FluidTags.field_206960_b)) {
            boolean flag = worldIn.func_180495_p(pos.func_177977_b()).func_203425_a(Blocks.field_235336_cN_);

            for(Direction direction : Direction.values()) {
                if (direction != Direction.DOWN) {
                    BlockPos blockpos = pos.func_177972_a(direction);
                    // If func_222865_a rejects the neighbour's chunk, the fluid test is skipped
                    // for that side, but the check below still runs.
                    if (worldIn.func_72863_F().func_222865_a(new ChunkPos(blockpos)) &&
                            worldIn.func_204610_c(blockpos).func_206884_a(FluidTags.field_206959_a)) {
                        // The fluid at pos itself decides the result: func_206889_d true gives
                        // field_150343_Z, otherwise field_150347_e.
                        Block block = worldIn.func_204610_c(pos).func_206889_d() ? Blocks.field_150343_Z : Blocks.field_150347_e;
                        // The state actually placed is whatever fireFluidPlaceBlockEvent returns,
                        // so Forge listeners can substitute it.
                        worldIn.func_175656_a(pos, ForgeEventFactory.fireFluidPlaceBlockEvent(worldIn, pos, pos, block.func_176223_P()));
                        this.func_180688_d(worldIn, pos);
                        // The first matching side in Direction.values() order wins, and the
                        // remaining sides are not examined.
                        return false;
                    }

                    if (flag && worldIn.func_180495_p(blockpos).func_203425_a(Blocks.field_205164_gk)) {
                        worldIn.func_175656_a(pos, ForgeEventFactory.fireFluidPlaceBlockEvent(worldIn, pos, pos, Blocks.field_235337_cO_.func_176223_P()));
                        this.func_180688_d(worldIn, pos);
                        return false;
                    }
                }
            }
        }

        return true;
    }
}
