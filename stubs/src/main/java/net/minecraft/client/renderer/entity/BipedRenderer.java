// Stand-in for Minecraft 1.16.5: BipedRenderer, a mob renderer for biped models (with the held item layer).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;

public class BipedRenderer<T extends MobEntity, M extends BipedModel<T>> extends MobRenderer<T, M> {
	/** DEFAULT_RES_LOC */
	private static final ResourceLocation field_177118_j = new ResourceLocation("textures/entity/steve.png");

	public BipedRenderer(EntityRendererManager renderManagerIn, M modelBipedIn, float shadowSize) {
		this(renderManagerIn, modelBipedIn, shadowSize, 1.0F, 1.0F, 1.0F);
	}

	public BipedRenderer(EntityRendererManager renderManagerIn, M modelBipedIn, float shadowSize, float scaleX, float scaleY, float scaleZ) {
		super(renderManagerIn, modelBipedIn, shadowSize);
		// Scales are ignored and only this layer added; Minecraft also adds head and elytra
		// layers.
		this.func_177094_a(new HeldItemLayer<>(this));
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return field_177118_j;
	}
}
