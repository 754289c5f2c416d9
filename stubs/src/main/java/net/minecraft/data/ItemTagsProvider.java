// Stand-in for Minecraft 1.16.5: ItemTagsProvider (item tags of a mod; can copy block tags).
package net.minecraft.data;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ItemTagsProvider extends TagsProvider<Item> {
	private final BlockTagsProvider blockTagProvider;

	public ItemTagsProvider(DataGenerator dataGenerator, BlockTagsProvider blockTagProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
		super(dataGenerator, modId, existingFileHelper);
		this.blockTagProvider = blockTagProvider;
	}

	/**
	 * Empty here; Minecraft's version registers the vanilla item tags.
	 */
	@Override
	protected void func_200432_c() {
	}

	/** copy: the item tag gets the block tag's values */
	protected void func_240521_a_(ITag.INamedTag<Block> blockTag, ITag.INamedTag<Item> itemTag) {
		List<String> values = this.blockTagProvider.field_200434_b.get(blockTag.func_230234_a_());
		if (values != null) {
			for (String v : values) {
				this.field_200434_b.computeIfAbsent(itemTag.func_230234_a_(), k -> new java.util.ArrayList<>()).add(v);
			}
		}
	}

	@Override
	protected String getTagFolder() {
		return "items";
	}

	@Override
	public String func_200397_b() {
		return "Item Tags";
	}
}
