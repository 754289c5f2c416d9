package com.evravan.nightmarecraft.client.renderer.projectile;

import com.evravan.nightmarecraft.entities.projectile.UltraFireballEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

/**
 * The projectile has no model: it is seen only through the particles it gives off, so the render
 * method draws nothing. The texture location only satisfies the renderer contract.
 */
public class UltraFireBallRenderer extends EntityRenderer<UltraFireballEntity>
{
	public static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft", "textures/entity/projectiles/blank.png");

	public UltraFireBallRenderer(EntityRendererManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_225623_a_(UltraFireballEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn)
	{
	}

	@Override
	public ResourceLocation func_110775_a(UltraFireballEntity entity)
	{
		return TEXTURE;
	}
}
