/*
 * Client-bound spawn packet that keeps the parent packet's fields and wire format and changes only
 * how it is handled. On handling, the entity type carried by the packet builds a new entity in the
 * client world. That entity then gets position, motion, rotation, id and UUID from the packet and
 * is added to the world under the packet's id.
 */
package com.evravan.nightmarecraft.network.client;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.network.PacketThreadUtil;
import net.minecraft.network.play.server.SSpawnObjectPacket;
import net.minecraft.util.math.vector.Vector3d;

public class S2CSpawnEntityPacket extends SSpawnObjectPacket {
	
	public S2CSpawnEntityPacket() {
		super();
	}
	
	/**
	 * Every argument goes unchanged to the parent constructor, which stores them.
	 */
	public S2CSpawnEntityPacket(int entityId, UUID uuid, double blockX, double blockY, double blockZ, float rotationX,
			float rotationZ, EntityType<?> type, int data, Vector3d motionVec) {
		super(entityId, uuid, blockX, blockY, blockZ, rotationX, rotationZ, type, data, motionVec);
	}
	
	// Builds the entity on the client from the packet data and adds it to the client world.
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		Minecraft mc = Minecraft.func_71410_x();
		PacketThreadUtil.func_218797_a(this, handler, mc);
		
		// If the type's factory returns null, nothing is added and nothing is logged.
		Entity entity = this.func_218694_l().func_200721_a(mc.field_71441_e);
		if (entity != null) {
			// Both calls get the same packet coordinates, and both run before the entity joins the
			// world.
			entity.func_213312_b(this.func_186880_c(), this.func_186882_d(), this.func_186881_e());
			entity.func_225653_b_(this.func_186880_c(), this.func_186882_d(), this.func_186881_e());
			entity.func_213293_j(this.func_218693_g(), this.func_218695_h(), this.func_218692_i());
			// Rotations arrive on a 256-step scale and are turned into degrees, so a value of 64
			// gives 64 * 360 / 256.0F = 90.0.
			entity.field_70125_A = this.func_149008_j() * 360 / 256.0F;
			entity.field_70177_z = this.func_149006_k() * 360 / 256.0F;
			// The entity's own id is set from the packet before it is added, so it matches the id
			// the world stores it under.
			entity.func_145769_d(this.func_149001_c());
			entity.func_184221_a(this.func_186879_b());
			mc.field_71441_e.func_217411_a(this.func_149001_c(), entity);
		}
	}

}
