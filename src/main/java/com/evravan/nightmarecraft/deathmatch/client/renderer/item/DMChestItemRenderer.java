/*
 * Draws a chest item either as the GeckoLib model for its tier or, for tier 4, as a fixed vanilla
 * item stack rendered with head transforms.
 */
package com.evravan.nightmarecraft.deathmatch.client.renderer.item;

import com.evravan.nightmarecraft.deathmatch.client.model.item.DMChestItemModel;
import com.evravan.nightmarecraft.deathmatch.item.DMChestItem;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class DMChestItemRenderer extends GeoItemRenderer<DMChestItem> {

    private int tier;

    public DMChestItemRenderer(int tier) {
        super(new DMChestItemModel(tier));
        // The tier is kept unclamped here, unlike in the model, which caps it at 3; this is what
        // lets render single out tier 4.
        this.tier = tier;
    }

    @Override
    public void render(DMChestItem animatable, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn, ItemStack itemStack) {
        if(tier == 4) {
            // Moves the pose 0.23 along x and 1.21 along y before drawing the vanilla item.
            stack.func_227861_a_(0.23, 1.21, 0.0);
            Minecraft.func_71410_x().func_175599_af().func_229110_a_(new ItemStack(Items.field_221735_dD), ItemCameraTransforms.TransformType.HEAD, packedLightIn, 0xF00000, stack, bufferIn);
        } else {
            super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
        }
    }
}
