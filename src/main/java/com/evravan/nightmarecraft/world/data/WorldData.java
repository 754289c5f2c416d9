/*
 * Keeps per-dimension game state as saved world data: the map type, deathmatch spawn points,
 * per-player scoreboards, deathmatch mode, game start time and game-over flag, all written to NBT
 * and read back. getForWorld fetches or creates the instance through the world's data storage and
 * attaches the ServerWorld that player lookups and broadcasts rely on. Methods such as setMapType,
 * addKillToScoreboard, startGame and setGameOver call func_76185_a so the change gets saved. Most
 * of them also push packets so clients mirror the new map type or scores. Empty-state tracking,
 * play regions and the started flag live only in memory.
 */
package com.evravan.nightmarecraft.world.data;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.commands.DeathmatchMapPrepCommand.GAMEMODES;
import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.network.client.FirearmPropertiesVariantPacket;
import com.evravan.nightmarecraft.network.client.S2CGenericPacket;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.network.client.UpdateDeathmatchScoreboardPacket;
import com.evravan.nightmarecraft.util.DeathmatchUtil;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.regions.Region3i;
import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.LongNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.network.PacketDistributor;

public class WorldData extends WorldSavedData {
    /**
     * NOT_SET until a type is loaded or assigned; getForWorld treats NOT_SET in a non-overworld
     * dimension as a cue to copy the overworld's type.
     */
    private MapType mapType = MapType.NOT_SET;
    private static final String PER_WORLD_DATA = "nmc_per_world";
    public static final String NMC_MAP_TYPE = "nmc_map_type";

    private static final String DEATHMATCH_SPAWN_POINTS = "dm_spawn_points";
    private static final String DEATHMATCH_SCOREBOARD = "dm_scoreboard";
    private static final String DEATHMATCH_MODE = "dm_mode";
    private static final String GAME_OVER = "dm_game_over";
    private static final String GAME_START_TIME = "dm_game_start_time";

    /**
     * Saved as packed longs; getSpawnPoints hands out this live set, so callers edit it directly
     * and changes are saved only once something marks the data dirty.
     */
    private final Set<BlockPos> spawnPoints = new HashSet<>();
    /**
     * Keyed by player UUID; each Scoreboard also carries its own player id, and that id is the key
     * used when the map is rebuilt on load.
     */
    private final Map<UUID, Scoreboard> allScoreboards = new HashMap<>();
    private long gameStartTime = 0;    
    
    private boolean gameOver = false;    
    private GAMEMODES deathMatchMode = GAMEMODES.GARDENS;
    
    /**
     * isEmpty, emptySince, gameAreas, excludedAreas, world and started are never written by
     * func_189551_b, so they hold only for the life of this instance.
     */
    private boolean isEmpty = false;
    private long emptySince = -1;
    private final Collection<Region3i> gameAreas = new HashSet<>();
    private final Collection<Region3i> excludedAreas = new HashSet<>();

    /**
     * Attached by the factory in getForWorld; getPlayers, clearScoreboard and
     * syncPlayersScoreboards dereference it, so it must be set before they run.
     */
    private ServerWorld world = null;
    private boolean started = false;

    private WorldData(String name) {
        super(name);
    }

    public static WorldData getForWorld(ServerWorld world) {
        if (world != null) {
            // The data storage returns the cached or saved instance under PER_WORLD_DATA and only
            // runs the supplier when it must create one, which is where the world reference is
            // attached.
            WorldData data = world.func_217481_x().func_215752_a(() -> new WorldData(PER_WORLD_DATA).setWorld(world), PER_WORLD_DATA);

            // a world other than the overworld with no map type takes the overworld's map type
            ServerWorld serverOverworld = world.func_73046_m().func_71218_a(World.field_234918_g_);
            // Copying goes through setMapType, so players in this dimension are sent the new type
            // and have their deathmatch state updated. The overworld never copies from itself.
            if (data.getMapType() == MapType.NOT_SET && serverOverworld != null && serverOverworld != world) {
                data.setMapType(Helpers.getMapType(serverOverworld));
            }

            return data;
        } else {
            NightmareCraft.LOGGER.error("Attempted to fetch world data with a null world!");
            // Callers get null here and must check for it.
            return null;
        }
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Only long entries are read, each unpacked back into a BlockPos. Clearing first keeps a
        // reload from merging with old points.
        ListNBT list = nbt.func_150295_c(DEATHMATCH_SPAWN_POINTS, LongNBT.func_229698_a_(0).func_74732_a());
        this.spawnPoints.clear();
        list.forEach(spawnPoint -> {
            this.spawnPoints.add(BlockPos.func_218283_e(((LongNBT) spawnPoint).func_150291_c()));
        });
        
        this.mapType = MapType.valueOf(nbt.func_74779_i(NMC_MAP_TYPE));
        
        // Rebuilt from scratch, so a player missing from the saved list loses any in-memory score.
        this.allScoreboards.clear();        
        ListNBT scoreList = nbt.func_150295_c(DEATHMATCH_SCOREBOARD, Constants.NBT.TAG_COMPOUND);
        
        scoreList.forEach(score -> {
            Scoreboard thisScore = new Scoreboard((CompoundNBT) score);
            this.allScoreboards.put(thisScore.getPlayerId(), thisScore);
        });
        
        this.gameOver = nbt.func_74767_n(GAME_OVER);
        // A missing key reads as false for game over and 0 for the start time, matching the field
        // defaults.
        this.gameStartTime = nbt.func_74763_f(GAME_START_TIME);

        try {
            GAMEMODES savedMode = GAMEMODES.valueOf(nbt.func_74779_i(DEATHMATCH_MODE));
            this.deathMatchMode = savedMode;
        } catch (Exception e) {
            // keep the current mode when the saved one is missing or unknown
        }
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        // Writes the same keys func_76184_a reads; the mode is stored by enum name so valueOf can
        // restore it.
        nbt.func_74778_a(NMC_MAP_TYPE, this.mapType.toString());
        
        ListNBT spawnpointList = new ListNBT();
        this.spawnPoints.forEach(spawnPoint -> {
            spawnpointList.add(LongNBT.func_229698_a_(spawnPoint.func_218275_a()));
        });
        nbt.func_218657_a(DEATHMATCH_SPAWN_POINTS, spawnpointList);

        ListNBT scoreboardList = new ListNBT();
        // Map keys are dropped because each scoreboard serializes its own player id.
        this.allScoreboards.forEach((id, score) -> scoreboardList.add(score.serializeNBT()));
        nbt.func_218657_a(DEATHMATCH_SCOREBOARD, scoreboardList);
        nbt.func_74757_a(GAME_OVER, gameOver);
        nbt.func_74772_a(GAME_START_TIME, gameStartTime);
        nbt.func_74778_a(DEATHMATCH_MODE, deathMatchMode.name());
        return nbt;
    }
    
