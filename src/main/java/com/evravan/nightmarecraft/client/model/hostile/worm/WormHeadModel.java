/*
 * Resolves client-side GeckoLib resources for the worm head entity. All three paths are fixed, and
 * the texture is shared with WormBodyModel.
 */
package com.evravan.nightmarecraft.client.model.hostile.worm;

import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class WormHeadModel extends AnimatedGeoModel<WormEntity> {
	
    @Override
    public ResourceLocation getModelLocation(WormEntity entity) {
        // The concatenation reduces to geo/worm/wormhead.geo.json.
        return new ResourceLocation("nightmarecraft", "geo/worm/" + "wormhead" + ".geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(WormEntity entity) {
		// This is the same texture the body segments use, so the head and body geometry must both
		// map onto one shared image layout.
		return new ResourceLocation("nightmarecraft", "textures/entity/worm/" + "worm" + ".png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(WormEntity entity) {
        // Only the head has an animation file, because WormBodyModel returns null for its
        // animation.
        return new ResourceLocation("nightmarecraft", "animations/worm/animation.wormhead.json");
    }
    
}
