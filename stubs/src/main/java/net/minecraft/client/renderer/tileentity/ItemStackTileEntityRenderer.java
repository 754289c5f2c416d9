// Stand-in for Minecraft 1.16.5: ItemStackTileEntityRenderer, the built-in item renderer an item can name (ISTER).
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class ItemStackTileEntityRenderer {
	/** instance */
	public static final ItemStackTileEntityRenderer field_179024_a = new ItemStackTileEntityRenderer();

	/** render (func_239207_a_) */
	public void func_239207_a_(ItemStack stack, ItemCameraTransforms.TransformType transformType, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay) {
	}
}
