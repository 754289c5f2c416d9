/*
 * Draws the small pirate skeleton with its GeckoLib model at a uniform 0.75 factor and places the
 * off-hand stack at the left_hand bone. renderEarly saves the entity and both held stacks into
 * fields every frame, then calls the superclass. renderRecursively, called per bone, reads those
 * fields, so it needs renderEarly to have run first for that entity. At left_hand, one of two
 * presets is applied and itemLeft drawn; the bone is then drawn with an rtb buffer for whTexture.
 * Bones of an entity failing func_70089_S get overlay 655360.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons;

import com.evravan.nightmarecraft.client.model.hostile.piratesskeletons.SmallPirateSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;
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

public class SmallPirateSkeletonRenderer extends BaseNCMonsterRenderer<SmallPirateSkeletonEntity> {

    /**
     * itemLeft comes from func_184592_cb in renderEarly and is the stack drawn at left_hand.
     */
    ItemStack itemLeft;
    ItemStack itemRight;

    /**
     * Frame's entity, read by the alive check below.
     */
    SmallPirateSkeletonEntity entity;

    public SmallPirateSkeletonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SmallPirateSkeletonModel());
    }

    @Override
    public void renderEarly(SmallPirateSkeletonEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Put on stackIn ahead of the superclass call, so the superclass and every bone start from
        // the 0.75 factor.
        stackIn.func_227862_a_(0.75f, 0.75f, 0.75f);
        this.entity = animatable;

        // Re-read each frame, so item changes appear on the next frame.
        this.itemRight = animatable.func_184614_ca();
        this.itemLeft = animatable.func_184592_cb();

        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(SmallPirateSkeletonEntity entityLivingBaseIn) {
        // A zero maximum death rotation keeps the body from tipping as it dies.
        return 0.0f;
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {

        // Only a visible left_hand bone carries the item; all bones still get the overlay choice.
        if (bone.getName().equals("left_hand") && !bone.isHidden()) {
            stack.func_227860_a_();

            float translateX = -0.3f;
            float translateY = 0.2f;
            float translateZ = 1.2f;
            float rotX = -85f;
            float scale = 1.0f;

            // Only the offset differs between presets: a gun in itemLeft moves it from (-0.3, 0.2,
            // 1.2) to (-0.2, 0.2, 1.4). rotX stays -85 and scale stays 1.
            if (itemLeft.func_77973_b() instanceof FirearmItem) {
                translateX = -0.2f;
                translateY = 0.2f;
                translateZ = 1.4f;
                rotX = -85f;
                scale = 1.0f;
            }

            // Unlike the other pirate renderers, the third rotation here is 0, not 5. The
            // rotations still precede the offset and scale.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0f));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0.0f));
            stack.func_227861_a_(translateX, translateY, translateZ);
            stack.func_227862_a_(scale, scale, scale);

            // An absent or empty itemLeft draws nothing; only the transforms inside the pair take
            // place.
            if (this.itemLeft != null && !this.itemLeft.func_190926_b()) {
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
            }

            // Matches func_227860_a_ above; keep the two paired.
            stack.func_227865_b_();

            // The hand bone goes to super with this rtb buffer for whTexture in place of bufferIn.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }

        // Once func_70089_S is false, the constant 655360 replaces the caller's overlay.
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(SmallPirateSkeletonEntity animatable, float partialTicks,
                                            MatrixStack stack,
                                            IRenderTypeBuffer renderTypeBuffer,
                                            IVertexBuilder vertexBuilder, int packedLightIn,
                                            ResourceLocation textureLocation) {
        // The texture is looked up through getGeoModelProvider for the entity, not taken from
        // textureLocation.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
