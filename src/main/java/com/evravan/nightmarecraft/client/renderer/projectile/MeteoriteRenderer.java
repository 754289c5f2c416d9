package com.evravan.nightmarecraft.client.renderer.projectile;

import com.evravan.nightmarecraft.client.model.other.MeteoriteModel;
import com.evravan.nightmarecraft.entities.projectile.MeteorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * Draws MeteorEntity with the mob renderer, using a MeteoriteModel and a fixed meteor texture.
 */
public class MeteoriteRenderer extends MobRenderer<MeteorEntity, MeteoriteModel<MeteorEntity>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft", "textures/entity/meteor.png");
    
	public MeteoriteRenderer(EntityRendererManager renderManagerIn) {
		// The 0.7f is MobRenderer's shadow size argument.
		super(renderManagerIn, new MeteoriteModel<>(), 0.7f);
	}
	
	@Override
    public ResourceLocation func_110775_a(MeteorEntity entity) {
        return TEXTURE;
    }

}
