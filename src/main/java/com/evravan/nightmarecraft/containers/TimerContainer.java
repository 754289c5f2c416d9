package com.evravan.nightmarecraft.containers;

import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

/**
 * Container of the redstone timer. It holds no items of its own: TimerScreen reads and changes
 * the timer's settings through getTile (the changes go to the server as button packets). The
 * player's inventory is shown below. Slots: 0-26 main inventory, 27-35 hotbar.
 */
public class TimerContainer extends Container {
	private final TimerTileEntity tile;

	/**
	 * Client side: the timer is looked up at the position sent in the opening packet.
	 */
	public TimerContainer(int id, PlayerInventory playerInv, PacketBuffer data) {
		this(id, playerInv, (TimerTileEntity) playerInv.field_70458_d.field_70170_p.func_175625_s(data.func_179259_c()));
	}

	public TimerContainer(int id, PlayerInventory playerInv, TimerTileEntity tile) {
		super(MachineRegistry.TIMER_CONTAINER.get(), id);
		this.tile = tile;

		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.func_75146_a(new Slot(playerInv, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for (int column = 0; column < 9; column++) {
			this.func_75146_a(new Slot(playerInv, column, 8 + column * 18, 142));
		}
	}

	public TimerTileEntity getTile() {
		return this.tile;
	}

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
		// Nothing to move the stack into.
		return ItemStack.field_190927_a;
	}

	@Override
	public boolean func_75145_c(PlayerEntity playerIn) {
		if (this.tile == null || this.tile.func_145837_r()) {
			return false;
		}
		return playerIn.func_70092_e((double) this.tile.func_174877_v().func_177958_n() + 0.5D,
				(double) this.tile.func_174877_v().func_177956_o() + 0.5D,
				(double) this.tile.func_174877_v().func_177952_p() + 0.5D) <= 64.0D;
	}
}
