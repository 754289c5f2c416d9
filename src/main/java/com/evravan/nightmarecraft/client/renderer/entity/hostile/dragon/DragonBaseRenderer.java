package com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon;

import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonBaseEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Common renderer of the dragons: a monster renderer that, while the dragon flies, leans the
 * body with the dragon's pitch (as the pegasus renderer does).
 */
public class DragonBaseRenderer<T extends DragonBaseEntity> extends BaseNCMonsterRenderer<T> {

    public DragonBaseRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager, modelProvider);
    }

    @Override
    protected void applyRotations(T entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);

        if (entityLiving.isFlying())
            matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entityLiving.field_70125_A));
    }
}
