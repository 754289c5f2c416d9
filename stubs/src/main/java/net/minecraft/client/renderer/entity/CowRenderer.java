// Stand-in for Minecraft 1.16.5: CowRenderer, draws CowEntity with CowModel.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.CowModel;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.util.ResourceLocation;

public class CowRenderer extends MobRenderer<CowEntity, CowModel<CowEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/cow.png");

	public CowRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, new CowModel<>(), 0.7F);
	}

	@Override
	public ResourceLocation func_110775_a(CowEntity entity) {
		return TEXTURE;
	}
}
