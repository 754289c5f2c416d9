// Stand-in for Minecraft 1.16.5: EnderChestBlock (its horizontal facing).
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

/**
 * Lacks the WATERLOGGED property that the vanilla ender chest has.
 */
public class EnderChestBlock extends Block {
	/** FACING */
	public static final DirectionProperty field_176437_a = HorizontalBlock.field_185512_D;

	public EnderChestBlock(AbstractBlock.Properties builder) {
		super(builder);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176437_a, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176437_a);
	}
}
