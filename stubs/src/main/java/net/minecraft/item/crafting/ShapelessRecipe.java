// Stand-in for Minecraft 1.16.5: ShapelessRecipe (ingredients in any arrangement).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ShapelessRecipe implements ICraftingRecipe {
	private final ResourceLocation id;
	private final String group;
	private final ItemStack recipeOutput;
	private final NonNullList<Ingredient> recipeItems;

	public ShapelessRecipe(ResourceLocation idIn, String groupIn, ItemStack recipeOutputIn, NonNullList<Ingredient> recipeItemsIn) {
		this.id = idIn;
		this.group = groupIn;
		this.recipeOutput = recipeOutputIn;
		this.recipeItems = recipeItemsIn;
	}

	@Override
	public ResourceLocation func_199560_c() {
		return this.id;
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() {
		return IRecipeSerializer.field_222158_b;
	}

	@Override
	public String func_193358_e() {
		return this.group;
	}

	@Override
	public ItemStack func_77571_b() {
		return this.recipeOutput;
	}

	@Override
	public NonNullList<Ingredient> func_192400_c() {
		return this.recipeItems;
	}

	@Override
	public boolean func_77569_a(CraftingInventory inv, World worldIn) {
		List<ItemStack> inputs = new ArrayList<>();
		for (int j = 0; j < inv.func_70302_i_(); ++j) {
			ItemStack stack = inv.func_70301_a(j);
			if (!stack.func_190926_b()) {
				inputs.add(stack);
			}
		}
		if (inputs.size() != this.recipeItems.size()) {
			return false;
		}
		List<Ingredient> left = new ArrayList<>(this.recipeItems);
		// Each stack takes the first unused ingredient it passes, with no backtracking.
		// Ingredients [A or B, A] against stacks A then B fail here, though Minecraft's matcher
		// pairs B with the first and A with the second.
		for (ItemStack stack : inputs) {
			boolean found = false;
			for (int i = 0; i < left.size(); i++) {
				if (left.get(i).test(stack)) {
					left.remove(i);
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(CraftingInventory inv) {
		return this.recipeOutput.func_77946_l();
	}

	@Override
	public boolean func_194133_a(int width, int height) {
		return width * height >= this.recipeItems.size();
	}
}
