/*
 * Draws a tall skeleton through a GeckoLib bone renderer and places its two hand items at the
 * bones named left_weapon and right_weapon. renderEarly copies the entity and both hand stacks
 * into fields that renderRecursively reads for each bone, so state lives on the shared renderer
 * instance between the two calls. The sides are crossed: the right_weapon bone shows the off-hand
 * stack and left_weapon shows the main-hand stack, with mirrored offset and tilt values.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons;

import com.evravan.nightmarecraft.client.model.hostile.skeletons.TallSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.skeletons.TallSkeletonEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class TallSkeletonRenderer extends BaseNCMonsterRenderer<TallSkeletonEntity>
{
    /**
     * Off-hand stack, drawn at the right_weapon bone.
     */
    ItemStack itemLeft;
    /**
     * Main-hand stack, drawn at the left_weapon bone.
     */
    ItemStack itemRight;
    /**
     * Set only by renderEarly and read for every bone in renderRecursively, so that call must come
     * first for the entity being drawn.
     */
    TallSkeletonEntity entity;

    public TallSkeletonRenderer(EntityRendererManager renderManager)
    {
        super(renderManager, new TallSkeletonModel());
    }

   @Override
    protected float getDeathMaxRotation(TallSkeletonEntity entityLivingBaseIn)
   {
        return 0.0F;
   }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Both weapon branches sit between two matrix stack calls. The buffer is still swapped
        // when the bone is hidden.
        if(bone.getName().equals("left_weapon") || bone.getName().equals("right_weapon")) {
            stack.func_227860_a_();

            // These values are shared by both branches, with only translateX negated and the tilt
            // sign flipped for the left side, so editing one here moves both weapons. With scale
            // at 1.0, the middle argument scale * 1.5f comes out as 1.5, the same as the other
            // two.
            float scale = 1.0f;
            float translateX = .06f;
            float translateY = .8f;
            float translateZ = 1.0f;
            float rotX = -65;
            boolean stab =false;

            // right_weapon draws itemLeft with tilt 5 and offset (0.06, 0.8, 1.0).
            if (bone.getName().equals("right_weapon") && !bone.isHidden()) {

                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX)); // Left Right
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0)); // Up Down
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5f)); // Tilt

                stack.func_227862_a_(1.5f, scale * 1.5f, 1.5f);
                stack.func_227861_a_(translateX, translateY, translateZ); // up down, left right, front back

                // Both sides use THIRD_PERSON_RIGHT_HAND, so the left and right difference comes
                // only from the mirrored numbers.
                if(itemLeft != null && !itemLeft.func_190926_b())
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);

            }
            // left_weapon draws itemRight with tilt -5 and offset (-0.06, 0.8, 1.0).
            if (bone.getName().equals("left_weapon") && !bone.isHidden()) {

                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX)); // Left Right
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0)); // Up Down
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-5f)); // Tilt

                stack.func_227862_a_(1.5f, scale * 1.5f, 1.5f);
                stack.func_227861_a_(-translateX, translateY, translateZ); // up down, left right, front back

                if(itemRight != null && !itemRight.func_190926_b())
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);

            }

            stack.func_227865_b_();
            // The bone and the base call from here on use the buffer rtb gives for whTexture
            // instead of the one passed in.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360; // no hurt overlay once dead
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public void renderEarly(TallSkeletonEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        entity = animatable;
        // MAIN_HAND feeds itemRight and OFF_HAND feeds itemLeft, and the crossing with the bone
        // names happens in renderRecursively.
        itemRight = animatable.func_184586_b(Hand.MAIN_HAND);
        itemLeft = animatable.func_184586_b(Hand.OFF_HAND);
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public RenderType getRenderType(TallSkeletonEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored, and the texture always comes from the model
        // provider for animatable.
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
