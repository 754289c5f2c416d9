// Stand-in for Minecraft 1.16.5: IBlockDisplayReader (a block reader that also knows light: full sky light and no block light unless the world works it out).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IBlockDisplayReader extends IBlockReader {
	default int func_226658_a_(LightType type, BlockPos pos) {
		return type == LightType.SKY ? 15 : 0;
	}

	/** getLightSubtracted: the sky light less the amount, or the block light if that is more */
	default int func_226659_b_(BlockPos pos, int amount) {
		return Math.max(this.func_226658_a_(LightType.SKY, pos) - amount, this.func_226658_a_(LightType.BLOCK, pos));
	}

	default boolean func_226660_f_(BlockPos pos) {
		return true;
	}

	default float func_230487_a_(net.minecraft.util.Direction direction, boolean shade) {
		return 1.0F;
	}
}
