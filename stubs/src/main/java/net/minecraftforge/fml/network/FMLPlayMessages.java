// Stand-in for Minecraft Forge 1.16.5: FMLPlayMessages, Forge's own play packets (here: the spawn packet of a modded entity).
package net.minecraftforge.fml.network;

import java.io.IOException;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public class FMLPlayMessages {
	/** Spawns an entity on a client: type, id, position, and the entity's IEntityAdditionalSpawnData. */
	public static class SpawnEntity implements IPacket<INetHandler> {
		private final Entity entity;
		private PacketBuffer received;

		public SpawnEntity(Entity entity) {
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}

		/** readPacketData: keeps the bytes (a client would build the entity from them). */
		public void func_148837_a(PacketBuffer buf) throws IOException {
			this.received = new PacketBuffer(buf.copy());
		}

		/** writePacketData */
		public void func_148840_b(PacketBuffer buf) throws IOException {
			buf.func_192572_a(entity.func_200600_R().getRegistryName());
			buf.writeInt(entity.func_145782_y());
			buf.writeLong(entity.func_110124_au().getMostSignificantBits());
			buf.writeLong(entity.func_110124_au().getLeastSignificantBits());
			buf.writeDouble(entity.func_226277_ct_());
			buf.writeDouble(entity.func_226278_cu_());
			buf.writeDouble(entity.func_226281_cx_());
			if (entity instanceof IEntityAdditionalSpawnData) {
				PacketBuffer extra = new PacketBuffer(Unpooled.buffer());
				((IEntityAdditionalSpawnData) entity).writeSpawnData(extra);
				buf.writeInt(extra.readableBytes());
				buf.writeBytes(extra);
			} else {
				buf.writeInt(0);
			}
		}

		/** processPacket: the stand-in has no remote client world to spawn into. */
		public void func_148833_a(INetHandler handler) {
		}

		public PacketBuffer getReceived() {
			return received;
		}
	}
}
