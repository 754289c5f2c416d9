/*
 * Renders the gun vendor through MobRenderer with a player model, reusing the same skin file as
 * the base camp vendor.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;

public class GunVendorRenderer extends MobRenderer<MobEntity, PlayerModel<MobEntity>>
{
	public GunVendorRenderer(EntityRendererManager manager)
	{
		// Zero inflation, slim arms, shadow radius 0.5.
		super(manager, new PlayerModel<>(0.0F, true), 0.5F);
	}

	@Override
	public ResourceLocation func_110775_a(MobEntity entity) {
		// Returns the shared constant, so no location object is allocated per call.
		return SKIN;
	}
	
	/**
	 * Declared below its use but static, so it is initialised before any instance can call the
	 * texture lookup.
	 */
	private static final ResourceLocation SKIN = new ResourceLocation("nightmarecraft", "textures/entity/blaez.png");
}
