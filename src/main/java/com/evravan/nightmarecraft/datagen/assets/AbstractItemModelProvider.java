/*
 * Generates item models in the nightmarecraft namespace. Each helper takes an Item, builds a model
 * named after its registry name, and points it at either a parent model or a single texture. The
 * makeOneLayerItem overloads all lead into the Item-plus-ResourceLocation form. That form alone
 * checks that the texture file exists before writing anything; the other helpers rely on
 * getExistingFile for their parent.
 */
package com.evravan.nightmarecraft.datagen.assets;

import net.minecraft.data.DataGenerator;
import net.minecraft.item.Item;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractItemModelProvider extends ItemModelProvider {

	public AbstractItemModelProvider(DataGenerator generator, ExistingFileHelper existingFileHelper) {
		super(generator, "nightmarecraft", existingFileHelper);
	}

	/**
	 * Unlike the other helpers, the output goes under item/ in the mod namespace. The parent is
	 * the other item's registry name exactly as given, with no folder added.
	 */
	protected void parentGeckoItem(Item item, Item parent) {
		getBuilder(modLoc("item/" + item.getRegistryName().func_110623_a()).toString()).parent(getExistingFile(parent.getRegistryName()));
	}

	protected void makeEnchTableItem(Item item) {
		getBuilder(item.getRegistryName().toString()).parent(getExistingFile(mcLoc("block/" + item.getRegistryName().func_110623_a())));
	}

	protected void makeSpawnerItem(Item item) {
		getBuilder(item.getRegistryName().toString()).parent(getExistingFile(mcLoc("block/spawner")));
	}

	protected void makeSimpleBlockItem(Item item) {
		getBuilder(item.getRegistryName().toString()).parent(getExistingFile(modLoc("block/" + item.getRegistryName().func_110623_a())));
	}

	/**
	 * The second argument is used directly as the parent model location, not as a texture.
	 */
	protected void makeSimpleBlockItem(Item item, ResourceLocation textureLocation) {
		getBuilder(item.getRegistryName().toString()).parent(getExistingFile(textureLocation));
	}

  protected void makeOneLayerItem(Item item, ResourceLocation textureLocation) {
    // Adds item/ in front of the path and keeps the namespace, so mcLoc("blaze_rod") becomes
    // minecraft:item/blaze_rod.
    ResourceLocation texture = new ResourceLocation(textureLocation.func_110624_b(), "item/" + textureLocation.func_110623_a());

    // Looks for textures/item/blaze_rod.png in that namespace among client resources. When it is
    // absent, only a console line is printed and no model is made, so generation carries on.
    if (existingFileHelper.exists(texture, ResourcePackType.CLIENT_RESOURCES, ".png", "textures")) {
      getBuilder(item.getRegistryName().func_110623_a())
        .parent(getExistingFile(mcLoc("item/generated")))
        .texture("layer0", texture);
    } else {
      System.out.println("no texture for " + item + " found, skipping");
    }
  }

	protected void makeOneLayerItem(Item item, String texturePath) {
		makeOneLayerItem(item, new ResourceLocation("nightmarecraft", texturePath));
	}

	protected void makeOneLayerItem(String item) {
		makeOneLayerItem(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)));
	}

	protected void makeOneLayerItem(Item item) {
		makeOneLayerItem(item, item.getRegistryName());
	}

	protected void makeSpawnEgg(Item item) {
		getBuilder(item.getRegistryName().toString()).parent(getExistingFile(mcLoc("item/template_spawn_egg")));
	}
}
