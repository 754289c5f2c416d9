/*
 * Tracks one rentable region, its tier and its occupant, kept as a UUID plus a cached player. tick
 * times out an owner who entered and then stays outside. Losing the room clears the occupant,
 * locks the lockable doors in the region and syncs through RentedRoomsController.
 */
package com.evravan.nightmarecraft.rented_rooms;

import com.evravan.nightmarecraft.blocks.doors.LockableDoors;
import com.evravan.nightmarecraft.blocks.doors.tileEntity.LockableDoorTileEntity;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.regions.Region3i;

import java.util.Collection;
import java.util.HashSet;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class RentedRoom {

	public final String name;
	private final Region3i room;
	private PlayerEntity roomOwner;
	private UUID roomOwnerUUID;
	/**
	 * Set once the owner has been seen inside; the leave timeout runs only after that.
	 */
	private boolean wasInside = false;
	private int outsideOfForT = 0;
	private final int tier;

	RentedRoom(String name, Region3i room, int tier) {
		this.name = name;
		this.room = room;
		this.tier = tier;
	}

	public void tick() {
		// Example: the owner leaves, and each tick outside raises the counter from 0 up to 51. On
		// the 52nd tick in a row outside, the check sees 51 > 50 and the room is lost. An owner
		// who never entered is never timed out.
		if (isOccupied()) {
			if (isInside(getOwner())) {
				outsideOfForT = 0;
				wasInside = true;
			} else {
				if (wasInside) {
					if (outsideOfForT > 50) {
						onRoomLost();
						return;
					}
					outsideOfForT++;
				}
			}

			if (!wasInside)
				wasInside = isInside(getOwner());
		}
	}

	public PlayerEntity getOwner() {
		// The server lookup runs only while no player is cached. A null result is retried on later
		// calls, and with no UUID the method returns null.
		if (roomOwner == null && roomOwnerUUID != null)
			roomOwner = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_177451_a(roomOwnerUUID);
		return roomOwner;
	}

	public void onRoomLost() {
		getOwner().func_146105_b(
				new TranslationTextComponent("rented_rooms.nightmarecraft.room_lost", new Object[] { name }), false);
		setOccupant(null);
		setLockableDoorsLocked(true);
		RentedRoomsController.syncToPlayers();
	}

	public void onRoomClaimed() {
		RentedRoomsController.syncToPlayers();
	}

	public void setLockableDoorsLocked(boolean locked) {
		// It also writes field_176519_b as false into each door's block state with flag 10, and
		// plays the sound Helpers.getCloseSound gives for the state's func_185904_a, for both
		// locking and unlocking.
		getLockableDoors().forEach(door -> {
			door.setUnlock(!locked);
			BlockState state = door.func_195044_w();
			door.func_145831_w().func_180501_a(door.func_174877_v(), state.func_206870_a(LockableDoors.field_176519_b, false), 10);
			door.func_145831_w().func_217378_a((PlayerEntity) null, Helpers.getCloseSound(state.func_185904_a()), door.func_174877_v(), 0);
		});
	}

	public Collection<LockableDoorTileEntity> getLockableDoors() {
		// Scans every position from pos1 to pos2 inclusive on each call, so the cost grows with
		// the region's volume. If a pos1 coordinate is above pos2's, that loop runs zero times and
		// the set is empty.
		return new HashSet<LockableDoorTileEntity>() {{
			int x2 = room.getPos2().func_177958_n();
			int y2 = room.getPos2().func_177956_o();
			int z2 = room.getPos2().func_177952_p();

			for (int x = room.getPos1().func_177958_n(); x <= x2; x++) {
				for (int y = room.getPos1().func_177956_o(); y <= y2; y++) {
					for (int z = room.getPos1().func_177952_p(); z <= z2; z++) {
						TileEntity tileEntity = room.world.func_175625_s(new BlockPos(x, y, z));
						if (tileEntity instanceof LockableDoorTileEntity) {
							add((LockableDoorTileEntity) tileEntity);
						}
					}
				}
			}
		}};
	}

	public World getWorld() {
		return room.world;
	}

	public boolean isInside(Entity entity) {
		return entity != null && room.isInside(entity);
	}

	public Region3i getRoom() {
		return room;
	}

	/**
	 * A non-null player claims the room and syncs through onRoomClaimed; null only clears, with no
	 * sync. Either way the timeout restarts, so a new owner must enter before the room can be
	 * lost.
	 */
	public RentedRoom setOccupant(@Nullable PlayerEntity player) {
		if (player == null) {
			this.roomOwner = null;
			this.roomOwnerUUID = null;
		} else {
			this.roomOwner = player;
			this.roomOwnerUUID = player.func_110124_au();
			onRoomClaimed();
		}
		outsideOfForT = 0;
		wasInside = false;
		return this;
	}

	/**
	 * Changes only the UUID; the cached player, the timeout state and syncing are left alone.
	 */
	public RentedRoom setOccupantUUID(@Nullable UUID uuid) {
		this.roomOwnerUUID = uuid;
		return this;
	}

	public boolean isOccupied() {
		return roomOwnerUUID != null;
	}

	public UUID getOccupantUUID() {
		return roomOwnerUUID;
	}

	public boolean isOwner(PlayerEntity player) {
		return isOwner(player.func_110124_au());
	}

	public boolean isOwner(UUID uuid) {
		return isOccupied() && getOccupantUUID().equals(uuid);
	}

	public void resetOccupant(ServerPlayerEntity player) {
		// Replaces the cached player only when this player's UUID is the occupant's.
		if (isOccupied() && getOccupantUUID().equals(player.func_110124_au()))
			roomOwner = player;
	}

	public int getTier() {
		return tier;
	}

	public CompoundNBT toNBT() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74778_a("name", name);
		nbt.func_218657_a("room", room.toNBT());
		nbt.func_74768_a("tier", tier);
		// The uuid key is written only when the room is occupied.
		if (isOccupied())
			nbt.func_186854_a("uuid", getOccupantUUID());

		return nbt;
	}

	/**
	 * A room whose region has no world counts as remote.
	 */
	public boolean isRemote() {
		return room.world == null;
	}
}
