/*
 * Hooks the client world renderer so light given off by entities, kept per chunk in lit chunk
 * caches, shows up in rendered block light and stays current when blocks change. getCombinedLight
 * is replaced outright and reads the cache for the chunk holding the block. notifyBlockUpdate asks
 * the light worker to relight around a changed block when tracked entity light touches any
 * neighbor. At the start of updateCameraAndRender the current matrix goes to EntityLightHandler,
 * and entity renders are bracketed with named func_76320_a and func_76319_b calls. All light work
 * is skipped while EntityLightManager reports it is disabled.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.capabilities.lit_chunk.ILitChunkCache;
import com.evravan.nightmarecraft.entities.light.EntityLightHandler;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.entities.light.LightUtils;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WorldRenderer.class)
public class WorldRendererMixin {
	private WorldRendererMixin() {
	}

	/**
	 * As a Shadow, calls go to WorldRenderer's own func_228420_a_; the 0 returned here is never
	 * used.
	 */
	@Shadow
	public static int func_228420_a_(IBlockDisplayReader lightReaderIn, BlockState blockStateIn, BlockPos blockPosIn) {
		return 0;
	}

	@Shadow
	private void func_215324_a(BlockPos posIn, boolean rerenderOnMainThread) {
	}

	/**
	 * Raises the block light part of the packed light to the entity light stored in the lit chunk cache.
	 */
	@Inject(method = "getCombinedLight", at = @At("HEAD"), cancellable = true)
	private static void onGetCombinedLight(IBlockDisplayReader lightReaderIn, BlockPos blockPosIn, CallbackInfoReturnable<Integer> ci) {
		// Computes the vanilla packed light first; masking with 255 keeps the low 8 bits as the
		// block light, 0 to 255.
		int packedLight = func_228420_a_(lightReaderIn, lightReaderIn.func_180495_p(blockPosIn), blockPosIn);
		int blockLight = packedLight & 255;

		// Values of 240 and up are left unchanged and skip the cache lookup.
		if (!EntityLightManager.isDisabled() && blockLight < 240) {
			Minecraft mc = Minecraft.func_71410_x();

			// Shifting by 4 turns block coordinates into chunk coordinates and floors negatives: x
			// = -17 gives chunk -2.
			ILitChunkCache lcc = LightUtils.getLitChunkCache(mc.field_71441_e, blockPosIn.func_177958_n() >> 4, blockPosIn.func_177952_p() >> 4);

			if (lcc != null && lcc.isTracking()) {
				short entityLight = lcc.getBlockLight(blockPosIn.func_177958_n(), blockPosIn.func_177956_o(), blockPosIn.func_177952_p());

				// Entity light only raises the value, never lowers it.
				if (entityLight > blockLight) {
					// Clears the low 16 bits and puts entityLight there, keeping the high 16:
					// 0x00F00050 with entityLight 200 becomes 0x00F000C8.
					packedLight &= ~0xffff;
					packedLight |= entityLight;
				}
			}
		}

		// Always set, so the cancellable injection returns here and the original method body never
		// runs.
		ci.setReturnValue(packedLight);
	}

	@Inject(method = "notifyBlockUpdate", at = @At("HEAD"), cancellable = false)
	private void onNotifyBlockUpdate(IBlockReader worldIn, BlockPos pos, BlockState oldState, BlockState newState, int flags, CallbackInfo ci) {
		// If entity light reaches any block around the updated one, the surrounding volume is relit.
		if ((flags & 4) == 0 && !EntityLightManager.isDisabled()) {
			Minecraft mc = Minecraft.func_71410_x();

			// Scans the 3x3x3 cube of 27 positions centered on the changed block, each looked up
			// in its own chunk's cache.
			for (BlockPos nearPos : BlockPos.func_218278_a(pos.func_177982_a(-1, -1, -1), pos.func_177982_a(1, 1, 1))) {
				ILitChunkCache lc = LightUtils.getLitChunkCache(mc.field_71441_e, nearPos.func_177958_n() >> 4, nearPos.func_177952_p() >> 4);

				if (lc != null && lc.isTracking()) {
					short lightPlayer = lc.getBlockLight(nearPos.func_177958_n(), nearPos.func_177956_o(), nearPos.func_177952_p());
					if (lightPlayer > 0) {
						// The first lit neighbor triggers one relight around the changed block,
						// passing 12; returning stops further relights for this update.
						EntityLightManager.getLightWorker().reLightAVolume(pos, 12);
						return;
					}
				}
			}
		}
	}

	@Inject(method = "updateCameraAndRender", at = @At(value = "HEAD"), cancellable = true)
	private void onUpdateCameraAndRender(MatrixStack matrixStackIn, float partialTicks, long finishTimeNano, boolean drawBlockOutline, ActiveRenderInfo activeRenderInfoIn, GameRenderer gameRendererIn, LightTexture lightmapIn, Matrix4f projectionIn, CallbackInfo ci) {
		// Runs before the rest of updateCameraAndRender, so EntityLightHandler holds the matrix
		// from matrixStackIn for the rest of that call.
		EntityLightHandler.setRenderMatrix(matrixStackIn.func_227866_c_().func_227870_a_());
	}

	@Inject(method = "renderEntity", at = @At(value = "HEAD"), cancellable = false)
	private void onRenderEntity(Entity entity, double camX, double camY, double camZ, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, CallbackInfo ci) {
		// Labels entity renders with an " Entity" suffix, so a class Foo gives "Foo Entity".
		Minecraft.func_71410_x().func_213239_aq().func_76320_a(entity.getClass().getSimpleName() + " Entity");
	}

	@Inject(method = "renderEntity", at = @At(value = "RETURN"), cancellable = false)
	private void afterRenderEntity(Entity entity, double camX, double camY, double camZ, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, CallbackInfo ci) {
		// Closes the section opened in onRenderEntity at each return.
		Minecraft.func_71410_x().func_213239_aq().func_76319_b();
	}

}
