/*
 * Supplies a renderer for ZombieLordProjectileVomit that draws nothing. Its render override is
 * empty, its override that takes a ClippingHelper and camera coordinates returns false, and its
 * texture is the constant EMPTY_TEXTURE.
 */
package com.evravan.nightmarecraft.client.renderer.projectile;

import com.evravan.nightmarecraft.entities.projectile.FireballEntity;
import com.evravan.nightmarecraft.entities.projectile.ZombieLordProjectileVomit;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class ZombieLordProjectileVomitRenderer extends EntityRenderer<ZombieLordProjectileVomit> 
{
	private static final ResourceLocation EMPTY_TEXTURE = new ResourceLocation("");
	
	public ZombieLordProjectileVomitRenderer(EntityRendererManager renderManagerIn) 
	{
		super(renderManagerIn);
	}

	/**
	 * Takes a FireballEntity and a BlockPos, not the rendered entity type, and returns 4 whatever
	 * the arguments.
	 */
	protected int getBlockLight(FireballEntity entityIn, BlockPos partialTicks) 
	{
		return 4;
	}

	@Override
	public void func_225623_a_(ZombieLordProjectileVomit entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) 
	{  
	}

	/**
	 * Returns false for any entity, camera and coordinates.
	 */
	@Override
	public boolean func_225626_a_(ZombieLordProjectileVomit livingEntityIn, ClippingHelper camera, double camX, double camY, double camZ) { return false; }

	@Override
	public ResourceLocation func_110775_a(ZombieLordProjectileVomit entity) { return EMPTY_TEXTURE; }
}
