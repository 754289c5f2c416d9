// Stand-in for Minecraft 1.16.5: LayerRenderer, an extra layer drawn over an entity's model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public abstract class LayerRenderer<T extends Entity, M extends EntityModel<T>> {
	/** entityRenderer */
	private final IEntityRenderer<T, M> field_215335_a;

	public LayerRenderer(IEntityRenderer<T, M> entityRendererIn) {
		this.field_215335_a = entityRendererIn;
	}

	/** renderCopyCutoutModel */
	protected static <T extends LivingEntity> void func_229140_a_(EntityModel<T> modelParentIn, EntityModel<T> modelIn, ResourceLocation textureLocationIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float partialTicks, float red, float green, float blue) {
		if (!entityIn.func_82150_aj()) {
			modelParentIn.func_217111_a(modelIn);
			modelIn.func_212843_a_(entityIn, limbSwing, limbSwingAmount, partialTicks);
			modelIn.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			func_229141_a_(modelIn, textureLocationIn, matrixStackIn, bufferIn, packedLightIn, entityIn, red, green, blue);
		}
	}

	/** renderCutoutModel */
	protected static <T extends LivingEntity> void func_229141_a_(EntityModel<T> modelIn, ResourceLocation textureLocationIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entityIn, float red, float green, float blue) {
		modelIn.func_225598_a_(matrixStackIn, bufferIn.getBuffer(RenderType.func_228640_c_(textureLocationIn)), packedLightIn, LivingRenderer.func_229117_c_(entityIn, 0.0F), red, green, blue, 1.0F);
	}

	/** getEntityModel */
	public M func_215332_c() {
		return this.field_215335_a.func_217764_d();
	}

	/** getEntityTexture */
	protected ResourceLocation func_229139_a_(T entityIn) {
		return this.field_215335_a.func_110775_a(entityIn);
	}

	/** render */
	public abstract void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch);
}
