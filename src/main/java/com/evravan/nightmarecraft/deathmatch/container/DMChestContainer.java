package com.evravan.nightmarecraft.deathmatch.container;

import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;
import com.evravan.nightmarecraft.init.ModContainerTypes;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.network.PacketBuffer;

/**
 * Three-row chest container of a death match loot chest. Closing it on the server starts the
 * chest's closing animation.
 */
public class DMChestContainer extends ChestContainer {
	private final DMChestTileEntity tile;

	/**
	 * Client side: the chest is looked up at the position sent in the opening packet.
	 */
	public DMChestContainer(int id, PlayerInventory playerInventory, PacketBuffer data) {
		this(id, playerInventory, (DMChestTileEntity) playerInventory.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c()));
	}

	public DMChestContainer(int id, PlayerInventory playerInventory, DMChestTileEntity tile) {
		super(ModContainerTypes.DM_CHEST_CONTAINER.get(), id, playerInventory, tile, 3);
		this.tile = tile;
	}

	public DMChestTileEntity getTile() {
		return this.tile;
	}

	@Override
	public void func_75134_a(PlayerEntity playerIn) {
		super.func_75134_a(playerIn);
		if (!playerIn.field_70170_p.func_201670_d() && this.tile != null) {
			this.tile.setOpening(false);
		}
	}
}
