// Stand-in for Minecraft 1.16.5: CraftingInventory (a crafting grid tied to its container).
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * A null container is allowed here, and changes then skip the notice to it, where the game calls
 * the container unchecked.
 */
public class CraftingInventory implements IInventory {
	private final NonNullList<ItemStack> stackList;
	private final int width;
	private final int height;
	private final Container eventHandler;

	public CraftingInventory(Container eventHandlerIn, int width, int height) {
		this.stackList = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
		this.eventHandler = eventHandlerIn;
		this.width = width;
		this.height = height;
	}

	@Override
	public int func_70302_i_() {
		return this.stackList.size();
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : this.stackList) {
			if (!stack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= this.func_70302_i_() ? ItemStack.field_190927_a : this.stackList.get(index);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.stackList, index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = ItemStackHelper.func_188382_a(this.stackList, index, count);
		if (!stack.func_190926_b() && this.eventHandler != null) {
			this.eventHandler.func_75130_a(this);
		}
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		this.stackList.set(index, stack);
		if (this.eventHandler != null) {
			this.eventHandler.func_75130_a(this);
		}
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
		this.stackList.clear();
	}

	/** getHeight */
	public int func_174923_h() {
		return this.height;
	}

	/** getWidth */
	public int func_174922_i() {
		return this.width;
	}
}
