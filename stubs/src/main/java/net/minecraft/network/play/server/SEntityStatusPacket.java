// Stand-in for Minecraft 1.16.5: SEntityStatusPacket (an entity's status byte, handled by the client's copy of the entity).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

public class SEntityStatusPacket implements IPacket<IClientPlayNetHandler> {
	private int entityId;
	private byte logicOpcode;

	public SEntityStatusPacket() {
	}

	public SEntityStatusPacket(Entity entityIn, byte opcodeIn) {
		this.entityId = entityIn.func_145782_y();
		this.logicOpcode = opcodeIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.entityId = buf.readInt();
		this.logicOpcode = buf.readByte();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeInt(this.entityId);
		buf.writeByte(this.logicOpcode);
	}

	/** processPacket: handleEntityStatus */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_147236_a(this);
	}

	/** getEntity: the world's entity of the packet's id, or null */
	public Entity func_149161_a(World worldIn) {
		return worldIn.func_73045_a(this.entityId);
	}

	/** getOpCode */
	public byte func_149160_c() {
		return this.logicOpcode;
	}
}
