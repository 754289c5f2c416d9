// Stand-in for Minecraft 1.16.5: ContainerBlock (a block with a tile entity).
package net.minecraft.block;

import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class ContainerBlock extends Block implements ITileEntityProvider {
	protected ContainerBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.INVISIBLE;
	}

	/** getContainer */
	public INamedContainerProvider func_220052_b(BlockState state, World worldIn, BlockPos pos) {
		TileEntity te = worldIn.func_175625_s(pos);
		return te instanceof INamedContainerProvider ? (INamedContainerProvider) te : null;
	}
}
