/*
 * Renders animatable items with GeckoLib. render stores the stack and feeds GeckoLib an animation
 * event carrying that stack. It then offsets the matrix stack, picks a texture, colour and render
 * type, and draws the model. The render type comes from the renderTypeGetter function, which
 * subclasses may replace, applied to the texture. Storing currentItemStack first lets overridden
 * texture lookups, as in GeoBowRenderer, see the stack being drawn.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.GeoItemModel;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.Collections;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GeoItemItemRenderer<T extends Item & IAnimatable> extends GeoItemRenderer<T> {

    /**
     * Package-private so subclasses in this package can reassign it after calling a super
     * constructor; getRenderType applies it to the texture.
     */
    Function<ResourceLocation, RenderType> renderTypeGetter;

    public GeoItemItemRenderer() {
        this(new GeoItemModel());
    }

    public GeoItemItemRenderer(AnimatedGeoModel<T> modelProvider) {
        super(modelProvider);
        this.renderTypeGetter = RenderType::func_228644_e_;
    }

    public GeoItemItemRenderer(AnimatedGeoModel<T> modelProvider, Function<ResourceLocation, RenderType> renderTypeGetter) {
        super(modelProvider);
        this.renderTypeGetter = renderTypeGetter;
    }

    @Override
    public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        // Only the texture decides the render type; the other arguments are ignored.
        return this.renderTypeGetter.apply(textureLocation);
    }

    @SuppressWarnings({ "resource", "unchecked" })
	@Override
    public void render(T animatable, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn, ItemStack itemStack) {
        // Must come first, because getTextureLocation overrides and the glint lookup below read
        // this field.
        this.currentItemStack = itemStack;

        Minecraft mc = Minecraft.func_71410_x();
        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));

        // Limb values are 0 and movement is false, so only partial ticks and the stack, passed as
        // extra data, vary between frames.
        AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0, 0, mc.func_184121_ak(), false, Collections.singletonList(itemStack));
        // Animations are keyed by the unique ID of this animatable, so they advance before the
        // model is drawn.
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);

        stack.func_227860_a_();
        stack.func_227861_a_(0.0D, 0.01f, 0.0D); //Decreases z-fighting
        // Shifts by half a unit on each axis, placing the model at the centre of the item's unit
        // cube.
        stack.func_227861_a_(0.5, 0.5, 0.5);

        mc.field_71446_o.func_110577_a(this.getTextureLocation(animatable));
        Color renderColor = getRenderColor(animatable, 0, stack, bufferIn, null, packedLightIn);
        RenderType renderType = getRenderType(animatable, 0, stack, bufferIn, null, packedLightIn, getTextureLocation(animatable));
        // The last flag comes from the stored stack, so it matches the stack being drawn.
        IVertexBuilder ivertexbuilder = ItemRenderer.func_239391_c_(bufferIn, renderType, true, this.currentItemStack.func_77962_s());

        // Colour channels are scaled from 0..255 to 0..1; for example, 255 becomes 1.0 and 51
        // becomes 0.2.
        render(model, animatable, 0, renderType, stack, null, ivertexbuilder, packedLightIn, OverlayTexture.field_229196_a_, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f,
                (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255);
        stack.func_227865_b_();
    }

}
