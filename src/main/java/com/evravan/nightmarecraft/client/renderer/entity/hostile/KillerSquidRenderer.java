/*
 * Renders the killer squid through the shared Geo renderer base. The whole model is tilted and
 * spun from the entity's own squid pitch and yaw fields, not only from the standard body yaw. The
 * tentacle value handed to the base class through handleRotationFloat is blended by partialTicks
 * in the same way. The render type's texture is looked up from the model provider on every call.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.KillerSquidModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class KillerSquidRenderer extends BaseGeoEntityRenderer<KillerSquidEntity> {
	public KillerSquidRenderer(EntityRendererManager renderManager) {
		super(renderManager, new KillerSquidModel());
	}

	/**
	 * Blends prevSquidPitch with squidPitch and prevSquidYaw with squidYaw by partialTicks. It
	 * then applies three turns between a 0.5 shift before and a -1.2 shift after, so the turns
	 * pivot about a point above the origin. For example, rotationYaw 30 gives a first turn of 150
	 * degrees.
	 */
	protected void applyRotations(KillerSquidEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
		float f = MathHelper.func_219799_g(partialTicks, entityLiving.prevSquidPitch, entityLiving.squidPitch);
		float f1 = MathHelper.func_219799_g(partialTicks, entityLiving.prevSquidYaw, entityLiving.squidYaw);
		matrixStackIn.func_227861_a_(0.0D, 0.5D, 0.0D);
		matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - rotationYaw));
		matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(f));
		matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(f1));
		matrixStackIn.func_227861_a_(0.0D, (double)-1.2F, 0.0D);
	}

	@Override
	protected float handleRotationFloat(KillerSquidEntity livingBase, float partialTicks) {
		// Feeds the blended tentacle angle to the base class in place of the age-based value.
		return MathHelper.func_219799_g(partialTicks, livingBase.lastTentacleAngle, livingBase.tentacleAngle);
	}

	@Override
	public RenderType getRenderType(KillerSquidEntity animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
}
