// Stand-in for Minecraft 1.16.5: FarmlandBlock (tilled soil with a moisture property).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;

public class FarmlandBlock extends Block {
	/** MOISTURE */
	public static final IntegerProperty field_176531_a = BlockStateProperties.field_208133_ah;

	protected FarmlandBlock(AbstractBlock.Properties builder) {
		super(builder);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176531_a, 0));
	}

	/** turnToDirt */
	public static void func_199610_d(BlockState state, net.minecraft.world.World worldIn, BlockPos pos) {
		// Unlike vanilla, entities standing on the block are not pushed up when the dirt replaces
		// it.
		worldIn.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176531_a);
	}
}
