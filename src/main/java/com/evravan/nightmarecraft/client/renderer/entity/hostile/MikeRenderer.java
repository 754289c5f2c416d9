package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.MikeModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.MikeEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs MikeModel with MikeEntity.
 */
public class MikeRenderer extends BaseNCMonsterRenderer<MikeEntity> {
    public MikeRenderer(EntityRendererManager renderManager) {
        super(renderManager, new MikeModel());
    }
}
