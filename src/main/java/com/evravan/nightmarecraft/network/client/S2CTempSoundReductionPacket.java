/*
 * Tells the client to change a sound category's level for a set duration. The packet carries the
 * category, level, mode and duration. On the main thread, the mode chooses between
 * SoundHelper.setSoundLevelTemp and SoundHelper.setSoundPercentageTemp, and both receive the same
 * category, level and duration.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.client.SoundHelper;
import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CTempSoundReductionPacket implements SimplePacket {

	/**
	 * Mode selector: each constant maps to exactly one SoundHelper call in consume.
	 */
	public enum Type {
		SET_VALUE,
		PERCENT_OF_EXISTING,
	}
	
	SoundCategory category;
	Type type;
	float level;
	long durationT;

	public S2CTempSoundReductionPacket() {
	}
	
	public S2CTempSoundReductionPacket(SoundCategory category, float level, Type type, long durationT) {
		this.category = category;
		this.level = level;
		this.type = type;
		this.durationT = durationT;
	}

	@Override
	public void encode(PacketBuffer buffer) {
		// Enums are sent as ordinals, so both sides need the same constant order. decode indexes
		// values() with the received int, and an out-of-range int throws
		// ArrayIndexOutOfBoundsException. The write order is category, level, type, duration,
		// which differs from the constructor's argument order; decode must follow the write order.
		buffer.writeInt(category.ordinal());
		buffer.writeFloat(level);
		buffer.writeInt(type.ordinal());
		buffer.writeLong(durationT);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		category = SoundCategory.values()[buffer.readInt()];
		level = buffer.readFloat();
		type = Type.values()[buffer.readInt()];
		durationT = buffer.readLong();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			switch(type) {
			case SET_VALUE:
				SoundHelper.setSoundLevelTemp(category, level, durationT);
				break;
			case PERCENT_OF_EXISTING:
				SoundHelper.setSoundPercentageTemp(category, level, durationT);
				break;
			}
		});
		ctx.get().setPacketHandled(true);
	}
	
}
