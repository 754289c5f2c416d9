// Stand-in for Minecraft 1.16.5: SheepRenderer, draws SheepEntity with SheepModel.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.SheepModel;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.util.ResourceLocation;

public class SheepRenderer extends MobRenderer<SheepEntity, SheepModel<SheepEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sheep/sheep.png");

	public SheepRenderer(EntityRendererManager renderManagerIn) {
		// No wool layer is added, unlike the game's SheepRenderer.
		super(renderManagerIn, new SheepModel<>(), 0.7F);
	}

	@Override
	public ResourceLocation func_110775_a(SheepEntity entity) {
		return TEXTURE;
	}
}
