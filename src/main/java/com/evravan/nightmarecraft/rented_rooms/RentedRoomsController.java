/*
 * Keeps a static, name-keyed registry of rentable rooms that every caller in the process shares.
 * init fills it with fixed regions, and the client-only setRooms replaces it with received data.
 * Players claim rooms through attemptToClaimRentedRoom, which checks occupancy and tier and then
 * pushes the whole map to every connected player as one NBT packet. Position lookups scan all
 * rooms. The spawn handlers use them to stop a player setting spawn in someone else's room, and
 * they remember the prior spawn in two UUID-keyed maps so onPlayerRespawn can fall back to it.
 */
package com.evravan.nightmarecraft.rented_rooms;

import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3i;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.PlayerSetSpawnEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class RentedRoomsController {
    /**
     * Maps room name to room. The names are the map keys and are also the keys written by
     * rentedRoomsToNBT, so two rooms with one name cannot coexist and the later one wins.
     */
    private static final Map<String, RentedRoom> rentedRooms = new HashMap<>();
    /**
     * Holds the spawn a player had before first setting spawn in an owned room, kept in step with
     * savedSpawnWorldKeys: saveSpawnPos writes both maps and clearSavedSpawnPos removes from both.
     */
    private static final Map<UUID, BlockPos> savedSpawnPositions = new HashMap<>();
    /**
     * World half of the saved spawn, read together with getSavedSpawnPos as a pair when
     * onPlayerRespawn restores it.
     */
    private static final Map<UUID, RegistryKey<World>> savedSpawnWorldKeys = new HashMap<>();

    /**
     * Keys by the room's own name, so a second room with an existing name replaces the first.
     */
    private static void addRentedRoom(RentedRoom rentedRoom) {
        rentedRooms.put(rentedRoom.name, rentedRoom);
    }

    /**
     * Registers the built-in rooms, each in the same world key with two corner positions and a
     * tier from 1 to 4. The corners are passed in no fixed order, for example (-59, 77, 616) then
     * (-64, 73, 613). The map is not cleared first, so calling this again re-puts the same names
     * and leaves other rooms in place.
     */
    public static void init() {
        addRentedRoom(
                new RentedRoom("test_room",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(1518, 67, 1518),
                                new BlockPos(1528, 71, 1528)),
                        1)
        );

        addRentedRoom(
                new RentedRoom("tier_1_room_1",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-57, 77, 614),
                                new BlockPos(-52, 73, 616)),
                        1)
        );
    
        addRentedRoom(
                new RentedRoom("tier_1_room_2",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 77, 616),
                                new BlockPos(-64, 73, 613)),
                        1)
        );
        
        addRentedRoom(
                new RentedRoom("tier_1_room_3",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 77, 611),
                                new BlockPos(-64, 73, 609)),
                        1)
        );
    
        addRentedRoom(
                new RentedRoom("tier_1_room_4",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 77, 607),
                                new BlockPos(-64, 73, 605)),
                        1)
        );
    
        addRentedRoom(
                new RentedRoom("tier_1_room_5",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 77, 603),
                                new BlockPos(-64, 73, 601)),
                        1)
        );
        
        addRentedRoom(
                new RentedRoom("tier_1_room_6",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 77, 599),
                                new BlockPos(-64, 73, 596)),
                        1)
        );
        
        addRentedRoom(
                new RentedRoom("tier_1_room_7",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-52, 77, 596),
                                new BlockPos(-57, 73, 601)),
                        1)
        );
    
        addRentedRoom(
                new RentedRoom("tier_1_room_8",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-57, 77, 603),
                                new BlockPos(-52, 73, 605)),
                        1)
        );
    
        addRentedRoom(
                new RentedRoom("tier_1_room_9",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-57, 77, 607),
                                new BlockPos(-53, 73, 609)),
                        1)
        );
        
        addRentedRoom(
                new RentedRoom("tier_2_room_1",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-57, 81, 616),
                                new BlockPos(-53, 79, 608)),
                        2)
        );
        
        addRentedRoom(
                new RentedRoom("tier_2_room_2",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 81, 616),
                                new BlockPos(-63, 79, 608)),
                        2)
        );
    
        addRentedRoom(
                new RentedRoom("tier_2_room_3",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-53, 81, 596),
                                new BlockPos(-57, 79, 604)),
                        2)
        );
    
        addRentedRoom(
                new RentedRoom("tier_2_room_4",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-59, 81, 596),
                                new BlockPos(-63, 79, 604)),
                        2)
        );
    
        addRentedRoom(
                new RentedRoom("tier_3_room_1",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-53, 83, 606),
                                new BlockPos(-63, 89, 596)),
                        3)
        );
        
        addRentedRoom(
                new RentedRoom("tier_3_room_2",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-53, 83, 616),
                                new BlockPos(-63, 89, 607)),
                        3)
        );
    
        // The only tier 4 room; its corners span x -63 to -52, y 91 to 100 and z 595 to 617.
        addRentedRoom(
                new RentedRoom("tier_4_room_1",
                        new Region3i(World.field_234918_g_.func_240901_a_(),
                                new BlockPos(-63, 91, 617),
                                new BlockPos(-52, 100, 595)),
                        4)
        );
    }
    
    /**
     * Replaces the whole room map with the collection received, so rooms missing from it are
     * dropped rather than kept. When a server runs in this process it already owns the shared
     * map, so the received collection is ignored.
     */
    @OnlyIn(value = Dist.CLIENT)
    public static void setRooms(Collection<RentedRoom> newRentedRooms) {
        if (ServerLifecycleHooks.getCurrentServer() != null)
            return;
        
        clearRooms();
        
        for (RentedRoom rentedRoom : newRentedRooms) {
            rentedRooms.put(rentedRoom.name, rentedRoom);
        }
    }

    /**
     * Empties the shared map in place, so a values view already handed out by getRentableRooms
     * sees the rooms vanish too.
     */
    public static void clearRooms() {
        rentedRooms.clear();
    }

    public static Stream<String> getRentedRoomNames() {
        return rentedRooms.keySet().stream();
    }

    /**
     * Returns the map's live values view, not a copy, so it changes whenever rooms are added or
     * cleared.
     */
    public static Collection<RentedRoom> getRentableRooms() {
        return rentedRooms.values();
    }

    /**
     * Forwards one tick to every registered room, in HashMap iteration order, which is not fixed.
     */
    public static void tick() {
        for (RentedRoom rentedRoom : rentedRooms.values()) {
            rentedRoom.tick();
        }
    }

    /**
     * Resolves the name first. An unknown name only produces a red not-exists message carrying the
     * name and returns false, never reaching the occupancy or tier checks.
     */
    public static boolean attemptToClaimRentedRoom(PlayerEntity player, String roomName, int tier) {
        RentedRoom rentedRoom = rentedRooms.get(roomName);

        if (rentedRoom == null) {
            player.func_146105_b(
                    new TranslationTextComponent("rented_rooms.nightmarecraft.room_does_not_exist", roomName)
                            .func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)),
                    false);

            return false;
        }
        
        return attemptToClaimRentedRoom(player, rentedRoom, tier);
    }

    /**
     * Checks run in the order occupied, then tier, so no tier value can take an occupied room. A
     * tier that matches the room, or any tier of 9001 or higher, sets the player as occupant and
     * returns true; anything else returns false with a message. For example, tier 2 on an empty
     * tier_1_room_1 fails because 1 != 2 and 2 < 9001, so the wrong-tier message is shown.
     */
    public static boolean attemptToClaimRentedRoom(PlayerEntity player, RentedRoom rentedRoom, int tier) {
        String roomName = rentedRoom.name;

        if (rentedRoom.isOccupied()) {
            player.func_146105_b(
                    new TranslationTextComponent("rented_rooms.nightmarecraft.room_occupied", roomName)
                            .func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)),
                    false);
        } else if (rentedRoom.getTier() == tier || tier >= 9001){
            rentedRoom.setOccupant(player);

            player.func_146105_b(
                    new TranslationTextComponent("rented_rooms.nightmarecraft.room_claimed", roomName)
                            .func_230530_a_(Helpers.getColoredStyle(TextFormatting.GREEN)),
                    false);

            // Broadcasts the whole room map, not just this room, to every connected player right
            // after the occupant changes.
            syncToPlayers();
            
            return true;
        } else {
           player.func_146105_b(
                   new TranslationTextComponent("rented_rooms.nightmarecraft.key_wrong_tier")
                           .func_230530_a_(Helpers.getColoredStyle(TextFormatting.RED)),
                   false);
        }
        
        return false;
    }
    
    public static boolean isInsideAnyRentableRoom(ResourceLocation dimResLoc, BlockPos pos) {
        return (getRentableRoomAtPos(dimResLoc, pos) != null);
    }
    
    public static RentedRoom getRentableRoomAtPos(Entity entity) {
        return getRentableRoomAtPos(Helpers.getWorldKey(entity.field_70170_p), entity.func_233580_cy_());
    }
    
    /**
     * Scans all rooms linearly and returns the first whose region contains the position; if
     * regions overlapped, the winner would depend on HashMap order. A null dimension or position
     * returns null, which callers treat as outside every room.
     */
    public static RentedRoom getRentableRoomAtPos(ResourceLocation dimResLoc, BlockPos pos) {
        if (dimResLoc == null || pos == null)
            return null;
        
        for (RentedRoom rentedRoom : rentedRooms.values()) {
            if (rentedRoom.getRoom().isInside(dimResLoc, pos))
                return rentedRoom;
        }
        
        return null;
    }
    
    public static Set<RentedRoom> getOwnedRooms(ServerPlayerEntity player) {
        return getOwnedRooms(player.func_110124_au());
    }
    
    /**
     * Builds a fresh set on each call by scanning every room, returning an empty set when the
     * player owns none. Occupancy is checked before the UUID comparison, so empty rooms never
     * reach getOccupantUUID().
     */
    public static Set<RentedRoom> getOwnedRooms(UUID uuid) {
        Set<RentedRoom> ownedRooms = new HashSet<>();
        
        for (RentedRoom rentedRoom : rentedRooms.values()) {
            if (rentedRoom.isOccupied() && rentedRoom.getOccupantUUID().equals(uuid)) {
                ownedRooms.add(rentedRoom);
            }
        }
        
        return ownedRooms;
    }
    
    public static BlockPos getSavedSpawnPos(ServerPlayerEntity player) {
        return savedSpawnPositions.get(player.func_110124_au());
    }
    
    public static RegistryKey<World> getSavedSpawnWorldKey(ServerPlayerEntity player) {
        return savedSpawnWorldKeys.get(player.func_110124_au());
    }
    
    /**
     * Records the player's current spawn from Helpers, position and world together under the
     * player's UUID, overwriting any earlier saved pair.
     */
    public static void saveSpawnPos(ServerPlayerEntity player) {
        savedSpawnPositions.put(player.func_110124_au(), Helpers.getPlayerSpawnPos(player));
        savedSpawnWorldKeys.put(player.func_110124_au(), Helpers.getPlayerSpawnWorldKey(player));
    }
    
    public static void clearSavedSpawnPos(ServerPlayerEntity player) {
        savedSpawnPositions.remove(player.func_110124_au());
        savedSpawnWorldKeys.remove(player.func_110124_au());
    }
    
    /**
     * A null position is never available; otherwise the spot passes if it lies outside every room
     * or in one the player owns. The key is only dereferenced after the null check, so a null key
     * with a null position returns false instead of failing.
     */
    public static boolean isSpawnPosAvailable(ServerPlayerEntity player, RegistryKey<World> key, BlockPos pos) {
        if (pos == null)
            return false;
        
        RentedRoom rentedRoom = getRentableRoomAtPos(key.func_240901_a_(), pos);
        
        return (rentedRoom == null || rentedRoom.isOwner(player));
    }
    
    /**
     * Calls resetOccupant on each room the player owns before testing the current spawn. If that
     * spawn is missing or inside a room the player does not own, the saved spawn is restored when
     * it passes the same test; otherwise the spawn point is cleared. Either way the saved pair is
     * dropped, so it is used at most once.
     */
    public static void onPlayerRespawn(ServerPlayerEntity player) {
        for (RentedRoom ownedRoom : getOwnedRooms(player)) {
            ownedRoom.resetOccupant(player);
        }
    
        RegistryKey<World> spawnKey = Helpers.getPlayerSpawnWorldKey(player);
        BlockPos spawnPos = Helpers.getPlayerSpawnPos(player);
    
        if (!isSpawnPosAvailable(player, spawnKey, spawnPos)) {
            RegistryKey<World> savedKey = getSavedSpawnWorldKey(player);
            BlockPos savedPos = getSavedSpawnPos(player);
        
            if (isSpawnPosAvailable(player, savedKey, savedPos)) {
                Helpers.setPlayerSpawnPos(player, savedKey, savedPos);
            } else {
                Helpers.clearPlayerSpawnPoint(player);
            }
        
            clearSavedSpawnPos(player);
        }
    }
    
    /**
     * Decides on a spawn change by where the new spawn falls. Outside every room, including a null
     * new spawn, the saved fallback is discarded. Inside a room the player owns, the spawn they
     * hold now is saved only if none is saved yet and it is not itself in a room, so repeated room
     * spawns keep the first outside spawn. Inside a room they do not own, the event is cancelled.
     */
    public static void onSetSpawn(PlayerSetSpawnEvent event) {
        // The cast assumes the event comes from a server-side player.
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        BlockPos newSpawnPos = event.getNewSpawn();
        RentedRoom rentedRoom = getRentableRoomAtPos(Helpers.getWorldKey(player.field_70170_p), newSpawnPos);
    
        if (rentedRoom == null) {
            clearSavedSpawnPos(player);
        } else if (rentedRoom.isOwner(player)) {
            if (getSavedSpawnPos(player) == null && !isInsideAnyRentableRoom(Helpers.getPlayerSpawnWorldKey(player).func_240901_a_(), Helpers.getPlayerSpawnPos(player)))
                saveSpawnPos(player);
        } else {
            event.setCanceled(true);
        }
    }
    
    /**
     * Packs every room into one compound keyed by room name and tags it as a rented-rooms update.
     */
    public static S2CUpdateNBTPacket getRentedRoomsPacket() {
        return new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.RENTED_ROOMS, rentedRoomsToNBT(rentedRooms.values()));
    }
    
    public static S2CUpdateNBTPacket getOwnersPacket() {
        return new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.RENTED_ROOMS, rentedRoomsToNBT(rentedRooms.values()));
    }
    
    /**
     * Builds the packet once and sends the same instance to every player from
     * ServerHelper.getPlayers.
     */
    public static void syncToPlayers() {
        S2CUpdateNBTPacket packet = getRentedRoomsPacket();
        
    
        for (ServerPlayerEntity player : ServerHelper.getPlayers()) {
            PacketUtil.sendToClient(player, packet);
        }
    }
    
    /**
     * Sends a freshly built full-map packet to one player only.
     */
    public static void syncToPlayer(ServerPlayerEntity player) {
        PacketUtil.sendToClient(player, getRentedRoomsPacket());
    }
    
    /**
     * Stores each room's own NBT under its name; an empty collection yields an empty compound.
     */
    public static CompoundNBT rentedRoomsToNBT(Collection<RentedRoom> rooms) {
        CompoundNBT nbt = new CompoundNBT();
    
        for (RentedRoom rentedRoom : rooms) {
            nbt.func_218657_a(rentedRoom.name, rentedRoom.toNBT());
        }
        
        return nbt;
    }
    
    /**
     * Reads name, region and tier from the room's own compound, not from the outer key. An
     * occupant is set only when the uuid key check passes, so a room stored without one comes back
     * with no occupant set here.
     */
    public static RentedRoom rentedRoomFromNBT(CompoundNBT nbt) {
        RentedRoom rentedRoom = new RentedRoom(nbt.func_74779_i("name"), Region3i.fromNBT(nbt.func_74775_l("room")), nbt.func_74762_e("tier"));
    
        if (nbt.func_74764_b("uuid")) {
            rentedRoom.setOccupantUUID(nbt.func_186857_a("uuid"));
        }
        
        return rentedRoom;
    }
    
    /**
     * Rebuilds one room per key of the outer compound via rentedRoomFromNBT. The anonymous HashSet
     * subclass fills itself in its instance initializer, and because the result is a set, rooms
     * that compare equal collapse into one.
     */
    public static Collection<RentedRoom> rentedRoomsFromNBT(CompoundNBT nbt) {
        Set<RentedRoom> rentedRooms = new HashSet<RentedRoom>() {{
            for (String key : nbt.func_150296_c()) {
                add(rentedRoomFromNBT(nbt.func_74775_l(key)));
            }
        }};
        
        return rentedRooms;
    }
}
