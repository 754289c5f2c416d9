package com.evravan.nightmarecraft.blocks.crops;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Mod crop with the eight growth stages of wheat. It is planted with, and gives back, the item
 * the supplier names (the crop item itself for carrots and potatoes, the seeds for wheat). A fast
 * crop gets a second growth roll on each random tick.
 */
public class Crop extends CropsBlock {
	private final Supplier<? extends Item> seeds;
	private final boolean fastGrowing;

	public Crop(Supplier<? extends Item> seeds) {
		this(seeds, false);
	}

	public Crop(Supplier<? extends Item> seeds, boolean fastGrowing) {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222472_s));
		this.seeds = seeds;
		this.fastGrowing = fastGrowing;
	}

	public boolean isFastGrowing() {
		return this.fastGrowing;
	}

	@Override
	protected IItemProvider func_199772_f() {
		return this.seeds.get();
	}

	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		super.func_225542_b_(state, worldIn, pos, random);
		if (this.fastGrowing) {
			BlockState now = worldIn.func_180495_p(pos);
			if (now.func_177230_c() == this) {
				super.func_225542_b_(now, worldIn, pos, random);
			}
		}
	}
}
