// Stand-in for Minecraft 1.16.5: IBlockDisplayReader (a block reader that also knows light; no lighting is simulated).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public interface IBlockDisplayReader extends IBlockReader {
	default int func_226658_a_(LightType type, BlockPos pos) {
		return type == LightType.SKY ? 15 : 0;
	}

	default int func_226659_b_(BlockPos pos, int amount) {
		return 15 - amount;
	}

	default boolean func_226660_f_(BlockPos pos) {
		return true;
	}

	default float func_230487_a_(net.minecraft.util.Direction direction, boolean shade) {
		return 1.0F;
	}
}
