// Stand-in for Minecraft 1.16.5: RedstoneTorchBlock (a torch with a lit property).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class RedstoneTorchBlock extends Block {
	/** LIT */
	public static final BooleanProperty field_196528_a = BlockStateProperties.field_208190_q;

	protected RedstoneTorchBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_196528_a, true));
	}

	@Override
	public boolean func_149744_f(BlockState state) {
		// No power level is set here; Minecraft's lit torch gives 15.
		return true;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_196528_a);
	}
}
