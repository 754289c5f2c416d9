package com.evravan.nightmarecraft.client.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * A Geo model given by its three files. Any of them may be null when a subclass overrides the
 * matching getter (the koifish picks its texture per entity).
 */
public class SimpleAnimatedGeoModel<T extends IAnimatable> extends AnimatedGeoModel<T> {
	private final ResourceLocation model;
	private final ResourceLocation texture;
	private final ResourceLocation animation;

	public SimpleAnimatedGeoModel(ResourceLocation model, ResourceLocation texture, ResourceLocation animation) {
		this.model = model;
		this.texture = texture;
		this.animation = animation;
	}

	@Override
	public ResourceLocation getModelLocation(T object) {
		return model;
	}

	@Override
	public ResourceLocation getTextureLocation(T object) {
		return texture;
	}

	@Override
	public ResourceLocation getAnimationFileLocation(T animatable) {
		return animation;
	}
}
