package com.evravan.nightmarecraft.blocks.crops;

import com.evravan.nightmarecraft.blocks.FertilizedFarmlandBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AttachedStemBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.StemBlock;
import net.minecraft.block.StemGrownBlock;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

/**
 * Stem of a multi-block fruit (a MultiCrop). When it is fully grown it puts down fruitSize fruit
 * blocks next to itself in one go: 2 in a row away from the stem, 4 as a flat 2x2, 8 as a 2x2x2
 * cube. All of them must have room, and the bottom layer needs ground under it. The stem then
 * turns into the fruit's attached stem, facing the fruit. Fruit grown from a stem on fertilized
 * farmland is marked fertilized.
 */
public class LargeStemBlock extends StemBlock {
	private final StemGrownBlock fruit;
	private final Supplier<? extends Item> seeds;
	private final int fruitSize;

	public LargeStemBlock(StemGrownBlock fruit, Supplier<? extends Item> seeds, AbstractBlock.Properties properties, int fruitSize) {
		super(fruit, properties);
		this.fruit = fruit;
		this.seeds = seeds;
		this.fruitSize = fruitSize;
	}

	public int getFruitSize() {
		return this.fruitSize;
	}

	@Override
	public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state) {
		return new ItemStack(this.seeds.get());
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		// One try in five per random tick, about the pace of vanilla stems on farmland.
		if (random.nextInt(5) != 0) {
			return;
		}
		int age = state.func_177229_b(StemBlock.field_176484_a);
		if (age < 7) {
			worldIn.func_180501_a(pos, state.func_206870_a(StemBlock.field_176484_a, age + 1), 2);
			return;
		}

		Direction direction = Direction.func_176731_b(random.nextInt(4));
		List<BlockPos> positions = this.fruitPositions(pos.func_177972_a(direction), direction);
		for (BlockPos p : positions) {
			if (!worldIn.func_175623_d(p)) {
				return;
			}
			if (p.func_177956_o() == pos.func_177956_o() && worldIn.func_175623_d(p.func_177977_b())) {
				return;
			}
		}

		BlockState fruitState = this.fruit.func_176223_P();
		if (fruitState.func_235901_b_(BlockStateProperties.field_208194_u)) {
			boolean fertilized = worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof FertilizedFarmlandBlock;
			fruitState = fruitState.func_206870_a(BlockStateProperties.field_208194_u, fertilized);
		}
		for (BlockPos p : positions) {
			worldIn.func_175656_a(p, fruitState);
		}
		worldIn.func_175656_a(pos, this.fruit.func_196523_e().func_176223_P().func_206870_a(AttachedStemBlock.field_196280_a, direction));
	}

	/**
	 * The fruit cells, starting at the cell next to the stem: first along direction, then to its
	 * side, then one layer up.
	 */
	private List<BlockPos> fruitPositions(BlockPos start, Direction direction) {
		Direction side = direction.func_176746_e();
		List<BlockPos> positions = new ArrayList<>();
		for (int i = 0; i < this.fruitSize; i++) {
			BlockPos p = start;
			if ((i & 1) != 0) {
				p = p.func_177972_a(direction);
			}
			if ((i & 2) != 0) {
				p = p.func_177972_a(side);
			}
			if ((i & 4) != 0) {
				p = p.func_177984_a();
			}
			positions.add(p);
		}
		return positions;
	}
}
