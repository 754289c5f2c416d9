// Stand-in for Minecraft 1.16.5: WeightedBlockStateProvider (picks a block state by weight).
package net.minecraft.world.gen.blockstateprovider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public class WeightedBlockStateProvider extends BlockStateProvider {
	private final List<BlockState> states = new ArrayList<BlockState>();
	private final List<Integer> weights = new ArrayList<Integer>();
	private int total;

	public WeightedBlockStateProvider() {
	}

	public WeightedBlockStateProvider func_227407_a_(BlockState state, int weight) {
		this.states.add(state);
		this.weights.add(weight);
		this.total += weight;
		return this;
	}

	public int size() {
		return this.states.size();
	}

	@Override
	public BlockState func_225574_a_(Random randomIn, BlockPos blockPosIn) {
		// Returns null when the weights add up to zero or less, as when no state was added; the
		// game's provider throws instead when it holds no states.
		if (this.total <= 0) return null;
		int r = randomIn.nextInt(this.total);
		for (int i = 0; i < this.states.size(); ++i) {
			r -= this.weights.get(i);
			if (r < 0) return this.states.get(i);
		}
		return this.states.get(this.states.size() - 1);
	}
}