    /**
     * Does not mark the data dirty or notify clients; the mode reaches disk on the next save
     * caused by another change.
     */
    public WorldData setDeathMatchMode(GAMEMODES deathMatchMode) {
        this.deathMatchMode = deathMatchMode;
        return this;
    }

    /**
     * @return GAMEMODES. Gardens by default.
     */
    public GAMEMODES getDeathMatchMode() {
        return this.deathMatchMode;
    }

    public MapType getMapType() {
        return this.mapType;
    }

    public void setMapType(MapType type) {
        // The old type is captured before overwriting so updatePlayerMaxHealthAndShields can tell
        // whether deathmatch is being entered or left.
        MapType oldType = this.mapType;
        this.mapType = type;

        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a(NMC_MAP_TYPE, this.mapType.toString());
        SimplePacket packet = new S2CUpdateNBTPacket(S2CUpdateNBTPacket.UpdateType.MAP_TYPE, nbt);
        
        // One packet instance goes to every player in this world; players in other dimensions are
        // not told.
        for (ServerPlayerEntity player : getPlayers()) {
            PacketUtil.sendToClient(player, packet);
        }

        updatePlayerMaxHealthAndShields(oldType);

        this.func_76185_a();
    }

    public Set<BlockPos> getSpawnPoints() {
        return spawnPoints;
    }

    private void updatePlayerMaxHealthAndShields(MapType oldType) {
        // Example: NOT_SET to DEATHMATCH applies deathmatch player data and sets the holy shield
        // to 100; DEATHMATCH to ZOMBIE_APOCALYPSE resets player data; NOT_SET to ZOMBIE_APOCALYPSE
        // returns here; DEATHMATCH to DEATHMATCH applies the setup again.
        if (oldType != MapType.DEATHMATCH && this.mapType != MapType.DEATHMATCH) {
            return;
        }

        getPlayers().forEach(player -> {
            if (this.mapType == MapType.DEATHMATCH) {
                DeathmatchUtil.setPlayerData(player);
                player.getCapability(ModCapabilities.HOLY_SHIELD).ifPresent(cap -> cap.setAmount(100, false));
            } else {
                DeathmatchUtil.resetPlayerData(player);
            }
        });
    }

    public Scoreboard getScoreboard(PlayerEntity player) {
        // Creates and stores a fresh Scoreboard for the player's UUID on first lookup, so it never
        // returns null; creating an entry does not mark the data dirty.
        return this.allScoreboards.computeIfAbsent(player.func_110124_au(), Scoreboard::new);
    }

    public Map<UUID, Scoreboard> getAllScoreboards() {
        // Callers get an immutable copy of the map and cannot add or remove entries, but the
        // Scoreboard objects are the same ones held here.
        return ImmutableMap.copyOf(this.allScoreboards);
    }

    public void clearScoreboard() {
        this.allScoreboards.clear();
        S2CGenericPacket clearScoreboardPacket = new S2CGenericPacket(S2CGenericPacket.Type.CLEAR_DM_SCOREBOARDS);
        // Clients are told to clear their copies, keeping them in step with the emptied map.
        PacketUtil.playToAll(this.world, clearScoreboardPacket);
        this.func_76185_a();
    }

