package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.EyeEvilTotemModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * Monster renderer for the eye totem, with EyeEvilTotemLayoutRenderer on top (the glowing
 * overlay shown while the totem is awake or waking).
 */
public class EyeEvilTotemRenderer extends BaseNCMonsterRenderer<EyeEvilTotemEntity> {
    public EyeEvilTotemRenderer(EntityRendererManager renderManager) {
        super(renderManager, new EyeEvilTotemModel());
        this.addLayer(new EyeEvilTotemLayoutRenderer(this));
    }
}
