// Stand-in for Minecraft 1.16.5: HeldItemLayer, draws the items in an entity's hands at its arms.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;

public class HeldItemLayer<T extends LivingEntity, M extends EntityModel<T> & IHasArm> extends LayerRenderer<T, M> {
	public HeldItemLayer(IEntityRenderer<T, M> entityRendererIn) {
		super(entityRendererIn);
	}

	@Override
	public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		boolean rightHanded = entitylivingbaseIn.func_184591_cq() == HandSide.RIGHT;
		ItemStack left = rightHanded ? entitylivingbaseIn.func_184592_cb() : entitylivingbaseIn.func_184614_ca();
		ItemStack right = rightHanded ? entitylivingbaseIn.func_184614_ca() : entitylivingbaseIn.func_184592_cb();
		if (!left.func_190926_b() || !right.func_190926_b()) {
			// The game halves and lifts the items for child models at this point; this stub does
			// not.
			matrixStackIn.func_227860_a_();
			this.func_229135_a_(entitylivingbaseIn, right, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT, matrixStackIn, bufferIn, packedLightIn);
			this.func_229135_a_(entitylivingbaseIn, left, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT, matrixStackIn, bufferIn, packedLightIn);
			matrixStackIn.func_227865_b_();
		}
	}

	/** renderArmWithItem */
	protected void func_229135_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		if (!stack.func_190926_b()) {
			matrixStackIn.func_227860_a_();
			this.func_215332_c().func_225599_a_(handSide, matrixStackIn);
			// After positioning at the arm, the game turns the item and shifts it into the fist;
			// this stub adds no such turn or offset.
			Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, stack, transformType, handSide == HandSide.LEFT, matrixStackIn, bufferIn, packedLightIn);
			matrixStackIn.func_227865_b_();
		}
	}
}
