/*
 * Sends a tagged NBT compound to the client and dispatches it by tag. The enum ordinal and the
 * compound are sent, and the switch in consume runs on the main thread. It hands the compound to a
 * client-side handler for that kind of data: anti-grief regions, rented rooms, map type, texture
 * plane, story tracker or world patcher info.
 */
package com.evravan.nightmarecraft.network.client;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.rented_rooms.RentedRoomsController;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.world_patcher.WorldPatcherClient;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CUpdateNBTPacket implements SimplePacket {

	/**
	 * Sent as an ordinal, so server and client must share this exact order. A new constant also
	 * needs a case in consume, or it ends up in the error log.
	 */
	public enum UpdateType {
		ANTI_GRIEF_REGIONS,
		RENTED_ROOMS,
		MAP_TYPE,
		UPDATE_TEXTURE_PLANE,
		MISSION_TRACKER,
		WORLD_PATCHER
	}
	
	private UpdateType type;
	private CompoundNBT nbt;
	
	public S2CUpdateNBTPacket() {
	}

	public S2CUpdateNBTPacket(UpdateType type, CompoundNBT nbt) {
		this.type = type;
		this.nbt = nbt;
	}

	@Override
	public void encode(PacketBuffer buffer) {
		buffer.writeInt(type.ordinal());
		buffer.func_150786_a(nbt);
	}

	@Override
	public void decode(PacketBuffer buffer) {
		// An ordinal beyond the enum's size throws ArrayIndexOutOfBoundsException here.
		type = UpdateType.values()[buffer.readInt()];
		nbt = buffer.func_150793_b();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> {
			switch(type) {
			case ANTI_GRIEF_REGIONS:
				// init is called on every sync first; then each region decoded from nbt, with
				// false as the second argument, is added one at a time.
				AntiGriefSavedData.init();
				for (AGRegion agRegion : AGRegion.regionsFromNBT(nbt, false))
					AntiGriefSavedData.addRegionClient(agRegion);
				
				break;
			case RENTED_ROOMS:
				RentedRoomsController.setRooms(RentedRoomsController.rentedRoomsFromNBT(nbt));
				break;
			case MAP_TYPE:
				// The compound must hold a string under nmc_map_type that exactly matches a
				// MapType constant name; otherwise MapType.valueOf throws
				// IllegalArgumentException.
				ClientHelper.setMapType(MapType.valueOf(nbt.func_74779_i("nmc_map_type")));
				break;
			case UPDATE_TEXTURE_PLANE:
				ClientHelper.updateTexturePlane(nbt);
				break;
			case MISSION_TRACKER:
				ClientHelper.setStoryTracker(nbt);
				break;
			case WORLD_PATCHER:
				WorldPatcherClient.setInfo(nbt);
				break;
			// Each current constant has its own case above, so this branch only logs a constant
			// that has no case.
			default:
				NightmareCraft.LOGGER.error("Unaccounted for UpdateNBTPacket type received on Client-Side: " + type);
				break;
			}
		});
		context.get().setPacketHandled(true);
	}
	
}
