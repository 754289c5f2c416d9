package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * Container of the multiblock crafter. The left 3x3 grid is the pattern (one item per cell), the
 * middle 3x3 grid takes the ingredients the crafter uses up, the upper right slot shows what the
 * pattern makes (it can be neither filled nor emptied) and the lower right slot holds the crafted
 * items (take only).
 * Slots: 0-8 pattern (tile 0-8), 9-17 inputs (tile 9-17), 18 preview (tile 18), 19 output
 * (tile 19), 20-46 main inventory, 47-55 hotbar.
 */
public class CrafterContainer extends Container {
	private static final int TILE_SLOTS = 20;

	private final CrafterMasterTileEntity tile;

	/**
	 * Client side: the crafter is looked up at the position sent in the opening packet.
	 */
	public CrafterContainer(int id, PlayerInventory playerInv, PacketBuffer data) {
		this(id, playerInv, (CrafterMasterTileEntity) playerInv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c()));
	}

	public CrafterContainer(int id, PlayerInventory playerInv, CrafterMasterTileEntity tile) {
		super(MachineRegistry.CRAFTER_CONTAINER.get(), id);
		this.tile = tile;

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				this.func_75146_a(new PatternSlot(tile, column + row * 3, 8 + column * 18, 17 + row * 18));
			}
		}

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				this.func_75146_a(new Slot(tile, 9 + column + row * 3, 66 + column * 18, 17 + row * 18));
			}
		}

		this.func_75146_a(new PreviewSlot(tile, CrafterMasterTileEntity.OUTPUT_GHOST, 134, 17));
		this.func_75146_a(new TakeOnlySlot(tile, CrafterMasterTileEntity.OUTPUT_ID, 134, 53));

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.func_75146_a(new Slot(playerInv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for (int column = 0; column < 9; column++) {
			this.func_75146_a(new Slot(playerInv, column, 8 + column * 18, 142));
		}
	}

	public CrafterMasterTileEntity getTile() {
		return this.tile;
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		ItemStack copy = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot == null || !slot.func_75216_d() || index == CrafterMasterTileEntity.OUTPUT_GHOST) {
			return copy;
		}
		ItemStack stack = slot.func_75211_c();
		copy = stack.func_77946_l();
		if (index < TILE_SLOTS) {
			if (!this.func_75135_a(stack, TILE_SLOTS, this.field_75151_b.size(), true)) {
				return ItemStack.field_190927_a;
			}
		} else if (!this.func_75135_a(stack, 9, 18, false)) {
			// Shift-clicked items go to the ingredient grid only.
			return ItemStack.field_190927_a;
		}

		if (stack.func_190926_b()) {
			slot.func_75215_d(ItemStack.field_190927_a);
		} else {
			slot.func_75218_e();
		}
		if (stack.func_190916_E() == copy.func_190916_E()) {
			return ItemStack.field_190927_a;
		}
		slot.func_190901_a(playerIn, stack);
		return copy;
	}

	@Override
	public boolean func_94530_a(ItemStack stack, Slot slotIn) {
		return slotIn.field_75222_d != CrafterMasterTileEntity.OUTPUT_GHOST && super.func_94530_a(stack, slotIn);
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		if (this.tile == null || this.tile.func_145837_r()) {
			return false;
		}
		return playerIn.func_70092_e((double) this.tile.func_174877_v().func_177958_n() + 0.5D,
				(double) this.tile.func_174877_v().func_177956_o() + 0.5D,
				(double) this.tile.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
	}

	/**
	 * A pattern cell holds a single item.
	 */
	private static class PatternSlot extends Slot {
		PatternSlot(IInventory inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}

		@Override
		public int func_75219_a() {
			return 1;
		}
	}

	/**
	 * Shows the pattern's result; nothing goes in or out.
	 */
	private static class PreviewSlot extends Slot {
		PreviewSlot(IInventory inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}

		@Override
		public boolean func_82869_a(PlayerEntity playerIn) {
			return false;
		}
	}

	/**
	 * Crafted items can only be taken out.
	 */
	private static class TakeOnlySlot extends Slot {
		TakeOnlySlot(IInventory inventory, int index, int x, int y) {
			super(inventory, index, x, y);
		}

		@Override
		public boolean func_75214_a(ItemStack stack) {
			return false;
		}
	}
}
