/*
 * Defines the master of a two-block sorter. The master sits at the placed position and one sorter
 * slave sits one step along its six-way FACING. A separate HORIZONTAL_FACING property, copied onto
 * the slave, records a turn. Placement checks that both spots are free of movement-blocking
 * material, then sets the slave and tells its tile where the master is. Right-clicking the master
 * records the held item's type as the filter, and destroying the master removes both blocks.
 */
package com.evravan.nightmarecraft.blocks.multiblock.sorter;

import com.evravan.nightmarecraft.blocks.multiblock.base.XYZ.MasterXYZBlockBase;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.SlaveTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterMasterTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class SorterMasterBlock extends MasterXYZBlockBase {

	/**
	 * Each shape pairs the master's unit cube with the neighbouring cube in the named direction,
	 * where placeMultiBlock puts the slave. DOWN, WEST and NORTH list the larger bound first; the
	 * underlying box orders each pair, so DOWN spans y from -1 to 1.
	 */
	private static VoxelShape UP = VoxelShapes.func_197873_a(0, 0, 0, 1, 2, 1);
	private static VoxelShape DOWN = VoxelShapes.func_197873_a(0, 1, 0, 1, -1, 1);
	private static VoxelShape EAST = VoxelShapes.func_197873_a(0, 0, 0, 2, 1, 1);
	private static VoxelShape WEST = VoxelShapes.func_197873_a(1, 0, 0, -1, 1, 1);
	private static VoxelShape SOUTH = VoxelShapes.func_197873_a(0, 0, 0, 1, 1, 2);
	private static VoxelShape NORTH = VoxelShapes.func_197873_a(0, 0, 1, 1, 1, -1);

	/**
	 * A second six-valued facing, kept apart from FACING; placement fills it from the placement
	 * context and the slave's click handler turns it.
	 */
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.func_196962_a("horizontal_facing", Direction.NORTH, Direction.EAST, Direction.SOUTH,
			Direction.WEST, Direction.UP, Direction.DOWN);

	public SorterMasterBlock(AbstractBlock.Properties properties) {
		super(properties);
		// The default state starts both facings at NORTH.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(HORIZONTAL_FACING, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// HORIZONTAL_FACING is registered here, and the superclass call adds the remaining
		// properties, including the FACING used in the default state.
		builder.func_206894_a(HORIZONTAL_FACING);
		super.func_206840_a(builder);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// On top of whatever state the base class chooses, HORIZONTAL_FACING is set to the
		// opposite of the context's horizontal facing.
		return super.func_196258_a(context).func_206870_a(HORIZONTAL_FACING, context.func_195992_f().func_176734_d());
	}

	@SuppressWarnings("deprecation")
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		TileEntity te = world.func_175625_s(pos);

		if (te instanceof SorterMasterTileEntity) {
			SorterMasterTileEntity sorter = ((SorterMasterTileEntity) te);
			ItemStack stack = player.func_184614_ca();

			// Only the item type is kept: a new one-item stack without the held stack's count or
			// tag data. SUCCESS follows whenever the tile is a sorter master; otherwise the base
			// class handles the click.
			sorter.setToFilter(new ItemStack(stack.func_77973_b()));

			return ActionResultType.SUCCESS;
		}

		return super.func_225533_a_(state, world, pos, player, handIn, hit);
	}

	@Override
	public boolean canBePlaced(World world, Direction direction, Direction face, BlockPos pos) {
		// Both the master's own spot and the neighbour across the clicked face must hold material
		// that does not block movement.
		return !world.func_180495_p(pos).func_185904_a().func_76230_c() && !world.func_180495_p(pos.func_177972_a(face)).func_185904_a().func_76230_c();
	}

	@Override
	public void placeMultiBlock(World world, BlockState state, BlockPos pos) {
		Direction dir = state.func_177229_b(getDirectionProperty());
		// The slave goes one step along FACING with both facings copied from the master, and its
		// tile then receives the master position. If no SlaveTileEntity is found there, the link
		// step is skipped without error.
		world.func_175656_a(pos.func_177972_a(dir), ModBlocks.SORTER_SLAVE.get().func_176223_P().func_206870_a(getDirectionProperty(), dir).func_206870_a(HORIZONTAL_FACING, state.func_177229_b(HORIZONTAL_FACING)));
		
		TileEntity tile = world.func_175625_s(pos.func_177972_a(dir));
		if (tile instanceof SlaveTileEntity) {
			((SlaveTileEntity) tile).setMaster(pos);
		}
	}

	@Override
	public void onDestroy(World world, BlockState state, BlockPos pos) {
		Direction dir = state.func_177229_b(getDirectionProperty());

		// The drop flag is true for the master and false for the slave.
		world.func_175655_b(pos, true);
		world.func_175655_b(pos.func_177972_a(dir), false);
	}

	@Override
	public MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new SorterMasterTileEntity();
	}

	@Override
	public Vector3i getMultiblockArea() {
		// One wide, two tall and one deep, although the second block follows FACING and can lie to
		// the side of the master or below it.
		return new Vector3i(1, 2, 1);
	}

	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		Direction dir = state.func_177229_b(getDirectionProperty());

		switch (dir) {
		case UP:
			return UP;
		case DOWN:
			return DOWN;
		case EAST:
			return EAST;
		case WEST:
			return WEST;
		case SOUTH:
			return SOUTH;
		case NORTH:
		default:
			return NORTH;
		}
	}

	@Override
	public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// This shape comes from VoxelShapes.func_197880_a rather than the two-block outline used
		// in func_220053_a.
		return VoxelShapes.func_197880_a();
	}
	
	@Override
	public void func_190948_a(ItemStack stack, final @Nullable IBlockReader worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		tooltip.add((new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())))
				.func_240699_a_(TextFormatting.GRAY));
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}
}
