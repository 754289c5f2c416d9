// Stand-in for Minecraft Forge 1.16.5: ModelProvider, builds the models of one mod and writes them as JSON under assets/<modid>/models.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements IDataProvider {
	public static final String BLOCK_FOLDER = "block";
	public static final String ITEM_FOLDER = "item";
	static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	protected final DataGenerator generator;
	protected final String modid;
	protected final String folder;
	protected final Function<ResourceLocation, T> factory;
	protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
	public final ExistingFileHelper existingFileHelper;

	protected ModelProvider(DataGenerator generator, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper existingFileHelper) {
		this.generator = generator;
		this.modid = modid;
		this.folder = folder;
		this.factory = factory;
		this.existingFileHelper = existingFileHelper;
	}

	protected ModelProvider(DataGenerator generator, String modid, String folder, java.util.function.BiFunction<ResourceLocation, ExistingFileHelper, T> builderFromModId, ExistingFileHelper existingFileHelper) {
		this(generator, modid, folder, loc -> builderFromModId.apply(loc, existingFileHelper), existingFileHelper);
	}

	/** getBuilder: a path without namespace is in this mod; without a folder it goes into this provider's folder */
	public T getBuilder(String path) {
		ResourceLocation outputLoc = extendWithFolder(path.contains(":") ? new ResourceLocation(path) : new ResourceLocation(modid, path));
		this.existingFileHelper.trackGenerated(outputLoc, ResourcePackType.CLIENT_RESOURCES, ".json", "models");
		return generatedModels.computeIfAbsent(outputLoc, factory);
	}

	private ResourceLocation extendWithFolder(ResourceLocation rl) {
		if (rl.func_110623_a().contains("/")) {
			return rl;
		}
		return new ResourceLocation(rl.func_110624_b(), folder + "/" + rl.func_110623_a());
	}

	public ResourceLocation modLoc(String name) {
		return new ResourceLocation(modid, name);
	}

	public ResourceLocation mcLoc(String name) {
		return new ResourceLocation(name);
	}

	public T withExistingParent(String name, String parent) {
		return withExistingParent(name, mcLoc(parent));
	}

	public T withExistingParent(String name, ResourceLocation parent) {
		return getBuilder(name).parent(getExistingFile(parent));
	}

	public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north, ResourceLocation south, ResourceLocation east, ResourceLocation west) {
		return withExistingParent(name, "cube").texture("down", down).texture("up", up).texture("north", north).texture("south", south).texture("east", east).texture("west", west);
	}

	public T singleTexture(String name, ResourceLocation parent, ResourceLocation texture) {
		return singleTexture(name, parent, "texture", texture);
	}

	public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
		return withExistingParent(name, parent).texture(textureKey, texture);
	}

	public T cubeAll(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cube_all"), "all", texture);
	}

	public T cubeColumn(String name, ResourceLocation side, ResourceLocation end) {
		return withExistingParent(name, BLOCK_FOLDER + "/cube_column").texture("side", side).texture("end", end);
	}

	public T slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, BLOCK_FOLDER + "/slab").texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, BLOCK_FOLDER + "/slab_top").texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, BLOCK_FOLDER + "/stairs").texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, BLOCK_FOLDER + "/outer_stairs").texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, BLOCK_FOLDER + "/inner_stairs").texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
		ModelFile.ExistingModelFile ret = new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
		ret.assertExistence();
		return ret;
	}

	protected void clear() {
		generatedModels.clear();
	}

	protected abstract void registerModels();

	public Map<ResourceLocation, T> getGeneratedModels() {
		return Collections.unmodifiableMap(generatedModels);
	}

	/** act: builds the models and writes each to <output>/assets/<ns>/models/<path>.json */
	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		clear();
		registerModels();
		generateAll(cache);
	}

	protected void generateAll(DirectoryCache cache) throws IOException {
		for (T model : generatedModels.values()) {
			// A failed write here leaves generateAll as an IOException, and the models after it in
			// the map are not written; Forge's own generateAll catches that IOException and throws
			// it wrapped in a RuntimeException instead.
			save(cache, generator.func_200391_b(), model);
		}
	}

	static void save(DirectoryCache cache, Path outputRoot, ModelBuilder<?> model) throws IOException {
		ResourceLocation loc = model.getLocation();
		IDataProvider.func_218426_a(GSON, cache, model.toJson(), outputRoot.resolve("assets/" + loc.func_110624_b() + "/models/" + loc.func_110623_a() + ".json"));
	}

	/** getName */
	@Override
	public String func_200397_b() {
		return getName();
	}

	public String getName() {
		return "Models: " + modid;
	}
}
