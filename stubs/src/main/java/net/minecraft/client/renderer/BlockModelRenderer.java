// Stand-in for Minecraft 1.16.5: BlockModelRenderer, "renders" a block model into a vertex builder (counts calls).
package net.minecraft.client.renderer;

import java.util.Random;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

public class BlockModelRenderer {
	private int renderedModels;

	/** renderModel */
	public boolean func_228802_a_(IBlockDisplayReader worldIn, IBakedModel modelIn, BlockState stateIn, BlockPos posIn, MatrixStack matrixIn, IVertexBuilder buffer, boolean checkSides, Random randomIn, long rand, int combinedOverlayIn) {
		return renderModel(worldIn, modelIn, stateIn, posIn, matrixIn, buffer, checkSides, randomIn, rand, combinedOverlayIn, null);
	}

	public boolean renderModel(IBlockDisplayReader worldIn, IBakedModel modelIn, BlockState stateIn, BlockPos posIn, MatrixStack matrixIn, IVertexBuilder buffer, boolean checkSides, Random randomIn, long rand, int combinedOverlayIn, IModelData modelData) {
		// Nothing is written to the buffer, and true comes back for every model; the game draws
		// the model's quads and returns whether any were drawn.
		renderedModels++;
		return true;
	}

	/** renderModelBrightnessColor */
	public void func_228804_a_(MatrixStack.Entry matrixEntry, IVertexBuilder buffer, BlockState state, IBakedModel modelIn, float red, float green, float blue, int combinedLightIn, int combinedOverlayIn) {
		renderedModels++;
	}

	public int getRenderedModels() {
		return renderedModels;
	}
}
