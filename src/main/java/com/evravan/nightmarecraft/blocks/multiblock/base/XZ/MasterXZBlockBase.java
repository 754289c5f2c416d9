package com.evravan.nightmarecraft.blocks.multiblock.base.XZ;

import com.evravan.nightmarecraft.blocks.multiblock.base.MasterBlockBase;
import com.evravan.nightmarecraft.blocks.multiblock.base.MultiBlockRotation;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;

/**
 * Base for master blocks rotated in MultiBlockRotation.XZ mode: the flat twin of
 * MasterXYZBlockBase. FACING only takes the four horizontal directions (it is the vanilla
 * horizontal facing, the same property RotatableBlock uses), defaults to NORTH and is set on
 * placement to face the placer.
 */
public abstract class MasterXZBlockBase extends MasterBlockBase {
    /**
     * SlaveXZBlockBase uses the same property object, so master and slave states hold FACING
     * values of one kind.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public MasterXZBlockBase(AbstractBlock.Properties properties) {
        super(properties, MultiBlockRotation.XZ);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_206870_a(FACING, mirrorIn.func_185803_b(state.func_177229_b(FACING)));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING);
    }
}
