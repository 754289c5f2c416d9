// Stand-in for Minecraft 1.16.5: MooshroomRenderer, draws MooshroomEntity with CowModel.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.CowModel;
import net.minecraft.entity.passive.MooshroomEntity;
import net.minecraft.util.ResourceLocation;

public class MooshroomRenderer extends MobRenderer<MooshroomEntity, CowModel<MooshroomEntity>> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/cow/red_mooshroom.png");

	public MooshroomRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn, new CowModel<>(), 0.7F);
	}

	@Override
	public ResourceLocation func_110775_a(MooshroomEntity entity) {
		// Always red; the game picks red or brown by mooshroom type.
		return TEXTURE;
	}
}
