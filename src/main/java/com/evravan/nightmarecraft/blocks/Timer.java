/*
 * A thin block that faces a horizontal direction and acts as a redstone source. Its output depends
 * only on its LIT state: 15 on every side when lit and 0 otherwise, for both weak and strong
 * power. Every placed block gets a TimerTileEntity. On the server, a right click opens that tile
 * entity's screen for the player. Nothing in this class sets LIT to true. Facing comes from the
 * placing player, and drawing is left to the tile entity renderer.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RedstoneTorchBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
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
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class Timer extends RotatableBlock {

	/**
	 * Reuses the redstone torch's lit property object, so states and models keyed on it line up
	 * with that property.
	 */
	public static final BooleanProperty LIT = RedstoneTorchBlock.field_196528_a;

	public Timer() {
		// Copies all block properties from an existing vanilla block.
		super(AbstractBlock.Properties.func_200950_a(Blocks.field_196633_cV));
		// A freshly placed timer starts unlit and facing NORTH, so it emits 0 until its state
		// changes.
		func_180632_j(this.func_176223_P().func_206870_a(LIT, false).func_206870_a(FACING, Direction.NORTH));
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	/**
	 * Get the redstone power emitted on one side.
	 */
	public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		// The side is ignored: the same 15-or-0 level goes out in all six directions.
		return blockState.func_177229_b(LIT) ? 15 : 0;
	}

	/**
	 * Get the strong redstone power emitted on one side.
	 */
	@Override
	public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
		return blockState.func_177229_b(LIT) ? 15 : 0;
	}

	@Override
	public boolean func_149744_f(BlockState state) {
		// Reports the block as a power source so that neighbours ask it for the two power levels
		// above.
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TimerTileEntity();
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Facing follows the placing player's horizontal facing; LIT keeps its default of false.
		return this.func_176223_P().func_206870_a(FACING, context.func_195992_f());
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// A full-width slab 0.0625 of a block high, which is one pixel, used for every state and
		// every context.
		return VoxelShapes.func_197873_a(0D, 0D, 0D, 1D, 0.0625D, 1D);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// The parent registers FACING; LIT must also be added here, or the default state set in
		// the constructor would refer to a property this block does not have.
		super.func_206840_a(builder);
		builder.func_206894_a(LIT);
	}

	/////////GUI/////////
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit)
	{
		// On the client the click simply reports success; the screen is opened only from the
		// server.
		if (worldIn.field_72995_K)
		{
			return ActionResultType.SUCCESS;
		}
		else
		{
			TileEntity te = worldIn.func_175625_s(pos);
			if (te instanceof TimerTileEntity)
			{
				// The block position is sent along with the open request so that the client-side
				// screen can find the same tile entity.
				NetworkHooks.openGui((ServerPlayerEntity)player, (TimerTileEntity)te, pos);
			}

			// The server answers CONSUME even when no TimerTileEntity was found, so the click is
			// used up either way.
			return ActionResultType.CONSUME;
		}
	}
	
	@Override
	public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		// The translation key is built from "description" and the block's registry name, shown in
		// gray, and placed before whatever the parent adds.
		tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName()))
				.func_240699_a_(TextFormatting.GRAY));
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}
}
