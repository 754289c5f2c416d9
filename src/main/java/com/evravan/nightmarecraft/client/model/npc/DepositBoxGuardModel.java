/*
 * Renders deposit box guards with one shared geometry and animation file but a texture chosen by
 * entity type. getTextureLocation appends the suffix returned by fromType, so the guard types can
 * share this model and differ only in skin. The class is client-only via @OnlyIn(Dist.CLIENT).
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class DepositBoxGuardModel extends AnimatedGeoModel<NCStandingCreatureEntityNoDespawn> {
    @Override
    public ResourceLocation getModelLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/safetydepo_vendor.geo.json");
    }

    /**
     * For a DEPOSIT_BOX_GUARD_3 entity the path becomes
     * textures/entity/vendors/safetydepo_vendor_3.png, while a type without a suffix gets
     * safetydepo_vendor.png.
     */
    @Override
    public ResourceLocation getTextureLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/safetydepo_vendor" + fromType(entity) + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.npc2.json");
    }

    /**
     * Compares func_200600_R against the registered DEPOSIT_BOX_GUARD_2 and DEPOSIT_BOX_GUARD_3
     * entries and returns "_2", "_3" or no suffix. Any other type falls through to the unsuffixed
     * texture, so a new guard variant needs its own branch here.
     */
    private String fromType(NCStandingCreatureEntityNoDespawn entity){
        return entity.func_200600_R() == ModEntityTypes.DEPOSIT_BOX_GUARD_2.get() ? "_2" : entity.func_200600_R() == ModEntityTypes.DEPOSIT_BOX_GUARD_3.get() ? "_3" : "";
    }
}
