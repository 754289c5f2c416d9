/*
 * Zone block with the shared invisible and tagging behaviour of ZoneBaseBlock, creating its tile
 * entity from the ZONE_SPAWNER type.
 */
package com.evravan.nightmarecraft.game_maker.blocks;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class ZoneSpawnerBlock extends ZoneBaseBlock {
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return ModTileEntityTypes.ZONE_SPAWNER.get().func_200968_a();
    }
}
