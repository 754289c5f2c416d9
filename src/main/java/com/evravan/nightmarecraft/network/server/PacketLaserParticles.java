/*
 * Sends a laser's two endpoints, colour and spread settings to the client, which sprays particles
 * along the line between them. The client walks the points RayTraceHelper returns for the segment,
 * emits a burst of jittered particles at each one, and stops after the first point inside a block
 * whose material blocks movement. A constructor fills the fields on the sending side, decode fills
 * them on the receiving side, and consume reads them.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.entities.helpers.laser.LaserParticlesData;
import com.evravan.nightmarecraft.entities.helpers.laser.RayTraceHelper;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.particles.ParticlesType;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.network.NetworkEvent;

public class PacketLaserParticles implements SimplePacket {
	
	/**
	 * Start and end of the ray, unpacked from their Vector3d so they can be written as six plain
	 * doubles.
	 */
	private double px1;
	private double py1;
	private double pz1;
	private double px2;
	private double py2;
	private double pz2;
	
	/**
	 * Colour taken from the colour vector's x, y and z, passed unchanged as the last three
	 * arguments of every particle call.
	 */
	private double r;
	private double g;
	private double b;
	
	/**
	 * Particles per trace point, trace precision (which also divides the jitter), and jitter
	 * width.
	 */
	private int amountParticles;
	private int precision;
	private float spaceout;
	
	private LaserParticlesData.LASER_SIZE size;
	
	/**
	 * Empty instance for decode to fill.
	 */
	public PacketLaserParticles() {
	}
	
	public PacketLaserParticles(Vector3d pos1, Vector3d pos2, Vector3d color, int pr, float spaceout, int amount, LaserParticlesData.LASER_SIZE size) {
		px1 = pos1.field_72450_a;
		py1 = pos1.field_72448_b;
		pz1 = pos1.field_72449_c;
		px2 = pos2.field_72450_a;
		py2 = pos2.field_72448_b;
		pz2 = pos2.field_72449_c;
		r = color.field_72450_a;
		g = color.field_72448_b;
		b = color.field_72449_c;
		precision = pr;
		this.spaceout = spaceout;
		amountParticles = amount;
		this.size = size;
	}
	
	/**
	 * Defaults are spacing 2, 15 particles per point and normal size; the three-argument form also
	 * sets precision to 15.
	 */
	public PacketLaserParticles(Vector3d pos1, Vector3d pos2, Vector3d color, int pr) {
		this(pos1, pos2, color, pr, 2, 15, LaserParticlesData.LASER_SIZE.NORMAL);
	}
	
	public PacketLaserParticles(Vector3d pos1, Vector3d pos2, Vector3d color) {
		this(pos1, pos2, color, 15, 2, 15, LaserParticlesData.LASER_SIZE.NORMAL);
	}
	
	/**
	 * Field order here must match decode exactly; size travels as its enum ordinal, so reordering
	 * the LASER_SIZE constants changes what the client reads.
	 */
	@Override
	public void encode(PacketBuffer buf) {
		buf.writeDouble(px1);
		buf.writeDouble(py1);
		buf.writeDouble(pz1);
		buf.writeDouble(px2);
		buf.writeDouble(py2);
		buf.writeDouble(pz2);
		buf.writeDouble(r);
		buf.writeDouble(g);
		buf.writeDouble(b);
		buf.writeInt(precision);
		buf.writeFloat(spaceout);
		buf.writeInt(amountParticles);
		buf.writeInt(size.ordinal());
	}
	
	@Override
	public void decode(PacketBuffer buf) {
		px1 = buf.readDouble();
		py1 = buf.readDouble();
		pz1 = buf.readDouble();
		px2 = buf.readDouble();
		py2 = buf.readDouble();
		pz2 = buf.readDouble();
		r = buf.readDouble();
		g = buf.readDouble();
		b = buf.readDouble();
		precision = buf.readInt();
		spaceout = buf.readFloat();
		amountParticles = buf.readInt();
		size = LaserParticlesData.LASER_SIZE.values()[buf.readInt()];
	}
	
	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			Minecraft mc = Minecraft.func_71410_x();
			ClientWorld world = mc.field_71441_e;
			PlayerEntity player = mc.field_71439_g;
			
			List<Vector3d> pos = RayTraceHelper.getRayTracePoints(world, new Vector3d(px1, py1, pz1), new Vector3d(px2, py2, pz2), precision, false);
			
			for (int i = 0; i < pos.size(); i++) {
				Vector3d vec = pos.get(i);
				int amount = amountParticles;
				
				for (int j = 0; j < amount; j++) {
					// Each offset is uniform in (-0.5, 0.5) times spaceout divided by precision;
					// with the defaults 2 and 15 it stays within about ±0.067 blocks of the point.
					double rx = ((world.field_73012_v.nextFloat() - 0.5F) * spaceout) / precision;
					double ry = ((world.field_73012_v.nextFloat() - 0.5F) * spaceout) / precision;
					double rz = ((world.field_73012_v.nextFloat() - 0.5F) * spaceout) / precision;
					
					BasicParticleType laser = this.size == LaserParticlesData.LASER_SIZE.NORMAL ? ParticlesType.laser : ParticlesType.biglaser;
					
					// Compares squared distance, so only particles within 64 blocks of the local
					// player are added.
					if (player.func_70092_e(vec.func_82615_a() + rx, vec.func_82617_b() + ry, vec.func_82616_c() + rz) < 64 * 64) {
						world.func_217404_b(laser, true, vec.func_82615_a() + rx, vec.func_82617_b() + ry, vec.func_82616_c() + rz, r, g, b);
					}
				}
				// The solid check runs after the burst, so the point that enters a solid block
				// still gets its particles before the walk stops.
				BlockPos p = new BlockPos(vec);
				if (world.func_180495_p(p).func_185904_a().func_76230_c()) {
					break;
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
