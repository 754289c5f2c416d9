package com.evravan.nightmarecraft.client.renderer.entity.passive.merpeople;

import com.evravan.nightmarecraft.client.model.passive.MerPeopleModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * Renders merpeople with the shared model given (MerPeopleModel.MERPEOPLE or MERMAN_SOLDIER);
 * all drawing comes from BaseNCWaterRenderer.
 */
public class MerPeopleRenderer extends BaseNCWaterRenderer<MerPeopleEntity> {

    public MerPeopleRenderer(EntityRendererManager renderManager, MerPeopleModel model) {
        super(renderManager, model);
        this.field_76989_e = 0.6F;
    }
}
