/*
 * Defines a shared block for several mob heads that faces a horizontal direction, can be
 * waterlogged, and is either a BOTTOM or a TOP half. Placement picks a facing whose back side is
 * solid, and a later change on that back side that removes the support turns the block to air.
 * Only a BOTTOM half gets a tile entity, chosen by which registered head block the state belongs
 * to. Only the sandworm head places a TOP half one block ahead of itself. destroyParts clears the
 * BOTTOM when its TOP is broken under the player check in func_176208_a.
 */
package com.evravan.nightmarecraft.blocks.heads;

import com.evravan.nightmarecraft.blocks.IIndestructibleItemBlock;
import com.evravan.nightmarecraft.blocks.heads.tileentity.FireDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.IceDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SandwormHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SharkLaserHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityBlue;
import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityRed;
import com.evravan.nightmarecraft.blocks.heads.tileentity.ThunderDragonHeadTileEntity;
import com.evravan.nightmarecraft.blocks.heads.tileentity.UltraFireDragonHeadTileEntity;
import com.evravan.nightmarecraft.init.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class MobHeadsBlock extends Block implements IIndestructibleItemBlock {

    /**
     * Each value's func_176610_l string, "bottom" or "top", is what this property stores in a
     * state.
     */
    public static final EnumProperty<MobHeadPart> PART = EnumProperty.func_177709_a("mob_heads_block_part", MobHeadPart.class);
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

    public MobHeadsBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(1.0F).func_226896_b_().func_200947_a(SoundType.field_235595_Q_));

        // Every block starts as a dry BOTTOM half, and FACING is set later at placement.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, Boolean.valueOf(false)).func_206870_a(PART, MobHeadPart.BOTTOM));
    }

    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // apply logic to create the tile entites that we want for the block
        // bottom tile is primary
        if (state.func_177229_b(PART) == MobHeadPart.TOP) {
            return null;
        }

        // lookup the state for the block against the registry of blocks
        if (state.func_177230_c() == ModBlocks.FIRE_DRAGON_HEAD.get()) {
            return new FireDragonHeadTileEntity();
        }

        if (state.func_177230_c() == ModBlocks.ICE_DRAGON_HEAD.get()) {
            return new IceDragonHeadTileEntity();
        }

        if (state.func_177230_c() == ModBlocks.SANDWORM_HEAD.get()) {
            return new SandwormHeadTileEntity();
        }

        if (state.func_177230_c() == ModBlocks.SKELETON_CYCLOPS_HEAD_BLUE.get()) {
            return new SkeletonCyclopsHeadTileEntityBlue();
        }

        if (state.func_177230_c() == ModBlocks.SKELETON_CYCLOPS_HEAD_RED.get()) {
            return new SkeletonCyclopsHeadTileEntityRed();
        }

        if (state.func_177230_c() == ModBlocks.SHARK_LASER_HEAD.get()) {
            return new SharkLaserHeadTileEntity();
        }

        if (state.func_177230_c() == ModBlocks.THUNDER_DRAGON_HEAD.get()) {
            return new ThunderDragonHeadTileEntity();
        }

        if (state.func_177230_c() == ModBlocks.ULTRA_FIRE_DRAGON_HEAD.get()) {
            return new UltraFireDragonHeadTileEntity();
        }

        // A head block not matched above gets whatever super returns.
        return super.createTileEntity(state, world);
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockState blockstate = this.func_176223_P();
        FluidState fluidstate = context.func_195991_k().func_204610_c(context.func_195995_a());
        IWorldReader iworldreader = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        // Directions come nearest-first to where the player is looking, and the loop skips the
        // vertical ones.
        Direction[] adirection = context.func_196009_e();

        for (Direction direction : adirection) {
            if (direction.func_176740_k().func_176722_c()) {
                // The head faces away from the checked direction; looking north gives FACING
                // south, and the support check then looks at the block to the north.
                Direction direction1 = direction.func_176734_d();
                blockstate = blockstate.func_206870_a(FACING, direction1);
                if (blockstate.func_196955_c(iworldreader, blockpos)) {
                    // Waterlogged only when the fluid already at the spot is still water.
                    return blockstate.func_206870_a(WATERLOGGED, Boolean.valueOf(fluidstate.func_206886_c() == Fluids.field_204546_a));
                }
            }
        }

        // Reached when no horizontal direction finds support: the state faces opposite the
        // placer's horizontal facing, is not waterlogged, and skips the support check.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.func_177229_b(WATERLOGGED)) {
            // Schedules a water tick so the water held in this block keeps flowing.
            worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(worldIn));
        }

        // Breaks only on a change from the back side. With FACING north the support is to the
        // south, so a change arriving from the south that leaves no solid block there turns this
        // block to air. Every other change goes to super.
        return facing.func_176734_d() == stateIn.func_177229_b(FACING) && !stateIn.func_196955_c(worldIn, currentPos) ? Blocks.field_150350_a.func_176223_P() : super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    public FluidState func_204507_t(BlockState state) {
        // Waterlogged states report still water, which is what lets them hold and spread it.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a rotation of FACING.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Every property that func_206870_a sets in this class must be listed here, or setting it
        // on a state fails.
        builder.func_206894_a(FACING, WATERLOGGED, PART);
    }

    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        Direction direction = state.func_177229_b(FACING);
        BlockState blockstate = worldIn.func_180495_p(pos.func_177972_a(direction.func_176734_d()));
        // Only the neighbour's material solidity counts, not the shape of its face.
        return blockstate.func_185904_a().func_76220_a();
    }

    public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        if (!worldIn.field_72995_K) {
            // The TOP half goes one block in front of the head, in the FACING direction.
            BlockPos blockpos = pos.func_177972_a(state.func_177229_b(FACING));

            // Only the sandworm head gets a TOP half, and only when the front position's material
            // passes func_76222_j; otherwise the head stays a single block.
            if (state.func_177230_c() == ModBlocks.SANDWORM_HEAD.get() && worldIn.func_180495_p(blockpos).func_185904_a().func_76222_j()) {
                worldIn.func_180501_a(blockpos, state.func_206870_a(PART, MobHeadPart.TOP), 3);
                worldIn.func_230547_a_(pos, Blocks.field_150350_a);
                state.func_235734_a_(worldIn, pos, 3);
            }
        }
    }

    public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!worldIn.field_72995_K) {
            // Parts are cleared here only on the server and only while player.func_184812_l_() is
            // true; otherwise this method removes nothing beyond what super does.
            if (player.func_184812_l_()) {
                destroyParts(worldIn, pos, state);
            }
        }

        super.func_176208_a(worldIn, pos, state, player);
    }

    protected static void destroyParts(World worldIn, BlockPos pos, BlockState state) {
        MobHeadPart part = state.func_177229_b(PART);
        Direction direction = state.func_177229_b(FACING);
        // Only a TOP half removes anything: its BOTTOM sits one step behind it, opposite FACING,
        // matching where func_180633_a placed the TOP. Breaking a BOTTOM leaves its TOP in place
        // here.
        if (part == MobHeadPart.TOP) {
            worldIn.func_180501_a(pos.func_177972_a(direction.func_176734_d()), Blocks.field_150350_a.func_176223_P(), 35);
        }
    }
}
