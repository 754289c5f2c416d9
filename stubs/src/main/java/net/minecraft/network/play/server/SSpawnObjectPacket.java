// Stand-in for Minecraft 1.16.5: SSpawnObjectPacket (the spawn of a non-living entity).
package net.minecraft.network.play.server;

import java.io.IOException;
import java.util.UUID;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;

public class SSpawnObjectPacket implements IPacket<IClientPlayNetHandler> {
	private int entityId;
	private UUID uniqueId;
	private double x;
	private double y;
	private double z;
	private int speedX;
	private int speedY;
	private int speedZ;
	private int pitch;
	private int yaw;
	private EntityType<?> type;
	private int data;

	public SSpawnObjectPacket() {
	}

	public SSpawnObjectPacket(Entity entity) {
		this(entity, 0);
	}

	public SSpawnObjectPacket(int id, UUID uuid, double x, double y, double z, float pitch, float yaw, EntityType<?> type, int data, Vector3d motion) {
		this.entityId = id;
		this.uniqueId = uuid;
		this.x = x;
		this.y = y;
		this.z = z;
		this.pitch = (int) Math.floor(pitch * 256.0F / 360.0F);
		this.yaw = (int) Math.floor(yaw * 256.0F / 360.0F);
		this.type = type;
		this.data = data;
		this.speedX = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72450_a)) * 8000.0D);
		this.speedY = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72448_b)) * 8000.0D);
		this.speedZ = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72449_c)) * 8000.0D);
	}

	public SSpawnObjectPacket(Entity entity, int dataIn) {
		this.entityId = entity.func_145782_y();
		this.uniqueId = entity.func_110124_au();
		this.x = entity.func_226277_ct_();
		this.y = entity.func_226278_cu_();
		this.z = entity.func_226281_cx_();
		this.pitch = (int) Math.floor(entity.field_70125_A * 256.0F / 360.0F);
		this.yaw = (int) Math.floor(entity.field_70177_z * 256.0F / 360.0F);
		this.type = entity.func_200600_R();
		this.data = dataIn;
		Vector3d motion = entity.func_213322_ci();
		this.speedX = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72450_a)) * 8000.0D);
		this.speedY = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72448_b)) * 8000.0D);
		this.speedZ = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72449_c)) * 8000.0D);
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.entityId = buf.func_150792_a();
		this.uniqueId = buf.func_179253_g();
		this.type = buf.readRegistryIdUnsafe();
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.pitch = buf.readByte();
		this.yaw = buf.readByte();
		this.data = buf.readInt();
		this.speedX = buf.readShort();
		this.speedY = buf.readShort();
		this.speedZ = buf.readShort();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_150787_b(this.entityId);
		buf.func_179252_a(this.uniqueId);
		buf.writeRegistryIdUnsafe(this.type);
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		buf.writeByte(this.pitch);
		buf.writeByte(this.yaw);
		buf.writeInt(this.data);
		buf.writeShort(this.speedX);
		buf.writeShort(this.speedY);
		buf.writeShort(this.speedZ);
	}

	/**
	 * Empty here, so processing does nothing; vanilla passes the packet to the client handler's
	 * spawn-object method.
	 */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	public int func_149001_c() {
		return this.entityId;
	}

	public UUID func_186879_b() {
		return this.uniqueId;
	}

	public double func_186880_c() {
		return this.x;
	}

	public double func_186882_d() {
		return this.y;
	}

	public double func_186881_e() {
		return this.z;
	}

	public double func_218693_g() {
		return this.speedX / 8000.0D;
	}

	public double func_218695_h() {
		return this.speedY / 8000.0D;
	}

	public double func_218692_i() {
		return this.speedZ / 8000.0D;
	}

	public int func_149008_j() {
		return this.pitch;
	}

	public int func_149006_k() {
		return this.yaw;
	}

	public EntityType<?> func_218694_l() {
		return this.type;
	}

	public int func_149009_m() {
		return this.data;
	}
}
