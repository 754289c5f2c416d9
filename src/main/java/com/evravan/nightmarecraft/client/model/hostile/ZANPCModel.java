/*
 * Points GeckoLib at fixed geometry, texture and animation paths for ZANPCEntity in the
 * "nightmarecraft" namespace. No method reads entity state.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.npc.ZANPCEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Forge strips a class marked client-only from a dedicated server, so only client-side code such
 * as renderer setup may refer to it.
 */
@OnlyIn(Dist.CLIENT)
public class ZANPCModel extends AnimatedGeoModel<ZANPCEntity> {
    @Override
    public ResourceLocation getModelLocation(ZANPCEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/za_npc.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ZANPCEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/za_npc.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ZANPCEntity animatable) {
        // The animations are read from animation.garbage.json rather than a file named after this
        // entity, so renaming or editing that file changes this model too.
        return new ResourceLocation("nightmarecraft", "animations/animation.garbage.json");
    }
}
