/*
 * Adds a spin-up to the magazine gun. shoot sets "firing" but only reaches the parent shoot once
 * "wind" is at least 10. func_77663_a runs only on the server for living players. It clears the
 * state when the gun is not held, steps fireCounter and reload sounds, and calls doReload once
 * "reload" reaches reloadTime. It also cycles "melee", keeps func_77952_i matched to "ammo", and
 * while firing raises wind or plays the shooting sound. preReload resets wind, so every reload
 * restarts the spin-up.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.misc.Sounds;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;

public class Minigun extends MagazineGun	{
	public static final String WIND = "wind";

	public Minigun(final FirearmPropertiesMap properties, final Supplier<Item> magazineType) {
		super(properties, magazineType);
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}

	@Override
	public void func_77663_a(final ItemStack stack, final World world, final Entity entity, final int itemSlot, boolean isSelected) {
		if (!(entity instanceof PlayerEntity) || !entity.func_70089_S() || entity.field_70170_p.func_201670_d()) {
			return;
		}
		// With canDualWield, the stack in field_184439_c slot 0 also counts as held.
		isSelected = isSelected || (this.canDualWield() && ((PlayerEntity) entity).field_71071_by.field_184439_c.get(0) == stack);
		final CompoundNBT compound = stack.func_196082_o();
		if (!isSelected) {
			compound.func_74768_a("reload", 0);
			compound.func_74757_a("aiming", false);
			compound.func_74757_a("firing", false);
		}
		int fire = compound.func_74762_e("fireCounter");
		if (fire > 0) {
			compound.func_74768_a("fireCounter", fire - 20);
			// The sound index is taken before the countdown. With getFireRate 60, counter values
			// 60, 40 and 20 pick tracks 0, 1 and 2 on successive calls.
			fire = (this.getFireRate() - fire) / 20;
			final Sounds.SoundTrack sound = this.fireSoundTracks.get(fire);
			if (sound != null) {
				float volume = sound.volume + ((AttachmentItem.isType(stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElseThrow(NullPointerException::new).getStackInSlot(2), AttachmentItem.AttachmentTypes.SILENCER) ? -0.75f : 3.5f));
				world.func_184133_a(null, entity.func_233580_cy_(), sound.sound.get(), SoundCategory.PLAYERS, volume, sound.pitch + Minigun.field_77697_d.nextFloat() - 0.5f);
			}
		}
		final int reload = compound.func_74762_e("reload");
		if (reload > 0) {
			// Each call plays the track for the current step and advances by one; reaching
			// reloadTime hands off to doReload.
			final Sounds.SoundTrack sound2 = this.reloadSoundTracks.get(reload - 1);
			if (sound2 != null) {
				world.func_184133_a(null, entity.func_233580_cy_(), sound2.sound.get(), SoundCategory.PLAYERS, sound2.volume, sound2.pitch);
			}
			compound.func_74768_a("reload", reload + 1);
			if (compound.func_74762_e("reload") >= this.reloadTime) {
				this.doReload((PlayerEntity) entity, stack);
			}
		}
		if (compound.func_74762_e("melee") > 0) {
			compound.func_74768_a("melee", compound.func_74762_e("melee") + 1);
			if (compound.func_74762_e("melee") >= 10) {
				compound.func_74768_a("melee", 0);
			}
		}
		// Whenever "ammo" differs from func_77958_k minus func_77952_i, func_77952_i is set to
		// getMaxAmmo minus "ammo".
		if (compound.func_74762_e("ammo") != stack.func_77958_k() - stack.func_77952_i()) {
			stack.func_196085_b(this.getMaxAmmo() - compound.func_74762_e("ammo"));
		}
		if (compound.func_74767_n("firing")) {
			// Starting from 0, ten calls with "firing" set bring wind to 10; from then on the
			// shooting sound plays instead of the wind-up sound.
			if (compound.func_74762_e("wind") < 10) {
				compound.func_74768_a("wind", compound.func_74762_e("wind") + 1);
				world.func_184133_a(null, entity.func_233580_cy_(), Sounds.MINIGUN_WIND_UP.get(), SoundCategory.PLAYERS, 0.8f, 0.85f);
			} else {
				world.func_184133_a(null, entity.func_233580_cy_(), Sounds.MINIGUN_SHOOT.get(), SoundCategory.PLAYERS, 0.8f, 0.75f + Minigun.field_77697_d.nextFloat() / 2.0f);
			}
			((PlayerEntity) entity).func_195064_c(new EffectInstance(Effects.field_76421_d, 2, 10, true, false));
		} else if (compound.func_74762_e("wind") != 0) {
			compound.func_74768_a("wind", 0);
		}
	}

	@Override
	public void shoot(final World world, final PlayerEntity player, final ItemStack stack) {
		final CompoundNBT compound = stack.func_196082_o();
		if (!world.func_201670_d()) {
			compound.func_74757_a("firing", true);
		}
		// Below 10 wind no round is fired, but "firing" is still set so the ticks keep spinning it
		// up.
		if (compound.func_74762_e("wind") >= 10) {
			// There is a 1 in 5 chance per shot of the shells sound.
			if (Minigun.field_77697_d.nextInt(5) == 0) {
				world.func_217384_a(null, player, Sounds.MINIGUN_SHELLS.get(), SoundCategory.PLAYERS, 1.0f, 1.0f);
			}
			super.shoot(world, player, stack);
		}
	}

	@Override
	public void preReload(final PlayerEntity player, final ItemStack stack) {
		stack.func_196082_o().func_74768_a("wind", 0);
		super.preReload(player, stack);
	}
}
