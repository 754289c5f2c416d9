// Stand-in for Minecraft 1.16.5: SUpdateBossInfoPacket (a boss bar update).
package net.minecraft.network.play.server;

import java.io.IOException;
import java.util.UUID;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;

public class SUpdateBossInfoPacket implements IPacket<IClientPlayNetHandler> {
	private UUID uniqueId;
	private SUpdateBossInfoPacket.Operation operation;
	private ITextComponent name;
	private float percent;

	public SUpdateBossInfoPacket() {
	}

	public SUpdateBossInfoPacket(SUpdateBossInfoPacket.Operation operationIn, BossInfo data) {
		this.operation = operationIn;
		this.uniqueId = data.func_186737_d();
		this.name = data.func_186744_e();
		this.percent = data.func_186738_f();
	}

	public static enum Operation {
		ADD, REMOVE, UPDATE_PCT, UPDATE_NAME, UPDATE_STYLE, UPDATE_PROPERTIES;
	}

	/**
	 * Always reads a name and percent, whatever the operation; vanilla reads per operation,
	 * including colour, overlay and flags.
	 */
	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.uniqueId = buf.func_179253_g();
		this.operation = buf.func_179257_a(SUpdateBossInfoPacket.Operation.class);
		this.name = buf.func_179258_d();
		this.percent = buf.readFloat();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_179252_a(this.uniqueId);
		buf.func_179249_a(this.operation);
		buf.func_179256_a(this.name);
		buf.writeFloat(this.percent);
	}

	/**
	 * Empty here; vanilla hands the packet to the client handler.
	 */
	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
	}

	public UUID func_186908_a() {
		return this.uniqueId;
	}

	public SUpdateBossInfoPacket.Operation func_186902_b() {
		return this.operation;
	}

	public ITextComponent func_186907_c() {
		return this.name;
	}

	public float func_186906_d() {
		return this.percent;
	}
}
