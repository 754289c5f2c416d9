// Stand-in for Minecraft 1.16.5: IRecipeSerializer (reads a recipe from JSON or a buffer, writes it to a buffer).
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipeSerializer<T extends IRecipe<?>> extends IForgeRegistryEntry<IRecipeSerializer<?>> {
	/** CRAFTING_SHAPED */
	IRecipeSerializer<ShapedRecipe> field_222157_a = new NamedSerializer<>("crafting_shaped");
	/** CRAFTING_SHAPELESS */
	IRecipeSerializer<ShapelessRecipe> field_222158_b = new NamedSerializer<>("crafting_shapeless");
	/** SMELTING */
	IRecipeSerializer<FurnaceRecipe> field_222171_o = new NamedSerializer<>("smelting");
	/** BLASTING */
	IRecipeSerializer<AbstractCookingRecipe> field_222172_p = new NamedSerializer<>("blasting");
	/** SMOKING */
	IRecipeSerializer<SmokingRecipe> field_222173_q = new NamedSerializer<>("smoking");
	/** CAMPFIRE_COOKING */
	IRecipeSerializer<AbstractCookingRecipe> field_222174_r = new NamedSerializer<>("campfire_cooking");

	/** read from JSON */
	T func_199425_a_(ResourceLocation recipeId, JsonObject json);

	/** read from a buffer */
	@Nullable
	T func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer);

	/** write to a buffer */
	void func_199427_a_(PacketBuffer buffer, T recipe);

	/** A vanilla serializer known by its name only (the data run writes its id into recipe JSON). */
	final class NamedSerializer<T extends IRecipe<?>> extends net.minecraftforge.registries.ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T> {
		NamedSerializer(String name) {
			this.setRegistryName("minecraft", name);
			net.minecraftforge.registries.ForgeRegistries.RECIPE_SERIALIZERS.register(this);
		}

		/** reads the JSON the data run writes for shaped, shapeless, smelting and smoking recipes */
		@Override
		@SuppressWarnings("unchecked")
		public T func_199425_a_(ResourceLocation recipeId, JsonObject json) {
			String group = json.has("group") ? json.get("group").getAsString() : "";
			String type = this.getRegistryName().func_110623_a();
			switch (type) {
			case "crafting_shaped": {
				com.google.gson.JsonArray rows = json.getAsJsonArray("pattern");
				JsonObject key = json.getAsJsonObject("key");
				// Rows of unequal length are accepted and padded with the empty ingredient up to
				// the longest row, and empty edge rows and columns are kept; Minecraft rejects
				// rows of different width and trims empty edges.
				int height = rows.size();
				int width = 0;
				for (int i = 0; i < height; ++i) {
					width = Math.max(width, rows.get(i).getAsString().length());
				}
				net.minecraft.util.NonNullList<Ingredient> items = net.minecraft.util.NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
				for (int y = 0; y < height; ++y) {
					String row = rows.get(y).getAsString();
					for (int x = 0; x < row.length(); ++x) {
						String symbol = String.valueOf(row.charAt(x));
						if (!" ".equals(symbol)) {
							// Key symbols that the pattern never uses pass unnoticed here, while
							// Minecraft throws for them.
							if (!key.has(symbol)) {
								throw new com.google.gson.JsonSyntaxException("Pattern references symbol '" + symbol + "' but it's not defined in the key");
							}
							items.set(x + width * y, Ingredient.func_199802_a(key.get(symbol)));
						}
					}
				}
				return (T) new ShapedRecipe(recipeId, group, width, height, items, ShapedRecipe.func_199798_a(json.getAsJsonObject("result")));
			}
			case "crafting_shapeless": {
				net.minecraft.util.NonNullList<Ingredient> items = net.minecraft.util.NonNullList.func_191196_a();
				// The ingredient count is not checked and empty entries are kept, where Minecraft
				// rejects a list with none or more than nine.
				for (com.google.gson.JsonElement element : json.getAsJsonArray("ingredients")) {
					items.add(Ingredient.func_199802_a(element));
				}
				return (T) new ShapelessRecipe(recipeId, group, ShapedRecipe.func_199798_a(json.getAsJsonObject("result")), items);
			}
			case "smelting":
			case "smoking": {
				Ingredient ingredient = Ingredient.func_199802_a(json.get("ingredient"));
				com.google.gson.JsonElement result = json.get("result");
				net.minecraft.item.ItemStack stack = result.isJsonObject() ? ShapedRecipe.func_199798_a(result.getAsJsonObject())
						: new net.minecraft.item.ItemStack(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation(result.getAsString())));
				float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
				boolean smelting = "smelting".equals(type);
				int cookingTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : smelting ? 200 : 100;
				return (T) (smelting ? new FurnaceRecipe(recipeId, group, ingredient, stack, experience, cookingTime)
						: new SmokingRecipe(recipeId, group, ingredient, stack, experience, cookingTime));
			}
			// Blasting and campfire JSON throws here, where Minecraft reads it like smelting.
			default:
				throw new UnsupportedOperationException("minecraft:" + type + " recipe JSON is not read by the stand-in: " + recipeId);
			}
		}

		@Override
		public T func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer) {
			// Returns null without reading the buffer, where Minecraft rebuilds the recipe from
			// it.
			return null;
		}

		/**
		 * Writes nothing, where Minecraft writes the recipe to the buffer.
		 */
		@Override
		public void func_199427_a_(PacketBuffer buffer, T recipe) {
		}
	}
}
