/*
 * Persists the rented rooms in the overworld's saved data under DATA_NAME. init empties the
 * controller first, then gets or creates this data. When stored data exists, func_76184_a replaces
 * the controller's rooms with those read from NBT, and saving writes the controller's current
 * rooms.
 */
package com.evravan.nightmarecraft.rented_rooms;

import com.evravan.nightmarecraft.util.ServerHelper;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;

public class RentedRoomSavedData extends WorldSavedData {

	private static final String DATA_NAME = "nightmarecraft_RentedRooms";
	private static final String REGIONS_NAME = "rentedRooms";
	private static RentedRoomSavedData RRSD;

	public RentedRoomSavedData() {
		super(DATA_NAME);
	}

	@Override
	public void func_76184_a(CompoundNBT nbt) {
		RentedRoomsController.setRooms(RentedRoomsController.rentedRoomsFromNBT(nbt));
	}

	/**
	 * The rooms change in the controller without notice here, so they are always written on save.
	 */
	@Override
	public boolean func_76188_b() {
		return true;
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT compound) {
		// Ignores the given compound and returns a new one built from the controller's rooms.
		return RentedRoomsController.rentedRoomsToNBT(RentedRoomsController.getRentableRooms());
	}

	public static void init() {
		RentedRoomsController.clearRooms();
		RRSD = ServerHelper.getServer().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(RentedRoomSavedData::new, DATA_NAME);
	}
}
