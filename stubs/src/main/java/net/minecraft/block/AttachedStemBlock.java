// Stand-in for Minecraft 1.16.5: AttachedStemBlock (a full-grown stem facing its fruit).
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;

/**
 * Unlike Minecraft, never reverts to a plain stem when its fruit goes.
 */
public class AttachedStemBlock extends BushBlock {
	/** FACING */
	public static final DirectionProperty field_196280_a = HorizontalBlock.field_185512_D;
	private final StemGrownBlock grownFruit;

	public AttachedStemBlock(StemGrownBlock grownFruit, AbstractBlock.Properties properties) {
		super(properties);
		this.grownFruit = grownFruit;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_196280_a, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_196280_a);
	}
}
