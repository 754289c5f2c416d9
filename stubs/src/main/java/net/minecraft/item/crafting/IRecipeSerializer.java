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

		@Override
		public T func_199425_a_(ResourceLocation recipeId, JsonObject json) {
			throw new UnsupportedOperationException("vanilla recipe JSON is not read by the stand-in: " + recipeId);
		}

		@Override
		public T func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer) {
			return null;
		}

		@Override
		public void func_199427_a_(PacketBuffer buffer, T recipe) {
		}
	}
}
