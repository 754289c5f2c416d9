/*
 * Reloads the shotgun one shell per call, writing the new count to the "ammo" tag and clearing
 * "reload". It then starts another reload through preReload while canReload still holds. Unless
 * the field_75098_d flag is set or hasInfiniteAmmo is true, each shell is drawn from the player's
 * AMMO capability.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.init.ModCapabilities;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class BulletFilledShotgun extends Shotgun	{
	public BulletFilledShotgun(final FirearmPropertiesMap properties, final int bulletsPerShell) {
		super(properties, bulletsPerShell);
	}

	@Override
	public void doReload(final PlayerEntity player, final ItemStack stack) {
		final CompoundNBT compound = stack.func_196082_o();
		// The starting count is func_77958_k minus func_77952_i, so 8 and 5 give 3 shells before
		// this reload adds one.
		int have = stack.func_77958_k() - stack.func_77952_i();
		int taken;
		if (!player.field_71075_bZ.field_75098_d && !this.hasInfiniteAmmo()) {
			// At most one shell is taken per call; a player holding none gets 0, so have stays
			// unchanged but the tags are still written.
			taken = Math.min(this.getPlayerAmmoCount(player), 1);
			have += taken;
			// The lambda needs an effectively final copy of taken.
			final int finalHave = taken;
			player.getCapability(ModCapabilities.AMMO).ifPresent(ammoCap -> ammoCap.removeAmmo(this.ammoType, finalHave));
		} else {
			++have;
		}
		compound.func_74768_a("ammo", have);
		compound.func_74768_a("reload", 0);
		if (this.canReload(stack, player)) {
			this.preReload(player, stack);
		}
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}
}
