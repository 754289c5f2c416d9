/*
 * Turns one saved block into an NBT compound and back: write stores the dimension, x, y, z, the
 * block state and any tile data under fixed keys, and read rebuilds an info from those same keys.
 * Equality and hashing use dimension, position and state only, so two infos that differ just in
 * tile data count as equal.
 */
package com.evravan.nightmarecraft.world.world_states;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * One block of a saved area: its dimension, position, state and, for a block with a tile
 * entity, a copy of the tile entity's data taken when the info was made.
 */
public class BlockInfo {
	public final ResourceLocation dimResLoc;
	public final BlockState state;
	public final BlockPos pos;
	@Nullable
	public final CompoundNBT tileEntityNBT;

	public BlockInfo(ResourceLocation dimResLoc, BlockState state, BlockPos pos, @Nullable TileEntity tileEntity) {
		// The tile entity is written to a new compound here, so later changes to the live tile
		// entity do not reach this info; a null tile entity gives null data.
		this(dimResLoc, state, pos, writeTileEntity(tileEntity));
	}

	public BlockInfo(ResourceLocation dimResLoc, BlockState state, BlockPos pos, @Nullable CompoundNBT tileEntityNBT) {
		this.dimResLoc = dimResLoc;
		this.state = state;
		// Stored in immutable form, so a mutable position that the caller keeps changing cannot
		// move this info.
		this.pos = pos.func_185334_h();
		this.tileEntityNBT = tileEntityNBT;
	}

	@Nullable
	private static CompoundNBT writeTileEntity(@Nullable TileEntity tileEntity) {
		return tileEntity == null ? null : tileEntity.func_189515_b(new CompoundNBT());
	}

	public CompoundNBT write() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74778_a("dim", dimResLoc.toString());
		nbt.func_74768_a("x", pos.func_177958_n());
		nbt.func_74768_a("y", pos.func_177956_o());
		nbt.func_74768_a("z", pos.func_177952_p());
		nbt.func_218657_a("state", NBTUtil.func_190009_a(state));
		if (tileEntityNBT != null) {
			// A copy goes into the output, so changes to the written compound leave this info
			// alone; with no data the key is left out, and read turns its absence back into null.
			nbt.func_218657_a("te", tileEntityNBT.func_74737_b());
		}
		return nbt;
	}

	public static BlockInfo read(CompoundNBT nbt) {
		ResourceLocation dim = new ResourceLocation(nbt.func_74779_i("dim"));
		BlockPos pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
		BlockState state = NBTUtil.func_190008_d(nbt.func_74775_l("state"));
		CompoundNBT te = nbt.func_74764_b("te") ? nbt.func_74775_l("te") : null;
		return new BlockInfo(dim, state, pos, te);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BlockInfo)) return false;
		BlockInfo other = (BlockInfo) o;
		return Objects.equals(dimResLoc, other.dimResLoc) && Objects.equals(pos, other.pos) && Objects.equals(state, other.state);
	}

	@Override
	public int hashCode() {
		return Objects.hash(dimResLoc, pos, state);
	}
}
