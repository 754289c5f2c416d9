/*
 * Defines a two-cell wall-mounted block: a thin panel that hangs against the solid block behind
 * its facing and fills the placed cell plus the cell above it. Placement requires the cell above
 * to be below y 256 and replaceable, prefers a facing whose supporting wall is solid, and records
 * waterlogging. Once the block is placed, the server writes a TOP copy of the state into the cell
 * above. Only the BOTTOM cell carries a tile entity, and the block skips its baked model for
 * entity-style rendering. Losing the supporting wall turns a cell to air, and harvesting either
 * cell removes its partner on the server.
 */
package com.evravan.nightmarecraft.blocks.divinedish;

import com.evravan.nightmarecraft.blocks.divinedish.tileentity.DivineDishRecipeTileEntity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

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
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public class DivineDishRecipeBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Shapes in pixel units (0 to 16): a panel 16 wide and 2 deep running from y 2.5 to 16.5, so
	 * it reaches half a pixel into the cell above. For NORTH the panel sits at z 14 to 16, the
	 * side that backs onto the supporting block checked in func_196260_a.
	 */
	private static final Map<Direction, VoxelShape> SHAPES = Maps.newEnumMap(ImmutableMap.of(Direction.NORTH, Block.func_208617_a(0.0D, 2.5D, 14.0D, 16.0D, 16.5D, 16.0D), Direction.SOUTH, Block.func_208617_a(0.0D, 2.5D, 0.0D, 16.0D, 16.5D, 2.0D), Direction.EAST, Block.func_208617_a(0.0D, 2.5D, 0.0D, 2.0D, 16.5D, 16.0D), Direction.WEST, Block.func_208617_a(14.0D, 2.5D, 0.0D, 16.0D, 16.5D, 16.0D)));
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
	public static final EnumProperty<DivineDishBlockPart> PART;
   
	public DivineDishRecipeBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
				.func_200948_a(1.0f, 1.0f)
				.func_226896_b_() // nonOpaque()
				.func_200947_a(SoundType.field_222470_q));
		
		// Every placement starts from this default of facing north, dry and BOTTOM.
		this.func_180632_j(this.func_176223_P()
			.func_206870_a(FACING, Direction.NORTH)
			.func_206870_a(WATERLOGGED, false)
			.func_206870_a(PART, DivineDishBlockPart.BOTTOM));
	}
	
	/**
	 * Only the BOTTOM cell gets a tile entity, so per-dish data lives in one place.
	 * createTileEntity does not check the part itself and relies on this gate.
	 */
	public boolean hasTileEntity(BlockState state) {
		return state.func_177229_b(PART) == DivineDishBlockPart.BOTTOM;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new DivineDishRecipeTileEntity();
	}
	
	/**
	 * Skips the baked block model, so the block is drawn as an animated entity-style block.
	 */
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Nullable 
	public BlockState func_196258_a(BlockItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a().func_177984_a();
		BlockState state = world.func_180495_p(pos);
		if (pos.func_177956_o() < 256 && state.func_196953_a(context)) {

			BlockState blockstate = this.func_176223_P();

			// Waterlogging is read from the target cell, not from the cell above.
			FluidState fluidstate = context.func_195991_k().func_204610_c(context.func_195995_a());

			IWorldReader iworldreader = context.func_195991_k();
			BlockPos blockpos = context.func_195995_a();

			Direction[] adirection = context.func_196009_e();

			for (Direction direction : adirection) {
				if (direction.func_176740_k().func_176722_c()) {
					Direction opposite = direction.func_176734_d();
					blockstate = blockstate.func_206870_a(FACING, opposite);
					if (blockstate.func_196955_c(iworldreader, blockpos)) {
						return blockstate.func_206870_a(WATERLOGGED,
								Boolean.valueOf(fluidstate.func_206886_c() == Fluids.field_204546_a));
					}
				}
			}

			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}
		return null;
	}
	
	@Override
	public BlockState func_196271_a(
      BlockState stateIn,
      Direction facing,
      BlockState facingState,
      IWorld worldIn,
      BlockPos currentPos,
      BlockPos facingPos
   ) {
		// Keeps water in a waterlogged block flowing by scheduling a water tick on every neighbor
		// change.
		if (stateIn.func_177229_b(WATERLOGGED)) {
			worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a,
					Fluids.field_204546_a.func_205569_a(worldIn));
		}
		// Only a change on the side the panel hangs from (the neighbor direction opposite FACING)
		// can break it. If that support is no longer solid, the cell becomes air.
		return facing.func_176734_d() == stateIn.func_177229_b(FACING)
        && !stateIn.func_196955_c(worldIn, currentPos) 
        ? Blocks.field_150350_a.func_176223_P() 
        : super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return SHAPES.get(state.func_177229_b(FACING));
	}
	
	@Override
	public FluidState func_204507_t(BlockState state) {
	      // Reports still water while waterlogged, so the water behaves as a source inside the
	      // block.
	      return state.func_177229_b(WATERLOGGED)  
	      ? Fluids.field_204546_a.func_207204_a(false) 
	      : super.func_204507_t(state);
	}
	
	public BlockState func_185499_a(BlockState state, Rotation rot) {
	      return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}
	
	public boolean func_181623_g() { 
		return true;
	}
	   
	/**
	 * Mirroring is converted into the matching rotation of the facing.
	 */
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
	      return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
	
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// All three properties must be registered here for the defaults set in the constructor to
		// exist.
		builder.func_206894_a(FACING, WATERLOGGED, PART);
	}
	
	/**
	 * On the server only, writes the placed state into the cell above as the TOP cell, so it
	 * shares the same facing and waterlogging. It then updates the blocks around the bottom cell.
	 */
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	      if (!worldIn.field_72995_K) {
	         BlockPos blockpos = pos.func_177984_a();
	         worldIn.func_180501_a(blockpos, state.func_206870_a(PART, DivineDishBlockPart.TOP), 3);
	         worldIn.func_230547_a_(pos, Blocks.field_150350_a);
	         state.func_235734_a_(worldIn, pos, 3);
	      }

	}
	
	/**
	 * Valid only when the block one step opposite FACING, behind the panel, has a solid material.
	 * This check is used both at placement and on neighbor changes.
	 */
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		return worldIn.func_180495_p(pos.func_177972_a(state.func_177229_b(FACING).func_176734_d()))
				.func_185904_a().func_76220_a();
	}
	
	/**
	 * A TOP cell destroys the cell below without drops, and a BOTTOM cell destroys the cell above
	 * with drops. Because bottomPos is always pos, the final check passes only for a BOTTOM cell,
	 * which is then destroyed here with drops as well. For a TOP cell, its own removal is left to
	 * normal breaking.
	 */
	protected static void destroyParts(World worldIn, BlockPos pos, BlockState state) {
		DivineDishBlockPart part = state.func_177229_b(PART);
		BlockPos bottomPos = pos;
		if (part == DivineDishBlockPart.TOP)
			worldIn.func_175655_b(pos.func_177977_b(), false);
		else
			worldIn.func_175655_b(pos.func_177984_a(), true);

		BlockState blockState = worldIn.func_180495_p(bottomPos);
		if (blockState.func_177230_c() == state.func_177230_c()
				&& blockState.func_177229_b(PART) == DivineDishBlockPart.BOTTOM) {
			worldIn.func_175655_b(pos, true);
		}
	}

	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
		if (!worldIn.field_72995_K) {
			// Partner cells are removed on the server only, and clients learn of it through block
			// updates.
			destroyParts(worldIn, pos, state);
		}

		super.func_176208_a(worldIn, pos, state, player);
	}
	
	static {
		// This name is the key used for the property in saved block states and blockstate JSON.
		PART = EnumProperty.func_177709_a("divine_dish_recipe_block_part", DivineDishBlockPart.class);
	}
}
