/*
 * Abstract controller block of a multiblock: subclasses supply the placement check, the building
 * of the structure, the teardown in onDestroy, the tile entity and the structure size from
 * getMultiblockArea. When the controller is replaced on the server by a different block, its
 * inventory is dropped into the world first and onDestroy runs after, so the contents are out
 * before the structure is torn down.
 */
package com.evravan.nightmarecraft.blocks.multiblock.base;

import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public abstract class MasterBlockBase extends MultiBlock {

    public MasterBlockBase(AbstractBlock.Properties properties, MultiBlockRotation rot) {
        super(properties, rot);
    }

    public abstract boolean canBePlaced(World world, Direction facing, Direction rotation, BlockPos pos);

    public abstract void placeMultiBlock(World world, BlockState facing, BlockPos pos);

    public abstract void onDestroy(World world, BlockState state, BlockPos pos);

    @Override
    public abstract MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world);

    public abstract Vector3i getMultiblockArea();

    @Override
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.func_201670_d()) {
            TileEntity tile = worldIn.func_175625_s(pos);

            // Items drop and onDestroy runs only when the block itself changes. A new state of the
            // same block, such as a turn, keeps the machine and its contents.
            if (state.func_177230_c() != newState.func_177230_c() && tile instanceof MultiBlockTileEntity) {
                // Items go first so the tile entity still holds the contents when they are read.
                dropItems(worldIn, pos);
                onDestroy(worldIn, state, pos);
            }
        }
        // super runs last so the tile entity is still there while the drops and onDestroy run.
        super.func_196243_a(state, worldIn, pos, newState, isMoving);
    }

    protected void dropItems(World world, BlockPos pos) {
        // Only the server spawns item entities.
        if (!world.field_72995_K) {
            TileEntity tile = world.func_175625_s(pos);

            if (tile instanceof MultiBlockTileEntity) {

                for(int i = 0; i < ((MultiBlockTileEntity)tile).getInventorySize(); ++i) {
                    ItemStack stack = ((MultiBlockTileEntity)tile).func_70301_a(i);
                    if (!stack.func_190926_b()) {
                        // The 0.5 offsets center the drop on the block.
                        ItemEntity item = new ItemEntity(world, pos.func_177958_n() + 0.5F, pos.func_177956_o() + 0.5F, pos.func_177952_p() + 0.5F, stack);
                        ((MultiBlockTileEntity)tile).func_70299_a(i, ItemStack.field_190927_a);

                        // The slot was emptied before the item entity is added, so a second run
                        // finds nothing left to drop.
                        world.func_217376_c(item);
                    }
                }
            }
        }
    }
}
