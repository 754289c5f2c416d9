/*
 * Draws a four-armed skeleton through a GeckoLib bone renderer and places one held item at each of
 * its four arm bones. renderEarly stores the entity and its getAllItemsHold() array in fields, and
 * renderRecursively reads both for every bone it visits. The fields therefore hold the state of
 * whichever entity was set up last on this shared renderer instance. For an arm bone, the item is
 * drawn between two matrix stack calls, and only then is the bone handed on to the base
 * renderRecursively with a buffer taken from rtb for whTexture.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons;

import com.evravan.nightmarecraft.client.model.hostile.skeletons.FourArmsSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.skeletons.FourArmsSkeletonEntity;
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

public class FourArmsSkeletonRenderer extends BaseNCMonsterRenderer<FourArmsSkeletonEntity>
{
    /**
     * Filled by renderEarly: index 0 goes to top_left_arm, 1 to bottom_left_arm, 2 to
     * bottom_right_arm and 3 to top_right_arm, so it needs at least four entries whenever any of
     * those bones is visible.
     */
    ItemStack[] arms;
    /**
     * Set only in renderEarly and read for every bone in renderRecursively, so renderRecursively
     * depends on renderEarly having run first for the entity being drawn.
     */
    FourArmsSkeletonEntity entity;

    public FourArmsSkeletonRenderer(EntityRendererManager renderManager)
    {
        super(renderManager, new FourArmsSkeletonModel());
    }

   /**
    * Zero for every entity, so any rotation the base scales by this maximum during death comes out
    * as none.
    */
   @Override
    protected float getDeathMaxRotation(FourArmsSkeletonEntity entityLivingBaseIn)
   {
        return 0.0F;
   }

    /**
     * Runs once per bone. Only the four named arm bones take the extra item step, and every bone,
     * arm or not, ends in the base call with the overlay chosen below.
     */
    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {


        // The matrix stack calls at the start and end of this block bracket all item placement.
        // The block still runs for a hidden arm bone, so the buffer below is replaced for it too.
        if(bone.getName().equals("top_left_arm") || bone.getName().equals("bottom_left_arm") || bone.getName().equals("bottom_right_arm") || bone.getName().equals("top_right_arm")) {
            stack.func_227860_a_();

            // Each branch applies its three Vector3f calls before its offset call. The item is
            // drawn only when its slot is non-null and func_190926_b() is false.
            if (bone.getName().equals("top_left_arm") && !bone.isHidden()) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0f)); // Left Right
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0)); // Up Down
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0)); // Tilt
                stack.func_227861_a_(.18, 0.15, .4); // up down, left right, front back
                // Every arm, left or right, draws with the THIRD_PERSON_RIGHT_HAND transform, so
                // any difference between sides comes only from the numbers in each branch.
                if(arms[0] != null && !arms[0].func_190926_b())
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[0], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);

            }
            // Slot 1 sits further along the third offset argument than the top arm: 0.75 against
            // 0.4.
            if (bone.getName().equals("bottom_left_arm") && !bone.isHidden()) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-65.0f)); // Left Right
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0)); // Up Down
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0)); // Tilt
                stack.func_227861_a_(.22, .1, .75); // up down, left right, front back
                if(arms[1] != null && !arms[1].func_190926_b())
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[1], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);

            }
            // Slot 2 is the only arm with a non-zero value in its second Vector3f call (5.0).
            if (bone.getName().equals("bottom_right_arm") && !bone.isHidden()) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-60.0f)); // Left Right
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(5.0f)); // Up Down
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0)); // Tilt
                stack.func_227861_a_(-.25, .2, .75); // up down, left right, front back
                if(arms[2] != null && !arms[2].func_190926_b())
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[2], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);

            }
            // Slot 3 mirrors top left in its first offset argument, -0.15 against 0.18, and keeps
            // the same 0.15 and 0.4 for the other two.
            if (bone.getName().equals("top_right_arm") && !bone.isHidden()) {
                stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-65.0f)); // Left Right
                stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0)); // Up Down
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0)); // Tilt
                stack.func_227861_a_(-.15, .15, .4); // up down, left right, front back
                if(arms[3] != null && !arms[3].func_190926_b())
                    Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[3], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
            }

            stack.func_227865_b_();
            // The bone and the base call from here on use the buffer rtb gives for whTexture
            // instead of the one passed in.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }
        // A false func_70089_S() replaces the passed overlay with the fixed 655360 for every bone,
        // arm or not.
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360; // no hurt overlay once dead
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public void renderEarly(FourArmsSkeletonEntity animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        // Cached here because renderRecursively receives only the bone, not the entity, so it
        // reads the entity and items from these fields.
        entity = animatable;
        arms = animatable.getAllItemsHold();
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green, blue, partialTicks);
    }

    @Override
    public RenderType getRenderType(FourArmsSkeletonEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // The textureLocation argument is ignored, and the texture always comes from the model
        // provider for animatable before RenderType.func_228640_c_ is applied to it.
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
