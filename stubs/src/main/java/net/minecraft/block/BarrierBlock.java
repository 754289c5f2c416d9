// Stand-in for Minecraft 1.16.5: BarrierBlock (invisible, unbreakable).
package net.minecraft.block;

public class BarrierBlock extends Block {
	protected BarrierBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.INVISIBLE;
	}
}
