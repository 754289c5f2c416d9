package com.evravan.nightmarecraft.client.renderer.projectile;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Renders nothing for its entity: the render override is empty, so all this class supplies is a
 * texture location, the constant TRIDENT, which points at a blank projectile image.
 */
public class KillerSquidInkRenderer extends EntityRenderer<Entity>
{
	public static final ResourceLocation TRIDENT = new ResourceLocation("nightmarecraft", "textures/entity/projectiles/blank.png");

	public KillerSquidInkRenderer(EntityRendererManager renderManagerIn)
	{
		super(renderManagerIn);

	}

	/**
	 * The empty body does not call super, so none of the parent EntityRenderer's drawing runs
	 * either.
	 */
	@Override
	public void func_225623_a_(Entity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn)
	{

	}

	@Override
	public ResourceLocation func_110775_a(Entity entity)
	{
		return TRIDENT;
	}

}
