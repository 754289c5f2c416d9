/*
 * Runs a compactor machine with one input, one output and one fuel slot, in that order, on top of
 * its parent's recipe loop. Each server tick, after that loop, it drives the block's PHASE
 * animation from world time while the block is ACTIVE. Fuel is counted in uses: one item refills
 * the counter, and the counter is saved alongside the parent's data.
 */
package com.evravan.nightmarecraft.machines.compactor;

import com.evravan.nightmarecraft.blocks.CompactorBlock;
import com.evravan.nightmarecraft.machines.MachineBlock;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.machines.MachineTileEntity;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;

public class CompactorTileEntity extends MachineTileEntity {

	int remainingFuelUses = 0;

	public CompactorTileEntity() {
		super(MachineRegistry.COMPACTOR_TILE.get(), "Compactor");
		configureInventory(1, 1, 1);
		configureRecipes(MachineRegistry.COMPACTOR_RECIPES);
	}

	//Handles visual state of machine
	@Override
	public void func_73660_a() {
		super.func_73660_a();
		if (field_145850_b != null && !field_145850_b.func_201670_d()) { //server handling
			// The animation cycle repeats every 30 game ticks.
			long tick = field_145850_b.func_82737_E() % 30;

			BlockState state = field_145850_b.func_180495_p(func_174877_v());
			if (!state.func_177229_b(MachineBlock.ACTIVE)) {
				// Inactive blocks rest at phase 4; the state is only written when it differs.
				if (state.func_177229_b(CompactorBlock.PHASE) != 4) {
					field_145850_b.func_175656_a(func_174877_v(), state.func_206870_a(CompactorBlock.PHASE, 4)); //jump to off-state
				}
			} else if (tick == 0) {
				// Trace: tick 0 sets 0, which holds through 16; ticks 17, 19, 21, 23 set 1 to 4;
				// ticks 25, 27, 29 set 4, 3, 2, e.g. (10 / -2) + 9 = 4.
				field_145850_b.func_180501_a(func_174877_v(), state.func_206870_a(CompactorBlock.PHASE, 0), 3); //reset end phase
			} else if (tick > 15 && (tick - 15) % 2 == 0) {
				if (tick <= 23) {
					field_145850_b.func_180501_a(func_174877_v(), state.func_206870_a(CompactorBlock.PHASE, (int) (tick - 15) / 2), 3);
				} else {
					field_145850_b.func_180501_a(func_174877_v(), state.func_206870_a(CompactorBlock.PHASE, ((int) (tick - 15) / -2) + 9), 3);
				}
			}
		}
	}

	@Nullable
	@Override
	public Container createMenu(int windowID, PlayerInventory inventory, PlayerEntity player) {
		return new CompactorContainer(MachineRegistry.COMPACTOR_CONTAINER.get(), windowID, inventory, this);
	}

	//One fuel item covers this activation and three more
	@Override
	protected void consumeFuels() {
		// With uses left, no item is taken; otherwise an item refills the counter to 3, and an
		// empty slot does nothing, since fuelInvalid normally stops activation first.
		if (remainingFuelUses > 0) remainingFuelUses--;
		else if (!getFuel().func_190926_b()) {
			getFuel().func_190918_g(1);
			remainingFuelUses = 3;
		}
	}

	@Override
	protected boolean fuelInvalid() {
		// This is the same item the container routes into slot 2 on shift-click.
		return remainingFuelUses == 0 && getFuel().func_77973_b() != Items.field_221858_em; //valid while uses remain or fuel item is present
	}

	//Helpers
	protected ItemStack getFuel(){
		// Slot 2 comes after the one input and one output slot.
		return inventory.getStackInSlot(2);
	}

	//Disk I/O
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		// A tag without this key reads as 0.
		remainingFuelUses = nbt.func_74762_e("remainingFuelUses");
	}

	@Override
	@Nonnull
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("remainingFuelUses", remainingFuelUses);
		return compound;
	}
}
