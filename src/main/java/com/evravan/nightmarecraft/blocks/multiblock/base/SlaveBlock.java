/*
 * Part of a multiblock other than its master: its tile entity records the master position, and the
 * block forwards right-clicks, pick-block and its own removal to that master. Its outline is the
 * master's shape moved into this block's coordinates, shown only where that shape reaches this
 * block; without a master the outline is empty.
 */
package com.evravan.nightmarecraft.blocks.multiblock.base;

import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public abstract class SlaveBlock extends MultiBlock {
    public SlaveBlock(AbstractBlock.Properties properties, MultiBlockRotation rot) {
        super(properties, rot);
    }

    @Override
    public abstract MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world);

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        MultiBlockTileEntity tile = getTileEntity(worldIn, pos);

        // Without a master the click falls through to default handling.
        if(tile != null && tile.hasMaster()) {
            BlockPos master = tile.getMaster();
            // Forwards with the master's state and position but the original hit result, so the
            // master handles it as if clicked itself.
            return worldIn.func_180495_p(master).func_177230_c().func_225533_a_(worldIn.func_180495_p(master), worldIn, master, player, handIn, hit);
        }

        return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        TileEntity tile = world.func_175625_s(pos);
        if(tile instanceof MultiBlockTileEntity) {
            if (((MultiBlockTileEntity)tile).hasMaster()) {
                // Picking any part gives the master block's item.
                return new ItemStack(world.func_180495_p(((MultiBlockTileEntity)tile).getMaster()).func_177230_c());
            }
        }

        return super.getPickBlock(state, target, world, pos, player);
    }

    @Override
    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!worldIn.func_201670_d()) {
            MultiBlockTileEntity tile = getTileEntity(worldIn, pos);

            if(tile != null) {
                if(state.func_177230_c() != newState.func_177230_c() && tile.hasMaster()) {
                    BlockPos master = tile.getMaster();
                    // The slave's newState is passed to the master, so MasterBlockBase sees a
                    // change of block and drops its items and runs onDestroy while the master
                    // block is still in place.
                    worldIn.func_180495_p(master).func_196947_b(worldIn, master, newState, isMoving);
                }
            }
        }

        super.func_196243_a(state, worldIn, pos, newState, isMoving);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        TileEntity tile = worldIn.func_175625_s(pos);

        if(tile instanceof MultiBlockTileEntity && ((MultiBlockTileEntity)tile).hasMaster()) {
            BlockPos master = ((MultiBlockTileEntity)tile).getMaster();
            BlockState masterState = worldIn.func_180495_p(master);

            // The offset moves the master's shape into this block's coordinates: master at
            // (10,64,10) and slave at (11,64,10) give (-1,0,0), so a master box spanning 0..1 on x
            // lands at -1..0 here.
            int offsetX = master.func_177958_n() - pos.func_177958_n();
            int offsetY = master.func_177956_o() - pos.func_177956_o();
            int offsetZ = master.func_177952_p() - pos.func_177952_p();

            VoxelShape shape = masterState.func_196954_c(worldIn, master).func_197751_a(offsetX, offsetY, offsetZ);

            List<AxisAlignedBB> boundingBoxes = shape.func_197756_d();

            for (AxisAlignedBB box : boundingBoxes) {
                // Each box is moved to world coordinates and tested against the unit cube at pos;
                // the first overlap returns the whole shifted shape, so every part the shape
                // covers shows the same outline.
                if (box.func_186670_a(pos).func_72326_a(new AxisAlignedBB(pos))) {
                    return shape;
                }
            }

            // The master's shape misses this block entirely.
            return VoxelShapes.func_197880_a();
        }

        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Empty whatever the master, unlike the outline from func_220053_a.
        return VoxelShapes.func_197880_a();
    }

    /**
     * null when the tile entity is missing or of another type; callers check for it.
     */
    protected MultiBlockTileEntity getTileEntity(World world, BlockPos pos) {
        TileEntity tile = world.func_175625_s(pos);
        if(tile instanceof MultiBlockTileEntity) {
            return (MultiBlockTileEntity)tile;
        }

        return null;
    }
}
