/*
 * Defines the master block of an 8-wide, 7-tall, 8-deep crafter multiblock whose area lies behind
 * the block's facing. Placement is checked as a square through MultiBlockHelper. Placing fills
 * that square with crafter slave blocks and then tags certain slaves as numbered inputs. Breaking
 * the master hands the same facing back to the helper to tear the square down. A right-click on
 * the server opens the master tile entity's screen, and removal spills that tile's upper nine
 * slots and its output slot into the world.
 */
package com.evravan.nightmarecraft.blocks.multiblock.crafter;

import com.evravan.nightmarecraft.blocks.multiblock.base.MultiBlockHelper;
import com.evravan.nightmarecraft.blocks.multiblock.base.XZ.MasterXZBlockBase;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterSlaveTileEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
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
import net.minecraftforge.fml.network.NetworkHooks;

public class CrafterMasterBlock extends MasterXZBlockBase {

	public CrafterMasterBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public boolean canBePlaced(World world, Direction facing, Direction face, BlockPos pos) {
		// Whether the block may be placed depends only on the helper's square check for this
		// facing; the face argument is not used.
		return MultiBlockHelper.canSquareBePlaced(this, world, facing, pos);
	}

	@Override
	public void placeMultiBlock(World world, BlockState state, BlockPos pos) {
		Direction dir = state.func_177229_b(getDirectionProperty());
		// Before the slave square is placed, the block one step against the facing is set to a
		// vanilla block's default state.
		world.func_175656_a(pos.func_177972_a(dir.func_176734_d()), Blocks.field_150348_b.func_176223_P());
		MultiBlockHelper.placeSquareMultiBlock(this, world, dir, pos, ModBlocks.CRAFTER_SLAVE.get());
		
		// Input offsets are relative to the master and depend on the facing. They are read after
		// placeSquareMultiBlock so that slave tiles already stand there. The cast fails if an
		// offset lands on any tile that is not a crafter slave. The array position becomes the
		// slave's index, so the first offset is input 0, the second is input 1, and so on.
		BlockPos[] list = CrafterHelper.getInputFromDirection(dir);
		for (int i = 0; i < list.length; i++) {
			CrafterSlaveTileEntity tile = (CrafterSlaveTileEntity) world.func_175625_s(pos.func_177971_a(list[i]));
			System.out.println(tile);
			tile.setInput(true);
			tile.setIndex(i);
		}
	}

	@Override
	public void onDestroy(World world, BlockState state, BlockPos pos) {
		Direction dir = state.func_177229_b(getDirectionProperty());
		MultiBlockHelper.onSquareDestroy(this, world, dir, pos);
	}

	@Override
	public MultiBlockTileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new CrafterMasterTileEntity();
	}

	@SuppressWarnings("deprecation")
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn,
			BlockRayTraceResult hit) {
		// This flag marks the client copy of the world, which reports success without touching the
		// tile; the screen is opened only in the server branch, through NetworkHooks.
		if (worldIn.field_72995_K) {
			return ActionResultType.SUCCESS;
		} else {
			TileEntity te = worldIn.func_175625_s(pos);
			if (te instanceof CrafterMasterTileEntity) {
				NetworkHooks.openGui((ServerPlayerEntity) player, (CrafterMasterTileEntity) te, pos);
			}
			// CONSUME is returned even when the tile is not a crafter master, so the click is
			// never passed on.
			return ActionResultType.CONSUME;
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return CrafterHelper.getShape(state.func_177229_b(getDirectionProperty()));
	}

	@Override
	public VoxelShape func_196247_c(BlockState state, IBlockReader worldIn, BlockPos pos) {
		Direction dir = state.func_177229_b(getDirectionProperty());

		// The box is centred four blocks behind the facing. For a facing whose x step is 0 and z
		// step is -1, offsetX is 0 and offsetZ is 4. That gives x from -4 to 4, y from 0.00001 to
		// 7 and z from 0 to 8, the same 8, 7, 8 extent that getMultiblockArea reports.
		int radius = 4;

		int offsetX = -dir.func_82601_c() * radius;
		int offsetZ = -dir.func_82599_e() * radius;

		return VoxelShapes.func_197873_a(offsetX - radius, 0.00001f, offsetZ - radius, offsetX + radius, 7, offsetZ + radius);
	}
	
	@Override
	protected void dropItems(World world, BlockPos pos) {
		if (!world.func_201670_d()) {
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof CrafterMasterTileEntity) {
				// Only slots 9 to 17 (i + 9 for i = 0..8) and the output slot are spilled; slots 0
				// to 8 stay in the tile. Each slot is set to the empty stack before its entity is
				// added, so the tile no longer lists the stack once the item exists.
				for (int i = 0; i < 9; i++) {
					ItemStack stack = ((CrafterMasterTileEntity) tile).func_70301_a(i + 9);
					if (!stack.func_190926_b()) {
						// Every dropped stack spawns at the centre of the master block.
						ItemEntity item = new ItemEntity(world, pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.5f, pos.func_177952_p() + 0.5f, stack);
						((CrafterMasterTileEntity) tile).func_70299_a(i + 9, ItemStack.field_190927_a);
						world.func_217376_c(item);
					}
				}
				
				ItemStack stack = ((CrafterMasterTileEntity) tile).func_70301_a(CrafterMasterTileEntity.OUTPUT_ID);
				if (!stack.func_190926_b()) {
					ItemEntity item = new ItemEntity(world, pos.func_177958_n() + 0.5f, pos.func_177956_o() + 0.5f, pos.func_177952_p() + 0.5f, stack);
					((CrafterMasterTileEntity) tile).func_70299_a(CrafterMasterTileEntity.OUTPUT_ID, ItemStack.field_190927_a);
					world.func_217376_c(item);
				}
			}
		}
	}
	
	@Override
	public void func_190948_a(ItemStack stack, final @Nullable IBlockReader worldIn, final List<ITextComponent> tooltip, final ITooltipFlag flagIn) {
		// The gray description line uses a translation key built from "description" and the
		// registry name, and it goes before any lines the superclass appends.
		tooltip.add((new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())))
				.func_240699_a_(TextFormatting.GRAY));
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public Vector3i getMultiblockArea() {
		// Width, height and depth of the structure, matching the box built in func_196247_c.
		return new Vector3i(8, 7, 8);
	}
}
