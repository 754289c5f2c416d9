/*
 * Beet crop block that takes all growth from vanilla beetroot and changes only the seed item,
 * which it reads from a supplier each time the seeds are asked for rather than once at
 * construction.
 */
package com.evravan.nightmarecraft.blocks.crops;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BeetrootBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;

/**
 * Mod beet crop: the four growth stages of vanilla beetroot, planted with the given seeds.
 */
public class Beetroot extends BeetrootBlock {
	private final Supplier<? extends Item> seeds;

	public Beetroot(Supplier<? extends Item> seeds) {
		// Properties are fixed here instead of passed in, so every Beetroot instance behaves alike
		// and only the seed item sets them apart.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200946_b().func_200947_a(SoundType.field_222472_s));
		this.seeds = seeds;
	}

	@Override
	protected IItemProvider func_199772_f() {
		// A null from the supplier is returned as is.
		return this.seeds.get();
	}
}
