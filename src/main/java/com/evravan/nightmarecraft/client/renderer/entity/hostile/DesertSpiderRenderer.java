/*
 * Draws the desert spider scaled evenly on all three axes by its percent size, using the texture
 * that DesertSpiderModel reports for the entity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.DesertSpiderModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.DesertSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs DesertSpiderModel with
 * DesertSpiderEntity.
 */
public class DesertSpiderRenderer extends BaseNCMonsterRenderer<DesertSpiderEntity> {
    public DesertSpiderRenderer(EntityRendererManager renderManager) {
        // The bone names in this model decide whether held items are drawn, since the base looks
        // for rightHand and leftHand.
        super(renderManager, new DesertSpiderModel());
    }
}
