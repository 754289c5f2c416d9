// Stand-in for Minecraft 1.16.5: SEntityVelocityPacket (an entity motion update).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.vector.Vector3d;

public class SEntityVelocityPacket implements IPacket<IClientPlayNetHandler> {
	private int entityID;
	private int motionX;
	private int motionY;
	private int motionZ;

	public SEntityVelocityPacket() {
	}

	public SEntityVelocityPacket(Entity entityIn) {
		this(entityIn.func_145782_y(), entityIn.func_213322_ci());
	}

	public SEntityVelocityPacket(int id, Vector3d motion) {
		this.entityID = id;
		this.motionX = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72450_a)) * 8000.0D);
		this.motionY = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72448_b)) * 8000.0D);
		this.motionZ = (int) (Math.max(-3.9D, Math.min(3.9D, motion.field_72449_c)) * 8000.0D);
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.entityID = buf.func_150792_a();
		this.motionX = buf.readShort();
		this.motionY = buf.readShort();
		this.motionZ = buf.readShort();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_150787_b(this.entityID);
		buf.writeShort(this.motionX);
		buf.writeShort(this.motionY);
		buf.writeShort(this.motionZ);
	}

	/** processPacket: handleEntityVelocity */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_147244_a(this);
	}

	public int func_149412_c() {
		return this.entityID;
	}

	public int func_149411_d() {
		return this.motionX;
	}

	public int func_149410_e() {
		return this.motionY;
	}

	public int func_149409_f() {
		return this.motionZ;
	}
}
