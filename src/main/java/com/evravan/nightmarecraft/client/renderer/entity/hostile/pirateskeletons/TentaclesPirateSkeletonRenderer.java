/*
 * Draws the tentacle pirate skeleton with its GeckoLib model at a uniform 0.6 factor and places
 * the main-hand stack at the left_arm bone. renderEarly copies the entity and both held stacks
 * into fields each frame before calling the superclass. renderRecursively reads those fields per
 * bone, so renderEarly has to run first for the same entity. At left_arm, one of two presets is
 * applied, itemRight is drawn, and the bone is then drawn with an rtb buffer for whTexture. Bones
 * of an entity failing func_70089_S get overlay 655360.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nightmarecraft.client.model.hostile.piratesskeletons.TentaclesPirateSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;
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

public class TentaclesPirateSkeletonRenderer extends BaseNCMonsterRenderer<TentaclePirateSkeletonEntity> {

    /**
     * itemRight comes from func_184614_ca in renderEarly and is the stack drawn at left_arm.
     */
    ItemStack itemLeft;
    ItemStack itemRight;

    /**
     * Current frame's entity, read by the alive check.
     */
    TentaclePirateSkeletonEntity entity;

    public TentaclesPirateSkeletonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new TentaclesPirateSkeletonModel());
    }

    @Override
    public void renderEarly(TentaclePirateSkeletonEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Placed on stackIn before the superclass call, so all bones start from the 0.6 factor.
        stackIn.func_227862_a_(0.6f, 0.6f, 0.6f);
        this.entity = animatable;

        // Re-read every frame, so a new item appears on the next frame.
        this.itemRight = animatable.func_184614_ca();
        this.itemLeft = animatable.func_184592_cb();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(TentaclePirateSkeletonEntity entityLivingBaseIn) {
        // A zero maximum death rotation keeps the body upright while dying.
        return 0.0f;
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {

        // The left_arm bone carries itemRight, not itemLeft; other bones skip straight to the
        // overlay choice.
        if (bone.getName().equals("left_arm") && !bone.isHidden()) {
            stack.func_227860_a_();

            float translateX = 0.4f;
            float translateY = 0.1f;
            float translateZ = 0.7f;
            float rotX = -65f;
            float scale = 1.75f;

            // For a FirearmItem in itemRight, the offset goes from (0.4, 0.1, 0.7) to (0.5, -0.15,
            // 0.9) and rotX from -65 to -85. Scale stays 1.75.
            if (itemRight.func_77973_b() instanceof FirearmItem) {
                translateX = 0.5f;
                translateY = -0.15f;
                translateZ = 0.9f;
                rotX = -85f;
                scale = 1.75f;
            }

            // The rotations (rotX, 0 and 5) come before the offset and scale, so their order
            // decides where the item ends up.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5.0f));
            stack.func_227861_a_(translateX, translateY, translateZ);
            stack.func_227862_a_(scale, scale, scale);

            // An absent or empty itemRight draws nothing, though the transforms still run inside
            // the pair.
            if (this.itemRight != null && !this.itemRight.func_190926_b()) {
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
            }

            // Matches the func_227860_a_ call above and must stay paired with it.
            stack.func_227865_b_();

            // The arm bone is passed to super with this rtb buffer for whTexture rather than the
            // incoming bufferIn.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }

        // Once func_70089_S is false, the constant 655360 replaces the caller's overlay.
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(TentaclePirateSkeletonEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The texture comes from getGeoModelProvider for this entity instead of the
        // textureLocation parameter.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
