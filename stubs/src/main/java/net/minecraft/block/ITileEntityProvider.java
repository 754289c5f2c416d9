// Stand-in for Minecraft 1.16.5: ITileEntityProvider (a block that makes a tile entity).
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public interface ITileEntityProvider {
	/** createNewTileEntity */
	@Nullable
	TileEntity func_196283_a_(IBlockReader worldIn);
}
