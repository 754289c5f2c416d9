/*
 * Adds a link to a master position on top of the slot store. The link is saved in NBT as a long
 * under "master" and announced by packet. setMaster, called directly or while reading NBT, raises
 * shouldUpdate. The next tick with a non-remote world sends a MultiblockMasterPacket carrying the
 * master and this tile's own position, then lowers the flag. func_189517_E_ reuses func_189515_b,
 * so the same tag of master and slots is produced there.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.network.server.multiblock.MultiblockMasterPacket;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;

public class MultiBlockTileEntity extends InventoryTileEntity implements ITickableTileEntity {
	private BlockPos master;
	private boolean shouldUpdate = false;

	public MultiBlockTileEntity(TileEntityType<?> tileEntityTypeIn, int invSize) {
		super(tileEntityTypeIn, invSize);
	}
	
	public void setMaster(BlockPos master) {
		this.master = master;
		shouldUpdate = true;
	}
	
	public BlockPos getMaster() { return master; }	
	public boolean hasMaster() { return this.getMaster() != null; }
	
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// Only a present key sets the master; otherwise an earlier master stays. Because setMaster
		// raises the flag, a loaded link is sent again on the next tick.
		if(nbt.func_74764_b("master")) {
			setMaster(BlockPos.func_218283_e(nbt.func_74763_f("master")));
		}
		
		super.func_230337_a_(state, nbt);
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		if (this.hasMaster()) {
			compound.func_74772_a("master", this.getMaster().func_218275_a());
		}
		
		return super.func_189515_b(compound);
	}

	@Override
	public void func_73660_a() {
		// Clearing the flag after sending stops a resend on every tick; on a remote world nothing
		// is sent.
		if (!this.field_145850_b.func_201670_d() && shouldUpdate) {
			MultiblockMasterPacket packet = new MultiblockMasterPacket(master, this.func_174877_v());
			EntityHelper.sendPacket(field_145850_b, packet);
			shouldUpdate = false;
		}
	}
	
	@Override
	public CompoundNBT func_189517_E_() {
		return this.func_189515_b(new CompoundNBT());
	}
}
