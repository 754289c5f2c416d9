/*
 * Renders WereWolfEntity by handing BaseNCMonsterRenderer a new WereWolfModel at construction;
 * every drawing step is inherited, and this class overrides nothing and keeps no state of its own.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.WereWolfModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class WereWolfRenderer extends BaseNCMonsterRenderer<WereWolfEntity> {

    public WereWolfRenderer(EntityRendererManager renderManager) {
        super(renderManager, new WereWolfModel());
    }
}
