// Stand-in for Minecraft 1.16.5: OreBlock (an ore that may drop experience).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class OreBlock extends Block {
	public OreBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	/** getExperience */
	protected int func_220281_a(Random rand) {
		if (this == Blocks.field_150365_q) {
			return 2 * rand.nextInt(3);
		}
		if (this == Blocks.field_150482_ag || this == Blocks.field_150412_bA) {
			return 3 + rand.nextInt(5);
		}
		// Only three ores give experience in this stub; Minecraft rewards six.
		return 0;
	}

	@Override
	public int getExpDrop(BlockState state, IWorldReader reader, BlockPos pos, int fortune, int silktouch) {
		return silktouch == 0 ? this.func_220281_a(new Random()) : 0;
	}
}
