/*
 * A tree built from many blocks, each with a MoneyTreeTileEntity that points to one master
 * position. Clicks, bone meal and breaking on any part are passed on through getMasterPos to the
 * master's tile entity. Only the block flagged MASTER returns the whole tree shape, and other
 * parts borrow it. The tree's extent comes from MoneyTreeHelper offsets for the block's type and
 * facing. forEachTreePos turns those offsets into world positions, so breaking one part removes
 * all of them.
 */
package com.evravan.nightmarecraft.blocks.moneytree;

import com.evravan.nightmarecraft.tileentities.MoneyTreeTileEntity;

import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MoneyTreeBlock extends Block implements IGrowable, IMoneyTree
{
    /**
     * Marks the one block that gets the passed-on harvest and bone-meal calls and reports the full
     * tree shape.
     */
    public static final BooleanProperty MASTER = BooleanProperty.func_177716_a("master");
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    /**
     * Passed unchanged to each tile entity this block creates.
     */
    private final Supplier<Item> fruit;
    private static final IPositionPredicate NON_SOLID = (state, world, pos) -> false;

    /**
     * Selects which MoneyTreeHelper offset and shape tables apply, and getTreeType returns it.
     */
    public MoneyTreeHelper.TREE_TYPE type;

    public MoneyTreeBlock(Supplier<Item> fruit, MoneyTreeHelper.TREE_TYPE type)
    {
        // Wood material, and the single value 3.0 sets both hardness and blast resistance.
        super(Properties.func_200945_a(Material.field_151575_d).func_200943_b(3.0f));

        this.fruit = fruit;
        this.type = type;
        // Parts start as non-master and facing north. Both properties must be registered in the
        // state container below, or these calls fail.
        this.func_180632_j(func_176223_P()
                .func_206870_a(MASTER, false)
                .func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state)
    {
        // This render type skips the block model, so the tile entity's renderer draws the tree.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Runs only when the block itself is replaced, not when only MASTER or FACING changes.
        if (!state.func_203425_a(newState.func_177230_c()))
        {
            // Only the master harvests, with no player. This has to run before super, which
            // discards the tile entity.
            if (state.func_177229_b(MASTER))
            {
                final TileEntity te = world.func_175625_s(pos);
                if (te instanceof MoneyTreeTileEntity)
                {
                    ((MoneyTreeTileEntity) te).harvest(null);
                }
            }
            super.func_196243_a(state, world, pos, newState, isMoving);
        }
    }

    /**
     * Casts the state's block to IMoneyTree, so the state must belong to a money-tree block.
     */
    private static VoxelShape getShape(BlockState state)
    {
        IMoneyTree block = (IMoneyTree)state.func_177230_c();
        return MoneyTreeHelper.getShape(block.getTreeType(), state.func_177229_b(FACING));
    }

    /**
     * Reads facing through MoneyTreeSaplingBlock.FACING, so the given state must carry that
     * property. Offsets are relative to the trunk base.
     */
    private static List<BlockPos> getTreePos(BlockState saplingState)
    {
        IMoneyTree block = (IMoneyTree)saplingState.func_177230_c();
        return MoneyTreeHelper.getBlockPos(block.getTreeType(), saplingState.func_177229_b(MoneyTreeSaplingBlock.FACING));
    }

    /**
     * For collision, the master blocks movement with the whole tree shape, and every other part is
     * a plain full cube.
     */
    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        if (state.func_177229_b(MASTER))
        {
            return getShape(state);
        }
        return VoxelShapes.func_197868_b();
    }

    /**
     * For the outline, other parts reuse the master's shape so that pointing at any part
     * highlights the whole tree.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        if (state.func_177229_b(MASTER))
        {
            return getShape(state);
        }
        final TileEntity te = world.func_175625_s(pos);
        if (te instanceof MoneyTreeTileEntity)
        {
            // Example: a master at (10,64,10) and this part at (11,67,10) give an offset of
            // (-1,-3,0), which moves the master's shape into this block's coordinates.
            BlockPos pos2 = ((MoneyTreeTileEntity) te).getMasterPos();
            final TileEntity te2 = world.func_175625_s(pos2);
            if (te2 instanceof MoneyTreeTileEntity)
            {
                return world.func_180495_p(pos2).func_196954_c(world, pos2).func_197751_a(
                        (double) (pos2.func_177958_n() - pos.func_177958_n()),
                        (double) (pos2.func_177956_o() - pos.func_177956_o()),
                        (double) (pos2.func_177952_p() - pos.func_177952_p()));
            }
        }
        // With no tile entity here, or none at the master, the part has an empty outline.
        return VoxelShapes.func_197880_a();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        // Acts only on the server and only with an empty main hand. Super's result is returned in
        // every case.
        if (!world.func_201670_d() && player.func_184614_ca().func_190926_b())
        {
            final TileEntity te = world.func_175625_s(pos);
            if (te instanceof MoneyTreeTileEntity)
            {
                final TileEntity master = world.func_175625_s(((MoneyTreeTileEntity) te).getMasterPos());
                if (master instanceof MoneyTreeTileEntity)
                {
                    ((MoneyTreeTileEntity) master).harvest(player);
                }
            }
        }
        return super.func_225533_a_(state, world, pos, player, hand, hit);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player)
    {
        // Every offset list contains (0,0,0), so removing the positions also removes the master.
        // That runs the replaced-block hook and its harvest(null) before drops spawn once at the
        // master position, using the player's main-hand item.
        if (!world.func_201670_d() && world.func_175625_s(pos) instanceof MoneyTreeTileEntity)
        {
            MoneyTreeTileEntity moneyTe = (MoneyTreeTileEntity) world.func_175625_s(pos);
            forEachTreePos(moneyTe.getMasterPos(), state, pos2 -> world.func_217377_a(pos2, false));
            Block.func_220054_a(state, world, moneyTe.getMasterPos(), moneyTe, player, player.func_184614_ca());
        }
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        // Every part needs a tile entity, because getMasterPos on it is how a part finds the
        // master.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return new MoneyTreeTileEntity(fruit);
    }

    /**
     * Adds each offset to origin. For example, origin (100,64,200) plus offset (-2,3,-1) gives
     * (98,67,199). Origin is the trunk base.
     */
    public static void forEachTreePos(BlockPos origin, BlockState state, Consumer<BlockPos> action)
    {
        for (BlockPos pos : getTreePos(state))
        {
            action.accept(origin.func_177971_a(pos));
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(MASTER, FACING);
    }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos blockPos, BlockState blockState, boolean isClient)
    {
        return true;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos blockPos, BlockState blockState)
    {
        // Roughly one use in 571 (1 / 0.00175) succeeds, even though the check above always allows
        // bone meal.
        return random.nextFloat() < 0.00175f;
    }

    @Override
    public void func_225535_a_(ServerWorld world, Random random, BlockPos pos, BlockState state)
    {
        // Growth always goes to the master's tile entity, whichever part got the bone meal.
        // Nothing happens if either tile entity is missing.
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof MoneyTreeTileEntity)
        {
            final TileEntity master = world.func_175625_s(((MoneyTreeTileEntity) te).getMasterPos());
            if (master instanceof MoneyTreeTileEntity)
            {
                ((MoneyTreeTileEntity) master).applyBoneMeal();
            }
        }
    }

    @Override
    public MoneyTreeHelper.TREE_TYPE getTreeType()
    {
        return type;
    }
}
