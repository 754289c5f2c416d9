// Stand-in for Minecraft 1.16.5: BlockStateInput, a block state typed in a command.
package net.minecraft.command.arguments;

import net.minecraft.block.BlockState;

public class BlockStateInput {
	private final BlockState state;

	public BlockStateInput(BlockState state) {
		this.state = state;
	}

	/** getState */
	public BlockState func_197231_a() {
		return state;
	}
}
