/*
 * Draws ChieftanEntity through BaseNCMonsterRenderer and places held items at its two hand bones.
 * renderEarly copies the entity's two stacks into fields on each call. renderRecursively reads
 * those fields when it reaches the right_arm_hold or left_arm_hold bone. Both hold bones share one
 * rotation and differ only in the sign of the sideways offset.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.ChieftanModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.raiders.ChieftanEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class ChieftanRenderer extends BaseNCMonsterRenderer<ChieftanEntity> {

    /**
     * Both stacks start as ItemStack.field_190927_a instead of null, so they hold a stack even
     * before the first renderEarly call.
     */
    private ItemStack itemRight = ItemStack.field_190927_a;
    private ItemStack itemLeft = ItemStack.field_190927_a;

    public ChieftanRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ChieftanModel());
    }

    @Override
    public void renderEarly(ChieftanEntity animatable, MatrixStack stackIn, float ticks,
            @Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float partialTicks) {
        this.itemRight = animatable.func_184614_ca();
        this.itemLeft = animatable.func_184592_cb();
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn,
                red, green, blue, partialTicks);
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Hidden hold bones skip the item drawing and go straight to the normal bone render below.
        if ((bone.getName().equals("right_arm_hold") || bone.getName().equals("left_arm_hold")) && !bone.isHidden()) {
            stack.func_227860_a_();

            // Both bones use -75 on the first rotation and 0 on the other two.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));

            if (bone.getName().equals("right_arm_hold")) {
                // The right item sits at x 0.4 and the left one mirrors it at -0.4, while y 0.35
                // and z 0.7 are shared.
                stack.func_227861_a_(0.4, 0.35, 0.7);
                // A factor of 1 on all three axes leaves the item at its given size.
                stack.func_227862_a_(1, 1, 1);
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemRight,
                        ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn,
                        stack, rtb);
            } else if (bone.getName().equals("left_arm_hold")) {
                stack.func_227861_a_(-0.4, 0.35, 0.7);
                stack.func_227862_a_(1, 1, 1);
                // The left stack also uses THIRD_PERSON_RIGHT_HAND, so both items get the same
                // transform type.
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(this.itemLeft,
                        ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn,
                        stack, rtb);
            }

            stack.func_227865_b_();
            // After the item, this bone and its children draw into the rtb buffer for whTexture
            // rather than the caller's bufferIn.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }

        // The bone itself keeps the caller's light and overlay for every bone, hold bones
        // included.
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
