/*
 * Chest with a tier that uses ZoneChestTileEntity like ZoneChestBlock but has no unlock step. A
 * click either assigns a zone block through ZoneBaseBlock.handleBlockActivated or, when that
 * passes, goes to normal chest handling.
 */
package com.evravan.nightmarecraft.game_maker.blocks;

import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.block.ChestBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ZoneChestStartMarkerBlock extends ChestBlock {
    /**
     * Passed to each ZoneChestTileEntity this block creates.
     */
    private final int tier;

    public ZoneChestStartMarkerBlock(int tier) {
        super(Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.5f).func_200947_a(SoundType.field_185848_a)
                , () -> ModTileEntityTypes.ZONE_CHEST.get());

        this.tier = tier;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader worldIn) {
        return new ZoneChestTileEntity(tier);
    }

    @Override
    @Deprecated
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        ActionResultType result = ZoneBaseBlock.handleBlockActivated(state, worldIn, pos, player, handIn, hit);

        // Only PASS falls through, so a click that set a zone block or ran on the client never
        // opens the chest.
        if(result == ActionResultType.PASS) {
            return super.func_225533_a_(state, worldIn, pos, player, handIn, hit);
        }

        return result;
    }
}
