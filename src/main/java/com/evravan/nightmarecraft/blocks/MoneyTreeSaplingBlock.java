/*
 * Grows into a MoneyTreeBlock structure in two steps: the first success moves STAGE off 0, and a
 * later one places the tree. Random ticks and bone meal both go through placeTree. The tree is
 * placed only if Forge's grow event allows it and every layout position except the sapling's own
 * is air. Placement fills every position with the follower state, rewrites the origin as master,
 * and then stores the origin as the master position in every tile entity.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.MoneyTreeTileEntity;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class MoneyTreeSaplingBlock extends BushBlock implements IGrowable {
    /**
     * Starts at 0; placeTree only tests for 0 versus any other value.
     */
    public static final IntegerProperty STAGE = BlockStateProperties.field_208137_al;
    /**
     * 12 of 16 pixels wide and 12 high, centred in the block.
     */
    protected static final VoxelShape SHAPE = Block.func_208617_a((double) 2.0F, (double) 0.0F, (double) 2.0F, (double) 14.0F, (double) 12.0F, (double) 14.0F);
    /**
     * The block placed at each layout position; the layout itself is chosen from this sapling's
     * own default state.
     */
    private final Block tree;

    public MoneyTreeSaplingBlock(Block tree) {
        super(AbstractBlock.Properties
                .func_200945_a(Material.field_151585_k)
                .func_200942_a()
                .func_200944_c()
                .func_200946_b()
                .func_200947_a(SoundType.field_185850_c));
        this.func_180632_j(this.func_176223_P().func_206870_a(STAGE, 0));
        this.tree = tree;
    }

    @Override
    public VoxelShape func_220053_a(
            BlockState state,
            IBlockReader worldIn,
            BlockPos pos,
            ISelectionContext context) {
        return SHAPE;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
        // Needs a light level of at least 9 above the sapling and a 1-in-1800 roll per tick.
        if (worldIn.func_201696_r(pos.func_177984_a()) >= 9 && random.nextInt(1800) == 0) {
            if (!worldIn.isAreaLoaded(pos, 1)) return; // only grow when the surrounding area is loaded
            placeTree(worldIn, pos, state, random);
        }
    }

    public void placeTree(ServerWorld world, BlockPos pos, BlockState state, Random rand) {
        if (state.func_177229_b(STAGE) == 0) {
            // The first success only stores the next STAGE value with flag 4; no tree is placed
            // yet.
            world.func_180501_a(pos, state.func_235896_a_(STAGE), 4);
        } else {
            // A Forge listener can veto growth here.
            if (!net.minecraftforge.event.ForgeEventFactory.saplingGrowTree(world, rand, pos)) return;

            // Held in an AtomicBoolean because the lambda can't assign a local; any non-air
            // position other than the sapling's own blocks growth.
            AtomicBoolean validPlace = new AtomicBoolean(true);
            MoneyTreeBlock.forEachTreePos(pos, this.func_176223_P(), pos2 -> {
                if (!world.func_180495_p(pos2).func_196958_f() && !pos.equals(pos2)) validPlace.set(false);
            });

            if (validPlace.get()) {
                // Every position, the sapling's included, first gets the plain follower state.
                MoneyTreeBlock.forEachTreePos(pos, this.func_176223_P(), pos2 -> {
                    world.func_180501_a(pos2, this.tree.func_176223_P(), 3);
                });
                // The origin is then rewritten with MASTER true, and its tile entity is flagged as
                // master.
                world.func_180501_a(pos, this.tree.func_176223_P().func_206870_a(MoneyTreeBlock.MASTER, true), 3);
                TileEntity te = world.func_175625_s(pos);
                if (te instanceof MoneyTreeTileEntity) {
                    ((MoneyTreeTileEntity) te).setMaster(true);
                }
                // Runs only after all blocks exist so each tile entity, master included, can
                // receive the origin as its master position.
                MoneyTreeBlock.forEachTreePos(pos, this.func_176223_P(), pos2 -> {
                    TileEntity te2 = world.func_175625_s(pos2);
                    if (te2 instanceof MoneyTreeTileEntity) {
                        ((MoneyTreeTileEntity) te2).setMasterPos(pos);
                    }
                });
            }
        }
    }

    // Bone Meal Support
    public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    public boolean func_180670_a(World worldIn, Random random, BlockPos pos, BlockState state) {
        // Same 0.175% per-attempt chance as the grown tree.
        return random.nextFloat() < 0.00175F;
    }

    public void func_225535_a_(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state) {
        // Bone meal follows the same path as a tick, so the first success only advances STAGE.
        placeTree(worldIn, pos, state, rand);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[] {STAGE});
    }
}
