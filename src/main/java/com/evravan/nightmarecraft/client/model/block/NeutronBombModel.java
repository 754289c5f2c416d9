/*
 * Maps the neutron bomb tile entity to fixed GeckoLib geometry, texture and animation files that
 * do not depend on the tile's state.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.tileentities.NeutronBombTile;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class NeutronBombModel extends AnimatedGeoModel<NeutronBombTile> {

    @Override

    public ResourceLocation getModelLocation(NeutronBombTile entity) {

        return new ResourceLocation("nightmarecraft", "geo/neutron_bomb.geo.json");

    }

    @Override

    public ResourceLocation getTextureLocation(NeutronBombTile entity) {

        return new ResourceLocation("nightmarecraft", "textures/block/neutron_bomb.png");

    }

    @Override
    public ResourceLocation getAnimationFileLocation(NeutronBombTile entity) {

        // The animation file is named neutronbomb.anim.json, unlike the animation.<name>.json
        // pattern used by most models here.
        return new ResourceLocation("nightmarecraft", "animations/neutronbomb.anim.json");

    }
}
