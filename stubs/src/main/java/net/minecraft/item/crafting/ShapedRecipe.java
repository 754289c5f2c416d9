// Stand-in for Minecraft 1.16.5: ShapedRecipe (a width x height grid of ingredients).
package net.minecraft.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe implements ICraftingRecipe {
	private final int recipeWidth;
	private final int recipeHeight;
	private final NonNullList<Ingredient> recipeItems;
	private final ItemStack recipeOutput;
	private final ResourceLocation id;
	private final String group;

	public ShapedRecipe(ResourceLocation idIn, String groupIn, int recipeWidthIn, int recipeHeightIn, NonNullList<Ingredient> recipeItemsIn, ItemStack recipeOutputIn) {
		this.id = idIn;
		this.group = groupIn;
		this.recipeWidth = recipeWidthIn;
		this.recipeHeight = recipeHeightIn;
		this.recipeItems = recipeItemsIn;
		this.recipeOutput = recipeOutputIn;
	}

	@Override
	public ResourceLocation func_199560_c() {
		return this.id;
	}

	@Override
	public IRecipeSerializer<?> func_199559_b() {
		return IRecipeSerializer.field_222157_a;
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
	public boolean func_194133_a(int width, int height) {
		return width >= this.recipeWidth && height >= this.recipeHeight;
	}

	@Override
	public boolean func_77569_a(CraftingInventory inv, World worldIn) {
		for (int i = 0; i <= inv.func_174922_i() - this.recipeWidth; ++i) {
			for (int j = 0; j <= inv.func_174923_h() - this.recipeHeight; ++j) {
				if (this.checkMatch(inv, i, j, true) || this.checkMatch(inv, i, j, false)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean checkMatch(CraftingInventory craftingInventory, int x, int y, boolean mirrored) {
		for (int i = 0; i < craftingInventory.func_174922_i(); ++i) {
			for (int j = 0; j < craftingInventory.func_174923_h(); ++j) {
				int k = i - x;
				int l = j - y;
				Ingredient ingredient = Ingredient.field_193370_a;
				if (k >= 0 && l >= 0 && k < this.recipeWidth && l < this.recipeHeight) {
					ingredient = mirrored ? this.recipeItems.get(this.recipeWidth - k - 1 + l * this.recipeWidth) : this.recipeItems.get(k + l * this.recipeWidth);
				}
				if (!ingredient.test(craftingInventory.func_70301_a(i + j * craftingInventory.func_174922_i()))) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(CraftingInventory inv) {
		return this.func_77571_b().func_77946_l();
	}

	/** getWidth */
	public int func_192403_f() {
		return this.recipeWidth;
	}

	/** getHeight */
	public int func_192404_g() {
		return this.recipeHeight;
	}

	/** deserializeItem: {"item": id, "count": n} */
	public static ItemStack func_199798_a(JsonObject json) {
		String id = JSONUtils.func_151200_h(json, "item");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null) {
			throw new JsonSyntaxException("Unknown item '" + id + "'");
		}
		int count = JSONUtils.func_151208_a(json, "count", 1);
		ItemStack stack = new ItemStack(item, count);
		// A "data" key is not checked here and is quietly ignored, unlike Minecraft, which throws
		// a JsonParseException ("Disallowed data tag found") for it.
		if (json.has("nbt")) {
			try {
				stack.func_77982_d(net.minecraft.nbt.JsonToNBT.func_180713_a(json.get("nbt").isJsonObject() ? json.get("nbt").toString() : JSONUtils.func_151200_h(json, "nbt")));
			} catch (com.mojang.brigadier.exceptions.CommandSyntaxException e) {
				throw new JsonSyntaxException("Invalid nbt tag: " + e.getMessage());
			}
		}
		return stack;
	}
}
