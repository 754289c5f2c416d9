/*
 * Draws the LeprechaunBoozeEntity projectile as an item rather than a model. Each frame it rotates
 * by two angles, each computed from a pair of entity fields and partialTicks. It then passes a new
 * LEPRECHAUN_BOOZE ItemStack to minecraft.func_175599_af().func_229110_a_ with the HEAD transform.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.entities.projectile.LeprechaunBoozeEntity;
import com.evravan.nightmarecraft.init.ModItems;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

public class LeprechaunBoozeRenderer extends EntityRenderer<LeprechaunBoozeEntity> {
    /**
     * Returned by func_110775_a, while func_225623_a_ draws an ItemStack instead of binding this
     * texture itself.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft", "textures/entity/leprechaun_booze.png");

    public LeprechaunBoozeRenderer(EntityRendererManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_225623_a_(LeprechaunBoozeEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        Minecraft minecraft = Minecraft.func_71410_x();

        // Paired with the func_227865_b_ call at the end, so the two rotations below apply only to
        // this draw.
        matrixStackIn.func_227860_a_();
        // func_219799_g combines field_70126_B and field_70177_z with partialTicks, and 180
        // degrees is then subtracted; dropping the offset turns the item to face the other way.
        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 180.0F));
        matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
        // A fresh ItemStack is built each frame. packedLightIn is passed straight through and
        // OverlayTexture.field_229196_a_ is used as the overlay.
        minecraft.func_175599_af().func_229110_a_(new ItemStack(ModItems.LEPRECHAUN_BOOZE.get()), ItemCameraTransforms.TransformType.HEAD, packedLightIn, OverlayTexture.field_229196_a_, matrixStackIn, bufferIn);

        // Must match the func_227860_a_ above; leaving it out would leave both rotations on the
        // stack for whatever is drawn next.
        matrixStackIn.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(LeprechaunBoozeEntity entity) {
        return TEXTURE;
    }
}
