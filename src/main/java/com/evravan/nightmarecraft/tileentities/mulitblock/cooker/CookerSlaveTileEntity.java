/*
 * Serves as one part of the cooker multiblock, whose two saved flags decide whether automation may
 * insert into or extract from it. Its insert rules follow the controller's, and when it has a
 * master it reports all sixteen controller slot indices on every face.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.cooker;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.mulitblock.SlaveTileEntity;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.SmokingRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;

public class CookerSlaveTileEntity extends SlaveTileEntity {
	
	/**
	 * Both flags are saved under the keys output and input, and both start false.
	 */
	private boolean shouldOutput = false;
	private boolean shouldInput = false;

	public CookerSlaveTileEntity() {
		super(ModTileEntityTypes.COOKER_SLAVE.get());
	}
	
	public void setShouldOutput(boolean shouldOutput) {
		this.shouldOutput = shouldOutput;
	}
	
	public boolean isShouldOutput() {
		return shouldOutput;
	}
	
	public void setShouldInput(boolean shouldInput) {
		this.shouldInput = shouldInput;
	}
	
	public boolean isShouldInput() {
		return shouldInput;
	}
	
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		shouldOutput = nbt.func_74767_n("output");
		shouldInput = nbt.func_74767_n("input");
		super.func_230337_a_(state, nbt);
	}
	
	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		compound.func_74757_a("output", shouldOutput);
		compound.func_74757_a("input", shouldInput);
		return super.func_189515_b(compound);
	}
	
	@Override
	public boolean func_180462_a(int index, ItemStack stack, Direction side) {
		// Without shouldInput, insertion is always refused; with it, the same rules as the
		// controller apply.
		if(this.shouldInput) {
			if (index >= CookerMasterTileEntity.COOKING_SLOT_START && index < CookerMasterTileEntity.COOKING_SLOT_START + 3) {
				List<SmokingRecipe> recipies = field_145850_b.func_199532_z()
						.func_241447_a_(IRecipeType.field_222152_d);
				for (SmokingRecipe recipe : recipies) {
					NonNullList<Ingredient> input = recipe.func_192400_c();
					for (Ingredient ingredient : input) {
						if (ingredient.test(stack)) {
							return true;
						}
					}
				}
			}
			if (index == CookerMasterTileEntity.SPAWNER_SLOT
					&& Block.func_149634_a(stack.func_77973_b()) instanceof AnimalSpawnerBlock) {
				return this.func_70301_a(CookerMasterTileEntity.SPAWNER_SLOT).func_190926_b();
			}
		}
		return false;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, Direction side) {
		// With shouldOutput set, any slot except the spawner (9) and the cooking inputs (10–12)
		// may be extracted, which leaves loot slots 0–8 and cooked output slots 13–15.
		if(this.shouldOutput && index != 10 && index != 11 && index != 12 && index != CookerMasterTileEntity.SPAWNER_SLOT) return true;
		return super.func_180461_b(index, stack, side);
	}
	
	@Override
	public int[] func_180463_a(Direction side) {
		// Without a master, slot reporting falls back to the superclass.
		if (this.hasMaster()) return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
		return super.func_180463_a(side);
	}

}
