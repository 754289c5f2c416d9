// Stand-in for Minecraft 1.16.5: Model, a model with texture size and the render type it draws with.
package net.minecraft.client.renderer.model;

import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model implements Consumer<ModelRenderer> {
	/** renderType */
	protected final Function<ResourceLocation, RenderType> field_228281_a_;
	/** textureWidth */
	public int field_78090_t = 64;
	/** textureHeight */
	public int field_78089_u = 32;

	public Model(Function<ResourceLocation, RenderType> renderTypeIn) {
		this.field_228281_a_ = renderTypeIn;
	}

	/** a part made for this model */
	@Override
	public void accept(ModelRenderer modelRenderer) {
	}

	/** getRenderType */
	public final RenderType func_228282_a_(ResourceLocation locationIn) {
		return this.field_228281_a_.apply(locationIn);
	}

	/** render */
	public abstract void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha);
}
