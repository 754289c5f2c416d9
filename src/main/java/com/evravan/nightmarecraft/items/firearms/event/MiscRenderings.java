/*
 * Hooks client rendering so that armor stands holding a FirearmItem draw their firearms and arms
 * in a custom pose, and adjusts the local player's field of view while using firearms. For such a
 * stand, the pre-render handler swaps in ModifiedHeldItemLayer, saves the stand's bit-4 flag in
 * the shared SHOW_ARMS field and clears that bit. The post-render handler then draws both arms
 * itself and sets the bit again, so the pre call must come before the post call for the same
 * entity. Separate handlers scale FOV from the held stack's tags and set the func_184195_f flag on
 * rendered entities while a scoped MODEL95 is aimed.
 */
package com.evravan.nightmarecraft.items.firearms.event;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentsScreen;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.Minigun;
import com.evravan.nightmarecraft.items.firearms.misc.ScopeItem;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.lang.reflect.Field;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.ArmorStandModel;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.items.CapabilityItemHandler;

public class MiscRenderings {
    /**
     * Holds one stand's saved flag from the pre handler to the post handler; as a single static
     * field it is valid only between those two calls for one entity.
     */
    private static boolean SHOW_ARMS;
    /**
     * The reflected list of layer renderers inside LivingRenderer, read and edited in
     * onLivingRenderPre.
     */
    private static final Field LAYER_RENDERERS_FIELD = ObfuscationReflectionHelper.findField(LivingRenderer.class, "field_177097_h");

    @SubscribeEvent
    public static void onLivingRenderPre(RenderLivingEvent.Pre<ArmorStandEntity, ArmorStandModel> event) {
        // Forge fires this event for every living entity, so entities that are not armor stands,
        // or that don't hold a FirearmItem in the func_184614_ca slot, are skipped.
        if (!(event.getEntity() instanceof ArmorStandEntity) || !(event.getEntity().func_184614_ca().func_77973_b() instanceof FirearmItem))
            return;

        ArmorStandEntity entity = (ArmorStandEntity) event.getEntity();

        try {

            LAYER_RENDERERS_FIELD.setAccessible(true);
            List<LayerRenderer<ArmorStandEntity, ArmorStandModel>> layerRenderers = (List<LayerRenderer<ArmorStandEntity, ArmorStandModel>>) LAYER_RENDERERS_FIELD.get(event.getRenderer());

            if (layerRenderers != null) {
                // The exact-class check makes the swap happen once per renderer: after the swap,
                // slot 2 holds the subclass, so the check fails on later frames. Exceptions from
                // the reflective read or the list call are caught and logged, and the flag
                // handling below still runs.
                if (layerRenderers.get(2).getClass() == HeldItemLayer.class)
                    layerRenderers.set(2, new ModifiedHeldItemLayer(event.getRenderer()));
            }
        } catch (Exception e) {
            NightmareCraft.LOGGER.fatal("Error accessing field!");
        }

        // Bit 4 is cleared here so the normal model pass skips the arms; onLivingRenderPost draws
        // them in the raised pose and sets the bit back.
        SHOW_ARMS = entity.func_175402_q();
        if (SHOW_ARMS)
            entity.func_184212_Q().func_187227_b(ArmorStandEntity.field_184801_a, setBit(entity.func_184212_Q().func_187225_a(ArmorStandEntity.field_184801_a), 4, false));
    }


