/*
 * Draws the tier-one enderman at its percent size, with held items positioned at bones named for
 * each hand.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.EnderManT1Model;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs EnderManT1Model with
 * EnderManT1Entity.
 */
public class EnderManT1Renderer extends BaseNCMonsterRenderer<EnderManT1Entity> {
    public EnderManT1Renderer(EntityRendererManager renderManager) {
        // The main-hand item goes to the right-hand bone and the off-hand item to the left-hand
        // bone, each with its third-person transform.
        super(renderManager, new EnderManT1Model());
    }
}
