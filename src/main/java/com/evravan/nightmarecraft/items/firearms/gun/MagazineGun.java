/*
 * Base for guns fed from magazine items of magazineType. The gun's func_77952_i counts missing
 * rounds, and the "ammo" tag counts loaded ones. canReload needs a non-zero func_77952_i and then
 * either the field_75098_d flag or a usable magazine. doReload moves rounds from the chosen
 * magazine into "ammo" and hands back a magazine item reflecting what was taken.
 * getSlotForMagazine chooses the slot, and getEmptyMagSlot merges a spent magazine into an
 * existing spent stack.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.init.FirearmPropertiesMap;

import java.util.function.Supplier;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class MagazineGun extends FirearmItem {
	public final Supplier<Item> magazineType;

	public MagazineGun(final FirearmPropertiesMap properties, final Supplier<Item> magazineType) {
		super(properties);
		this.magazineType = magazineType;
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}

	@Override
	public boolean canReload(final ItemStack weaponItemstack, final PlayerEntity player) {
		// A weapon with func_77952_i of 0 has nothing missing, so it cannot reload.
		if (weaponItemstack.func_77952_i() == 0) {
			return false;
		}
		if (player.field_71075_bZ.field_75098_d) {
			return true;
		}
		final int slot = this.getSlotForMagazine(player, true);
		if (slot == -1) {
			return false;
		}
		return true;
	}

	@Override
	public void doReload(final PlayerEntity player, final ItemStack weaponItemstack) {
		final CompoundNBT compound = weaponItemstack.func_196082_o();
		// With the flag or infinite ammo, the gun is filled to getMaxAmmo and no magazine is
		// touched.
		if (player.field_71075_bZ.field_75098_d || this.hasInfiniteAmmo()) {
			compound.func_74768_a("ammo", this.getMaxAmmo());
			compound.func_74768_a("reload", 0);
			return;
		}
		final int slot = this.getSlotForMagazine(player, true);
		if (slot == -1) {
			return;
		}
		final ItemStack mag = player.field_71071_by.func_70301_a(slot);
		final ItemStack newMag = new ItemStack(this.magazineType.get());
		// For example, a weapon missing 20 rounds and a magazine of 30 with func_77952_i 25 gives
		// 5 available and 5 used, and the returned magazine's func_77952_i becomes 30.
		final int requiredAmount = weaponItemstack.func_77952_i();
		final int availableAmount = mag.func_77958_k() - mag.func_77952_i();
		final int usedAmount = Math.min(requiredAmount, availableAmount);
		newMag.func_196085_b(mag.func_77952_i() + usedAmount);
		// A spent magazine that merged into an existing spent stack needs nothing more. Otherwise
		// func_191521_c tries to place it, and if that fails it is dropped at the player's
		// position.
		if ((newMag.func_77952_i() != newMag.func_77958_k() || !this.getEmptyMagSlot(player)) && !player.func_191521_c(newMag)) {
			player.field_70170_p.func_217376_c(new ItemEntity(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), newMag));
		}
		compound.func_74768_a("ammo", compound.func_74762_e("ammo") + usedAmount);
		compound.func_74768_a("reload", 0);
		// The source magazine is consumed, since newMag replaces it.
		mag.func_190918_g(1);
	}

	protected boolean getEmptyMagSlot(final PlayerEntity player) {
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			final ItemStack stack = player.field_71071_by.func_70301_a(i);
			// A match must be a spent magazine whose stack is still below func_77976_d; that stack
			// grows by one.
			if (stack.func_77973_b() == this.magazineType.get() && stack.func_77952_i() == stack.func_77958_k() && stack.func_77976_d() > stack.func_190916_E()) {
				stack.func_190917_f(1);
				return true;
			}
		}
		return false;
	}

	/**
	 * With prior set, returns the slot holding the most remaining rounds, stopping early once one
	 * holds getMaxAmmo. Without prior, returns the first non-spent magazine. In both cases it
	 * returns -1 when none is found.
	 */
	protected int getSlotForMagazine(final PlayerEntity player, final boolean prior) {
		int max = 0;
		int maxSlot = -1;
		for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); ++slot) {
			final ItemStack stack = player.field_71071_by.func_70301_a(slot);
			if (stack.func_77973_b() == this.magazineType.get() && stack.func_77952_i() < stack.func_77958_k()) {
				if (prior && max < stack.func_77958_k() - stack.func_77952_i()) {
					max = stack.func_77958_k() - stack.func_77952_i();
					maxSlot = slot;
				}
				if (max == this.getMaxAmmo()) {
					return maxSlot;
				}
				if (!prior) {
					return slot;
				}
			}
		}
		return prior ? maxSlot : -1;
	}
}
