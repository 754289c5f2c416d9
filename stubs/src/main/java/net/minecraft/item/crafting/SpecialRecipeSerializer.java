// Stand-in for Minecraft 1.16.5: SpecialRecipeSerializer (makes a special recipe from its id).
package net.minecraft.item.crafting;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SpecialRecipeSerializer<T extends IRecipe<?>> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T> {
	private final Function<ResourceLocation, T> field_222176_t;

	public SpecialRecipeSerializer(Function<ResourceLocation, T> factory) {
		this.field_222176_t = factory;
	}

	@Override
	public T func_199425_a_(ResourceLocation recipeId, JsonObject json) {
		return this.field_222176_t.apply(recipeId);
	}

	@Override
	public T func_199426_a_(ResourceLocation recipeId, PacketBuffer buffer) {
		return this.field_222176_t.apply(recipeId);
	}

	@Override
	public void func_199427_a_(PacketBuffer buffer, T recipe) {
	}
}
