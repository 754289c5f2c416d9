// Stand-in for Minecraft 1.16.5: SPlayerPositionLookPacket (the server puts the player somewhere: a teleport the client confirms by its id).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SPlayerPositionLookPacket implements IPacket<IClientPlayNetHandler> {
	private double x, y, z;
	private float yaw, pitch;
	private int teleportId;

	public SPlayerPositionLookPacket() {
	}

	public SPlayerPositionLookPacket(double xIn, double yIn, double zIn, float yawIn, float pitchIn, int teleportIdIn) {
		this.x = xIn;
		this.y = yIn;
		this.z = zIn;
		this.yaw = yawIn;
		this.pitch = pitchIn;
		this.teleportId = teleportIdIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.yaw = buf.readFloat();
		this.pitch = buf.readFloat();
		this.teleportId = buf.func_150792_a();
	}

	/**
	 * No relative-coordinate flags byte is written here; Minecraft's packet writes one after the
	 * pitch and before the teleport id.
	 */
	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		buf.writeFloat(this.yaw);
		buf.writeFloat(this.pitch);
		buf.func_150787_b(this.teleportId);
	}

	/** processPacket: handlePlayerPosLook */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_184330_a(this);
	}

	/** getX */
	public double func_148932_c() {
		return this.x;
	}

	/** getY */
	public double func_148928_d() {
		return this.y;
	}

	/** getZ */
	public double func_148933_e() {
		return this.z;
	}

	/** getYaw */
	public float func_148931_f() {
		return this.yaw;
	}

	/** getPitch */
	public float func_148930_g() {
		return this.pitch;
	}

	/** getTeleportId */
	public int func_186965_f() {
		return this.teleportId;
	}
}
