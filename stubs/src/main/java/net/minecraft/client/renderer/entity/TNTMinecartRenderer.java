// Stand-in for Minecraft 1.16.5: TNTMinecartRenderer, with its TNT block drawing (flashing white or not).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.texture.OverlayTexture;

/**
 * Extends no minecart renderer here and holds only the flash method.
 */
public class TNTMinecartRenderer {
	/** renderTntFlash */
	public static void func_229127_a_(BlockState blockStateIn, MatrixStack matrixStackIn, IRenderTypeBuffer renderTypeBuffer, int combinedLight, boolean doFullBright) {
		int overlay = doFullBright ? OverlayTexture.func_229201_a_(OverlayTexture.func_229199_a_(1.0F), 10) : OverlayTexture.field_229196_a_;
		Minecraft.func_71410_x().func_175602_ab().func_228791_a_(blockStateIn, matrixStackIn, renderTypeBuffer, combinedLight, overlay);
	}
}
