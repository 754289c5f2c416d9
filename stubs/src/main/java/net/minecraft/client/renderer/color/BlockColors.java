// Stand-in for Minecraft 1.16.5: BlockColors, the block tint handlers registered per block.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BlockColors {
	private final Map<Block, IBlockColor> colors = new HashMap<>();

	/** register */
	public void func_186722_a(IBlockColor blockColor, Block... blocksIn) {
		for (Block block : blocksIn) {
			this.colors.put(block, blockColor);
		}
	}

	public void register(IBlockColor blockColor, Block... blocksIn) {
		func_186722_a(blockColor, blocksIn);
	}

	/** the handler kept for a block, or null */
	public IBlockColor getColorHandler(Block block) {
		return this.colors.get(block);
	}

	/** getColor through the handler of the given block (-1 when none) */
	public int getColor(Block block, BlockState state, IBlockDisplayReader reader, BlockPos pos, int tintIndex) {
		IBlockColor color = this.colors.get(block);
		return color == null ? -1 : color.getColor(state, reader, pos, tintIndex);
	}

	public Map<Block, IBlockColor> getAll() {
		return java.util.Collections.unmodifiableMap(colors);
	}
}
