// Stand-in for Minecraft 1.16.5: CraftResultInventory (the single result slot).
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Holds no used recipe here, unlike the game's result slot, which also keeps the recipe last used.
 */
public class CraftResultInventory implements IInventory {
	private final NonNullList<ItemStack> stackResult = NonNullList.func_191197_a(1, ItemStack.field_190927_a);

	@Override
	public int func_70302_i_() {
		return 1;
	}

	@Override
	public boolean func_191420_l() {
		return this.stackResult.get(0).func_190926_b();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.stackResult.get(0);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return ItemStackHelper.func_188383_a(this.stackResult, 0);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.stackResult, 0);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.stackResult.set(0, stack);
	}

	@Override
	public void func_70296_d() {
	}

	@Override
	public boolean func_70300_a(PlayerEntity player) {
		return true;
	}

	@Override
	public void func_174888_l() {
		this.stackResult.clear();
	}
}
