/*
 * Renders YetiSnowBallEntity through the mod's shared BaseGeoEntityRenderer and supplies only a
 * new YetiSnowBallModel; all other behaviour is inherited.
 */
package com.evravan.nightmarecraft.client.renderer.projectile;

import com.evravan.nightmarecraft.client.model.other.YetiSnowBallModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class YetiSnowBallRenderer extends BaseGeoEntityRenderer<YetiSnowBallEntity>
{

	public YetiSnowBallRenderer(EntityRendererManager renderManager)
	{
		super(renderManager, new YetiSnowBallModel());
	}
}
