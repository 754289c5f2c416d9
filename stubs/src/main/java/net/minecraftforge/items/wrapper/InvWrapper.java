// Stand-in for Minecraft Forge 1.16.5: InvWrapper, an item handler over a vanilla inventory's own slots.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Equality is inherited from Object here, so two wrappers over one inventory differ; Forge's
 * InvWrapper compares the wrapped inventories in equals and hashCode.
 */
public class InvWrapper implements IItemHandlerModifiable {
	private final IInventory inv;

	public InvWrapper(IInventory inv) {
		this.inv = inv;
	}

	@Override
	public int getSlots() {
		return inv.func_70302_i_();
	}

	@Override
	@Nonnull
	public ItemStack getStackInSlot(int slot) {
		return inv.func_70301_a(slot);
	}

	/** Fills the slot up to its limit (an empty slot takes a stack the inventory accepts); returns the rest. */
	@Override
	@Nonnull
	public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
		if (stack.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		ItemStack inSlot = inv.func_70301_a(slot);
		if (!inSlot.func_190926_b() && !ItemHandlerHelper.canItemStacksStack(stack, inSlot) || !inv.func_94041_b(slot, stack)) {
			return stack;
		}
		int room = Math.min(stack.func_77976_d(), getSlotLimit(slot)) - inSlot.func_190916_E();
		if (room <= 0) {
			return stack;
		}
		int moved = Math.min(room, stack.func_190916_E());
		if (!simulate) {
			inv.func_70299_a(slot, ItemHandlerHelper.copyStackWithSize(stack, inSlot.func_190916_E() + moved));
			inv.func_70296_d();
		}
		return moved == stack.func_190916_E() ? ItemStack.field_190927_a : ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - moved);
	}

	@Override
	@Nonnull
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack inSlot = inv.func_70301_a(slot);
		if (amount == 0 || inSlot.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		if (simulate) {
			return ItemHandlerHelper.copyStackWithSize(inSlot, Math.min(inSlot.func_190916_E(), amount));
		}
		ItemStack taken = inv.func_70298_a(slot, Math.min(inSlot.func_190916_E(), amount));
		inv.func_70296_d();
		return taken;
	}

	@Override
	public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
		inv.func_70299_a(slot, stack);
	}

	@Override
	public int getSlotLimit(int slot) {
		return inv.func_70297_j_();
	}

	@Override
	public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
		return inv.func_94041_b(slot, stack);
	}
}
