/*
 * Defines the angel vendor, whose interaction hook tops up Uzis.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.trade_system.Vendors;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class UziAngelVendorEntity extends BaseVendorEntity {
	public UziAngelVendorEntity(EntityType<? extends BaseVendorEntity> type, World worldIn) {
		super(type, worldIn, Vendors.ANGEL);
	}

	@Override
	protected void onInteraction(ServerPlayerEntity player) {
		// No tag is kept, so this can repeat on every click: whenever the Helpers.hasItem check
		// for 2 fails, one Uzi is added before the trade checks run.
		if (!Helpers.hasItem(player, ModItems.UZI.get(), 2))
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.UZI.get()));
	}
}
