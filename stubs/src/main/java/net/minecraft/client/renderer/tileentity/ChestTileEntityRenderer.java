// Stand-in for Minecraft 1.16.5: ChestTileEntityRenderer, draws chests with the material of their kind.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.state.properties.ChestType;
import net.minecraft.tileentity.TileEntity;

public class ChestTileEntityRenderer<T extends TileEntity> extends TileEntityRenderer<T> {
	/** singleLid */
	private final ModelRenderer field_228862_a_;
	/** singleBottom */
	private final ModelRenderer field_228863_c_;
	/** singleLatch */
	private final ModelRenderer field_228864_d_;

	public ChestTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		super(rendererDispatcherIn);
		this.field_228863_c_ = new ModelRenderer(64, 64, 0, 19);
		this.field_228863_c_.func_228300_a_(1.0F, 0.0F, 1.0F, 14.0F, 10.0F, 14.0F);
		this.field_228862_a_ = new ModelRenderer(64, 64, 0, 0);
		this.field_228862_a_.func_228300_a_(1.0F, 0.0F, 0.0F, 14.0F, 5.0F, 14.0F);
		this.field_228862_a_.field_78797_d = 9.0F;
		this.field_228862_a_.field_78798_e = 1.0F;
		this.field_228864_d_ = new ModelRenderer(64, 64, 0, 0);
		this.field_228864_d_.func_228300_a_(7.0F, -1.0F, 15.0F, 2.0F, 4.0F, 1.0F);
		this.field_228864_d_.field_78797_d = 8.0F;
	}

	/**
	 * Only the single-chest parts are drawn, with the lid shut and no turn for facing; the real
	 * renderer opens the lid by partial ticks and also draws double chests.
	 */
	@Override
	public void func_225616_a_(T tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn) {
		RenderMaterial material = this.getMaterial(tileEntityIn, ChestType.SINGLE);
		matrixStackIn.func_227860_a_();
		com.mojang.blaze3d.vertex.IVertexBuilder builder = material.func_229311_a_(bufferIn, RenderType::func_228640_c_);
		this.field_228862_a_.func_228308_a_(matrixStackIn, builder, combinedLightIn, combinedOverlayIn);
		this.field_228864_d_.func_228308_a_(matrixStackIn, builder, combinedLightIn, combinedOverlayIn);
		this.field_228863_c_.func_228308_a_(matrixStackIn, builder, combinedLightIn, combinedOverlayIn);
		matrixStackIn.func_227865_b_();
	}

	protected RenderMaterial getMaterial(T tileEntity, ChestType chestType) {
		// Both arguments are ignored here, so every chest gets the same material.
		return Atlases.func_228771_a_(false, false);
	}
}
