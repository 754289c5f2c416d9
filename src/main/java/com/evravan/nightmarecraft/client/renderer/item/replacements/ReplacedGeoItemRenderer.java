/*
 * Renders an item stack through a GeckoLib animated geo model, and keeps a static map from Item to
 * renderer so GeckoLib's AnimationController can find the model for a ReplacedItemModelAnimations
 * animatable. registerAnimatedItem fills the map, and the static block installs modelFetcher,
 * which looks up the renderer by the item that the animatable's itemSupplier returns. Both
 * branches of the item-render override go to render(animatable, ...), which stores the stack,
 * feeds an AnimationEvent to the model provider, and then draws the model with a colour and render
 * type from overridable hooks. GUI renders add extra matrix and lighting calls around the same
 * draw.
 */
package com.evravan.nightmarecraft.client.renderer.item.replacements;

import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedItemModelAnimations;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.awt.Color;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.IAnimatableModel;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

public class ReplacedGeoItemRenderer<T extends IAnimatable> extends ItemStackTileEntityRenderer implements IGeoRenderer<T>
{
    private final AnimatedGeoModel<T> modelProvider;
    protected ItemStack currentItemStack;
    protected final Function<ResourceLocation, RenderType> renderTypeGetter;
    /**
     * The single animatable passed to every render, whichever stack is drawn; stack-specific data
     * reaches the animation only through the AnimationEvent's extra data list.
     */
    private final T animatable;

    /**
     * Shared by every instance. As a ConcurrentHashMap it rejects null keys and values, and a
     * second put for the same Item replaces the earlier renderer.
     */
    private static final Map<Item, ReplacedGeoItemRenderer<? extends IAnimatable>> animatedRenderers = new ConcurrentHashMap<>();

    // Resolves the geo model for replaced item animatables via the renderer registered for their item
    static final AnimationController.ModelFetcher<? extends IAnimatable> modelFetcher = animatable ->
    {
        if (animatable instanceof ReplacedItemModelAnimations)
        {
            // Yields null both when no renderer is registered for the item and when the animatable
            // is some other type.
            final ReplacedGeoItemRenderer<?> renderer = animatedRenderers.get(((ReplacedItemModelAnimations) animatable).itemSupplier.get());

            return renderer == null ? null : (IAnimatableModel) renderer.getGeoModelProvider();
        }

        return null;
    };

    static
    {
        // Runs once, when the class is first loaded, so the fetcher is not installed before
        // something such as registerAnimatedItem or a constructor touches this class.
        AnimationController.addModelFetcher(modelFetcher);
    }

    public ReplacedGeoItemRenderer(AnimatedGeoModel<T> modelProvider, T animatable)
    {
        // Defaults the texture-to-render-type factory to RenderType::func_228638_b_.
        this(modelProvider, RenderType::func_228638_b_, animatable);
    }

    public ReplacedGeoItemRenderer(AnimatedGeoModel<T> modelProvider, Function<ResourceLocation, RenderType> renderTypeFunc, T animatable)
    {
        this.modelProvider = modelProvider;
        this.renderTypeGetter = renderTypeFunc;
        this.animatable = animatable;
    }

    /**
     * Helper function to register an animated ItemStack model to a renderer
     *
     * @param item     The item to associate with this renderer.
     * @param renderer The renderer to associate with the item.
     */
    public static void registerAnimatedItem(Item item, ReplacedGeoItemRenderer<?> renderer)
    {
        ReplacedGeoItemRenderer.animatedRenderers.put(item, renderer);
    }

    @Override
    public void func_239207_a_(ItemStack itemStack, ItemCameraTransforms.TransformType transformType, MatrixStack matrixStack, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlay)
    {
        // Only GUI renders get the extra matrix, buffer and lighting calls; every other transform
        // type goes straight to the shared render path.
        if (transformType == ItemCameraTransforms.TransformType.GUI)
        {
            matrixStack.func_227860_a_();

            final Minecraft mc = Minecraft.func_71410_x();
            final IRenderTypeBuffer.Impl buffer = mc.func_228019_au_().func_228487_b_();

            RenderHelper.func_227783_c_();

            this.render(this.animatable, matrixStack, bufferIn, combinedLightIn, itemStack);

            buffer.func_228461_a_();

            RenderSystem.enableDepthTest();

            RenderHelper.func_227784_d_();

            matrixStack.func_227865_b_();
        }
        else
            this.render(this.animatable, matrixStack, bufferIn, combinedLightIn, itemStack);

    }

    public void render(T animatable, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn, ItemStack itemStack)
    {
        // Overwritten on every call and read later in this method for the stack flag passed when
        // the vertex builder is made.
        this.currentItemStack = itemStack;
        final GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(animatable));
        final Minecraft mc = Minecraft.func_71410_x();


        // The two motion values are zero and the moving flag is false; the client partial tick is
        // passed, and the stack is the only extra data entry.
        AnimationEvent<T> itemEvent = new AnimationEvent<>(animatable, 0, 0, mc.func_184121_ak(), false, Collections.singletonList(itemStack));

        // Animation state is keyed by getUniqueID(animatable), so stacks that share this
        // renderer's single animatable also share that state.
        this.modelProvider.setLivingAnimations(animatable, this.getUniqueID(animatable), itemEvent);

        stack.func_227860_a_();

        // The two offsets add up to (0.5, 0.51, 0.5).
        stack.func_227861_a_(0, 0.01f, 0);
        stack.func_227861_a_(0.5, 0.5f, 0.5);


        mc.field_71446_o.func_110577_a(this.getTextureLocation(animatable));
        // The 0-255 colour channels are divided by 255 below, so for example 255 becomes 1.0 and
        // 128 becomes about 0.502.
        final Color renderColor = this.getRenderColor(animatable, 0, stack, bufferIn, null, packedLightIn);
        final RenderType renderType = this.getRenderType(animatable, stack, bufferIn, packedLightIn, this.getTextureLocation(animatable));
        final IVertexBuilder vertexBuilder = ItemRenderer.func_239391_c_(bufferIn, renderType, true, this.currentItemStack.func_77962_s());

        RenderSystem.disableCull();

        this.render(model, animatable, 0, renderType, stack, null, vertexBuilder, packedLightIn, OverlayTexture.field_229196_a_, (float) renderColor.getRed() / 255f, (float) renderColor.getGreen() / 255f, (float) renderColor.getBlue() / 255f, (float) renderColor.getAlpha() / 255);

        stack.func_227865_b_();
    }

    /**
     * Hook for subclasses; the default ignores every argument except the texture location and
     * passes that to renderTypeGetter.
     */
    protected RenderType getRenderType(T tile, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn, ResourceLocation textureLocation)
    {
        return this.renderTypeGetter.apply(textureLocation);
    }

    /**
     * @return The {@link AnimatedGeoModel} instance being used for this renderer
     */
    @Override
    public AnimatedGeoModel getGeoModelProvider()
    {
        return this.modelProvider;
    }

    /**
     * @return The {@link ResourceLocation} texture location for the given animatable this renderer is currently rendering
     */
    @Override
    public ResourceLocation getTextureLocation(T instance)
    {
     return this.modelProvider.getTextureLocation(instance);
    }
}
