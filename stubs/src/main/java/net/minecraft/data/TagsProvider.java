// Stand-in for Minecraft 1.16.5: TagsProvider (builds tag files data/<ns>/tags/<kind>/<path>.json).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class TagsProvider<T> implements IDataProvider {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	protected final DataGenerator field_200433_a;
	protected final String modId;
	@Nullable
	protected final ExistingFileHelper existingFileHelper;
	/** tagToBuilder */
	protected final Map<ResourceLocation, List<String>> field_200434_b = new LinkedHashMap<>();

	protected TagsProvider(DataGenerator generatorIn, String modId, @Nullable ExistingFileHelper existingFileHelper) {
		this.field_200433_a = generatorIn;
		this.modId = modId;
		this.existingFileHelper = existingFileHelper;
	}

	/** registerTags */
	protected abstract void func_200432_c();

	/** the folder under tags/ ("blocks", "items") */
	protected abstract String getTagFolder();

	/**
	 * Writes each tag without checking that the tags it references exist, unlike Minecraft, which
	 * fails the run when a referenced tag is missing.
	 */
	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		this.field_200434_b.clear();
		this.func_200432_c();
		Path output = this.field_200433_a.func_200391_b();
		for (Map.Entry<ResourceLocation, List<String>> entry : this.field_200434_b.entrySet()) {
			ResourceLocation id = entry.getKey();
			JsonObject json = new JsonObject();
			json.addProperty("replace", false);
			JsonArray values = new JsonArray();
			for (String v : entry.getValue()) {
				values.add(v);
			}
			json.add("values", values);
			IDataProvider.func_218426_a(GSON, cache, json, output.resolve("data/" + id.func_110624_b() + "/tags/" + this.getTagFolder() + "/" + id.func_110623_a() + ".json"));
		}
	}

	/** getOrCreateBuilder */
	protected TagsProvider.Builder<T> func_240522_a_(ITag.INamedTag<T> tag) {
		List<String> values = this.field_200434_b.computeIfAbsent(tag.func_230234_a_(), k -> new ArrayList<>());
		return new TagsProvider.Builder<>(values);
	}

	public static class Builder<T> {
		private final List<String> values;

		Builder(List<String> values) {
			this.values = values;
		}

		/** addItemEntry */
		public TagsProvider.Builder<T> func_240532_a_(T item) {
			ResourceLocation name = ((IForgeRegistryEntry<?>) item).getRegistryName();
			String v = String.valueOf(name);
			if (!this.values.contains(v)) {
				this.values.add(v);
			}
			return this;
		}

		/** addTag */
		public TagsProvider.Builder<T> func_240531_a_(ITag.INamedTag<T> tag) {
			String v = "#" + tag.func_230234_a_();
			if (!this.values.contains(v)) {
				this.values.add(v);
			}
			return this;
		}

		/** add */
		@SafeVarargs
		public final TagsProvider.Builder<T> func_240534_a_(T... toAdd) {
			for (T t : toAdd) {
				this.func_240532_a_(t);
			}
			return this;
		}

		/**
		 * Adds the location as a plain required entry, unlike Forge, which writes optional entries
		 * with required set to false so they may be absent at load time.
		 */
		public TagsProvider.Builder<T> addOptional(ResourceLocation location) {
			this.values.add(location.toString());
			return this;
		}
	}
}