    @SubscribeEvent
    public static void onLivingRenderPost(RenderLivingEvent.Post<ArmorStandEntity, ArmorStandModel> event) {
        final Minecraft minecraft = Minecraft.func_71410_x();
        // The local player must exist because the visibility check below is made against it.
        if (!(event.getEntity() instanceof ArmorStandEntity) || !(event.getEntity().func_184614_ca().func_77973_b() instanceof FirearmItem) || minecraft.field_71439_g == null)
            return;

        ArmorStandEntity entity = (ArmorStandEntity) event.getEntity();
        ArmorStandModel model = event.getRenderer().func_217764_d();

        // Points both arms forward before they are drawn by hand.
        bowAndArrowForRight(model);

        boolean visible = !event.getEntity().func_82150_aj();
        // True only when the stand is invisible and func_98034_c returns false for the local
        // player.
        boolean hiddenFromViewer = !visible && !event.getEntity().func_98034_c(minecraft.field_71439_g);
        boolean glowing = minecraft.func_238206_b_(event.getEntity());
        RenderType renderType = getRenderType(event.getRenderer(), (ArmorStandEntity) event.getEntity(), visible, hiddenFromViewer, glowing);

        // Draw the arms by hand, then restore the show-arms flag cleared in the pre event
        if (SHOW_ARMS) {
            // A null render type skips the drawing, but the bit is still restored below.
            if (renderType != null) {
                model.field_178724_i.field_78806_j = true;
                model.field_178723_h.field_78806_j = true;
                event.getMatrixStack().func_227860_a_();
                // The push at the line before and the pop after the drawing keep these offsets
                // from leaking into later rendering.
                event.getMatrixStack().func_227861_a_(0.0D, 1.25D, 0.0D);
                // Both side transforms are applied in turn to the same stack, so their effects add
                // up.
                for (HandSide hand : HandSide.values()) {
                    model.func_225599_a_(hand, event.getMatrixStack());
                }
                model.field_178723_h.func_228308_a_(event.getMatrixStack(), event.getBuffers().getBuffer(renderType), event.getLight(), LivingRenderer.func_229117_c_(event.getEntity(), 0.0F));
                // Adds 1.05 radians of turn to the second arm before it is shifted and drawn.
                model.field_178724_i.field_78796_g += 1.05F;
                event.getMatrixStack().func_227861_a_(-0.10000000149011612D, -0.15000000596046448D, -0.15000000596046448D);
                model.field_178724_i.func_228308_a_(event.getMatrixStack(), event.getBuffers().getBuffer(renderType), event.getLight(), LivingRenderer.func_229117_c_(event.getEntity(), 0.0F));
                event.getMatrixStack().func_227865_b_();
            }
            entity.func_184212_Q().func_187227_b(ArmorStandEntity.field_184801_a, setBit(entity.func_184212_Q().func_187225_a(ArmorStandEntity.field_184801_a), 4, true));
        }
    }

    // Picks the render type used to draw the arms
    @Nullable
    private static RenderType getRenderType(LivingRenderer<ArmorStandEntity, ArmorStandModel> renderer, ArmorStandEntity entity, boolean isVisible, boolean hiddenFromViewer, boolean isGlowing) {

        // The first branch tries three cases in order: seen while invisible, fully visible, then
        // glowing. The second branch has no glowing fallback, so an invisible stand there yields
        // null unless the first check holds.
        if (!entity.func_181026_s()) {
            ResourceLocation resourcelocation = renderer.func_110775_a(entity);
            if (hiddenFromViewer) {
                return RenderType.func_239268_f_(resourcelocation);
            } else if (isVisible) {
                return renderer.func_217764_d().func_228282_a_(resourcelocation);
            } else {
                return isGlowing ? RenderType.func_228654_j_(resourcelocation) : null;
            }
        } else {
            ResourceLocation resourcelocation = renderer.func_110775_a(entity);
            if (hiddenFromViewer) {
                return RenderType.func_230168_b_(resourcelocation, false);
            } else {
                return isVisible ? RenderType.func_230167_a_(resourcelocation, false) : null;
            }
        }
    }


