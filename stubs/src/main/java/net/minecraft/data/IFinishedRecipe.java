// Stand-in for Minecraft 1.16.5: IFinishedRecipe (a recipe and its unlock advancement, as JSON).
package net.minecraft.data;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.util.ResourceLocation;

public interface IFinishedRecipe {
	/** serialize: the recipe's own fields */
	void func_218610_a(JsonObject json);

	/** getRecipeJson */
	default JsonObject func_200441_a() {
		JsonObject json = new JsonObject();
		json.addProperty("type", String.valueOf(this.func_218609_c().getRegistryName()));
		this.func_218610_a(json);
		return json;
	}

	/** getID */
	ResourceLocation func_200442_b();

	/** getSerializer */
	IRecipeSerializer<?> func_218609_c();

	/** getAdvancementJson */
	@Nullable
	JsonObject func_200440_c();

	/** getAdvancementID */
	@Nullable
	ResourceLocation func_200443_d();
}
