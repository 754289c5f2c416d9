/*
 * Sapling-like plant that grows into a multi-block money tree. Growth comes from random ticks,
 * which need a light level of at least 9 above the sapling and a 1-in-1800 roll, or from bone
 * meal, which succeeds on 0.175% of uses; both routes call placeTree. The first call only advances
 * STAGE from 0. A later call fires the Forge sapling event, checks that every spot from
 * MoneyTreeBlock.forEachTreePos is air, fills those spots with the tree block facing like the
 * sapling, and turns the sapling's own spot into the MASTER variant whose tile entity the other
 * spots point to.
 */
package com.evravan.nightmarecraft.blocks.moneytree;

import com.evravan.nightmarecraft.tileentities.MoneyTreeTileEntity;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.ForgeEventFactory;

public class MoneyTreeSaplingBlock extends BushBlock implements IGrowable, IMoneyTree {
  public static final IntegerProperty STAGE = BlockStateProperties.field_208137_al;
  protected static final VoxelShape SHAPE =
      Block.func_208617_a(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);
  public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
  /**
   * Kind reported by getTreeType, fixed at construction.
   */
  private MoneyTreeHelper.TREE_TYPE type;
  /**
   * Block whose default state fills every tree spot when the sapling grows.
   */
  private Block tree;

  public MoneyTreeSaplingBlock(MoneyTreeHelper.TREE_TYPE type, final Block tree) {
    super(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c()
        .func_200946_b().func_200947_a(SoundType.field_185850_c));
    // Default state is the first growth stage facing north; placement replaces FACING through
    // func_196258_a.
    this.func_180632_j(
        this.func_176223_P().func_206870_a(STAGE, Integer.valueOf(0)).func_206870_a(FACING, Direction.NORTH));
    this.type = type;
    this.tree = tree;
  }

  @Override
  public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos,
                             ISelectionContext context) {
    return SHAPE;
  }

  /**
   * Performs a random tick on a block.
   */
  public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
    // Once the light test passes, each random tick has a 1/1800 chance, so on average about 1800
    // such ticks pass before placeTree runs.
    if (worldIn.func_201696_r(pos.func_177984_a()) >= 9 && random.nextInt(1800) == 0) {
      // Growth waits until the area within one block of the sapling is loaded.
      if (!worldIn.isAreaLoaded(pos, 1))
        return;
      placeTree(worldIn, pos, state, random);
    }
  }

  public void placeTree(ServerWorld world, BlockPos pos, BlockState state, Random rand) {
    if (state.func_177229_b(STAGE) == 0) {
      // Growth takes two calls: this one only moves STAGE from 0 to its next value, with flag 4 so
      // neighbours get no update, and the tree appears on a later call.
      world.func_180501_a(pos, state.func_235896_a_(STAGE), 4);
    } else {
      // A Forge event listener can cancel the growth; then nothing changes and STAGE stays past 0,
      // so the next call tries again.
      if (!ForgeEventFactory.saplingGrowTree(world, rand, pos)) {
        return;
      }

      // AtomicBoolean serves as a flag the lambda can set, since a captured local must be
      // effectively final. One non-air spot other than the sapling's own blocks the whole tree.
      AtomicBoolean validPlace = new AtomicBoolean(true);
      MoneyTreeBlock.forEachTreePos(pos, state, (pos2) -> {
        if (!world.func_180495_p(pos2).func_196958_f() && !pos.equals(pos2))
          validPlace.set(false);
      });

      if (validPlace.get()) {
        // Flag 3 notifies neighbours and sends each change to clients.
        MoneyTreeBlock.forEachTreePos(pos, state,
            (pos2 -> world.func_180501_a(pos2, tree.func_176223_P().func_206870_a(FACING, state.func_177229_b(FACING)), 3)));

        // The sapling's spot is written after the loop, so it ends as the MASTER variant even if
        // forEachTreePos also yielded it above.
        world.func_180501_a(pos, tree.func_176223_P().func_206870_a(FACING, state.func_177229_b(FACING)).func_206870_a(MoneyTreeBlock.MASTER, true), 3);
        TileEntity te = world.func_175625_s(pos);
        // instanceof also skips a missing tile entity.
        if (te instanceof MoneyTreeTileEntity) {
          ((MoneyTreeTileEntity) te).setMaster(true);
        }
        // Runs after every block exists so each spot's tile entity can be looked up and told where
        // the master is.
        MoneyTreeBlock.forEachTreePos(pos, state, (pos2 -> {
          TileEntity te2 = world.func_175625_s(pos2);
          if (te2 instanceof MoneyTreeTileEntity) {
            ((MoneyTreeTileEntity) te2).setMasterPos(pos);
          } }));
      }
    }
  }

  /**
   * Whether this IGrowable can grow
   */
  public boolean func_176473_a(IBlockReader worldIn, BlockPos pos, BlockState state, boolean isClient) {
    // Bone meal is always accepted; whether it works is decided in func_180670_a.
    return true;
  }

  public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, BlockState state) {
    // Each bone meal use succeeds with chance 0.00175, about one success in 571 uses.
    return rand.nextFloat() < 0.00175F;
  }

  public void func_225535_a_(ServerWorld worldIn, Random rand, BlockPos pos, BlockState state) {
    this.placeTree(worldIn, pos, state, rand);
  }

  public BlockState func_196258_a(BlockItemUseContext context) {
    // Faces opposite the placer's horizontal facing, so the sapling's front points at the player.
    return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
  }

  public BlockState func_185499_a(BlockState state, Rotation rot) {
    // Rotation changes only FACING; STAGE is kept.
    return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
  }

  public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
    // Mirroring is done by rotating FACING, so STAGE is kept here too.
    return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
  }

  protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    // Both properties must be registered here, or setting them on a state fails.
    builder.func_206894_a(STAGE, FACING);
  }

  @Override
  public MoneyTreeHelper.TREE_TYPE getTreeType() {
    return type;
  }
}
