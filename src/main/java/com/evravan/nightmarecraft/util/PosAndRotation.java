/*
 * Holds a position, pitch, yaw and dimension in final fields, with the coordinates and block
 * position worked out once at construction. Every constructor leads to the four-argument one.
 * Omitted angles default to 0 and the dimension to Helpers.OVERWORLD_DIM.
 */
package com.evravan.nightmarecraft.util;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class PosAndRotation {

	public final ResourceLocation dimResLoc;
	public final Vector3d pos;
	public final BlockPos blockPos;
	public final double x;
	public final double y;
	public final double z;
	public final float yaw;
	public final float pitch;

	public PosAndRotation(Vector3d pos, float pitch, float yaw, ResourceLocation dimResLoc) {
		this.pos = pos;
		// BlockPos floors each coordinate, so (1.7, -0.2, 3) gives (1, -1, 3).
		this.blockPos = new BlockPos(pos);
		this.x = pos.field_72450_a;
		this.y = pos.field_72448_b;
		this.z = pos.field_72449_c;
		this.yaw = yaw;
		this.pitch = pitch;
		this.dimResLoc = dimResLoc;
	}

	public PosAndRotation(Vector3d pos, float pitch, float yaw) {
		this(pos, pitch, yaw, Helpers.OVERWORLD_DIM);
	}

	/**
	 * Takes yaw before pitch, unlike the Vector3d constructors, and swaps them when delegating.
	 */
	public PosAndRotation(double x, double y, double z, float yaw, float pitch) {
		this(new Vector3d(x, y, z), pitch, yaw);
	}

	public PosAndRotation(double x, double y, double z) {
		this(new Vector3d(x, y, z));
	}

	public PosAndRotation(BlockPos pos) {
		this(Helpers.vector3dFromBlockPos(pos));
	}

	public PosAndRotation(Vector3d pos) {
		this(pos, 0, 0);
	}

	public PosAndRotation(Vector3d pos, ResourceLocation dimResLoc) {
		this(pos, 0, 0, dimResLoc);
	}

	public Vector3d getPos() {
		return this.pos;
	}

	public BlockPos getBlockPos() {
		// Builds a new BlockPos on each call, equal to the blockPos field.
		return new BlockPos(this.pos);
	}

	public double getX() {
		return this.x;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public float getPitch() {
		return this.pitch;
	}

	public float getYaw() {
		return this.yaw;
	}

	@Override
	public String toString() {
		return "PosAndRotation{pos=" + pos + ", pitch=" + pitch + ", yaw=" + yaw;
	}
}
