// Stand-in for Minecraft Forge 1.16.5: FMLPlayMessages, Forge's own play packets (here: the spawn packet of an entity).
package net.minecraftforge.fml.network;

import java.io.IOException;
import java.util.UUID;

import io.netty.buffer.Unpooled;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLPlayMessages {
	/** Spawns an entity on a client: type, id, uuid, position, rotation, motion, and the entity's IEntityAdditionalSpawnData. */
	public static class SpawnEntity implements IPacket<INetHandler> {
		private Entity entity;
		private ResourceLocation typeId;
		private int entityId;
		private UUID uuid;
		private double posX, posY, posZ;
		private float yaw, pitch, headYaw;
		private double velX, velY, velZ;
		private PacketBuffer buf;

		public SpawnEntity(Entity entity) {
			this.entity = entity;
		}

		/** An empty packet that readPacketData fills. */
		public SpawnEntity() {
		}

		public Entity getEntity() {
			return entity;
		}

		/** readPacketData */
		public void func_148837_a(PacketBuffer buf) throws IOException {
			this.typeId = buf.func_192575_l();
			this.entityId = buf.readInt();
			this.uuid = buf.func_179253_g();
			this.posX = buf.readDouble();
			this.posY = buf.readDouble();
			this.posZ = buf.readDouble();
			this.yaw = buf.readFloat();
			this.pitch = buf.readFloat();
			this.headYaw = buf.readFloat();
			this.velX = buf.readDouble();
			this.velY = buf.readDouble();
			this.velZ = buf.readDouble();
			this.buf = new PacketBuffer(Unpooled.wrappedBuffer(buf.readBytes(buf.readInt())));
		}

		/** writePacketData */
		public void func_148840_b(PacketBuffer buf) throws IOException {
			buf.func_192572_a(entity.func_200600_R().getRegistryName());
			buf.writeInt(entity.func_145782_y());
			buf.func_179252_a(entity.func_110124_au());
			buf.writeDouble(entity.func_226277_ct_());
			buf.writeDouble(entity.func_226278_cu_());
			buf.writeDouble(entity.func_226281_cx_());
			buf.writeFloat(entity.field_70177_z);
			buf.writeFloat(entity.field_70125_A);
			buf.writeFloat(entity.func_70079_am());
			buf.writeDouble(entity.func_213322_ci().field_72450_a);
			buf.writeDouble(entity.func_213322_ci().field_72448_b);
			buf.writeDouble(entity.func_213322_ci().field_72449_c);
			if (entity instanceof IEntityAdditionalSpawnData) {
				PacketBuffer extra = new PacketBuffer(Unpooled.buffer());
				((IEntityAdditionalSpawnData) entity).writeSpawnData(extra);
				buf.writeInt(extra.readableBytes());
				buf.writeBytes(extra);
			} else {
				buf.writeInt(0);
			}
		}

		/** processPacket: the client handles it through spawn. */
		public void func_148833_a(INetHandler handler) {
		}

		/**
		 * The client's handling: the entity made from its type, placed and turned, added to the client's world under the
		 * server's id, given its motion, then its additional spawn data read. Null when the type makes no entity.
		 */
		public Entity spawn(ClientWorld world) {
			EntityType<?> type = ForgeRegistries.ENTITIES.getValue(this.typeId);
			Entity e = type == null ? null : type.func_200721_a(world);
			if (e == null) return null;
			e.func_70080_a(this.posX, this.posY, this.posZ, this.yaw, this.pitch);
			e.func_70034_d(this.headYaw);
			e.func_181013_g(this.headYaw);
			e.func_145769_d(this.entityId);
			e.func_184221_a(this.uuid);
			world.func_217411_a(this.entityId, e);
			e.func_213317_d(new net.minecraft.util.math.vector.Vector3d(this.velX, this.velY, this.velZ));
			if (e instanceof IEntityAdditionalSpawnData) ((IEntityAdditionalSpawnData) e).readSpawnData(this.buf);
			return e;
		}
	}
}
