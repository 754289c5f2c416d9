/*
 * Supplies item models to data generation. registerModels gives SPAWN_PAINTER a single-layer
 * generated model using the texture minecraft:item/blaze_rod, and skips it if that texture is not
 * found.
 */
package com.evravan.nightmarecraft.datagen.assets;

import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.data.DataGenerator;
import net.minecraft.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;

public class NMCItemModelProvider extends AbstractItemModelProvider {
	public NMCItemModelProvider(DataGenerator generator, ExistingFileHelper existingFileHelper) {
		super(generator, existingFileHelper);
  }

	@Override
	protected void registerModels() {
		makeOneLayerItem(ModItems.SPAWN_PAINTER.get(), mcLoc("blaze_rod"));
	}
}
