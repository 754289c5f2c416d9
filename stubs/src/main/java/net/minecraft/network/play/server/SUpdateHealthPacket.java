// Stand-in for Minecraft 1.16.5: SUpdateHealthPacket (the player's health, food level and saturation).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SUpdateHealthPacket implements IPacket<IClientPlayNetHandler> {
	private float health;
	private int foodLevel;
	private float saturationLevel;

	public SUpdateHealthPacket() {
	}

	public SUpdateHealthPacket(float healthIn, int foodLevelIn, float saturationLevelIn) {
		this.health = healthIn;
		this.foodLevel = foodLevelIn;
		this.saturationLevel = saturationLevelIn;
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.health = buf.readFloat();
		this.foodLevel = buf.func_150792_a();
		this.saturationLevel = buf.readFloat();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.writeFloat(this.health);
		buf.func_150787_b(this.foodLevel);
		buf.writeFloat(this.saturationLevel);
	}

	/** processPacket: handleUpdateHealth */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.func_147249_a(this);
	}

	/** getHealth */
	public float func_149332_c() {
		return this.health;
	}

	/** getFoodLevel */
	public int func_149330_d() {
		return this.foodLevel;
	}

	/** getSaturationLevel */
	public float func_149331_e() {
		return this.saturationLevel;
	}
}
