// Stand-in for Minecraft 1.16.5: BowItem (the vanilla bow).
package net.minecraft.item;

import java.util.function.Predicate;

public class BowItem extends ShootableItem {
	public BowItem(Item.Properties builder) {
		super(builder);
	}

	/** getArrowVelocity */
	public static float func_185059_b(int charge) {
		float f = (float) charge / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return f > 1.0F ? 1.0F : f;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BOW;
	}

	@Override
	public Predicate<ItemStack> func_220004_b() {
		return field_220007_a;
	}

	@Override
	public int func_230305_d_() {
		return 15;
	}
}
