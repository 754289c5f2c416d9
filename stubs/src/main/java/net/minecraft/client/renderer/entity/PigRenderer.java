// Stand-in for Minecraft 1.16.5: PigRenderer, draws PigEntity with PigModel.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.PigModel;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.util.ResourceLocation;

public class PigRenderer extends MobRenderer<PigEntity, PigModel<PigEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");

	public PigRenderer(EntityRendererManager renderManagerIn) {
		// No saddle layer is added, unlike the game's PigRenderer.
		super(renderManagerIn, new PigModel<>(), 0.7F);
	}

	@Override
	public ResourceLocation func_110775_a(PigEntity entity) {
		return TEXTURE;
	}
}
