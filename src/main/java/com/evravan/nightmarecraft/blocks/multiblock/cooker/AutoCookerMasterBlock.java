/*
 * Defines the master block of a 3-by-6-by-3 cooker multiblock that lies flat on the XZ plane.
 * Placement checks and destruction go to MultiBlockHelper's square routines. Placement fills the
 * structure with cooker slave blocks and then enables input and output on three of their tile
 * entities. Using the master on the server opens the screen of its CookerMasterTileEntity. Its
 * collision and outline shape spans the whole structure, and the box chosen depends on the facing.
 */
package com.evravan.nightmarecraft.blocks.multiblock.cooker;

import com.evravan.nightmarecraft.blocks.multiblock.base.MultiBlockHelper;
import com.evravan.nightmarecraft.blocks.multiblock.base.XZ.MasterXZBlockBase;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerSlaveTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class AutoCookerMasterBlock extends MasterXZBlockBase {

    public AutoCookerMasterBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canBePlaced(World world, Direction facing, Direction face, BlockPos pos) {
        return MultiBlockHelper.canSquareBePlaced(this, world, facing, pos);
    }

    @Override
    public void placeMultiBlock(World world, BlockState state, BlockPos pos) {
        // The facing stored at placement decides where every slave goes and which three slave
        // tiles are found below.
        Direction dir = state.func_177229_b(getDirectionProperty());
        MultiBlockHelper.placeSquareMultiBlock(this, world, dir, pos, ModBlocks.COOKER_SLAVE.get());
        // For NORTH, the shape puts the structure at z 0 to 3 behind the master. One step back
        // (SOUTH) is the centre column on the bottom layer.
        TileEntity tile = world.func_175625_s(pos.func_177972_a(dir.func_176734_d()));
        if (tile instanceof CookerSlaveTileEntity) {
            ((CookerSlaveTileEntity) tile).setShouldInput(true);
            ((CookerSlaveTileEntity) tile).setShouldOutput(true);
        }
        // Two steps back is the far edge centre, the last row of the 3-deep structure.
        tile = world.func_175625_s(pos.func_177967_a(dir.func_176734_d(), 2));
        if (tile instanceof CookerSlaveTileEntity) {
            ((CookerSlaveTileEntity) tile).setShouldInput(true);
            ((CookerSlaveTileEntity) tile).setShouldOutput(true);
        }
        // One step back and five up is the top centre, because the structure's layers are y 0 to
        // 5.
        tile = world.func_175625_s(pos.func_177972_a(dir.func_176734_d()).func_177981_b(5));
        if (tile instanceof CookerSlaveTileEntity) {
            ((CookerSlaveTileEntity) tile).setShouldInput(true);
            ((CookerSlaveTileEntity) tile).setShouldOutput(true);
        }
        tile = world.func_175625_s(pos.func_177972_a(dir.func_176734_d()));
    }

    @Override
    public void onDestroy(World world, BlockState state, BlockPos pos) {
        Direction dir = state.func_177229_b(getDirectionProperty());
        // Uses the same facing as placement so the helper removes the same set of positions.
        MultiBlockHelper.onSquareDestroy(this, world, dir, pos);
    }

    /**
     * Create a new TileEntity for this block
     */
    @Override
    public MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each master block gets a new tile entity; the three enabled slave tiles refer to it only
        // through the helper's setup.
        return new CookerMasterTileEntity();
    }

    @Override
    public Vector3i getMultiblockArea() {
        // These dimensions match the 3-by-6-by-3 box returned by func_220053_a.
        return new Vector3i(3, 6, 3);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The client returns SUCCESS without reading the tile, and only the server opens the GUI.
        // That server-only path is why the cast to ServerPlayerEntity below holds.
        if (worldIn.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        final TileEntity te = worldIn.func_175625_s(pos);
        if (te instanceof CookerMasterTileEntity) {
            NetworkHooks.openGui((ServerPlayerEntity) player, (CookerMasterTileEntity) te, pos);
        }

        // CONSUME is returned even when no cooker tile is found.
        return ActionResultType.CONSUME;
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
        // The gray description line goes above any lines that super adds.
        tooltip.add((new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName()))).func_240699_a_(TextFormatting.GRAY));
        super.func_190948_a(stack, worldIn, tooltip, flagIn);
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        Direction dir = state.func_177229_b(getDirectionProperty());
        // VoxelShapes coordinates are in block units relative to the master, so each box reaches
        // into neighbouring blocks. For example, NORTH spans x -1 to 2 and z 0 to 3, which centres
        // the master on the front edge. The default branch covers WEST and any other facing value.
        switch (dir) {
            case NORTH:
                return VoxelShapes.func_197873_a(-1, 0.0001, 0, 2, 6, 3);
            case SOUTH:
                return VoxelShapes.func_197873_a(-1, 0.0001, -2, 2, 6, 1);
            case EAST:
                return VoxelShapes.func_197873_a(-2, 0.0001, -1, 1, 6, 2);
            default:
                return VoxelShapes.func_197873_a(0, 0.0001, -1, 3, 6, 2);

        }
    }
}
