/*
 * Horizontally facing machine block whose tile entity type is looked up by a numeric machine ID in
 * MachineRegistry.TILE_TYPE_MAP. Placement sets FACING. Right-clicking on the server opens the
 * tile's GUI and sends the block position to the client. Replacing the block with a different one
 * spills the tile's inventory.
 */
package com.evravan.nightmarecraft.machines;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.items.ItemStackHandler;

public class MachineBlock extends Block
{
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final BooleanProperty ACTIVE = BooleanProperty.func_177716_a("active");

    /**
     * Machine ID of the compactor, used as the key both when MachineRegistry builds the compactor
     * block and when it fills TILE_TYPE_MAP.
     */
    protected static final int COMPACTOR = 0;

    private final int machineID;

    public MachineBlock(AbstractBlock.Properties properties, int machineID)
    {
        super(properties);
        this.machineID = machineID;
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        // Faces opposite to the placer's horizontal direction, so the front points back at the
        // player.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(FACING, ACTIVE);
    }

    public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Only a change to a different block spills items; switching ACTIVE or FACING keeps the
        // same block, and the inventory stays in the tile.
        if (state.func_177230_c() != newState.func_177230_c())
        {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            if (tileEntity instanceof MachineTileEntity)
            {
                ItemStackHandler inventory = ((MachineTileEntity) tileEntity).inventory;
                for (int slot = 0; slot < inventory.getSlots(); slot++)
                    InventoryHelper.func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.getStackInSlot(slot));
            }
        }

        // Comes after the drops so the tile entity is still at pos while its slots are read,
        // before the block's removal is completed.
        super.func_196243_a(state, worldIn, pos, newState, isMoving);
    }

    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit)
    {
        if (!worldIn.field_72995_K)
        {
            TileEntity tile = worldIn.func_175625_s(pos);
            if (tile instanceof MachineTileEntity) {
                // openGui also writes pos into the extra data sent to the client, where
                // MachineContainer.getTileEntity reads it back to find this tile.
                NetworkHooks.openGui((ServerPlayerEntity)player, (MachineTileEntity)tile, pos);
                return ActionResultType.SUCCESS;
            }
        }

        return ActionResultType.SUCCESS;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Stays false until MachineRegistry.valueSetup fills TILE_TYPE_MAP during common setup;
        // createTileEntity looks up the same key and relies on this check having passed.
        return MachineRegistry.TILE_TYPE_MAP.containsKey(machineID);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return MachineRegistry.TILE_TYPE_MAP.get(machineID).func_200968_a();
    }
}
