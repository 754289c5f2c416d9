/*
 * Runs one furnace-recipe job at a time against an input slot and an output slot of a given
 * IInventory, driven by calls to update. While a result is held, each update adds step to timer.
 * Once timer reaches time, the result is merged into the output slot and the job ends. In that
 * same update a new job may start, if the input matches a recipe from the world and the output
 * slot can take the result. Nothing happens until setWorld is called. The held result and timer
 * are saved under keys suffixed with name, so several modules can share one tag.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.cooker;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class CookerFurnaceModule {
	
	private ItemStack currentRecipeOutput = ItemStack.field_190927_a;
	private final int inputSlot;
	private final int outputSlot;
	private final int time;
	private final String name;
	private int timer = 0;
	/**
	 * Added to timer per update. With time 200, step 1 finishes a job in 200 updates and step 4 in
	 * 50.
	 */
	private int step = 1;
	private IInventory tile;
	private World world;
	private boolean isRunning = false;

	public CookerFurnaceModule(IInventory tile, String name, int inputSlot, int outputSlot, int time) {
		this.name = name;
		this.inputSlot = inputSlot;
		this.outputSlot = outputSlot;
		this.time = time;
		this.tile = tile;
	}
	
	public void setWorld(World world) {
		this.world = world;
	}
	
	public void setStep(int step) {
		this.step = step;
	}

	public boolean isRunning() {
		return !currentRecipeOutput.func_190926_b();
	}

	public void update() {
		// Without a world there is no recipe lookup, so the module stays idle.
		if(world == null)
			return;
		
		if (!currentRecipeOutput.func_190926_b()) {
			timer += step;

			// Finishing comes before the check below so the next job can start in the same update.
			if (timer >= time) {
				outputCookingIntoSlot();
				currentRecipeOutput = ItemStack.field_190927_a;
			}
		}

		if (currentRecipeOutput.func_190926_b()) {
			isRunning = false;
			tryStartCooking();
		}
	}

	private void outputCookingIntoSlot() {
		ItemStack currentOutput = tile.func_70301_a(outputSlot);

		if (currentOutput.func_190926_b()) {
			tile.func_70299_a(outputSlot, currentRecipeOutput.func_77946_l());
		} else {
			// Builds a new stack of the held item with both func_190916_E values added. canStart
			// compared the same sum with func_77976_d when the job began.
			tile.func_70299_a(outputSlot, new ItemStack(currentRecipeOutput.func_77973_b(),
					currentOutput.func_190916_E() + currentRecipeOutput.func_190916_E()));
		}
	}

	private void tryStartCooking() {
		ItemStack output = getCookingOutput();
		if (output.func_190926_b())
			return;

		if (canStart(output)) {
			currentRecipeOutput = output.func_77946_l();
			timer = 0;
			// The input stack is acted on when the job starts, not when it ends. A saved job
			// therefore keeps only its result and timer.
			tile.func_70301_a(inputSlot).func_190918_g(1);
			isRunning = true;
		}
	}

	private ItemStack getCookingOutput() {
		ItemStack input = tile.func_70301_a(inputSlot);
		if (input.func_190926_b())
			return ItemStack.field_190927_a;
		
		// The first recipe with any ingredient that accepts the input wins, in the order of the
		// returned list.
		List<FurnaceRecipe> recipies = world.func_199532_z().func_241447_a_(IRecipeType.field_222150_b);
		for(FurnaceRecipe recipe : recipies) {
			NonNullList<Ingredient> inputs = recipe.func_192400_c();
			for(Ingredient ingredient : inputs) {
				if(ingredient.test(input))
					return recipe.func_77571_b();
			}
		}

		return ItemStack.field_190927_a;
	}

	private boolean canStart(ItemStack output) {
		ItemStack currentOutput = tile.func_70301_a(outputSlot);
		
		if (currentOutput.func_190926_b()) {
			return true;
		}
		
		// Requires func_77969_a to match. For example, with func_190916_E giving 60 for the slot
		// and 4 for the result, and func_77976_d giving 64, 64 >= 64 and the job may start; at 61
		// it may not.
		if (currentOutput.func_77969_a(output) 
				&& currentOutput.func_77976_d() >= currentOutput.func_190916_E() + output.func_190916_E()) {
			return true;
		}
		
		return false;
	}

	public void read(BlockState state, CompoundNBT nbt) {
		// Only the held result and timer are restored; step, the slots and the world come from
		// elsewhere.
		this.currentRecipeOutput = ItemStack.func_199557_a(nbt.func_74775_l("output_" + name));
		this.timer = nbt.func_74762_e("timer_" + name);
	}

	public CompoundNBT write(CompoundNBT compound) {
		CompoundNBT outputNBT = new CompoundNBT();
		this.currentRecipeOutput.func_77955_b(outputNBT);

		compound.func_218657_a("output_" + name, outputNBT);
		compound.func_74768_a("timer_" + name, this.timer);

		return compound;
	}
}
