/*
 * Renders the thrown bottle projectile with its geo model, adding the entity's own pitch and yaw
 * on top of the base class rotations so the model tilts and turns with the projectile's stored
 * angles.
 */
package com.evravan.nightmarecraft.client.renderer.entity.other;

import com.evravan.nightmarecraft.client.model.other.YohohohoBottleEntityModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.projectile.YohohohoBottleEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.math.vector.Vector3f;

public class YohohohoBottleRenderer extends BaseGeoEntityRenderer<YohohohoBottleEntity>
{
    public YohohohoBottleRenderer(EntityRendererManager renderManager) {
        super(renderManager, new YohohohoBottleEntityModel());
    }

    @Override
    protected void applyRotations(YohohohoBottleEntity entityLiving, MatrixStack matrixStackIn, float ageInTicks, float rotationYaw, float partialTicks) {
        // The base rotations are applied first, so the two extra turns below act in the space they
        // set up.
        super.applyRotations(entityLiving, matrixStackIn, ageInTicks, rotationYaw, partialTicks);
        // Pitch is applied before the stored yaw about a different axis; swapping the two calls
        // would change the final pose, because rotations do not commute.
        matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(entityLiving.field_70125_A));
        matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(entityLiving.field_70177_z));
    }
}
