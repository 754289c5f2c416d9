/*
 * A launcher holding a single round. On the server, shoot may turn nearby monsters on the player,
 * updates the firing, fireCounter and ammo tags, and spawns a RocketEntity built from type,
 * distance and radius; recoil applies on both sides. canReload adds a check that the player is not
 * moving. doReload loads one round by consuming one magazine item, found by an override that
 * returns the first slot of magazineType.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.items.firearms.entity.RocketEntity;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;

public class RocketLauncherItem extends MagazineGun {
	/**
	 * This is resolved with get on every shot to build the rocket.
	 */
	private final RegistryObject<EntityType<RocketEntity>> type;
	/**
	 * Passed unchanged to each RocketEntity.
	 */
	private final int radius;

	public RocketLauncherItem(final FirearmPropertiesMap properties, final Supplier<Item> magazineType, final RegistryObject<EntityType<RocketEntity>> type, final int radius) {
		super(properties, magazineType);
		this.type = type;
		this.radius = radius;
	}

	@Override
	public boolean func_77616_k(ItemStack stack) {
		return false;
	}

	@Override
	public void shoot(final World world, final PlayerEntity player, final ItemStack stack) {
		if (!world.func_201670_d()) {
			// There is a 1 in 10 chance per shot, skipped when the field_75098_d flag is set.
			if (!player.field_71075_bZ.field_75098_d && RocketLauncherItem.field_77697_d.nextInt(10) == 0) {
				for (final MonsterEntity monster : world.func_225317_b(MonsterEntity.class, player.func_174813_aQ().func_186662_g(25.0))) {
					monster.func_70624_b(player);
				}
			}
			final CompoundNBT compound = stack.func_196082_o();
			compound.func_74757_a("firing", true);
			compound.func_74768_a("fireCounter", compound.func_74762_e("fireCounter") + this.getFireRate());
			if (!player.field_71075_bZ.field_75098_d) {
				compound.func_74768_a("ammo", compound.func_74762_e("ammo") - 1);
			}
			world.func_217376_c(new RocketEntity(this.type.get(), world, player, this.distance, this.radius));
		}
		final float thisRecoil = this.getRecoil(stack, player, true);
		player.field_70125_A -= thisRecoil;
		player.field_70177_z += thisRecoil * ((RocketLauncherItem.field_77697_d.nextBoolean() ? 1 : -1));
	}

	@Override
	public boolean canReload(final ItemStack stack, final PlayerEntity player) {
		return super.canReload(stack, player) && !this.isPlayerMoving(player);
	}

	@Override
	public void doReload(final PlayerEntity player, final ItemStack stack) {
		final CompoundNBT compound = stack.func_196082_o();
		if (player.field_71075_bZ.field_75098_d || this.hasInfiniteAmmo()) {
			// The load is always 1, not getMaxAmmo, on both branches.
			compound.func_74768_a("ammo", 1);
			compound.func_74768_a("reload", 0);
		} else {
			final int slot = this.getSlotForMagazine(player, false);
			// Without any magazine, ammo and reload are left unchanged.
			if (slot > -1) {
				ItemStack mag = player.field_71071_by.func_70301_a(slot);
				compound.func_74768_a("ammo", 1);
				compound.func_74768_a("reload", 0);
				mag.func_190918_g(1);
			}
		}
	}

	@Override
	protected int getSlotForMagazine(final PlayerEntity player, final boolean prior) {
		// Ignores prior and the magazine's fill, so any stack of magazineType qualifies and one
		// item of it is used per reload.
		for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); ++slot) {
			final ItemStack stack = player.field_71071_by.func_70301_a(slot);
			if (stack.func_77973_b() == this.magazineType.get()) {
				return slot;
			}
		}
		return -1;
	}
}
