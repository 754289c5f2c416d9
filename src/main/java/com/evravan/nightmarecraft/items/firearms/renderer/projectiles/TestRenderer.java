/*
 * Draws a test entity on the client as an item stack. It follows the same steps as the rocket
 * renderer: it blends two angle pairs by partialTicks, rotates the matrix, applies the consumer
 * and draws the stack with the HEAD transform. Its default stack comes from Items.field_190931_a.
 * It does not override the culling check, and its render method does not call the base render.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.projectiles;

import com.evravan.nightmarecraft.items.firearms.entity.TestEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TestRenderer extends EntityRenderer<TestEntity> {

    /**
     * Item drawn for each test entity; it is fixed per renderer instance.
     */
    private final ItemStack weapon;
    /**
     * Applied after the rotations and before drawing, so its changes act in the entity's rotated
     * frame.
     */
    private final Consumer<MatrixStack> modification;

    public TestRenderer(EntityRendererManager renderManagerIn) {
        this(renderManagerIn, new ItemStack(Items.field_190931_a), s -> {});
    }

    public TestRenderer(EntityRendererManager renderManagerIn, ItemStack weapon, Consumer<MatrixStack> modification) {
        super(renderManagerIn);
        this.weapon = weapon;
        this.modification = modification;
    }

    @Override
    public void func_225623_a_(TestEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        Minecraft mc = Minecraft.func_71410_x();
        matrixStackIn.func_227860_a_();
        // Blended first angle offset by 180; with partialTicks 0.25 between 0 and 40 the blend is
        // 10 and the rotation is -170.
        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 180));
        matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
        // The consumer runs inside the scope, so whatever it changes is undone when the scope
        // closes below.
        this.modification.accept(matrixStackIn);
        mc.func_175599_af().func_229110_a_
                (
                        this.weapon,
                        ItemCameraTransforms.TransformType.HEAD,
                        packedLightIn,
                        OverlayTexture.field_229196_a_,
                        matrixStackIn,
                        bufferIn
                );
        // Closes the scope. The base render is not called, so only the item is drawn for this
        // entity.
        matrixStackIn.func_227865_b_();
    }

    /**
     * Returns null; the render method above draws through the item renderer and does not call
     * this.
     */
    @Override
    public ResourceLocation func_110775_a(TestEntity entity) {
        return null;
    }
}
