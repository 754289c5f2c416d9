// Stand-in for Minecraft 1.16.5: FishBucketItem (a bucket holding a fish entity type and a fluid).
package net.minecraft.item;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.fluid.Fluid;

public class FishBucketItem extends BucketItem {
	private final Supplier<? extends EntityType<?>> fishTypeSupplier;

	public FishBucketItem(Supplier<? extends EntityType<?>> fishTypeIn, Supplier<? extends Fluid> fluid, Item.Properties builder) {
		super(fluid, builder);
		this.fishTypeSupplier = fishTypeIn;
	}

	protected EntityType<?> getFishType() {
		return this.fishTypeSupplier.get();
	}
}
