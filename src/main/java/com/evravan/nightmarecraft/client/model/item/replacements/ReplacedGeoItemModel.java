package com.evravan.nightmarecraft.client.model.item.replacements;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Geo model of a replaced item (vanilla or mod item drawn through GeckoLib). Its files are named
 * after the item's registry path in the nightmarecraft namespace: geo/item/x.geo.json,
 * textures/item/x.png and animations/item/x.animation.json.
 */
public class ReplacedGeoItemModel extends AnimatedGeoModel<IAnimatable> {
	private final Item item;
	private ResourceLocation itemName;

	/** The registry name is read on first use, once the item is registered. */
	public ReplacedGeoItemModel(Item item) {
		this.item = item;
	}

	public ReplacedGeoItemModel(ResourceLocation itemName) {
		this.item = null;
		this.itemName = itemName;
	}

	private String path() {
		if (itemName == null && item != null) {
			itemName = item.getRegistryName();
		}
		return itemName == null ? "missing" : itemName.func_110623_a();
	}

	@Override
	public ResourceLocation getModelLocation(IAnimatable object) {
		return new ResourceLocation("nightmarecraft", "geo/item/" + path() + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(IAnimatable object) {
		return new ResourceLocation("nightmarecraft", "textures/item/" + path() + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(IAnimatable animatable) {
		return new ResourceLocation("nightmarecraft", "animations/item/" + path() + ".animation.json");
	}
}
