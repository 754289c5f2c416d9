/*
 * Draws arrow-type projectiles with the standard arrow renderer and changes only the texture, to
 * the mod's icicle image.
 */
package com.evravan.nightmarecraft.client.renderer.projectile;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.ResourceLocation;

public class IcicleRenderer<T extends AbstractArrowEntity> extends ArrowRenderer<T>
{

	public IcicleRenderer(EntityRendererManager renderManagerIn)
	{
		super(renderManagerIn);

	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		// A new ResourceLocation is built on each call, but it always holds the same namespace and
		// path.
		return new ResourceLocation("nightmarecraft", "textures/entity/projectiles/icicle.png");
	}

}
