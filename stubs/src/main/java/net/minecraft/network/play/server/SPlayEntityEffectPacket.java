// Stand-in for Minecraft 1.16.5: SPlayEntityEffectPacket (an effect shown on an entity).
package net.minecraft.network.play.server;

import java.io.IOException;
import net.minecraft.client.network.play.IClientPlayNetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;

public class SPlayEntityEffectPacket implements IPacket<IClientPlayNetHandler> {
	private int entityId;
	private byte effectId;
	private byte amplifier;
	private int duration;
	private byte flags;

	public SPlayEntityEffectPacket() {
	}

	public SPlayEntityEffectPacket(int entityIdIn, EffectInstance effect) {
		this.entityId = entityIdIn;
		this.effectId = (byte) (Effect.func_188409_a(effect.func_188419_a()) & 255);
		this.amplifier = (byte) (effect.func_76458_c() & 255);
		// The flags byte stays 0 here; Minecraft's constructor sets bit 1 for ambient, 2 for
		// particles shown and 4 for icon shown.
		this.duration = Math.min(effect.func_76459_b(), 32767);
	}

	@Override
	public void func_148837_a(PacketBuffer buf) throws IOException {
		this.entityId = buf.func_150792_a();
		this.effectId = buf.readByte();
		this.amplifier = buf.readByte();
		this.duration = buf.func_150792_a();
		this.flags = buf.readByte();
	}

	@Override
	public void func_148840_b(PacketBuffer buf) throws IOException {
		buf.func_150787_b(this.entityId);
		buf.writeByte(this.effectId);
		buf.writeByte(this.amplifier);
		buf.func_150787_b(this.duration);
		buf.writeByte(this.flags);
	}

	@Override
	public void func_148833_a(IClientPlayNetHandler handler) {
		handler.handleEntityEffect(this);
	}

	public int func_149426_d() {
		return this.entityId;
	}

	public int func_149427_e() {
		return this.effectId;
	}

	public byte func_149428_f() {
		return this.amplifier;
	}

	public int func_180755_e() {
		return this.duration;
	}
}
