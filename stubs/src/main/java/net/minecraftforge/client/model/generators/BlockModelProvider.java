// Stand-in for Minecraft Forge 1.16.5: BlockModelProvider, the block models of a mod.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
	public BlockModelProvider(DataGenerator generator, String modid, ExistingFileHelper existingFileHelper) {
		super(generator, modid, BLOCK_FOLDER, BlockModelBuilder::new, existingFileHelper);
	}

	@Override
	public String getName() {
		return "Block Models: " + modid;
	}
}
