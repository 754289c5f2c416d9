/*
 * Renders BrachiosaurusEntity through BaseNCMonsterRenderer with a new BrachiosaurusModel and adds
 * no behaviour of its own, so all drawing follows the base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.BrachiosaurusModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class BrachiosaurusRenderer extends BaseNCMonsterRenderer<BrachiosaurusEntity> {
    public BrachiosaurusRenderer(EntityRendererManager renderManager) {
        super(renderManager, new BrachiosaurusModel());
    }
}
