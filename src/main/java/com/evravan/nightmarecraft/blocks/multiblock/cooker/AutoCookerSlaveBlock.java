/*
 * Defines the slave block of the cooker multiblock, using SlaveXZBlockBase for its facing
 * behaviour. The master's placement fills the structure with this block. Its only addition is
 * giving each slave a CookerSlaveTileEntity, whose input and output flags the master sets on three
 * positions.
 */
package com.evravan.nightmarecraft.blocks.multiblock.cooker;

import com.evravan.nightmarecraft.blocks.multiblock.base.XZ.SlaveXZBlockBase;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerSlaveTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.world.IBlockReader;

public class AutoCookerSlaveBlock extends SlaveXZBlockBase {
    public AutoCookerSlaveBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world) {
        // A new tile is created for every slave position, and its input and output flags start in
        // whatever state the tile's own code sets until the master enables them.
        return new CookerSlaveTileEntity();
    }
}
