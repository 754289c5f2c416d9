// Stand-in for Minecraft 1.16.5: AgeableModel, an entity model with head and body parts (child scaling not applied).
package net.minecraft.client.renderer.entity.model;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class AgeableModel<E extends Entity> extends EntityModel<E> {
	protected AgeableModel() {
		super();
	}

	protected AgeableModel(Function<ResourceLocation, RenderType> renderTypeIn) {
		super(renderTypeIn);
	}

	/**
	 * Head parts and then body parts are always drawn at full size, whatever field_217114_e holds;
	 * Minecraft's AgeableModel instead scales and shifts each group for a child model.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		for (ModelRenderer part : this.func_225602_a_()) {
			part.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		}
		for (ModelRenderer part : this.func_225600_b_()) {
			part.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		}
	}

	/** getHeadParts */
	protected abstract Iterable<ModelRenderer> func_225602_a_();

	/** getBodyParts */
	protected abstract Iterable<ModelRenderer> func_225600_b_();
}
