// Stand-in for Minecraft 1.16.5: CarrotBlock (a crop that drops its own item as seed).
package net.minecraft.block;

import net.minecraft.util.IItemProvider;

public class CarrotBlock extends CropsBlock {
	public CarrotBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	protected IItemProvider func_199772_f() {
		return net.minecraft.item.Items.field_151172_bF;
	}
}
