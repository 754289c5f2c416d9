/*
 * Renders a guard NPC with a LivingRenderer model plus a held-item layer, choosing arm poses from
 * what the guard holds before each draw. The render override works out a pose for each hand
 * through getArmPose and adjusts the off hand when the main pose is straight. It then maps hand
 * poses onto the model's right and left arms by func_184591_cq() and only after that delegates to
 * the base render. The texture comes from each entity rather than a constant.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.GuardModel;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class GuardRenderer extends LivingRenderer<GuardEntity, GuardModel<GuardEntity>> {

    public GuardRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new GuardModel<GuardEntity>(), 0.7f);
        // The HeldItemLayer is tied to this renderer at construction, so it works against this
        // renderer's model.
        this.func_177094_a(new HeldItemLayer<>(this));
    }

    /**
     * Renders the desired {@code T} type Entity.
     */
    @Override
    public void func_225623_a_(GuardEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        ((GuardModel) this.field_77045_g).field_217112_c = this.func_77040_d(entityIn, partialTicks);
        // The poses must be written to the model before the base call at the end, since that call
        // draws with whatever the model holds.
        GuardModel<GuardEntity> model = this.func_217764_d();
        GuardModel.ArmPose mainArmPose = getArmPose(entityIn, Hand.MAIN_HAND);
        GuardModel.ArmPose offArmPose = getArmPose(entityIn, Hand.OFF_HAND);
        // With a straight main pose, the off hand skips crossbow handling and is only EMPTY or
        // ITEM, decided by its stack.
        if (mainArmPose.isStraightArmPose()) {
            offArmPose = entityIn.func_184592_cb().func_190926_b() ? GuardModel.ArmPose.EMPTY : GuardModel.ArmPose.ITEM;
        }

        // For example, with func_184591_cq() LEFT, the main-hand pose lands on leftArmPose and the
        // off-hand pose on rightArmPose.
        if (entityIn.func_184591_cq() == HandSide.RIGHT) {
            model.rightArmPose = mainArmPose;
            model.leftArmPose = offArmPose;
        } else {
            model.rightArmPose = offArmPose;
            model.leftArmPose = mainArmPose;
        }

        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    /**
     * Returns EMPTY when func_190926_b() is true. It returns CROSSBOW_HOLD only when the hand
     * matches func_184600_cs() and the stack's func_77975_n() is CROSSBOW, and ITEM otherwise.
     */
    private static GuardModel.ArmPose getArmPose(GuardEntity guard, Hand handIn) {
        ItemStack itemStack = guard.func_184586_b(handIn);
        if (itemStack.func_190926_b()) {
            return GuardModel.ArmPose.EMPTY;
        } else {
            if (guard.func_184600_cs() == handIn) {
                UseAction useAction = itemStack.func_77975_n();
                if (useAction == UseAction.CROSSBOW) {
                    return GuardModel.ArmPose.CROSSBOW_HOLD;
                }
            }

            return GuardModel.ArmPose.ITEM;
        }
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation func_110775_a(GuardEntity entity) {
        // The texture is chosen per entity, so guards can differ in look.
        return entity.getTexture();
    }
}
