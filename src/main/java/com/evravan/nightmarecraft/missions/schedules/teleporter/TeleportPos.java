package com.evravan.nightmarecraft.missions.schedules.teleporter;

import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/**
 * Where a teleport goes: the world, and the position with its rotation.
 */
public class TeleportPos {
	public final ServerWorld world;
	public final PosAndRotation pos;

	public TeleportPos(ServerWorld world, PosAndRotation pos) {
		this.world = world;
		this.pos = pos;
	}

	/** Facing yaw 0, pitch 0. */
	public TeleportPos(ServerWorld world, double x, double y, double z) {
		this(world, new PosAndRotation(new Vector3d(x, y, z), 0, 0, Helpers.getWorldKey(world)));
	}
}
