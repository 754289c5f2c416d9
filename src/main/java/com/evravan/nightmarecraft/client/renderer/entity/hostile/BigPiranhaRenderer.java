/*
 * Client-only MobRenderer for PiranhaEntity that always draws with the big_piranha texture, built
 * either from defaults or from a caller-supplied model and shadow size.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.BigPiranhaModel;
import com.evravan.nightmarecraft.entities.hostile.PiranhaEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BigPiranhaRenderer extends MobRenderer<PiranhaEntity, BigPiranhaModel<PiranhaEntity>> {
	private static final ResourceLocation PIRANHA_LOCATION = new ResourceLocation("nightmarecraft",
			"textures/entity/piranha/big_piranha.png");

	public BigPiranhaRenderer(EntityRendererManager renderManagerIn) {
		// The default setup uses a fresh BigPiranhaModel and a shadow size of 0.25.
		super(renderManagerIn, new BigPiranhaModel<>(), 0.25F);
	}

	/**
	 * A caller can supply its own model and shadow size here, while the texture stays fixed.
	 */
	public BigPiranhaRenderer(EntityRendererManager renderManagerIn, BigPiranhaModel<PiranhaEntity> entityModelIn,
			float shadowSizeIn) {
		super(renderManagerIn, entityModelIn, shadowSizeIn);
	}

	/**
	 * Returns the location of an entity's texture.
	 */
	@Override
	public ResourceLocation func_110775_a(PiranhaEntity entity) {
		// The same texture is returned for every piranha, whatever its state.
		return PIRANHA_LOCATION;
	}
}
