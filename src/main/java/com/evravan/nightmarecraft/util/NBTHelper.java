/*
 * Stores vectors, positions with rotation, and chunk positions as compound tags, and rebuilds them
 * from the same keys. A vector is written as doubles under X, Y and Z. A chunk position is written
 * as ints under X and Z, so the two formats must not be read with each other's reader.
 */
package com.evravan.nightmarecraft.util;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector3d;

public class NBTHelper {
	public static CompoundNBT writeVector3d(Vector3d pos){
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74780_a("X", pos.func_82615_a());
		nbt.func_74780_a("Y", pos.func_82617_b());
		nbt.func_74780_a("Z", pos.func_82616_c());
		return nbt;
	}

	public static Vector3d readVector3d(CompoundNBT nbt) {
		return new Vector3d(nbt.func_74769_h("X"), nbt.func_74769_h("Y"), nbt.func_74769_h("Z"));
	}

	public static CompoundNBT writePosAndRotation(PosAndRotation pos) {
		// Extends the vector tag, so the coordinates sit beside pitch, yaw and the dimension id.
		CompoundNBT nbt = writeVector3d(pos.pos);
		nbt.func_74776_a("pitch", pos.pitch);
		nbt.func_74776_a("yaw", pos.yaw);
		nbt.func_74778_a("dimResLoc", pos.dimResLoc.toString());
		return nbt;
	}

	public static PosAndRotation readPosAndRotation(CompoundNBT nbt) {
		// Pitch is passed before yaw, matching the four-argument constructor.
		return new PosAndRotation(readVector3d(nbt), nbt.func_74760_g("pitch"), nbt.func_74760_g("yaw"), new ResourceLocation(nbt.func_74779_i("dimResLoc")));
	}

	public static CompoundNBT writeChunkPos(ChunkPos pos) {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74768_a("X", pos.field_77276_a);
		nbt.func_74768_a("Z", pos.field_77275_b);
		return nbt;
	}

	public static ChunkPos readChunkPos(CompoundNBT nbt) {
		return new ChunkPos(nbt.func_74762_e("X"), nbt.func_74762_e("Z"));
	}
}
