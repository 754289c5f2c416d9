/*
 * A three-part block: TYPE 0 is placed by the player, TYPE 1 goes one step along FACING, and TYPE
 * 2 goes directly above TYPE 1. All three share FACING. Only TYPE 0 renders, as an animated entity
 * block, and every part carries a GeoBlockEntity. On each neighbour update a part checks its
 * expected partners and turns into air if one is missing, so losing any part takes the others down
 * in turn. Breaking a part in creative mode on the server removes the other two directly.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class PinballMachineBlock extends Block {
    private static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * TYPE can only hold 0, 1 or 2, and the switches below handle exactly these three values.
     */
    public static final IntegerProperty TYPE = IntegerProperty.func_177719_a("type", 0, 2);

    public PinballMachineBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Parts 1 and 2 are invisible, so the whole machine is drawn from the TYPE 0 part.
        return state.func_177229_b(TYPE) == 0 ? BlockRenderType.ENTITYBLOCK_ANIMATED : BlockRenderType.INVISIBLE;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or setting FACING or TYPE on a state of this
        // block fails.
        builder.func_206894_a(FACING, TYPE);
    }

    /**
     * The check ignores which side changed and re-tests the part's own partners on every update.
     * For example, with FACING NORTH and TYPE 0 at p, p+north must be TYPE 1. That part needs TYPE
     * 0 one step back at p and TYPE 2 above it, and the TYPE 2 part needs TYPE 1 below.
     */
    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState newState, IWorld world, BlockPos pos, BlockPos newPos) {
        Direction facing = state.func_177229_b(FACING);
        BlockState air = Blocks.field_150350_a.func_176223_P();

        switch(state.func_177229_b(TYPE)) {
            case 0: {
                if(!isType(world, pos.func_177972_a(facing), 1)) {
                    return air;
                }
                break;
            }
            case 1: {
                if(!(isType(world, pos.func_177972_a(facing.func_176734_d()), 0) && isType(world, pos.func_177984_a(), 2))) {
                    return air;
                }
                break;
            }
            case 2: {
                if(!isType(world, pos.func_177977_b(), 1)) {
                    return air;
                }
                break;
            }
        }

        return state;
    }

    /**
     * Any block that is not a PinballMachineBlock, air included, counts as a missing partner.
     */
    private static boolean isType(IWorld world, BlockPos pos, int type) {
        BlockState state = world.func_180495_p(pos);

        if(state.func_177230_c() instanceof PinballMachineBlock) {
            return state.func_177229_b(TYPE) == type;
        }

        return false;
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Runs only on the server and only for a player in creative mode; otherwise the partners
        // go later through the neighbour checks.
        if(!world.field_72995_K && player.func_184812_l_()) {
            Direction direction = state.func_177229_b(FACING);

            switch(state.func_177229_b(TYPE)) {
                case 0: {
                    world.func_175655_b(pos.func_177972_a(direction), false);
                    world.func_175655_b(pos.func_177972_a(direction).func_177984_a(), false);
                    break;
                }
                case 1: {
                    world.func_175655_b(pos.func_177972_a(direction.func_176734_d()), false);
                    world.func_175655_b(pos.func_177984_a(), false);
                    break;
                }
                case 2: {
                    // From TYPE 2, one step back and one down is the TYPE 0 position, and straight
                    // down is the TYPE 1 position.
                    world.func_175655_b(pos.func_177972_a(direction.func_176734_d()).func_177977_b(), false);
                    world.func_175655_b(pos.func_177977_b(), false);
                    break;
                }
            }
        }
        // The superclass is called in every case, after any partner removal.
        super.func_176208_a(world, pos, state, player);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();
        Direction direction = context.func_195992_f();

        // Placement needs y below 255 so the top part fits, and both spaces along FACING (level
        // and one up) must accept replacement in this context. Otherwise null cancels placement.
        if(pos.func_177956_o() < 255 && world.func_180495_p(pos.func_177972_a(direction)).func_196953_a(context) && world.func_180495_p(pos.func_177972_a(direction).func_177984_a()).func_196953_a(context)) {
            return this.func_176223_P().func_206870_a(FACING, direction).func_206870_a(TYPE, 0);
        }
        return null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        // The partner parts are written right after placement as copies of this state with TYPE
        // set to 1 and 2, so they inherit FACING.
        world.func_175656_a(pos.func_177972_a(state.func_177229_b(FACING)), state.func_206870_a(TYPE, 1));
        world.func_175656_a(pos.func_177972_a(state.func_177229_b(FACING)).func_177984_a(), state.func_206870_a(TYPE, 2));
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        // A push destroys the part instead of moving it, so the other parts then fail their
        // neighbour checks instead of being left apart.
        return PushReaction.DESTROY;
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        // With Mirror.NONE the state comes back unchanged; any other mirror turns FACING by the
        // rotation that mirror gives.
        return mirror == Mirror.NONE ? state : state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Every part, visible or not, gets its own GeoBlockEntity of type PINBALL_MACHINE.
        return new GeoBlockEntity(ModTileEntityTypes.PINBALL_MACHINE.get());
    }
}
