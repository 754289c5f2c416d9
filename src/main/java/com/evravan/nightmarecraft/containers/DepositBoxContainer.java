package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.capabilities.bank.DepositBoxCapability;
import com.evravan.nightmarecraft.capabilities.bank.IDepositBox;
import com.evravan.nightmarecraft.init.ModContainerTypes;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The player's safe deposit box: the 27 slots of the box (stored in the player's deposit box
 * capability) laid out like a chest, above the player's inventory. A player without the capability
 * (the client before it syncs) sees an empty box of the same size.
 * Slots: 0-26 box, 27-53 main inventory, 54-62 hotbar.
 */
public class DepositBoxContainer extends Container {
	private static final int BOX_SLOTS = 27;

	private final IItemHandler box;

	public DepositBoxContainer(int id, PlayerInventory playerInv) {
		super(ModContainerTypes.DEPOSIT_BOX.get(), id);

		IDepositBox cap = playerInv.field_70458_d.getCapability(DepositBoxCapability.DEPOSIT_BOX_CAPABILITY).orElse(null);
		this.box = cap != null ? cap.getItems() : new ItemStackHandler(BOX_SLOTS);

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.func_75146_a(new SlotItemHandler(this.box, column + row * 9, 8 + column * 18, 18 + row * 18));
			}
		}

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.func_75146_a(new Slot(playerInv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for (int column = 0; column < 9; column++) {
			this.func_75146_a(new Slot(playerInv, column, 8 + column * 18, 142));
		}
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack copy = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack stack = slot.func_75211_c();
			copy = stack.func_77946_l();
			if (index < BOX_SLOTS) {
				// Box to the player, filling from the hotbar end.
				if (!this.func_75135_a(stack, BOX_SLOTS, this.field_75151_b.size(), true)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(stack, 0, BOX_SLOTS, false)) {
				return ItemStack.field_190927_a;
			}

			if (stack.func_190926_b()) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
		}
		return copy;
	}
}
