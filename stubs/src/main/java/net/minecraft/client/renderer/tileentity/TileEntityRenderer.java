// Stand-in for Minecraft 1.16.5: TileEntityRenderer, draws one kind of tile entity.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
	/** renderDispatcher */
	protected final TileEntityRendererDispatcher field_228858_b_;

	public TileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		this.field_228858_b_ = rendererDispatcherIn;
	}

	/** render */
	public abstract void func_225616_a_(T tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn);

	/** isGlobalRenderer */
	public boolean func_188185_a(T te) {
		return false;
	}
}
