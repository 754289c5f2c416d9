// Stand-in for Minecraft 1.16.5: ChickenRenderer, draws ChickenEntity with ChickenModel.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.ChickenModel;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Lacks Minecraft's wing-flap rotation override from the chicken's flap fields.
 */
public class ChickenRenderer extends MobRenderer<ChickenEntity, ChickenModel<ChickenEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/chicken.png");

	public ChickenRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, new ChickenModel<>(), 0.3F);
	}

	@Override
	public ResourceLocation func_110775_a(ChickenEntity entity) {
		return TEXTURE;
	}
}
