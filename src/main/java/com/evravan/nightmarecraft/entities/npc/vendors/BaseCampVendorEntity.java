/*
 * Defines the base camp vendor, whose hook gives each player two Uzis on their first interaction.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.capabilities.vendor_interactions.InteractionsCapability;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.trade_system.Vendors;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public class BaseCampVendorEntity extends BaseVendorEntity {
	public BaseCampVendorEntity(EntityType<? extends BaseVendorEntity> type, World worldIn) {
		super(type, worldIn, Vendors.BASE_CAMP);
	}
	
	@Override
	protected void onInteraction(ServerPlayerEntity player) {
		// The tag is added before the items are handed over, so a later click never gives a second
		// pair, and this runs even if the trade is then refused.
		if (InteractionsCapability.has(player, "base_camp_free_uzi"))
			return;
		
		InteractionsCapability.addTag(player, "base_camp_free_uzi");
		Helpers.giveItem(player, ModItems.UZI.get(), 2);
	}
}
