/*
 * Renders the seagull through BaseNCAnimalRenderer and, when it holds food, draws that item
 * attached to bone14. In each frame renderEarly runs first and copies getFood() into itemLeft.
 * renderRecursively then reads that field as it walks the bones, so the two methods share state
 * and rely on that call order. After drawing the item it takes a new buffer for the rest of the
 * model.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.SeagullModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.SeagullEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class SeagullRenderer extends BaseNCAnimalRenderer<SeagullEntity> {
    /**
     * Starts as the empty stack, so nothing is attached before the first renderEarly call;
     * afterwards it holds the food of the seagull being drawn.
     */
    ItemStack itemLeft = ItemStack.field_190927_a;

    public SeagullRenderer(final EntityRendererManager renderManager) {
        super(renderManager, new SeagullModel());
    }

    @Override
    public void renderEarly(SeagullEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Refreshed from the entity each frame so the attached item matches its current food.
        itemLeft = animatable.getFood();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only bone14 gets the item, and only when func_190926_b() reports false for itemLeft.
        if(bone.getName().equals("bone14") && !itemLeft.func_190926_b()) {
            stack.func_227860_a_();

            // Scales to 0.4, rotates 90 degrees about field_229179_b_ and -15 about
            // field_229183_f_, then offsets by (0.3, -1.4, -1.6) in that rotated space; this order
            // fixes where the item sits relative to the bone.
            stack.func_227862_a_(0.4f, 0.4f, 0.4f);
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90f));
            // A zero-degree rotation, so this step leaves the transform as it was.
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-15));

            stack.func_227861_a_(0.3, -1.4, -1.6);

            // Drawn with the GROUND transform into rtb rather than into bufferIn.
            if(itemLeft != null && !itemLeft.func_190926_b())
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemLeft, ItemCameraTransforms.TransformType.GROUND, packedLightIn, packedOverlayIn, stack, rtb);

            stack.func_227865_b_();

            // Bones drawn after the item write to a buffer for whTexture obtained from rtb after
            // the item draw, not to the buffer passed in.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(this.whTexture));
        }

        // bone14 and its children still go through the base method, using the replaced buffer once
        // the item has been drawn.
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
