// Stand-in for Minecraft 1.16.5: PistonBlock (only the push test the mod calls).
package net.minecraft.block;

import net.minecraft.block.material.PushReaction;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PistonBlock extends DirectionalBlock {
	public PistonBlock(boolean sticky, AbstractBlock.Properties properties) {
		super(properties);
	}

	/** canPush: whether a piston facing facing may move this state in direction */
	public static boolean func_185646_a(BlockState blockStateIn, World worldIn, BlockPos pos, Direction facing, boolean destroyBlocks, Direction direction) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) {
			return false;
		}
		if (blockStateIn.func_196958_f()) {
			return true;
		}
		if (blockStateIn.func_203425_a(Blocks.field_150343_Z)) {
			return false;
		}
		if (blockStateIn.func_185887_b(worldIn, pos) == -1.0F) {
			return false;
		}
		PushReaction reaction = blockStateIn.func_185905_o();
		if (reaction == PushReaction.BLOCK) {
			return false;
		}
		if (reaction == PushReaction.DESTROY) {
			return destroyBlocks;
		}
		if (reaction == PushReaction.PUSH_ONLY) {
			return facing == direction;
		}
		return !blockStateIn.hasTileEntity();
	}
}