    public void syncPlayersScoreboards() {        
        // Each player in this world receives one packet per stored scoreboard.
        for (ServerPlayerEntity player : this.world.func_217369_A()) {
            this.sendClientAllScoreboards(player);
        }
    }

    public void addKillToScoreboard(PlayerEntity killer, PlayerEntity victim) {
        // Killer and victim are each broadcast to the dimension of their own world, and the data
        // is marked dirty once at the end; if both are the same player, that scoreboard gets both
        // a kill and a death.
        Scoreboard killerScore = this.getScoreboard(killer);
        killerScore.addKill();
        updateClientsScoreboard(killer.field_70170_p.func_234923_W_(), killerScore);

        Scoreboard victimScore = this.getScoreboard(victim);
        victimScore.addDeath();
        updateClientsScoreboard(victim.field_70170_p.func_234923_W_(), victimScore);

        this.func_76185_a();
    }

    public void addDamageToScoreboard(PlayerEntity player, float damage) {
        Scoreboard scoreboard = this.getScoreboard(player);
        scoreboard.addDamage(damage);
        updateClientsScoreboard(player.field_70170_p.func_234923_W_(), scoreboard);
        this.func_76185_a();
    }

    /**
     * Static, so it needs no instance; it reaches every player in the given dimension.
     */
    public static void updateClientsScoreboard(RegistryKey<World> worldKey, Scoreboard scoreboard) {
        PacketHandler.INSTANCE.send(
            PacketDistributor.DIMENSION.with(() -> worldKey),
            new UpdateDeathmatchScoreboardPacket(scoreboard)
        );
    }

    public void updateClientsFirearmProperties(ServerPlayerEntity player) {
        final FirearmPropertiesMap.Variant variant;
        // Any map type other than ZOMBIE_APOCALYPSE or DEATHMATCH, including NOT_SET, falls back
        // to the base firearm variant.
        switch (this.mapType) {
            case ZOMBIE_APOCALYPSE:
                variant = FirearmPropertiesMap.Variant.ZOMBIE_APOCALYPSE;
                break;
            case DEATHMATCH:
                variant = FirearmPropertiesMap.Variant.DEATHMATCH;
                break;
            default:
                variant = FirearmPropertiesMap.Variant.BASE;
                break;
        }
        
        // The variant is passed to Helpers first, then sent only to the given player; other
        // players need their own call.
        Helpers.updateFirearmsProperties(variant);
        PacketHandler.INSTANCE.send(
            PacketDistributor.PLAYER.with(() -> player),
            new FirearmPropertiesVariantPacket(variant)
        );
    }

    public void sendClientAllScoreboards(ServerPlayerEntity player) {
        this.allScoreboards.values().forEach(score ->
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new UpdateDeathmatchScoreboardPacket(score))
        );
    }

    public void startGame(long startTime) {
        // Starts a new round. Clearing the scoreboards also clears the clients' copies. started is
        // not saved, so a freshly loaded instance reports false.
        this.gameOver = false;
        this.gameStartTime = startTime;
        started = true;
        this.clearScoreboard();
        this.func_76185_a();
    }

    public long getStartTime() {
    	return this.gameStartTime;
    }

    /**
     * Checks if the game's time limit has run out.
     * @param worldTime
     * @return true once 60000 has passed since the game start time
     */
    public boolean isTimeUp(long worldTime) {
    	// Example: a start of 1000 gives an end of 61000; worldTime 60999 leaves a diff of 1
    	// (false), and 61000 leaves 0 (true).
    	long endTime = this.gameStartTime+60000;
    	long diff = endTime - worldTime;
    	
    	return diff <= 0;
    }

    public boolean gameOver() {
    	return this.gameOver;
    }

    public void setGameOver() {
        this.gameOver = true;
    	this.func_76185_a();
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * @return -1 if not tracked, otherwise the time the world was marked empty.
     */
    public long getEmptySince() {
        return this.emptySince;
    }

    public void setEmptySince(long currentTime) {
        // The caller supplies the time; passing -1 restores the not-tracked value that
        // getEmptySince documents.
        this.emptySince = currentTime;
    }

    public WorldData addGameArea(Region3i region) {
        this.gameAreas.add(region);
        return this;
    }

    public WorldData addExclusionArea(Region3i region) {
        this.excludedAreas.add(region);
        return this;
    }

    public boolean isInsideGameArea(Vector3d pos) {
        // Exclusions win: a point inside any excluded region is outside the game even when a game
        // area also covers it. With no game areas added, every point is outside.
        for (Region3i excluded : excludedAreas) {
            if (excluded.isInside(pos)) {
                return false;
            }
        }

        for (Region3i area : gameAreas) {
            if (area.isInside(pos)) {
                return true;
            }
        }
        return false;
    }

    public WorldData setWorld(ServerWorld world) {
        this.world = world;
        return this;
    }

    public ServerWorld getWorld() {
        return this.world;
    }

    public Collection<ServerPlayerEntity> getPlayers() {
        // This is the world's live player list and needs the world to have been set.
        return this.world.func_217369_A();
    }

    public boolean isStarted() {
        return started;
    }
}
