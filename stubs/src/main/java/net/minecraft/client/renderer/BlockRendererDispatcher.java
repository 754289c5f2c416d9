// Stand-in for Minecraft 1.16.5: BlockRendererDispatcher, the block model lookup and block drawing entry points.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

public class BlockRendererDispatcher {
	private final BlockModelRenderer blockModelRenderer = new BlockModelRenderer();
	private final FluidBlockRenderer fluidRenderer = new FluidBlockRenderer();
	private final ModelManager modelManager;
	private int renderedBlocks;

	public BlockRendererDispatcher() {
		this(new ModelManager());
	}

	public BlockRendererDispatcher(ModelManager modelManager) {
		this.modelManager = modelManager;
	}

	/** getBlockModelRenderer */
	public BlockModelRenderer func_175019_b() {
		return this.blockModelRenderer;
	}

	/** getModelForState: the missing model (no block state models in this stand-in) */
	public IBakedModel func_184389_a(BlockState state) {
		return this.modelManager.func_174951_a();
	}

	/** renderBlock */
	public void func_228791_a_(BlockState blockStateIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferTypeIn, int combinedLightIn, int combinedOverlayIn) {
		// These render methods only count calls and draw nothing; the game draws the state's
		// model, or uses the item-stack renderer for animated block entities.
		renderedBlocks++;
	}

	public void renderBlock(BlockState blockStateIn, MatrixStack matrixStackIn, IRenderTypeBuffer bufferTypeIn, int combinedLightIn, int combinedOverlayIn, IModelData modelData) {
		renderedBlocks++;
	}

	/** renderBlockDamage */
	public void func_228792_a_(BlockState blockStateIn, BlockPos posIn, IBlockDisplayReader lightReaderIn, MatrixStack matrixStackIn, IVertexBuilder vertexBuilderIn) {
		renderedBlocks++;
	}

	public int getRenderedBlocks() {
		return renderedBlocks;
	}
}
