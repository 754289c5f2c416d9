// Stand-in for Minecraft 1.16.5: BlockPlacer (places a chosen block state).
package net.minecraft.world.gen.blockplacer;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public abstract class BlockPlacer {
	public abstract void func_225567_a_(IWorld world, BlockPos pos, BlockState state, Random random);
}
