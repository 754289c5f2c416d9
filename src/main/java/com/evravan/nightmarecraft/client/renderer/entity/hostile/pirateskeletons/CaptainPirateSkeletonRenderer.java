/*
 * Draws the captain pirate skeleton with its GeckoLib model at a uniform 0.5 factor and puts a
 * held stack at each of the right_hand and left_hand bones. renderEarly stores the entity and both
 * stacks in fields every frame before calling the superclass. renderRecursively reads those fields
 * during the bone walk, so it depends on renderEarly having run for the same entity. At either
 * hand bone, a fixed or item-dependent preset is applied and the stack drawn; the bone is then
 * drawn with an rtb buffer for whTexture. Bones of an entity failing func_70089_S get overlay
 * 655360.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nightmarecraft.client.model.hostile.piratesskeletons.CaptainPirateSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class CaptainPirateSkeletonRenderer extends BaseNCMonsterRenderer<CaptainPirateSkeletonEntity> {

    /**
     * Filled from func_184592_cb (itemLeft) and func_184614_ca (itemRight) in renderEarly; drawn
     * at left_hand and right_hand respectively.
     */
    ItemStack itemLeft;
    ItemStack itemRight;

    /**
     * Current frame's entity, read by the alive check in renderRecursively.
     */
    CaptainPirateSkeletonEntity entity;

    public CaptainPirateSkeletonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new CaptainPirateSkeletonModel());
    }

    @Override
    public void renderEarly(CaptainPirateSkeletonEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Placed on stackIn before the superclass call, so the whole frame starts from the 0.5
        // factor.
        stackIn.func_227862_a_(0.5f, 0.5f, 0.5f);
        this.entity = animatable;

        // Re-read each frame, so a swapped item shows up on the next frame.
        this.itemRight = animatable.func_184614_ca();
        this.itemLeft = animatable.func_184592_cb();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(CaptainPirateSkeletonEntity entityLivingBaseIn) {
        // A zero maximum death rotation keeps the body upright while dying.
        return 0.0f;
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // The outer test has no hidden check, so the func_227860_a_ pair and the buffer swap below
        // run for both hand bones even when hidden. A bone has one name, so at most one inner
        // block runs per call.
        if (bone.getName().equals("left_hand") || bone.getName().equals("right_hand")) {
            stack.func_227860_a_();

            // The right hand has a single preset whatever itemRight is: offset (0.8, 1.05, 2.8),
            // rotX -65, scale 2.
            if (bone.getName().equals("right_hand") && !bone.isHidden()) {
                float translateX = 0.8f;
                float translateY = 1.05f;
                float translateZ = 2.8f;
                float rotX = -65f;
                float scale = 2f;

                // The rotations (rotX, 0 and 5) precede the offset and scale, so changing the
                // order moves the item.
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5.0f));
                stack.func_227861_a_(translateX, translateY, translateZ);
                stack.func_227862_a_(scale, scale, scale);

                // An absent or empty itemRight is skipped, and only the transforms remain inside
                // the pair.
                if (this.itemRight != null && !this.itemRight.func_190926_b()) {
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
                }
            }

            // The left hand switches preset on item type. The default is offset (-0.6, 1.3, 2.4)
            // with rotX -60; a FirearmItem gives (-0.4, 1.1, 2.9) with rotX -65. Scale stays 2 in
            // both cases.
            if (bone.getName().equals("left_hand") && !bone.isHidden()) {
                float translateX = -0.6f;
                float translateY = 1.3f;
                float translateZ = 2.4f;
                float rotX = -60f;
                float scale = 2f;

                if (itemLeft.func_77973_b() instanceof FirearmItem) {
                    translateX = -0.4f;
                    translateY = 1.1f;
                    translateZ = 2.9f;
                    rotX = -65f;
                    scale = 2f;
                }

                // Same rotation-then-offset-then-scale order as the right hand, using the left
                // preset's numbers.
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5.0f));
                stack.func_227861_a_(translateX, translateY, translateZ);
                stack.func_227862_a_(scale, scale, scale);

                // The left stack is drawn with the same THIRD_PERSON_RIGHT_HAND transform type as
                // the right one.
                if (this.itemLeft != null && !this.itemLeft.func_190926_b()) {
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
                }
            }

            // Matches the func_227860_a_ call at the top of this block; both hand paths share this
            // single pair.
            stack.func_227865_b_();

            // Either hand bone then goes to super with an rtb buffer for whTexture instead of the
            // incoming bufferIn.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }

        // The constant 655360 replaces the caller's overlay once func_70089_S is false; a living
        // entity keeps packedOverlayIn.
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(CaptainPirateSkeletonEntity animatable, float partialTicks,
                                            MatrixStack stack,
                                            IRenderTypeBuffer renderTypeBuffer,
                                            IVertexBuilder vertexBuilder, int packedLightIn,
                                            ResourceLocation textureLocation) {
        // The texture is taken from getGeoModelProvider for this entity; the textureLocation
        // argument plays no part.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
