/*
 * Builds the multi-block money tree. One master block sits at the sapling position, and follower
 * blocks fill a fixed layout chosen by variant; every block carries a MoneyTreeTileEntity.
 * Followers route their outline shape, hand interaction and bone meal through the master's tile
 * entity, found by the master position stored in each tile entity, so harvest and growth state
 * live in one place. forEachTreePos turns the variant's relative offsets into world positions and
 * is shared with the sapling, which places the blocks, marks the master and then points every
 * block at it. Only the master yields loot.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.MoneyTreeTileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MoneyTreeBlock extends Block implements IGrowable {

    /**
     * Marks the one block at the sapling position whose tile entity owns the tree; follower blocks
     * keep the default false set in the constructor.
     */
    public static final BooleanProperty MASTER = BooleanProperty.func_177716_a("master");

    /**
     * Offsets are relative to the master. The first loop builds a trunk 3 high at x=z=0, and y
     * carries on into the canopy loop for y 3..5, x -2..3 and z -1..1, which gives 6*3*3=54 canopy
     * positions and 57 in all; (0,0,0) is included.
     */
    private static final List<BlockPos> GOLD_TREE_POS_3D = new ArrayList<BlockPos>() {
        {
            int y = 0;
            for (; y < 3; y++) {
                add(new BlockPos(0, y, 0));
            }

            for (; y < 6; y++) {
                for (int x = -2; x <= 3; x++) {
                    for (int z = -1; z <= 1; z++) {
                        add(new BlockPos(x, y, z));
                    }
                }
            }
        }
    };

    /**
     * Same trunk; the canopy is y 3..5, x -2..2, z -1..2, which gives 5*4*3=60 positions and 63 in
     * all.
     */
    private static final List<BlockPos> DIAMOND_TREE_POS_3D = new ArrayList<BlockPos>() {
        {
            int y = 0;
            for (; y < 3; y++) {
                add(new BlockPos(0, y, 0));
            }

            for (; y < 6; y++) {
                for (int x = -2; x <= 2; x++) {
                    for (int z = -1; z <= 2; z++) {
                        add(new BlockPos(x, y, z));
                    }
                }
            }
        }
    };

    /**
     * Same trunk; the canopy has five layers (y 3..7) over x -2..3 and z -1..2, which gives
     * 6*4*5=120 positions and 123 in all.
     */
    private static final List<BlockPos> EMERALD_TREE_POS_3D = new ArrayList<BlockPos>() {
        {
            int y = 0;
            for (; y < 3; y++) {
                add(new BlockPos(0, y, 0));
            }

            for (; y < 8; y++) {
                for (int x = -2; x <= 3; x++) {
                    for (int z = -1; z <= 2; z++) {
                        add(new BlockPos(x, y, z));
                    }
                }
            }
        }
    };

    /**
     * Built from a trunk box and a canopy box in the master's local space; x runs from -2 to 4
     * because each offset from -2 to 3 spans one unit. Followers can't use it unshifted.
     */
    private static final VoxelShape GOLD_SHAPE =
            VoxelShapes.func_197872_a(
                    VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
                    VoxelShapes.func_197873_a(-2.0, 3.0, -1.0, 4.0, 6.0, 2.0));

    /**
     * x up to 3 and z up to 3 cover offsets -2..2 and -1..2; the canopy top is at 5.5 rather than
     * the 6 the layout reaches.
     */
    private static final VoxelShape DIAMOND_SHAPE =
            VoxelShapes.func_197872_a(
                    VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
                    VoxelShapes.func_197873_a(-2.0, 3.0, -1.0, 3.0, 5.5, 3.0));

    /**
     * The canopy top at 7 sits below the 8 reached by the layout's top layer at y=7.
     */
    private static final VoxelShape EMERALD_SHAPE =
            VoxelShapes.func_197872_a(
                    VoxelShapes.func_197873_a(0.0, 0.0, 0.0, 1.0, 3.0, 1.0),
                    VoxelShapes.func_197873_a(-2.25, 3.0, -1.0, 4.0, 7.0, 3.0));

    /**
     * Passed to each tile entity this block creates.
     */
    private final Supplier<Item> fruit;
    private static final AbstractBlock.IPositionPredicate NON_SOLID = (state, world, pos) -> {
        return false;
    };

    public MoneyTreeBlock(Supplier<Item> fruit) {
        super(AbstractBlock.Properties
                .func_200945_a(Material.field_151575_d)
                .func_200943_b(3.0f));
        this.fruit = fruit;
        this.func_180632_j(this.func_176223_P().func_206870_a(MASTER, false));
    }

    /**
     * Skips the normal static block model, so drawing is left to a tile-entity renderer.
     */
    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState state2, boolean moving) {
        // The body, super call included, runs only when state2 is not this same block, so a
        // property change in place triggers nothing.
        if (!state.func_203425_a(state2.func_177230_c())) {
            boolean isMaster = state.func_177229_b(MASTER);
            // Only the master holds the harvest; null means no player receives it.
            if (isMaster) {
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof MoneyTreeTileEntity) {
                    ((MoneyTreeTileEntity) te).harvest(null);
                }
            }
            super.func_196243_a(state, world, pos, state2, moving);
        }
    }

    /**
     * Any block other than the gold or diamond tree falls through to the emerald shape.
     */
    private static VoxelShape getShape(BlockState state) {
        Block block = state.func_177230_c();
        return block == ModBlocks.GOLD_MONEY_TREE
                ? GOLD_SHAPE
                : block == ModBlocks.DIAMOND_MONEY_TREE ? DIAMOND_SHAPE : EMERALD_SHAPE;
    }

    /**
     * Accepts sapling and tree blocks alike, so the sapling can select a layout before any tree
     * exists; any other block gets the emerald layout.
     */
    private static List<BlockPos> getTreePos(BlockState saplingState) {
        Block block = saplingState.func_177230_c();
        return block != ModBlocks.GOLD_MONEY_SAPLING && block != ModBlocks.GOLD_MONEY_TREE
                ? (block != ModBlocks.DIAMOND_MONEY_SAPLING && block != ModBlocks.DIAMOND_MONEY_TREE
                ? EMERALD_TREE_POS_3D
                : DIAMOND_TREE_POS_3D)
                : GOLD_TREE_POS_3D;
    }

    /**
     * Only the master reports the whole-tree shape, which already spans every follower's space.
     */
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        if (state.func_177229_b(MASTER)) {
            return getShape(state);
        } else {
            return VoxelShapes.func_197868_b();
        }
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        if (state.func_177229_b(MASTER)) {
            return getShape(state);
        } else {
            // A follower borrows the master's shape and moves it by (master minus this position).
            // For a follower at master+(2,4,1) the shift is (-2,-4,-1), so the trunk box 0..1 in x
            // lands at -2..-1 in local space, covering the same world blocks. If either tile
            // entity is missing, it falls back to the fixed shape below.
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof MoneyTreeTileEntity) {
                BlockPos pos2 = ((MoneyTreeTileEntity) te).getMasterPos();
                TileEntity te2 = world.func_175625_s(pos2);
                if (te2 instanceof MoneyTreeTileEntity) {
                    return
                            world.func_180495_p(pos2).func_196954_c(world, pos2)
                                    .func_197751_a(
                                            pos2.func_177958_n() - pos.func_177958_n(),
                                            pos2.func_177956_o() - pos.func_177956_o(),
                                            pos2.func_177952_p() - pos.func_177952_p());
                }
            }
            return VoxelShapes.func_197880_a();
        }
    }

    @Override
    public ActionResultType func_225533_a_(
            BlockState state,
            World world,
            BlockPos pos,
            PlayerEntity player,
            Hand hand,
            BlockRayTraceResult hitResult) {
        // Server side only, and only with an empty main hand; clicking any part harvests through
        // the master. The super result is returned either way.
        if (!world.func_201670_d() && player.func_184614_ca().func_190926_b()) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof MoneyTreeTileEntity) {
                BlockPos masterPos = ((MoneyTreeTileEntity) te).getMasterPos();
                TileEntity master = world.func_175625_s(masterPos);
                if (master instanceof MoneyTreeTileEntity) {
                    ((MoneyTreeTileEntity) master).harvest(player);
                }
            }
        }
        return super.func_225533_a_(state, world, pos, player, hand, hitResult);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // Followers drop nothing, so a 57-block gold tree yields one loot set rather than 57.
        return state.func_177229_b(MASTER) ? super.func_220076_a(state, builder) : Collections.emptyList();
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // On the server, every layout position around the master is removed; the layout is chosen
        // by this block's variant.
        if (!world.func_201670_d()) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof MoneyTreeTileEntity) {
                BlockPos masterPos = ((MoneyTreeTileEntity) te).getMasterPos();
                forEachTreePos(masterPos, state, pos2 -> {
                    world.func_175655_b(pos2, false);
                });
            }
        }
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Followers need a tile entity too, because that is where the master position is stored.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new MoneyTreeTileEntity(this.fruit);
    }

    /**
     * Adds each variant offset to origin, so origin must be the master or sapling position; origin
     * itself is visited through offset (0,0,0).
     */
    public static void forEachTreePos(
            BlockPos origin,
            BlockState state,
            Consumer<BlockPos> action) {
        for (BlockPos pos : getTreePos(state)) {
            action.accept(origin.func_177971_a(pos));
        }
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[] {MASTER});
    }

    // Bone Meal Support
    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState blockState, boolean isClient) {
        // Always reports true for this check, on client and server.
        return true;
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos blockPos, BlockState blockState) {
        // About a 0.175% chance per attempt, roughly 1 in 571.
        return random.nextFloat() < 0.00175F;
    }

    /**
     * Forwards to the master, so bone meal on any part counts toward the same tree.
     */
    public void func_225535_a_(ServerWorld world, Random random, BlockPos pos, BlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof MoneyTreeTileEntity) {
            BlockPos masterPos = ((MoneyTreeTileEntity) te).getMasterPos();
            TileEntity master = world.func_175625_s(masterPos);
            if (master instanceof MoneyTreeTileEntity) {
                ((MoneyTreeTileEntity) master).applyBoneMeal();
            }
        }
    }
}
