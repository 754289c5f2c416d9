/*
 * Common base of every multiblock part: each part has a tile entity, is drawn by the tile entity
 * renderer rather than a block model, and records a rotation mode. getDirectionProperty turns that
 * mode into the FACING property to read or set.
 */
package com.evravan.nightmarecraft.blocks.multiblock.base;

import com.evravan.nightmarecraft.blocks.multiblock.base.XYZ.MasterXYZBlockBase;
import com.evravan.nightmarecraft.blocks.multiblock.base.XZ.MasterXZBlockBase;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.state.DirectionProperty;

public class MultiBlock extends Block {

    private MultiBlockRotation rotation;

    public MultiBlock(AbstractBlock.Properties properties, MultiBlockRotation rot) {
        super(properties);
        rotation = rot;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    public MultiBlockRotation getRotation() {
        return rotation;
    }

    public DirectionProperty getDirectionProperty() {
        // Anything other than XZ, a null rotation included, uses the XYZ FACING.
        if (rotation == MultiBlockRotation.XZ)
            return MasterXZBlockBase.FACING;
        else
            return MasterXYZBlockBase.FACING;
    }
}
