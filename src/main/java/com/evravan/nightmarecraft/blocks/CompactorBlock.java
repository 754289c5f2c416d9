/*
 * Defines a machine block with a facing, a PHASE from 0 to 4 and the parent's ACTIVE flag, placed
 * facing the player at phase 4. When a different block replaces it, it drops every inventory slot
 * of the machine tile entity before the parent's handling runs. Its shape joins a fixed base with
 * a top piece whose long side turns with the facing. Its tooltip adds a grey description line
 * keyed on the registry name.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.machines.MachineBlock;
import com.evravan.nightmarecraft.machines.MachineTileEntity;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;

public class CompactorBlock extends MachineBlock {
	
	/**
	 * Range 0 to 4 inclusive; the constructor's default is 0, but placement always starts at 4.
	 */
	public static final IntegerProperty PHASE = IntegerProperty.func_177719_a("phase", 0, 4);
	
	 public CompactorBlock(AbstractBlock.Properties properties, int machineID) {
		 super(properties, machineID);
		 
		 this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(PHASE,  0).func_206870_a(ACTIVE, false));
	 }
	 
	 public BlockState func_196258_a(BlockItemUseContext context) {
		 // Faces the opposite of the player's horizontal facing; ACTIVE keeps its default of
		 // false.
		 return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d()).func_206870_a(PHASE, 4);
	 }
	 
	 public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
			// State changes within this same block, such as a PHASE update, skip both the item
			// drop and the parent call.
			if (state.func_177230_c() != newState.func_177230_c()) {
				TileEntity tileEntity = world.func_175625_s(pos);
				if (tileEntity instanceof MachineTileEntity) {
					ItemStackHandler inventory = ((MachineTileEntity)tileEntity).inventory;
					for (int index = 0; index < inventory.getSlots(); index++) {
						// Spills the stack of each slot at this block's position.
						InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), inventory.getStackInSlot(index));
					}
				}
				
				super.func_196243_a(state, world, pos, newState, isMoving);
			}
		}
		
		@Override
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			List<VoxelShape> shapes = new ArrayList<>();
			// Base in sixteenths covers 0.5 to 15.5 across x and z and is 0 to 11 high; the
			// default top is 12 wide in x, 10 deep in z and 11 to 15.5 high.
			VoxelShape base = Block.func_208617_a(8 - 7.5, 0.0D, 8 - 7.5, 8 + 7.5D, 11D, 8 + 7.5D);
			VoxelShape top = Block.func_208617_a(8 - 6.0D, 11D, 8 - 5.0D, 8 + 6D, 11D + 4.5D, 8 + 5.0D);

			// The top is added only for MachineBlock states that carry FACING; otherwise the shape
			// is just the base.
			if ((state.func_177230_c() instanceof MachineBlock)) {
				if (state.func_235901_b_(FACING)) {
					Direction facing = state.func_177229_b(FACING);
					
					if (facing == Direction.NORTH || facing == Direction.SOUTH) {
						// North and south swap the top's extents to 10 in x and 12 in z, so its
						// longer side follows the facing.
						top = Block.func_208617_a(8 - 5.0D, 11D, 8 - 6.0D, 8 + 5.0D, 11D + 4.5D, 8 + 6D);
					}
					
					shapes.add(top);
				}
			}
			
			// Copies the list into the array form the union call takes.
			VoxelShape[] arrayShapes = new VoxelShape[shapes.size()];
			for (int index = 0; index < shapes.size(); index++) {
				arrayShapes[index] = shapes.get(index);
			}
			
			return VoxelShapes.func_216384_a(base, arrayShapes);
		}

	  @Override
	  public void func_190948_a(ItemStack stack, IBlockReader worldIn,
			                     List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		  // Builds the key from the registry name, e.g. description.modid.compactor for
		  // modid:compactor, and shows it grey before the parent's lines.
		  tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", this.getRegistryName())).func_240699_a_(TextFormatting.GRAY));
		  
		  super.func_190948_a(stack, worldIn, tooltip, flagIn);
	  }

	  /**
	   * Shared help components: help0 is a single component, while help1 to help3 are one-element
	   * lists.
	   */
	  public static final ITextComponent help0 = new TranslationTextComponent(
			"tooltip.nightmarecraft.compactor_help0");

	  public static final List<ITextComponent> help1 = Lists.newArrayList(
			new TranslationTextComponent("tooltip.nightmarecraft.compactor_help1")
	  );

	  public static final List<ITextComponent> help2 = Lists.newArrayList(
			new TranslationTextComponent("tooltip.nightmarecraft.compactor_help2")
	  );

	  public static final List<ITextComponent> help3 = Lists.newArrayList(
			new TranslationTextComponent("tooltip.nightmarecraft.compactor_help3")
	  );

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Parent properties first, then PHASE, so every property the constructor's default state
		// sets exists.
		super.func_206840_a(builder);
		builder.func_206894_a(PHASE);
	}
	
}
