// Stand-in for Minecraft 1.16.5: CampfireBlock (lit property).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class CampfireBlock extends ContainerBlock {
	/** LIT */
	public static final BooleanProperty field_220101_b = BlockStateProperties.field_208190_q;

	public CampfireBlock(boolean smokey, int fireDamage, AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_220101_b, true));
	}

	/** isLit */
	public static boolean func_226915_i_(BlockState state) {
		return state.func_235901_b_(field_220101_b) && state.func_177230_c() instanceof CampfireBlock && state.func_177229_b(field_220101_b);
	}

	/**
	 * Gives no tile entity in this stub, whereas vanilla creates a CampfireTileEntity.
	 */
	@Override
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return null;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_220101_b);
	}
}
