// Stand-in for Minecraft 1.16.5: SugarCaneBlock (a plant with an age property).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraftforge.common.IPlantable;

public class SugarCaneBlock extends Block implements IPlantable {
	/** AGE */
	public static final IntegerProperty field_176355_a = BlockStateProperties.field_208171_X;

	protected SugarCaneBlock(AbstractBlock.Properties properties) {
		super(properties);
		// Nothing here grows the cane; Minecraft ages it on random ticks.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176355_a, 0));
	}

	@Override
	public BlockState getPlant(net.minecraft.world.IBlockReader world, net.minecraft.util.math.BlockPos pos) {
		return this.func_176223_P();
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_176355_a);
	}
}
