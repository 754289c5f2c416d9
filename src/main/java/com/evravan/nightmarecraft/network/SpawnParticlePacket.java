/*
 * Spawns a burst of particles on the receiving client. The packet carries a particle, a base
 * position and motion, a spread vector for each, and a count. encode writes a registry int for the
 * particle type, twelve doubles, the count and then the particle's own payload. decode reads them
 * back in that exact order, because the payload can only be read once the type is known. consume
 * queues a loop that places each particle at a random point inside the spread around the base
 * values.
 */
package com.evravan.nightmarecraft.network;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.fml.network.NetworkEvent;

public class SpawnParticlePacket implements SimplePacket {

	private Vector3d pos;
	private Vector3d motion;
	/**
	 * Full width of the position spread on each axis; a value of 0 puts every particle exactly at
	 * pos on that axis.
	 */
	private Vector3d posOffset;
	private Vector3d motionOffset;
	/**
	 * How many particles consume spawns; 0 or a negative count spawns none.
	 */
	private int number;
	private IParticleData particle;

	public SpawnParticlePacket() {
	}

	public SpawnParticlePacket(IParticleData particle, Vector3d pos, Vector3d motion, Vector3d posOffset, Vector3d motionOffset, int number) {
		this.particle = particle;
		this.pos = pos;
		this.motion = motion;
		this.posOffset = posOffset;
		this.motionOffset = motionOffset;
		this.number = number;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void encode(PacketBuffer buf) {
		// The type goes over as a registry int, which decode turns back into a type before it
		// reads the particle's own data.
		buf.writeInt(Registry.field_212632_u.func_148757_b(this.particle.func_197554_b()));
		buf.writeDouble(this.pos.field_72450_a).writeDouble(this.pos.field_72448_b).writeDouble(this.pos.field_72449_c);
		buf.writeDouble(this.motion.field_72450_a).writeDouble(this.motion.field_72448_b).writeDouble(this.motion.field_72449_c);
		buf.writeDouble(this.posOffset.field_72450_a).writeDouble(this.posOffset.field_72448_b).writeDouble(this.posOffset.field_72449_c);
		buf.writeDouble(this.motionOffset.field_72450_a).writeDouble(this.motionOffset.field_72448_b).writeDouble(this.motionOffset.field_72449_c);
		buf.writeInt(this.number);
		// Written last, after the count, so decode has the type in hand when it reaches these
		// bytes.
		this.particle.func_197553_a(buf);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void decode(PacketBuffer buf) {
		ParticleType<?> particletype = Registry.field_212632_u.func_148745_a(buf.readInt());
		// An int with no registry entry would leave the type null, so it falls back to
		// field_197610_c and the particle read below still has a type to use.
		if (particletype == null) {
			particletype = ParticleTypes.field_197610_c;
		}
		double posX = buf.readDouble();
		double posY = buf.readDouble();
		double posZ = buf.readDouble();
		double motionX = buf.readDouble();
		double motionY = buf.readDouble();
		double motionZ = buf.readDouble();
		double pOffsetX = buf.readDouble();
		double pOffsetY = buf.readDouble();
		double pOffsetZ = buf.readDouble();
		double mOffsetX = buf.readDouble();
		double mOffsetY = buf.readDouble();
		double mOffsetZ = buf.readDouble();
		this.number = buf.readInt();
		// Read only after the twelve doubles and the count, so the buffer position matches where
		// encode wrote the particle data.
		this.particle = this.readParticle(buf, particletype);
		this.pos = new Vector3d(posX, posY, posZ);
		this.motion = new Vector3d(motionX, motionY, motionZ);
		this.posOffset = new Vector3d(pOffsetX, pOffsetY, pOffsetZ);
		this.motionOffset = new Vector3d(mOffsetX, mOffsetY, mOffsetZ);
	}

	/**
	 * The generic method ties the wildcard ParticleType from decode to one named type T, so the
	 * deserializer's typed read compiles and returns a matching IParticleData.
	 */
	private <T extends IParticleData> T readParticle(PacketBuffer buffer, ParticleType<T> particleType) {
		return particleType.func_197571_g().func_197543_b(particleType, buffer);
	}

	@Override
	@SuppressWarnings("CodeBlock2Expr")
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Minecraft mc = Minecraft.func_71410_x();
			ClientWorld world = mc.field_71441_e;
			// Uses the client world's own Random, so no separate generator is created per packet.
			Random rand = world.field_73012_v;

			// Each particle is spread randomly within the offset box centred on the base value
			for (int i = 0; i < this.number; ++i) {
				// nextFloat is in [0, 1), so each axis lands in [base - offset/2, base +
				// offset/2): with pos x = 10, posOffset x = 2 and a draw of 0.25, px = 10 + 0.5 -
				// 1 = 9.5.
				double px = this.pos.field_72450_a + rand.nextFloat() * this.posOffset.field_72450_a - this.posOffset.field_72450_a / 2;
				double py = this.pos.field_72448_b + rand.nextFloat() * this.posOffset.field_72448_b - this.posOffset.field_72448_b / 2;
				double pz = this.pos.field_72449_c + rand.nextFloat() * this.posOffset.field_72449_c - this.posOffset.field_72449_c / 2;
				// Motion is spread the same way, with motionOffset as the width around the base
				// motion.
				double mx = this.motion.field_72450_a + rand.nextFloat() * this.motionOffset.field_72450_a - this.motionOffset.field_72450_a / 2;
				double my = this.motion.field_72448_b + rand.nextFloat() * this.motionOffset.field_72448_b - this.motionOffset.field_72448_b / 2;
				double mz = this.motion.field_72449_c + rand.nextFloat() * this.motionOffset.field_72449_c - this.motionOffset.field_72449_c / 2;
				world.func_195594_a(this.particle, px, py, pz, mx, my, mz);
			}

		});
		ctx.get().setPacketHandled(true);
	}
}
