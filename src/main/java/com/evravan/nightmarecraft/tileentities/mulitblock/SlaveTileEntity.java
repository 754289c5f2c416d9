/*
 * Forwards slot reads, writes and side queries to the tile at its master position, so several
 * blocks act on one store. It has zero slots of its own. getMasterTile looks up the master on each
 * call and returns null when no master is set or the tile there is not a MultiBlockTileEntity.
 * Without a master, reads give 0, true or field_190927_a and writes are dropped. Side queries fall
 * back to the inherited answers.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;

public class SlaveTileEntity extends MultiBlockTileEntity {

	public SlaveTileEntity(TileEntityType<?> tileEntityTypeIn) {
		// Size 0 leaves its own list with no slots, so only the master's slots ever hold items.
		super(tileEntityTypeIn, 0);
	}
	
	@Override
	public int func_70302_i_() {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_70302_i_();
		}
		
		return 0;
	}

	@Override
	public boolean func_191420_l() {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_191420_l();
		}
		
		// Without a master this answers true, while InventoryTileEntity itself always answers
		// false.
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_70301_a(index);
		}
		
		return ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_70298_a(index, count);
		}
		
		return ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_70304_b(index);
		}
		
		return ItemStack.field_190927_a;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		MultiBlockTileEntity tile = this.getMasterTile();
		
		if(tile != null) {
			tile.func_70299_a(index, stack);
		}
	}

	@Override
	public void func_174888_l() {
		MultiBlockTileEntity tile = this.getMasterTile();
		
		if(tile != null) {
			tile.func_174888_l();
		}
	}
	
	/**
	 * Resolved again on every call, so a master that is removed or replaced is seen at once. The
	 * cast happens only after the instanceof check.
	 */
	public MultiBlockTileEntity getMasterTile() {
		if(!this.hasMaster())
			return null;
		
		TileEntity tile = field_145850_b.func_175625_s(this.getMaster());
		if(tile instanceof MultiBlockTileEntity)
			return (MultiBlockTileEntity)tile;
		
		return null;
	}
	
	@Override
	public boolean func_180462_a(int index, ItemStack itemStackIn, Direction direction) {
		MultiBlockTileEntity tile = this.getMasterTile();
		
		if(tile != null) {
			return tile.func_180462_a(index, itemStackIn, direction);
		}
		
		// The super call reaches InventoryTileEntity, which refuses. The two side methods below
		// fall back the same way.
		return super.func_180462_a(index, itemStackIn, direction);
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, Direction direction) {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_180461_b(index, stack, direction);
		}
		
		return super.func_180461_b(index, stack, direction);
	}

	@Override
	public int[] func_180463_a(Direction side) {
		MultiBlockTileEntity tile = this.getMasterTile(); 
		
		if(tile != null) {
			return tile.func_180463_a(side);
		}
		
		return super.func_180463_a(side);
	}
}
