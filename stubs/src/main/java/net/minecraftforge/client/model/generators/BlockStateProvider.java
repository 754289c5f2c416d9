// Stand-in for Minecraft Forge 1.16.5: BlockStateProvider, builds block states and their models for a mod and writes them as JSON.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.StairsBlock;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DirectoryCache;
import net.minecraft.data.IDataProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements IDataProvider {
	protected final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();
	private final DataGenerator generator;
	private final String modid;
	private final BlockModelProvider blockModels;
	private final ItemModelProvider itemModels;

	public BlockStateProvider(DataGenerator gen, String modid, ExistingFileHelper exFileHelper) {
		this.generator = gen;
		this.modid = modid;
		this.blockModels = new BlockModelProvider(gen, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
		this.itemModels = new ItemModelProvider(gen, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
	}

	protected abstract void registerStatesAndModels();

	public BlockModelProvider models() {
		return blockModels;
	}

	public ItemModelProvider itemModels() {
		return itemModels;
	}

	public ResourceLocation modLoc(String name) {
		return new ResourceLocation(modid, name);
	}

	public ResourceLocation mcLoc(String name) {
		return new ResourceLocation(name);
	}

	private ResourceLocation name(Block block) {
		return block.getRegistryName();
	}

	public ResourceLocation blockTexture(Block block) {
		ResourceLocation name = name(block);
		return new ResourceLocation(name.func_110624_b(), ModelProvider.BLOCK_FOLDER + "/" + name.func_110623_a());
	}

	public VariantBlockStateBuilder getVariantBuilder(Block b) {
		return registeredBlocks.computeIfAbsent(b, VariantBlockStateBuilder::new);
	}

	public ModelFile cubeAll(Block block) {
		return models().cubeAll(name(block).func_110623_a(), blockTexture(block));
	}

	public void simpleBlock(Block block) {
		simpleBlock(block, cubeAll(block));
	}

	public void simpleBlock(Block block, ModelFile model) {
		getVariantBuilder(block).setModels("", new ConfiguredModel(model));
	}

	public void simpleBlock(Block block, ConfiguredModel... models) {
		getVariantBuilder(block).setModels("", models);
	}

	public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation texture) {
		slabBlock(block, doubleslab, texture, texture, texture);
	}

	public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		String name = name(block).func_110623_a();
		ModelFile bottomModel = models().slab(name, side, bottom, top);
		ModelFile topModel = models().slabTop(name + "_top", side, bottom, top);
		ModelFile doubleModel = models().getExistingFile(doubleslab);
		VariantBlockStateBuilder builder = getVariantBuilder(block);
		builder.setModels("type=bottom", new ConfiguredModel(bottomModel));
		builder.setModels("type=top", new ConfiguredModel(topModel));
		builder.setModels("type=double", new ConfiguredModel(doubleModel));
	}

	public void stairsBlock(StairsBlock block, ResourceLocation texture) {
		stairsBlock(block, texture, texture, texture);
	}

	/**
	 * This stub sets only the shape=straight, shape=inner_left and shape=outer_left variants, with
	 * no rotation and no facing or half. Forge's stairsBlock fills every facing, half and shape
	 * combination with rotated, uv-locked models.
	 */
	public void stairsBlock(StairsBlock block, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		String name = name(block).func_110623_a();
		ModelFile stairs = models().stairs(name, side, bottom, top);
		ModelFile stairsInner = models().stairsInner(name + "_inner", side, bottom, top);
		ModelFile stairsOuter = models().stairsOuter(name + "_outer", side, bottom, top);
		VariantBlockStateBuilder builder = getVariantBuilder(block);
		builder.setModels("shape=straight", new ConfiguredModel(stairs));
		builder.setModels("shape=inner_left", new ConfiguredModel(stairsInner));
		builder.setModels("shape=outer_left", new ConfiguredModel(stairsOuter));
	}

	public Map<Block, VariantBlockStateBuilder> getRegisteredBlocks() {
		return Collections.unmodifiableMap(registeredBlocks);
	}

	/** act: builds everything and writes the block states, block models and item models under the generator's output */
	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		models().clear();
		itemModels().clear();
		registeredBlocks.clear();
		registerStatesAndModels();
		Path outputRoot = generator.func_200391_b();
		for (BlockModelBuilder model : models().generatedModels.values()) {
			ModelProvider.save(cache, outputRoot, model);
		}
		for (ItemModelBuilder model : itemModels().generatedModels.values()) {
			ModelProvider.save(cache, outputRoot, model);
		}
		for (Map.Entry<Block, VariantBlockStateBuilder> entry : registeredBlocks.entrySet()) {
			ResourceLocation name = name(entry.getKey());
			IDataProvider.func_218426_a(ModelProvider.GSON, cache, entry.getValue().toJson(), outputRoot.resolve("assets/" + name.func_110624_b() + "/blockstates/" + name.func_110623_a() + ".json"));
		}
	}

	/** getName */
	@Override
	public String func_200397_b() {
		return getName();
	}

	public String getName() {
		return "Block States: " + modid;
	}
}
