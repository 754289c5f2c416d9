/*
 * A FertilizedFarmlandBlock subtype that makes a NanoBotFarmlandTileEntity, refuses every
 * right-click, and on the client sometimes scatters block particles just above its top face.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.NanoBotFarmlandTileEntity;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class NanoBotFarmlandBlock extends FertilizedFarmlandBlock {
    public NanoBotFarmlandBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new NanoBotFarmlandTileEntity();
    }

    public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        // Each call has a one in five chance (0.2 or less) to emit a burst. A burst is five
        // particles of Blocks.field_235397_ng_ placed at random inside the unit cube directly
        // above the block.
        if(rand.nextFloat() <= 0.2F) {
            for(int i = 0; i < 5; ++i) {
                worldIn.func_195594_a(new BlockParticleData(ParticleTypes.field_197611_d, Blocks.field_235397_ng_.func_176223_P()), pos.func_177958_n() + rand.nextFloat(), pos.func_177956_o() + 1 + rand.nextFloat(), pos.func_177952_p() + rand.nextFloat(), 0.1f, 0.1f, 0.1f);
            }
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // Returning FAIL for every hand and hit means right-clicking this block never triggers the
        // inherited interaction.
        return ActionResultType.FAIL;
    }
}
