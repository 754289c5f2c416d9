// Stand-in for Minecraft 1.16.5: FluidBlockRenderer, "renders" fluid blocks (nothing drawn).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class FluidBlockRenderer {
	/** render */
	public boolean func_228796_a_(IBlockDisplayReader lightReaderIn, BlockPos posIn, IVertexBuilder vertexBuilderIn, FluidState fluidStateIn) {
		return this.render(lightReaderIn, posIn, vertexBuilderIn, fluidStateIn);
	}

	/** render (MCP name; mixin target) */
	public boolean render(IBlockDisplayReader lightReaderIn, BlockPos posIn, IVertexBuilder vertexBuilderIn, FluidState fluidStateIn) {
		return false;
	}
}
