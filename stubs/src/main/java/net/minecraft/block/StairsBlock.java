// Stand-in for Minecraft 1.16.5: StairsBlock (stairs made from a model block's state).
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

public class StairsBlock extends Block {
	/** FACING */
	public static final DirectionProperty field_176309_a = HorizontalBlock.field_185512_D;
	private final Supplier<BlockState> stateSupplier;

	public StairsBlock(Supplier<BlockState> state, AbstractBlock.Properties properties) {
		super(properties);
		this.stateSupplier = state;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176309_a, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Only facing is registered; Minecraft's stairs also have half, shape and waterlogged.
		builder.func_206894_a(field_176309_a);
	}
}
