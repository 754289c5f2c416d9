/*
 * Resolves client-side GeckoLib resources for a single worm body segment. The geometry is picked
 * per segment, while the texture is the same image WormHeadModel uses.
 */
package com.evravan.nightmarecraft.client.model.hostile.worm;

import com.evravan.nightmarecraft.entities.hostile.worm.WormBodyEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class WormBodyModel extends AnimatedGeoModel<WormBodyEntity> {
	
    @Override
    public ResourceLocation getModelLocation(WormBodyEntity entity) {
        // The segment value is appended straight into the path, so getBodyPart() returning 3 gives
        // geo/worm/sandworm_body3.geo.json. Each possible segment value needs its own geometry
        // file.
        return new ResourceLocation("nightmarecraft", "geo/worm/sandworm_body" + entity.getBodyPart() + ".geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(WormBodyEntity entity) {
		// The concatenation reduces to the constant textures/entity/worm/worm.png, which every
		// segment and the head share.
		return new ResourceLocation("nightmarecraft", "textures/entity/worm/" + "worm" + ".png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(WormBodyEntity entity) {
        // Body segments are given no animation file location and return null here.
        return null;
    }
    
}
