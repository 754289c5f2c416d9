/*
 * Renders AngryHogEntity as a MobRenderer using AngryHogModel, one fixed texture and a 0.7 shadow
 * size, and enlarges the model by 1.7 on every axis before it is drawn.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.AngryHogModel;
import com.evravan.nightmarecraft.entities.hostile.AngryHogEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

public class AngryHogRenderer extends MobRenderer<AngryHogEntity, AngryHogModel<AngryHogEntity>> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft",
            "textures/entity/angry_hog.png");
    /**
     * The constructor sets this once to 1.7, and it is used for all three factors.
     */
    private final float scale;

    public AngryHogRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new AngryHogModel<>(), 0.7f);
        scale = 1.7f;
    }

    @Override
    protected void func_225620_a_(AngryHogEntity entitylivingbaseIn, MatrixStack matrixStackIn,
            float partialTickTime) {
        // This replaces the inherited func_225620_a_ entirely without calling super, so only this
        // scaling runs there.
        matrixStackIn.func_227862_a_(scale, scale, scale);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation func_110775_a(AngryHogEntity entity) {
        return TEXTURE;
    }
}
