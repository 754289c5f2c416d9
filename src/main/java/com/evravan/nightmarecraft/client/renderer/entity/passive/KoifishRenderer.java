/*
 * Renders the koi fish with GeckoLib's GeoEntityRenderer and an inline SimpleAnimatedGeoModel that
 * loads fixed geometry and animation files but builds the texture path for each entity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.SimpleAnimatedGeoModel;
import com.evravan.nightmarecraft.entities.passive.KoifishEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer;

public class KoifishRenderer extends GeoEntityRenderer<KoifishEntity> {
    public KoifishRenderer(final EntityRendererManager renderManager) {
        super(renderManager, new SimpleAnimatedGeoModel<KoifishEntity>(
                new ResourceLocation("nightmarecraft", "geo/koifish.geo.json"), null,
                new ResourceLocation("nightmarecraft", "animations/animation.koifish.json")) {
            @Override
            public ResourceLocation getTextureLocation(final KoifishEntity entity) {
                // The path embeds entity.getTexture(); for example, a value of 2 gives
                // textures/entity/koifish/koifish_2.png in the nightmarecraft namespace.
                return new ResourceLocation("nightmarecraft", "textures/entity/koifish/koifish_" + entity.getTexture() + ".png");
            }
        });
    }

    @Override
    public ResourceLocation func_110775_a(KoifishEntity entity) {
        // Delegates so that func_110775_a returns the same per-entity texture that
        // getTextureLocation yields.
        return getTextureLocation(entity);
    }
}
