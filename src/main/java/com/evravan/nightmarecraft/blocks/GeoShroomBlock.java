/*
 * Shroom block whose look comes from an animated GeckoLib tile entity instead of a static model.
 * The tile entity type arrives as a supplier read only when a tile entity is created, so the block
 * can be constructed before that type exists. Each placed block gets a fresh GeoBlockEntity built
 * with that type.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

import software.bernie.geckolib3.core.IAnimatable;

public class GeoShroomBlock<E extends TileEntity & IAnimatable> extends ShroomBlock {
    /**
     * get() runs on every createTileEntity call, so the supplier must resolve by the time the
     * block is placed.
     */
    private final Supplier<TileEntityType<? extends E>> tileEntityTypeSupplier;

    public GeoShroomBlock(AbstractBlock.Properties properties, VoxelShape shape,
            Supplier<TileEntityType<? extends E>> tileEntityTypeSupplier) {
        super(properties, shape);
        this.tileEntityTypeSupplier = tileEntityTypeSupplier;
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // The animated entity-block render type skips the baked block model, leaving drawing to
        // the tile entity's renderer.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new GeoBlockEntity(tileEntityTypeSupplier.get());
    }
}
