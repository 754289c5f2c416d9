// Stand-in for Minecraft Forge 1.16.5: ItemModelProvider, the item models of a mod.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
	public ItemModelProvider(DataGenerator generator, String modid, ExistingFileHelper existingFileHelper) {
		super(generator, modid, ITEM_FOLDER, ItemModelBuilder::new, existingFileHelper);
	}

	@Override
	public String getName() {
		return "Item Models: " + modid;
	}
}
