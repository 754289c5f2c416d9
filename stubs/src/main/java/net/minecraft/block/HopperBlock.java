// Stand-in for Minecraft 1.16.5: HopperBlock (facing and enabled).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.world.IBlockReader;

public class HopperBlock extends ContainerBlock {
	/** FACING */
	public static final DirectionProperty field_176430_a = BlockStateProperties.field_208175_O;
	/** ENABLED */
	public static final BooleanProperty field_176429_b = BlockStateProperties.field_208180_g;

	public HopperBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176430_a, Direction.DOWN).func_206870_a(field_176429_b, true));
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.MODEL;
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		// Null in this stub, while Minecraft creates a new hopper tile entity here.
		return null;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176430_a, field_176429_b);
	}
}
