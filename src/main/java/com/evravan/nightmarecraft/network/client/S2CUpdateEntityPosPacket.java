/*
 * Moves an entity on the client to a position sent by the server. The packet carries the entity id
 * and three doubles, which decode rebuilds into a Vector3d. ClientHelper.setEntityPos applies them
 * on the main thread.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.util.ClientHelper;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CUpdateEntityPosPacket implements SimplePacket {

	int entityId;
	Vector3d pos;
	
	public S2CUpdateEntityPosPacket() {}

	public S2CUpdateEntityPosPacket(int entityId, Vector3d pos) {
		this.entityId = entityId;
		this.pos = pos;
	}
	
	@Override
	public void encode(PacketBuffer buffer) {
		buffer.writeInt(entityId);
		buffer.writeDouble(pos.field_72450_a);
		buffer.writeDouble(pos.field_72448_b);
		buffer.writeDouble(pos.field_72449_c);
	}
	
	@Override
	public void decode(PacketBuffer buffer) {
		entityId = buffer.readInt();
		// Java evaluates arguments left to right, so the three reads come back as x, y and z, in
		// the order encode wrote them.
		pos = new Vector3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
	}
	
	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> ClientHelper.setEntityPos(entityId, pos));
		ctx.get().setPacketHandled(true);
	}
	
}
