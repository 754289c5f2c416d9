/*
 * Keeps a fixed number of ItemStack slots for a tile entity, filled with field_190927_a when
 * constructed and again before NBT is read, so the slot count comes only from the constructor.
 * Each slot accessor compares the index with inventorySize - 1 before touching the list. It
 * returns field_190927_a or does nothing when the index is above that. The ISidedInventory side
 * methods report no slots and refuse both directions. func_70300_a passes only while this object
 * is still the tile at its own position and the player is close enough to it.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;

public class InventoryTileEntity extends TileEntity implements ISidedInventory {
	/**
	 * Slot count fixed at construction; every index check is measured against it.
	 */
	protected int inventorySize;
	protected NonNullList<ItemStack> content;
	
	public InventoryTileEntity(TileEntityType<?> tileEntityTypeIn, int invSize) {
		super(tileEntityTypeIn);
		inventorySize = invSize;
		content = NonNullList.func_191197_a(inventorySize, ItemStack.field_190927_a);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// A fresh list of inventorySize slots replaces the old one before func_191283_b fills it,
		// so no stack from before the read carries over unless nbt supplies it.
		content = NonNullList.func_191197_a(inventorySize, ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(nbt, this.content);
		super.func_230337_a_(state, nbt);
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		ItemStackHelper.func_191282_a(compound, this.content);
	    return super.func_189515_b(compound);
	}
	
	@Override
	public ItemStack func_70298_a(int index, int count) {
		// With inventorySize 3, an index of 3 or more returns field_190927_a; the other slot
		// methods use the same guard.
		if(index > inventorySize - 1)
			return ItemStack.field_190927_a;
		ItemStack stack = content.get(index);
		// A count at or above the stored stack's func_190916_E value clears the whole slot through
		// func_70304_b; a smaller count goes to func_77979_a on the stored stack itself.
		if (count >= stack.func_190916_E()) {
			return func_70304_b(index);
		} else {
			return stack.func_77979_a(count);
		}

	}

	@Override
	public int func_70302_i_() {
		return inventorySize;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		if(index > inventorySize - 1)
			return ItemStack.field_190927_a;
		return this.content.get(index);
	}

	@Override
	public boolean func_191420_l() {
		return false;
	}

	@Override
	public boolean func_70300_a(PlayerEntity player) {
		// Fails once the world holds a different tile, or none, at field_174879_c.
		if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
			return false;
		} else {
			// The 0.5 offsets aim at the middle of the block. Only a func_70092_e result greater
			// than 8.0 * 8.0 fails, so exactly 64.0 still passes.
			final double X_CENTRE_OFFSET = 0.5;
			final double Y_CENTRE_OFFSET = 0.5;
			final double Z_CENTRE_OFFSET = 0.5;
			final double MAXIMUM_DISTANCE_SQ = 8.0 * 8.0;

			return !(player.func_70092_e((double)this.field_174879_c.func_177958_n() + X_CENTRE_OFFSET,
					(double)this.field_174879_c.func_177956_o() + Y_CENTRE_OFFSET,
					(double)this.field_174879_c.func_177952_p() + Z_CENTRE_OFFSET) > MAXIMUM_DISTANCE_SQ);
		}
	}

	@Override
	public ItemStack func_70304_b(int index) {
		if(index > inventorySize - 1)
			return ItemStack.field_190927_a;
		// The stored stack is copied before the slot is set to field_190927_a, so the caller gets
		// a separate object.
		ItemStack stack = this.content.get(index).func_77946_l();
	    this.content.set(index, ItemStack.field_190927_a);
	    return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if(index > inventorySize - 1)
			return;
		this.content.set(index, stack);
	}

	@Override
	public void func_174888_l() {
	    this.content.clear();
	}

	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, Direction direction) {
		return false;
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
		return false;
	}

	@Override
	public int[] func_180463_a(Direction side) {
		// No side exposes any slot. SlaveTileEntity falls back to these answers when it has no
		// master.
		return new int[0];
	}
	
	public int getInventorySize() { return inventorySize; }
}
