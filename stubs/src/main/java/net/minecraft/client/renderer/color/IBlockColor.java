// Stand-in for Minecraft 1.16.5: IBlockColor, the tint of a block at a position.
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IBlockColor {
	/** getColor */
	int getColor(BlockState state, IBlockDisplayReader reader, BlockPos pos, int tintIndex);
}