    @SubscribeEvent
    public static void modifyFov(FOVUpdateEvent event) {
        final PlayerEntity player = event.getEntity();

        // Stops for a null player or one failing either of the two state checks.
        if (player == null || !player.func_70089_S() || player.func_175149_v())
            return;

        final ItemStack stack = player.func_184614_ca();

        if (stack.func_77973_b() instanceof FirearmItem) {
            // When a dual-wieldable firearm is in both hands, the FOV stays as it is.
            if (FirearmItem.canDualWield(stack))
                if (stack.func_77973_b() == player.func_184592_cb().func_77973_b()) {
                    return;
                }
            // Firing generates a FOV increase
            if (stack.func_196082_o().func_74762_e("fireCounter") > 0)
                event.setNewfov(event.getNewfov() + 0.1f);

            // Scoping in decreases the FOV by the scope's magnification
            if (stack.func_196082_o().func_74767_n("aiming"))
                stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).ifPresent(h -> {
                    // Slot 1 of the firearm's item handler is read as the scope slot. Adjustments
                    // add up: from 1.0, firing gives 1.1, a scope with factor 0.5 brings it to
                    // 0.6, and a firing minigun takes it back to 1.0.
                    Item scope = h.getStackInSlot(1).func_77973_b();
                    if (scope instanceof ScopeItem)
                        event.setNewfov(event.getNewfov() - ((ScopeItem) scope).getMagnificationFactor());
                });

            // A firing minigun widens the FOV further
            if (stack.func_196082_o().func_74767_n("firing") && stack.func_77973_b() instanceof Minigun)
                event.setNewfov(event.getNewfov() + 0.4f);
        }
    }

    @SubscribeEvent
    public static void onEntitiesRender(RenderLivingEvent.Pre event) {
        // Runs before every living entity is rendered, so each visible entity is updated every
        // frame.
        applyModel95Aura(event.getEntity());
    }

    public static void applyModel95Aura(LivingEntity entity) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player != null) {
            ItemStack stack = player.func_184614_ca();
            // Sets the flag on every rendered entity while the local player aims a MODEL95 that
            // has a scope attachment.
            if (stack.func_77973_b() == ModItems.MODEL95.get() && stack.func_196082_o().func_74767_n("aiming") && AttachmentItem.hasType(stack, AttachmentItem.AttachmentTypes.SCOPE)) {
                entity.func_184195_f(true);
            } else if (!entity.func_70644_a(Effects.field_188423_x)) {
                entity.func_184195_f(false);
            }
        }
    }

    private static void bowAndArrowForRight(BipedModel<ArmorStandEntity> model) {
        // Sets each arm's x rotation to -π/2 plus the head's, so the arms point forward and tilt
        // with the head.
        model.field_178724_i.field_78795_f = -((float) Math.PI / 2F) + model.field_78116_c.field_78795_f;
        model.field_178723_h.field_78795_f = -((float) Math.PI / 2F) + model.field_78116_c.field_78795_f;
    }

    /**
     * The bit argument is a mask, not a position: setBit(5, 4, false) gives 5 & ~4 = 1, and
     * setBit(1, 4, true) gives 5.
     */
    private static byte setBit(byte value, int bit, boolean set) {
        if (set) {
            return (byte) (value | bit);
        } else {
            return (byte) (value & ~bit);
        }
    }

    /**
     * Links the attachments container type to the AttachmentsScreen constructor, so opening that
     * container shows the attachments screen.
     */
    public static void registerScreens() {
        ScreenManager.func_216911_a(GunCommonInteractions.ATTACHMENTS_CONTAINER_TYPE, AttachmentsScreen::new);
    }

    // Held item layer that positions firearms in an armor stand's hands
    @OnlyIn(Dist.CLIENT)
    public static class ModifiedHeldItemLayer extends HeldItemLayer<ArmorStandEntity, ArmorStandModel> {
        public ModifiedHeldItemLayer(IEntityRenderer<ArmorStandEntity, ArmorStandModel> entityRendererIn) {
            super(entityRendererIn);
        }

        @Override
        public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, ArmorStandEntity entityIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // When func_184591_cq is RIGHT, the func_184614_ca stack is drawn on the right side
            // and the func_184592_cb stack on the left; otherwise the two are swapped.
            boolean flag = entityIn.func_184591_cq() == HandSide.RIGHT;
            ItemStack itemstack = flag ? entityIn.func_184592_cb() : entityIn.func_184614_ca();
            ItemStack itemstack1 = flag ? entityIn.func_184614_ca() : entityIn.func_184592_cb();
            // Nothing is pushed when both stacks are empty.
            if (!itemstack.func_190926_b() || !itemstack1.func_190926_b()) {
                matrixStackIn.func_227860_a_();
                // When the model's field_217114_e flag is set, both items are lifted 0.75 and
                // drawn at half scale.
                if (this.func_215332_c().field_217114_e) {
                    float f = 0.5F;
                    matrixStackIn.func_227861_a_(0.0D, 0.75D, 0.0D);
                    matrixStackIn.func_227862_a_(f, f, f);
                }

                this.renderItemSide(entityIn, itemstack1, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT, matrixStackIn, bufferIn, packedLightIn);
                this.renderItemSide(entityIn, itemstack, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT, matrixStackIn, bufferIn, packedLightIn);
                matrixStackIn.func_227865_b_();
            }
        }

        private void renderItemSide(LivingEntity entitySide, ItemStack itemStack, ItemCameraTransforms.TransformType transformType, HandSide handSide, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
            if (!itemStack.func_190926_b()) {
                matrixStack.func_227860_a_();

                // Transform matrix
                this.func_215332_c().func_225599_a_(handSide, matrixStack);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90.0F));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
                boolean flag = handSide == HandSide.LEFT;
                // Left items move -1/16 in x and right items +1/16, before a fixed lift of 0.125
                // and a shift of -0.625 in z.
                matrixStack.func_227861_a_((double) ((float) (flag ? -1 : 1) / 16.0F), 0.125D, -0.625D);

                // Only right-hand firearms are changed: adding 0.625 in z cancels the earlier
                // -0.625, giving a net offset of (0.0625, 0.41, 0). They are then tipped 77
                // degrees about the same axis as the -90 degree turn.
                if (itemStack.func_77973_b() instanceof FirearmItem && handSide == HandSide.RIGHT) {
                    matrixStack.func_227861_a_(0, 0.285F, 0.625D);
                    matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(77f));
                }

                Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entitySide, itemStack, transformType, flag, matrixStack, buffer, packedLight);
                matrixStack.func_227865_b_();
            }
        }
    }
}
