// Stand-in for Minecraft 1.16.5: CakeBlock (bites property).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * Using this cake eats nothing, unlike vanilla, where each use adds a bite.
 */
public class CakeBlock extends Block {
	/** BITES */
	public static final IntegerProperty field_176589_a = BlockStateProperties.field_208173_Z;

	protected CakeBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176589_a, 0));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176589_a);
	}
}
