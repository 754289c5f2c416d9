/*
 * Draws the small piranha with a vanilla mob renderer, on the client side only under Forge's
 * OnlyIn marker, using one fixed texture for every entity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.SmallPiranhaModel;
import com.evravan.nightmarecraft.entities.hostile.SmallPiranhaEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SmallPiranhaRenderer extends MobRenderer<SmallPiranhaEntity, SmallPiranhaModel<SmallPiranhaEntity>> {
	private static final ResourceLocation PIRANHA_LOCATION = new ResourceLocation("nightmarecraft", "textures/entity/piranha/small_piranha_violet.png");

	public SmallPiranhaRenderer(EntityRendererManager renderManagerIn) {
		// Uses the default model with a 0.25 shadow; the second constructor accepts any model and
		// shadow size.
		super(renderManagerIn, new SmallPiranhaModel<>(), 0.25F);
	}

	public SmallPiranhaRenderer(EntityRendererManager renderManagerIn, SmallPiranhaModel<SmallPiranhaEntity> entityModelIn, float shadowSizeIn) {
		super(renderManagerIn, entityModelIn, shadowSizeIn);
	}

	/**
	 * Returns the same texture whatever the entity's state, so all small piranhas share it.
	 */
	@Override
	public ResourceLocation func_110775_a(SmallPiranhaEntity entity) {
		return PIRANHA_LOCATION;
	}
}
