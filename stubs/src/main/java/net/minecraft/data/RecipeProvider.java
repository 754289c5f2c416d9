// Stand-in for Minecraft 1.16.5: RecipeProvider (collects recipes and writes recipe and advancement JSON).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.MinMaxBounds;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

public class RecipeProvider implements IDataProvider {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	protected final DataGenerator generator;

	public RecipeProvider(DataGenerator generatorIn) {
		this.generator = generatorIn;
	}

	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		Path path = this.generator.func_200391_b();
		Set<ResourceLocation> seen = new HashSet<>();
		IOException[] failure = new IOException[1];
		this.func_200404_a((recipe) -> {
			if (!seen.add(recipe.func_200442_b())) {
				throw new IllegalStateException("Duplicate recipe " + recipe.func_200442_b());
			}
			try {
				IDataProvider.func_218426_a(GSON, cache, recipe.func_200441_a(), path.resolve("data/" + recipe.func_200442_b().func_110624_b() + "/recipes/" + recipe.func_200442_b().func_110623_a() + ".json"));
				JsonObject advancement = recipe.func_200440_c();
				if (advancement != null && recipe.func_200443_d() != null) {
					IDataProvider.func_218426_a(GSON, cache, advancement, path.resolve("data/" + recipe.func_200442_b().func_110624_b() + "/advancements/" + recipe.func_200443_d().func_110623_a() + ".json"));
				}
			} catch (IOException e) {
				// Only the last I/O failure is kept and rethrown below; Minecraft's provider logs
				// each failure and goes on.
				failure[0] = e;
			}
		});
		// Unlike Minecraft, no recipes/root advancement file is written by this run.
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/** registerRecipes */
	protected void func_200404_a(Consumer<IFinishedRecipe> consumer) {
	}

	/** enteredBlock-style helper: hasItem(item) */
	protected static InventoryChangeTrigger.Instance func_200403_a(IItemProvider itemIn) {
		return func_200405_a(ItemPredicate.Builder.func_200309_a().func_200308_a(itemIn).func_200310_b());
	}

	/** hasItem(tag) */
	protected static InventoryChangeTrigger.Instance func_200409_a(ITag<Item> tagIn) {
		return func_200405_a(ItemPredicate.Builder.func_200309_a().func_200307_a(tagIn).func_200310_b());
	}

	/** hasItem(predicates) */
	protected static InventoryChangeTrigger.Instance func_200405_a(ItemPredicate... predicates) {
		return new InventoryChangeTrigger.Instance(EntityPredicate.AndPredicate.field_234582_a_, predicates);
	}

	@Override
	public String func_200397_b() {
		return "Recipes";
	}
}
