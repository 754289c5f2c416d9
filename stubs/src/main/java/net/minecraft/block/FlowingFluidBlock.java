// Stand-in for Minecraft 1.16.5: FlowingFluidBlock (the block form of a fluid, with a level property).
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class FlowingFluidBlock extends Block {
	/** LEVEL */
	public static final IntegerProperty field_176367_b = BlockStateProperties.field_208130_ae;
	/** fluid (resolved from the supplier on first use) */
	private FlowingFluid field_204517_c;
	private final Supplier<? extends FlowingFluid> supplier;

	@Deprecated
	protected FlowingFluidBlock(FlowingFluid fluidIn, AbstractBlock.Properties builder) {
		this(() -> fluidIn, builder);
	}

	public FlowingFluidBlock(Supplier<? extends FlowingFluid> supplier, AbstractBlock.Properties properties) {
		super(properties);
		this.supplier = supplier;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176367_b, 0));
	}

	public FlowingFluid getFluid() {
		if (this.field_204517_c == null) {
			this.field_204517_c = this.supplier.get();
		}
		return this.field_204517_c;
	}

	@Override
	public FluidState func_204507_t(BlockState state) {
		int level = state.func_177229_b(field_176367_b);
		FlowingFluid fluid = this.getFluid();
		return level == 0 ? fluid.func_207204_a(false) : fluid.func_207207_a(8 - Math.min(level, 8), level >= 8);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.INVISIBLE;
	}

	/** reactWithNeighbors */
	private boolean func_204515_c(World worldIn, BlockPos pos, BlockState state) {
		// Always true in this stub. In Minecraft this method checks lava against nearby water and
		// may replace the block with obsidian, cobblestone or basalt, returning false when it
		// does.
		return true;
	}

	/** triggerMixEffects */
	protected void func_180688_d(IWorld worldIn, BlockPos pos) {
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176367_b);
	}
}
