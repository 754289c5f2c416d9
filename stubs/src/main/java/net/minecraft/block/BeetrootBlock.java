// Stand-in for Minecraft 1.16.5: BeetrootBlock (a crop aged 0..3).
package net.minecraft.block;

import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.IItemProvider;

/**
 * Unlike the game, growth rate, bonemeal gain and shapes are left to the crop base.
 */
public class BeetrootBlock extends CropsBlock {
	/** BEETROOT_AGE */
	public static final IntegerProperty field_185531_a = BlockStateProperties.field_208168_U;

	public BeetrootBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public IntegerProperty func_185524_e() {
		return field_185531_a;
	}

	@Override
	public int func_185526_g() {
		return 3;
	}

	@Override
	protected IItemProvider func_199772_f() {
		return net.minecraft.item.Items.field_185163_cU;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_185531_a);
	}
}
