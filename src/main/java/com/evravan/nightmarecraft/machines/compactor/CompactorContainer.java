/*
 * Builds the compactor menu: slot 0 is the input, slot 1 the output and slot 2 the fuel, all
 * backed by the tile entity's item handler, followed by the player's slots from index 3.
 * Shift-clicking moves machine slots back to the player, sends the fuel item from the player into
 * slot 2, and sends other player items into slot 0.
 */
package com.evravan.nightmarecraft.machines.compactor;

import com.evravan.nightmarecraft.machines.MachineContainer;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.machines.MachineTileEntity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.items.SlotItemHandler;

public class CompactorContainer extends MachineContainer {

	public CompactorContainer(int windowID, PlayerInventory inventory, PacketBuffer packetBuffer){
		// Client-side constructor: the tile entity is resolved from the packet buffer sent when
		// the menu opens.
		this(MachineRegistry.COMPACTOR_CONTAINER.get(), windowID, inventory, getTileEntity(inventory, packetBuffer));
	}

	protected CompactorContainer(@Nullable ContainerType<?> type, int windowID, PlayerInventory inventory, MachineTileEntity tileEntity) {
		super(type, windowID, inventory, tileEntity);

		//Input slot 0
		this.func_75146_a(new SlotItemHandler(tileEntity.inventory(), 0, 56, 17));

		//Output slot 1
		this.func_75146_a(new SlotItemHandler(tileEntity.inventory(), 1, 116, 35));

		//Fuel slot 2
		this.func_75146_a(new SlotItemHandler(tileEntity.inventory(), 2, 56, 53));

		// The player Inventory
		addPlayerSlots(inventory);
	}

	//Want shift-clicks to move between player inventory & input / fuel slots
	// Called when a player shift-clicks on a slot
	@Override
	public ItemStack func_82846_b(PlayerEntity player, int index) {
		ItemStack returnStack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack slotStack = slot.func_75211_c();
			returnStack = slotStack.func_77946_l();
			if (index == 2) {
				// Fuel returns to player slots 3 to 38, filling from the end.
				if (!this.func_75135_a(slotStack, 3, 39, true)) {
					return ItemStack.field_190927_a;
				}

				slot.func_75220_a(slotStack, returnStack);
			} else if (index != 1 && index != 0) {
				// Items.field_221858_em is also the item fuelInvalid accepts, so it goes to the
				// fuel slot.
				if(slotStack.func_77973_b() == Items.field_221858_em) {
					if (!this.func_75135_a(slotStack, 2, 3, false)) {
						return ItemStack.field_190927_a;
					}
				}else if (index >= 3 && index < 39) {
					if (!this.func_75135_a(slotStack, 0, 1, false)) {
						return ItemStack.field_190927_a;
					}
				}
			} else if (!this.func_75135_a(slotStack, 3, 39, false)) {
				return ItemStack.field_190927_a;
			}

			if (slotStack.func_190926_b()) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}

			// An unchanged count means nothing moved; returning empty tells the caller to stop
			// repeating the shift-click.
			if (slotStack.func_190916_E() == returnStack.func_190916_E()) {
				return ItemStack.field_190927_a;
			}

			slot.func_190901_a(player, slotStack);
		}

		return returnStack;
	}
}
