/*
 * Defines the bank vendor, which decides its right-click by whether the player has bought a
 * deposit box. Before a purchase, it falls back to the normal vendor flow from BaseVendorEntity.
 * Once the capability reports bought, each click opens the box container directly, skipping the
 * trade checks, the hook and the greeting.
 */
package com.evravan.nightmarecraft.entities.npc.vendors;

import com.evravan.nightmarecraft.capabilities.bank.DepositBoxCapability;
import com.evravan.nightmarecraft.capabilities.bank.IDepositBox;
import com.evravan.nightmarecraft.containers.DepositBoxContainer;
import com.evravan.nightmarecraft.trade_system.Vendors;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class DepositBoxVendorEntity extends BaseVendorEntity {
	/**
	 * Fixed texture location returned by getLocationSkin.
	 */
	private static final ResourceLocation SKIN = new ResourceLocation("nightmarecraft", "textures/entity/blaez.png");
    
	public DepositBoxVendorEntity(EntityType<? extends DepositBoxVendorEntity> type, World worldIn) {
		super(type, worldIn, Vendors.DEPOSIT_BOX);
	}
	
	@Override
	public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
		if (field_70170_p.field_72995_K)
			return ActionResultType.SUCCESS;
		
		// A player without the capability gets FAIL and nothing opens.
		IDepositBox cap = player.getCapability(DepositBoxCapability.DEPOSIT_BOX_CAPABILITY).orElse(null);
		
		if (cap == null)
			return ActionResultType.FAIL;
		
		// Not yet bought: the inherited interaction runs, with its hook, checks and trade screen.
		if (!cap.bought())
			return super.func_230254_b_(player, hand);
		
		// Opens DepositBoxContainer for this player under the fixed title Safe Deposit Box; the
		// anonymous provider builds the menu from the window id and the player's inventory.
		NetworkHooks.openGui(
			(ServerPlayerEntity)player, 
			new INamedContainerProvider() {
				@Override
				public Container createMenu(int id, PlayerInventory playerInv, PlayerEntity player) {
					return new DepositBoxContainer(id, playerInv);
				}

				@Override
				public ITextComponent func_145748_c_() {
					return new StringTextComponent("Safe Deposit Box");
				}
			});
		
		return ActionResultType.SUCCESS;
	}
	
	public ResourceLocation getLocationSkin() {
		return SKIN;
	}
}
