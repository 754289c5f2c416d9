/*
 * Draws the cape pirate skeleton with its GeckoLib model at a uniform 0.75 factor and places the
 * off-hand stack at the right_arm bone. renderEarly runs once per frame: it records the entity and
 * both held stacks in fields, then calls the superclass. The bone walk in renderRecursively reads
 * those fields, so renderEarly must run first for the same entity. At right_arm, one of two
 * transform presets is applied, the item is drawn, and the arm bone then gets a buffer from rtb
 * for whTexture. Every bone receives overlay 655360 once the entity fails func_70089_S.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nightmarecraft.client.model.hostile.piratesskeletons.CapePirateSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;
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

public class CapePirateSkeletonRenderer extends BaseNCMonsterRenderer<CapePirateSkeletonEntity> {

    /**
     * itemLeft is filled from func_184592_cb in renderEarly and is the stack drawn at right_arm.
     */
    ItemStack itemLeft;
    ItemStack itemRight;

    /**
     * Set in renderEarly each frame; the alive check in renderRecursively reads it.
     */
    CapePirateSkeletonEntity entity;

    public CapePirateSkeletonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new CapePirateSkeletonModel());
    }

    @Override
    public void renderEarly(CapePirateSkeletonEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Applied to stackIn before the superclass call, so the superclass and the bone walk both
        // start from the 0.75 factor.
        stackIn.func_227862_a_(0.75f, 0.75f, 0.75f);
        this.entity = animatable;

        // Re-read every frame, so a changed held item appears on the next frame.
        this.itemRight = animatable.func_184614_ca();
        this.itemLeft = animatable.func_184592_cb();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(CapePirateSkeletonEntity entityLivingBaseIn) {
        // A zero maximum death rotation keeps the body from being tipped while it dies.
        return 0.0f;
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only a visible right_arm bone gets the item; every bone, including this one, still
        // reaches the overlay choice below.
        if (bone.getName().equals("right_arm") && !bone.isHidden()) {
            stack.func_227860_a_();

            float translateX = 0.4f;
            float translateY = 0.7f;
            float translateZ = 1.2f;
            float rotX = -65f;
            float scale = 1.3f;

            // Firearms use their own preset. For a gun in itemLeft, the offset moves from (0.4,
            // 0.7, 1.2) to (0.5, 0.3, 1.5), rotX from -65 to -85, and scale from 1.3 to 1.75.
            if (itemLeft.func_77973_b() instanceof FirearmItem) {
                translateX = 0.5f;
                translateY = 0.3f;
                translateZ = 1.5f;
                rotX = -85f;
                scale = 1.75f;
            }

            // The three rotations (rotX, 0 and 5) come before the offset and scale, so reordering
            // these calls changes where the item lands.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5.0f));
            stack.func_227861_a_(translateX, translateY, translateZ);
            stack.func_227862_a_(scale, scale, scale);

            // An absent or empty itemLeft draws nothing, but the transforms above are still
            // applied and then undone.
            if (this.itemLeft != null && !this.itemLeft.func_190926_b()) {
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
            }

            // Matches the func_227860_a_ call above; the two must stay paired on this path.
            stack.func_227865_b_();

            // The arm bone is passed to super with this rtb buffer for whTexture in place of the
            // incoming bufferIn.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }

        // When func_70089_S is false, the constant 655360 replaces the caller's overlay; otherwise
        // packedOverlayIn passes through unchanged.
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(CapePirateSkeletonEntity animatable, float partialTicks,
                                            MatrixStack stack,
                                            IRenderTypeBuffer renderTypeBuffer,
                                            IVertexBuilder vertexBuilder, int packedLightIn,
                                            ResourceLocation textureLocation) {
        // The texture comes from getGeoModelProvider for this entity, not from the textureLocation
        // parameter.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
