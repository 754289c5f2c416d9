// Stand-in for Minecraft 1.16.5: BlockMatchRuleTest (matches states of one block).
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

public class BlockMatchRuleTest extends RuleTest {
	private final Block block;

	public BlockMatchRuleTest(Block block) {
		this.block = block;
	}

	@Override
	public boolean func_215181_a(BlockState state, Random random) {
		// A null state gives false here; Minecraft would throw.
		return state != null && matches(state, this.block);
	}

	private static boolean matches(BlockState state, Block block) {
		return state.func_177230_c() == block;
	}
}
