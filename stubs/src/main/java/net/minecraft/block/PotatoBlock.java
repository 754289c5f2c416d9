// Stand-in for Minecraft 1.16.5: PotatoBlock (a crop that drops its own item as seed).
package net.minecraft.block;

import net.minecraft.util.IItemProvider;

public class PotatoBlock extends CropsBlock {
	public PotatoBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	protected IItemProvider func_199772_f() {
		return net.minecraft.item.Items.field_151174_bG;
	}
}
