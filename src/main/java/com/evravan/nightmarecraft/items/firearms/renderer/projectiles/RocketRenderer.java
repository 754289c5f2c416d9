/*
 * Draws a rocket entity on the client as an item stack instead of an entity model. Each frame the
 * matrix stack is rotated by two entity angles, each blended by partialTicks, then handed to a
 * caller-supplied consumer for extra transforms, and the stored stack is drawn with the HEAD
 * camera transform at the entity's packed light. The one-argument constructor supplies a fixed
 * item and a do-nothing consumer. The culling check returns true unconditionally, so the frustum
 * never stops a rocket from being drawn.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.projectiles;

import com.evravan.nightmarecraft.items.firearms.entity.RocketEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RocketRenderer extends EntityRenderer<RocketEntity>
{

    /**
     * Item drawn in place of every rocket this renderer handles; it is set once, so all of them
     * look the same.
     */
    private final ItemStack weapon;
    /**
     * Runs after both rotations and before drawing, so any offset or scale it adds is applied in
     * the rocket's rotated frame.
     */
    private final Consumer<MatrixStack> modification;

    public RocketRenderer(EntityRendererManager renderManagerIn) {
        // Default setup: a fixed item from Items and an empty consumer that leaves the matrix as
        // the rotations set it.
        this(renderManagerIn, new ItemStack(Items.field_196152_dE), s -> {});
    }

    public RocketRenderer(EntityRendererManager renderManagerIn, ItemStack weapon, Consumer<MatrixStack> modification)
    {
        super(renderManagerIn);
        this.weapon = weapon;
        this.modification = modification;
    }

    /**
     * Ignores the camera and position arguments and reports the rocket as visible, so it is drawn
     * even when its box is outside the view.
     */
    @Override
    public boolean func_225626_a_(RocketEntity livingEntityIn, ClippingHelper camera, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public void func_225623_a_(RocketEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        Minecraft mc = Minecraft.func_71410_x();
        // Opens a matrix scope that is closed again before the base call, so the rotations and the
        // consumer's changes stay inside this render.
        matrixStackIn.func_227860_a_();
        // The first rotation uses one pair of angle fields blended by partialTicks, then offset by
        // 180; for example partialTicks 0.5 between 10 and 30 gives 20, and the rotation is by
        // -160.
        matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70126_B, entityIn.field_70177_z) - 180));
        // The second rotation is applied after the first, so it tilts the item inside the already
        // turned frame; it has no offset.
        matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A)));
        this.modification.accept(matrixStackIn);
        // Draws the stored stack with the HEAD transform, the packed light passed in, and
        // OverlayTexture's default overlay value, into the frame's buffer.
        mc.func_175599_af().func_229110_a_
                (
                        this.weapon,
                        ItemCameraTransforms.TransformType.HEAD,
                        packedLightIn,
                        OverlayTexture.field_229196_a_,
                        matrixStackIn,
                        bufferIn
                );
        matrixStackIn.func_227865_b_();
        // Called after the scope is closed, so anything the base renderer draws uses the unrotated
        // matrix.
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    /**
     * Returns a constant AtlasTexture location; the render method above draws through the item
     * renderer and does not ask for it.
     */
    @Override
    public ResourceLocation func_110775_a(RocketEntity entity) {
        return AtlasTexture.field_110575_b;
    }
}
