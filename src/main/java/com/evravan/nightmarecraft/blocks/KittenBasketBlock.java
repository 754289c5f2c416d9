/*
 * Rotatable block with a tile entity and an animated entity-model render type. Its outline is
 * rebuilt on every query, turning a box one quarter turn for each step the facing lies clockwise
 * from north.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.KittenBasketTile;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class KittenBasketBlock extends RotatableBlock {

    public KittenBasketBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Animated entity-block rendering leaves drawing to the tile entity's renderer instead of
        // a baked model.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        VoxelShape shape = VoxelShapes.func_197868_b();

        // number of quarter turns away from north
        int times = (state.func_177229_b(RotatableBlock.FACING).func_176736_b() -
                Direction.NORTH.func_176736_b() + 4) % 4;

        // Adding 4 keeps the difference non-negative before the modulo: south (0) minus north (2)
        // is -2, plus 4 gives 2 turns; east gives 1; north gives 0, returning the full cube
        // untouched.
        for (int i = 0; i < times; i++) {
            // Only the shape's bounding box is carried into each turn, so any detail inside it
            // would be lost.
            AxisAlignedBB box = shape.func_197752_a();
            // x becomes 1 - z and z becomes x, with y kept; the union with an empty shape leaves
            // just that turned box.
            shape = VoxelShapes.func_197872_a(VoxelShapes.func_197880_a(), VoxelShapes.func_197873_a(1 - box.field_72334_f, box.field_72338_b, box.field_72340_a, 1 - box.field_72339_c, box.field_72337_e, box.field_72336_d));
        }

        return shape;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each placed basket gets its own new KittenBasketTile.
        return new KittenBasketTile();
    }


}
