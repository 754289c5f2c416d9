// Stand-in for Minecraft 1.16.5: ShieldItem.
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;

public class ShieldItem extends Item {
	public ShieldItem(Item.Properties builder) {
		super(builder);
	}

	@Override
	public UseAction func_77661_b(ItemStack stack) {
		return UseAction.BLOCK;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	@Override
	public boolean isShield(ItemStack stack, LivingEntity entity) {
		return true;
	}
}
