/*
 * Wraps tile entity rendering with named calls on the object returned by func_213239_aq, so each
 * render gets a labeled start and end. Both render and renderItem get a HEAD injection that passes
 * a name built from the tile entity's simple class name to func_76320_a, and a RETURN injection
 * that calls func_76319_b. None of the hooks cancel, so every opening call is matched by a closing
 * one.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TileEntityRendererDispatcher.class)
public class TileEntityRendererDispatcherMixin
{
	/**
	 * Static because the targeted render method is static; the label is only the simple class
	 * name, so a class Foo gives the label "Foo".
	 */
	@Inject(method = "render", at = @At("HEAD"), cancellable = false)
	private static <T extends TileEntity> void onRender(TileEntityRenderer<T> rendererIn, T tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, CallbackInfo ci) {
		Minecraft.func_71410_x().func_213239_aq().func_76320_a(tileEntityIn.getClass().getSimpleName());
	}

	@Inject(method = "render", at = @At("RETURN"), cancellable = false)
	private static <T extends TileEntity> void afterRender(TileEntityRenderer<T> rendererIn, T tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, CallbackInfo ci) {
		Minecraft.func_71410_x().func_213239_aq().func_76319_b();
	}

	/**
	 * Appends " Item" so item renders of a class are labeled apart from its world renders: Foo
	 * becomes "Foo Item".
	 */
	@Inject(method = "renderItem", at = @At("HEAD"), cancellable = false)
	private <E extends TileEntity> void onRenderItem(E tileEntityIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn, CallbackInfoReturnable<Boolean> ci) {
		Minecraft.func_71410_x().func_213239_aq().func_76320_a(tileEntityIn.getClass().getSimpleName() + " Item");
	}

	/**
	 * RETURN fires before each return of renderItem, so the closing call runs whichever branch it
	 * leaves by.
	 */
	@Inject(method = "renderItem", at = @At("RETURN"), cancellable = false)
	private <E extends TileEntity> void afterRenderItem(E tileEntityIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn, CallbackInfoReturnable<Boolean> ci) {
		Minecraft.func_71410_x().func_213239_aq().func_76319_b();
	}

}
