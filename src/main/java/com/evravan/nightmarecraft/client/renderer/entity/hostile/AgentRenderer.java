/*
 * Draws AgentEntity through BaseNCMonsterRenderer with an AgentModel, adding a held item at the
 * right_arm_hold bone and choosing the overlay for every bone. renderEarly caches the entity and
 * its two held stacks in fields, and renderRecursively reads those fields for each bone.
 * renderRecursively therefore depends on renderEarly having run first for the same entity. The
 * fields are instance state, so each entity drawn overwrites what the previous one left.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.AgentModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.AgentEntity;
import com.evravan.nightmarecraft.init.ModItems;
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

public class AgentRenderer extends BaseNCMonsterRenderer<AgentEntity> {
    ItemStack itemLeft;
    ItemStack itemRight;
    AgentEntity entity;

    public AgentRenderer(EntityRendererManager renderManager) {
        super(renderManager, new AgentModel());
    }

    @Override
    public void renderEarly(AgentEntity animatable, MatrixStack stackIn, float ticks,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn,
            float red, float green, float blue, float partialTicks) {
        // renderRecursively reads entity to pick the overlay for every bone.
        entity = animatable;
        itemRight = animatable.func_184614_ca();
        itemLeft = animatable.func_184592_cb();
        super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn,
                red, green, blue, partialTicks);
    }

    @Override
    protected float getDeathMaxRotation(AgentEntity entityLivingBaseIn) {
        // Returning 0 gives the base class a maximum death rotation of zero for this mob.
        return 0;
    }

    @Override
    public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
            int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only the visible right_arm_hold bone gets an item, and the stack it draws is itemLeft,
        // the one taken from func_184592_cb.
        if (bone.getName().equals("right_arm_hold") && !bone.isHidden()) {
            stack.func_227860_a_();

            // These are the default offsets and angle for the held item. rotX feeds the first
            // Vector3f rotation, and scale is passed for all three factors.
            float translateX = 0.425f;
            float translateY = 0.15f;
            float translateZ = 0.95f;
            float rotX = -90;
            float scale = 0.9f;

            // When itemLeft holds the six-shooter, translateX moves from 0.425 to 0.5, and every
            // other value stays the same.
            if (itemLeft.func_77973_b() == ModItems.SIX_SHOOTER.get()) {
                translateX = 0.5f;
            }

            // The rotations come before the translation and scaling, so the offsets below are
            // measured in the rotated frame.
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
            stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5));

            stack.func_227861_a_(translateX, translateY, translateZ);
            stack.func_227862_a_(scale, scale, scale);

            // The item is drawn only when the stack is non-null and func_190926_b() is false. The
            // transforms are still undone by func_227865_b_ either way.
            if ((itemLeft != null) && !itemLeft.func_190926_b()) {
                Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemLeft,
                        ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn,
                        stack, rtb);
            }

            stack.func_227865_b_();
            // After the item, this bone and everything super renders beneath it go to the rtb
            // buffer for whTexture instead of the caller's bufferIn.
            bufferIn = rtb.getBuffer(RenderType.func_228638_b_(whTexture));
        }

        // When entity.func_70089_S() is false, every bone gets the fixed overlay 0xA0000 in place
        // of packedOverlayIn. Otherwise the caller's value passes through.
        int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 0xA0000;

        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
    }

    @Override
    public RenderType getRenderType(AgentEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
            ResourceLocation textureLocation) {
        // The textureLocation argument is ignored, and the texture always comes from the model
        // provider for this entity.
        return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
    }
}
