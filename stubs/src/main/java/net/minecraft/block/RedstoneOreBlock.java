// Stand-in for Minecraft 1.16.5: RedstoneOreBlock (an ore with a lit property).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class RedstoneOreBlock extends Block {
	/** LIT */
	public static final BooleanProperty field_196501_a = BlockStateProperties.field_208190_q;

	/**
	 * Nothing here lights the ore on touch, as Minecraft does.
	 */
	public RedstoneOreBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.func_176223_P().func_206870_a(field_196501_a, false));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_196501_a);
	}
}
