// Stand-in for Minecraft Forge 1.16.5: SlotItemHandler, a container slot that shows one slot of an IItemHandler.
package net.minecraftforge.items;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

public class SlotItemHandler extends Slot {
	private static final IInventory EMPTY_INVENTORY = new Inventory(0);
	private final IItemHandler itemHandler;
	private final int index;

	public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
		super(EMPTY_INVENTORY, index, xPosition, yPosition);
		this.itemHandler = itemHandler;
		this.index = index;
	}

	/** isItemValid: the handler accepts the stack in this slot. */
	@Override
	public boolean func_75214_a(@Nonnull ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}
		return itemHandler.isItemValid(index, stack);
	}

	/** getStack */
	@Override
	@Nonnull
	public ItemStack func_75211_c() {
		return this.getItemHandler().getStackInSlot(index);
	}

	/** putStack */
	@Override
	public void func_75215_d(@Nonnull ItemStack stack) {
		((IItemHandlerModifiable) this.getItemHandler()).setStackInSlot(index, stack);
		this.func_75218_e();
	}

	/** getSlotStackLimit */
	@Override
	public int func_75219_a() {
		return this.itemHandler.getSlotLimit(this.index);
	}

	/** getItemStackLimit */
	@Override
	public int func_178170_b(@Nonnull ItemStack stack) {
		// Takes the smaller of the item's max stack size and the slot limit; Forge's slot instead
		// simulates inserting a full stack into the handler and counts what it accepts.
		return Math.min(stack.func_77976_d(), itemHandler.getSlotLimit(index));
	}

	/** canTakeStack */
	@Override
	public boolean func_82869_a(PlayerEntity playerIn) {
		return !this.getItemHandler().extractItem(index, 1, true).func_190926_b();
	}

	/** decrStackSize */
	@Override
	@Nonnull
	public ItemStack func_75209_a(int amount) {
		return this.getItemHandler().extractItem(index, amount, false);
	}

	public IItemHandler getItemHandler() {
		return itemHandler;
	}
}
