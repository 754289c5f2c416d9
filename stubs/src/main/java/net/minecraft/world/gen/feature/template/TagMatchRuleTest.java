// Stand-in for Minecraft 1.16.5: TagMatchRuleTest (matches states whose block is in a tag; no tag means any block).
package net.minecraft.world.gen.feature.template;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tags.ITag;

public class TagMatchRuleTest extends RuleTest {
	@Nullable
	private final ITag<Block> tag;

	public TagMatchRuleTest(@Nullable ITag<Block> tag) {
		this.tag = tag;
	}

	@Override
	public boolean func_215181_a(BlockState state, Random random) {
		if (state == null) return false;
		if (this.tag == null) return true;
		return state.func_235714_a_(this.tag);
	}
}
