/*
 * Generates blockstate and block-model files for the mod's blocks. registerStatesAndModels first
 * walks every block in ModBlocks.ALL_BLOCKS and picks one of four treatments by type or name. Each
 * block is wrapped in its own try/catch, so one failure prints a stack trace and the rest still
 * run. It then handles named blocks one by one with column models, reused existing models or
 * particle-only models. Texture checks go through textureExists, which asks the stored
 * ExistingFileHelper and prints a skip message instead of failing.
 */
package com.evravan.nightmarecraft.datagen.assets;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.blocks.ModSlabBlock;
import com.evravan.nightmarecraft.blocks.SparklyBlock;
import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.StairsBlock;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlockStateProvider extends BlockStateProvider {
	/**
	 * Kept here so textureExists can query resource files; set once in the constructor.
	 */
	protected final ExistingFileHelper existingFileHelper;

	public ModBlockStateProvider(DataGenerator gen, ExistingFileHelper exFileHelper) {
		super(gen, "nightmarecraft", exFileHelper);
		this.existingFileHelper = exFileHelper;
	}

	@Override
	protected void registerStatesAndModels() {
		for(Block block: ModBlocks.ALL_BLOCKS.get()) {
			try {
				// blockTextureExists is only reached, and only prints, for blocks that pass
				// simple6sidedBlock. Such a block whose texture is missing falls through to the
				// slab, stairs and spawner checks below. Blocks matching no branch get nothing
				// from this loop.
				if(simple6sidedBlock(block) && blockTextureExists(block)) {
					simpleBlock(block);
				}
				else if (block instanceof ModSlabBlock) {
					simpleSlab((ModSlabBlock) block, ((ModSlabBlock) block).getFullBlock());
				}
				else if (block instanceof StairsBlock) {
					simpleStairs((StairsBlock) block);
				}
				else if (block instanceof AnimalSpawnerBlock) {
					ModelFile modelFile = models().getExistingFile(new ResourceLocation("minecraft:block/spawner"));
					getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder().modelFile(modelFile).build());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		enchantingTable();

		// custom block models, but can use simpleBlock
		simpleBlock(ModBlocks.HARDENED_DIRT.get());
		simpleBlock(ModBlocks.DENSE_NETHERITE_BLOCK.get());
		// simple6sidedBlock keeps FIREPROOF out of the loop, so it gets this column model, built
		// from its _side and _top textures, instead of a plain cube.
		simpleBlock(ModBlocks.FIREPROOF.get(), cubeColumn(ModBlocks.FIREPROOF.get()));

		// custom block models
		cubeColumn(ModBlocks.FRANKEN_PUMPKIN.get());
		cubeColumn(ModBlocks.PUMPKINZILLA.get());
		cubeColumn(ModBlocks.SUPER_PUMPKIN.get());
    cubeColumn(ModBlocks.FRANKEN_MELON.get());
    cubeColumn(ModBlocks.MELONZILLA.get());
    cubeColumn(ModBlocks.SUPER_MELON.get());
    blockstateFromExistingModel(ModBlocks.NYAN_CAT_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.BIG_GUY.get());
    blockstateFromExistingModel(ModBlocks.TINY_GUY.get());
    blockstateFromExistingModel(ModBlocks.BAD_TRIP.get());
    blockstateFromExistingModel(ModBlocks.STALKER.get());
    blockstateFromExistingModel(ModBlocks.WHAT_HAPPENED_LAST_NIGHT.get());
    blockstateFromExistingModel(ModBlocks.SLIGHTLY_ANNOYING_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.PROBABLY_DONT_EAT_THIS_ONE.get());
    blockstateFromExistingModel(ModBlocks.YOUR_BRAIN_ON_DRUGS.get());
    blockstateFromExistingModel(ModBlocks.WHY_WOULD_YOU_EAT_THIS.get());
    blockstateFromExistingModel(ModBlocks.LARDO_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.HUMBLE_PIE_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.HUBBLE_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.OCD_ANEURISM.get());
    blockstateFromExistingModel(ModBlocks.YOULL_LITERALLY_REGRET_THIS.get());
    blockstateFromExistingModel(ModBlocks.WHISPERS_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.NOT_A_TROLL_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.AGED_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.FROSTY_EARWAX_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.DWIGHT_SHROOTE_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.BEESWAX_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.FEAR_ITSELF_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.SASSY_EGIRL_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.MOTIVATION_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.A_MIND_OF_THEIR_OWN.get());
    blockstateFromExistingModel(ModBlocks.MYSTERY_SHRUM_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.GOOD_YOGI_SPORES.get());
    blockstateFromExistingModel(ModBlocks.BAD_YOGI_SPORES.get());
    blockstateFromExistingModel(ModBlocks.NOPE.get());
    blockstateFromExistingModel(ModBlocks.USEFUL.get());
    blockstateFromExistingModel(ModBlocks.STEROIDS.get());
    blockstateFromExistingModel(ModBlocks.TOAD_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.COW_PIE_FUNGUS.get());
    blockstateFromExistingModel(ModBlocks.PORKICCHINI_CONFECTION_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.STEVE_ERKEL_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.THIS_IS_A_DISEASE_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.CHINA_STILL_COOL.get());
    blockstateFromExistingModel(ModBlocks.LUCKY_SHROOM.get());
    blockstateFromExistingModel(ModBlocks.ACTUALLY_FAMOUS.get());
    blockstateFromExistingModel(ModBlocks.GRYPHON_CAKE.get());
    particleOnly(ModBlocks.MAGIC_SHROOM.get(), new ResourceLocation("nightmarecraft", "item/magic_shroom"));
    particleOnly(ModBlocks.SHERPA_SHROOM.get(), new ResourceLocation("nightmarecraft", "item/sherpa_shroom"));
    particleOnly(ModBlocks.POT_OF_GOLD_SHROOM.get(), new ResourceLocation("nightmarecraft", "item/pot_of_gold_shroom"));
    particleOnly(ModBlocks.LOVE_SHROOM.get(), new ResourceLocation("nightmarecraft", "item/love_shroom"));
    particleOnly(ModBlocks.UNICORN_SHROOM.get(), new ResourceLocation("nightmarecraft", "item/unicorn_shroom"));
  }

  /**
   * Writes a model at block/<registry path> whose only texture is particle, and points every state
   * at it. When the particle texture is missing, neither the model nor the blockstate is produced.
   */
  protected void particleOnly(Block block, ResourceLocation particle) {
    String path = "block/" + block.getRegistryName().func_110623_a();

    if (textureExists(particle)) {
      ModelFile modelFile = models().getBuilder(path).texture("particle", particle);

      getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder().modelFile(modelFile).build());
    }
  }

  /**
   * Reads nightmarecraft:block/<registry path> as an already existing model rather than generating
   * one, and gives it to every state of the block.
   */
  protected void blockstateFromExistingModel(Block block) {
    ModelFile modelFile = models().getExistingFile(new ResourceLocation("nightmarecraft", "block/" + block.getRegistryName().func_110623_a()));

    getVariantBuilder(block).forAllStates(state -> {
      ConfiguredModel.Builder<?> builder = ConfiguredModel.builder().modelFile(modelFile);

      // Only states that carry field_185512_D are rotated, a quarter turn per step from NORTH:
      // EAST 90, SOUTH 180, WEST 270. States without it keep the model unrotated.
      if (state.func_235901_b_(HorizontalBlock.field_185512_D)) {
        switch (state.func_177229_b(HorizontalBlock.field_185512_D)) {
          case NORTH: {
            builder.rotationY(0);
            break;
          }
          case EAST: {
            builder.rotationY(90);
            break;
          }
          case SOUTH: {
            builder.rotationY(180);
            break;
          }
          case WEST: {
            builder.rotationY(270);
            break;
          }
          default: builder.rotationY(0);
        }
      }
      return builder.build();
    });
  }

	/**
	 * Checks the block's default texture. When it is absent, this prints its own skip line on top
	 * of the one from textureExists.
	 */
	public boolean blockTextureExists(Block block) {
		if (textureExists(blockTexture(block))) {
			return true;
		} else {
			System.out.println("no texture for " + block + " found, skipping");
			return false;
		}
	}

	public boolean textureExists(ResourceLocation texture) {
		// Looks for a .png under the textures folder of client resources, e.g.
		// nightmarecraft:block/x is looked up as nightmarecraft:textures/block/x.png.
		boolean exists = existingFileHelper.exists(texture, ResourcePackType.CLIENT_RESOURCES, ".png", "textures");

		if (!exists) {
      System.out.println("no texture for " + texture + " found, skipping");
  	}

		return exists;
	}

	protected void enchantingTable() {
		Block block = ModBlocks.ENCHANTING_TABLE.get();
		// The mod's ENCHANTING_TABLE reuses, for every state, the existing model found at the
		// registry name of Blocks.field_150381_bn.
		ModelFile model = models().getExistingFile(Blocks.field_150381_bn.getRegistryName());
		
		getVariantBuilder(block).forAllStates(state -> ConfiguredModel.builder().modelFile(model).build());
	}

	protected ModelFile cubeColumn(Block block) {
		// Builds a column model named after the registry path, with side texture
		// <blockTexture>_side and end texture <blockTexture>_top, e.g. nightmarecraft:block/x_side
		// and nightmarecraft:block/x_top. It only makes the model; callers wanting a blockstate
		// pass the result to simpleBlock.
		return models().cubeColumn(
			block.getRegistryName().func_110623_a(), 
			extend(blockTexture(block), "_side"), 
			extend(blockTexture(block), "_top"));
	}

	private ResourceLocation extend(ResourceLocation rl, String suffix) {
		return new ResourceLocation(rl.func_110624_b(), rl.func_110623_a() + suffix);
	}

	protected void simpleSlab(SlabBlock block, Block fullBlock) {
		ResourceLocation id = block.getRegistryName();
		// Drops the last five characters of the slab's path to find the base block, so x_slab maps
		// to x. A path shorter than five characters throws, which the loop's catch prints before
		// moving on.
		String blockId = id.func_110623_a().substring(0, id.func_110623_a().length() - 5);
		Block original = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id.func_110624_b(), blockId));

		// The full block's registry name serves as the double-slab model, while the base block's
		// block/ path is the texture.
		slabBlock(
			block, 
			fullBlock.getRegistryName(), 
			new ResourceLocation(id.func_110624_b(), "block/" + original.getRegistryName().func_110623_a()));
	}

	protected void simpleStairs(StairsBlock block) {
		ResourceLocation id = block.getRegistryName();
		// Same lookup as simpleSlab but dropping seven characters, so x_stairs maps to x, whose
		// block/ path becomes the stairs texture.
		String blockId = id.func_110623_a().substring(0, id.func_110623_a().length() - 7);
		Block original = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id.func_110624_b(), blockId));

    stairsBlock(
      block,
			new ResourceLocation(id.func_110624_b(), "block/" + original.getRegistryName().func_110623_a()));
	}

	public static boolean simple6sidedBlock(Block block) {
		// These two are kept out so that their own calls in registerStatesAndModels give them a
		// column model and an existing-model blockstate instead.
		if (block == ModBlocks.FIREPROOF.get() || block == ModBlocks.GRYPHON_CAKE.get()) {
			return false;
		}

		ResourceLocation name = block.getRegistryName();
		// Any path containing _ore counts, so both x_ore and x_ore_block match, as does every
		// SparklyBlock whatever its name.
		return name.func_110623_a().contains("_ore") || block instanceof SparklyBlock;
	}
}
