// Stand-in for Minecraft 1.16.5: BlockTagsProvider (block tags of a mod).
package net.minecraft.data;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class BlockTagsProvider extends TagsProvider<Block> {
	@Deprecated
	public BlockTagsProvider(DataGenerator generatorIn) {
		this(generatorIn, "minecraft", null);
	}

	public BlockTagsProvider(DataGenerator generatorIn, String modId, @Nullable ExistingFileHelper existingFileHelper) {
		super(generatorIn, modId, existingFileHelper);
	}

	/**
	 * Empty here; Minecraft's version registers the vanilla block tags.
	 */
	@Override
	protected void func_200432_c() {
	}

	@Override
	protected String getTagFolder() {
		return "blocks";
	}

	@Override
	public String func_200397_b() {
		return "Block Tags";
	}
}
