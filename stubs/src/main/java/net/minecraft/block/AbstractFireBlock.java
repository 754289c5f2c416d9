// Stand-in for Minecraft 1.16.5: AbstractFireBlock (fire; burns entities inside).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public abstract class AbstractFireBlock extends Block {
	/** fireDamage */
	private final float field_235325_g_;

	public AbstractFireBlock(AbstractBlock.Properties properties, float fireDamage) {
		super(properties);
		this.field_235325_g_ = fireDamage;
	}

	/** getFireForPlacement */
	public static BlockState func_235326_a_(IBlockReader reader, BlockPos pos) {
		// Always plain fire; Minecraft can give soul fire instead.
		return Blocks.field_150480_ab.func_176223_P();
	}

	/** canBurn */
	protected abstract boolean func_196446_i(BlockState state);
}
