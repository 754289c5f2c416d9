// Stand-in for Minecraft 1.16.5: PoweredRailBlock (powered or detector-style rail with a powered property).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

public class PoweredRailBlock extends AbstractRailBlock {
	/** POWERED */
	public static final BooleanProperty field_176569_M = BlockStateProperties.field_208194_u;
	private final boolean isActivator;

	protected PoweredRailBlock(AbstractBlock.Properties builder) {
		this(builder, false);
	}

	protected PoweredRailBlock(AbstractBlock.Properties builder, boolean isPoweredRail) {
		super(true, builder);
		this.isActivator = !isPoweredRail;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176569_M, false));
	}

	public boolean isActivatorRail() {
		return this.isActivator;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Only powered is registered here; Minecraft's rail also has a shape property.
		builder.func_206894_a(field_176569_M);
	}
}
