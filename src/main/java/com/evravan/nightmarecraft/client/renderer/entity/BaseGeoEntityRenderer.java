/*
 * Renders GeckoLib-animated living entities with a frozen-effect layer attached. Before each model
 * render it caches the entity's six equipment stacks, the buffer source and the entity's texture
 * into inherited fields, which later per-bone drawing in subclasses reads. The vanilla texture
 * lookup is routed to the GeckoLib texture getter. An aura effect is applied every frame unless a
 * subclass turns it off.
 */
package com.evravan.nightmarecraft.client.renderer.entity;

import com.evravan.nightmarecraft.client.renderer.projectile.layers.GeoFrozenLayer;
import com.evravan.nightmarecraft.items.firearms.event.MiscRenderings;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BaseGeoEntityRenderer<T extends LivingEntity & IAnimatable> extends MowzieGeoEntityRenderer<T> {

	public BaseGeoEntityRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager, modelProvider);
		// The layer is added once in the constructor, so every subclass renderer gets it without
		// adding it itself.
		this.addLayer(new GeoFrozenLayer<T>(this));
	}

	@Override
	public void renderEarly(T animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer,
			IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue,
			float partialTicks) {
		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red,
				green, blue, partialTicks);

		// The equipment is re-read on every call, so the cached stacks always belong to the entity
		// being drawn in this frame.
		mainHand = animatable.func_184582_a(EquipmentSlotType.MAINHAND);
		offHand = animatable.func_184582_a(EquipmentSlotType.OFFHAND);
		helmet = animatable.func_184582_a(EquipmentSlotType.HEAD);
		chestplate = animatable.func_184582_a(EquipmentSlotType.CHEST);
		leggings = animatable.func_184582_a(EquipmentSlotType.LEGS);
		boots = animatable.func_184582_a(EquipmentSlotType.FEET);
		rtb = renderTypeBuffer;
		whTexture = getTextureLocation(animatable);

		// This is a hook for subclasses; because the base version returns true, every entity gets
		// the aura unless a subclass overrides it.
		if (canApplyModel95Aura()) {
			MiscRenderings.applyModel95Aura(animatable);
		}
	}

	protected boolean canApplyModel95Aura() {
		return true;
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return this.getTextureLocation(entity);
	}
}
