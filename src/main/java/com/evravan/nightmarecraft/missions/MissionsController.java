/*
 * Keeps the server's registry of running missions and sends game events to them. Start requests go
 * through startMissionSoft, which filters by time tracker, attempt frequency, chunk loading, the
 * player's current mission and the builder's requirements, then hands off by builder type to the
 * typed startMission overloads. Solo and group starts register the mission and then call its
 * start. activeMissions drives ticking, event, click and entity queries, while two HashMaps index
 * solo missions by player UUID and group missions by name. removeMission must be used to drop a
 * mission so all three maps stay consistent, and the death, login and respawn hooks read
 * MissionSavedData to fail or restore missions.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.spawning.SpawnController;
import com.evravan.nightmarecraft.missions.data.GroupMissionBuilder;
import com.evravan.nightmarecraft.missions.data.LightMissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.data.SoloMissionBuilder;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTracker;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.network.client.S2CMissionPacket;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PacketUtil;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.Event;

public class MissionsController {

    /**
     * Keyed by mission UUID; being a ConcurrentHashMap, its values view can be iterated while
     * missions are added or removed (e.g. a mission ending itself during tick) without
     * ConcurrentModificationException.
     */
    private static final Map<UUID, Mission> activeMissions = new ConcurrentHashMap<>();
    /**
     * Index of solo missions by their player's UUID; one entry per player, so a new solo start
     * replaces the old entry.
     */
    private static final Map<UUID, SoloMission> activeSoloMissionsByPlayerUUID = new HashMap<>();
    /**
     * Index of group missions by mission name; at most one running group mission per name.
     */
    private static final Map<String, GroupMission> activeGroupMissionsByMissionName = new HashMap<>();

    /**
     * Only forgets missions and protected UUIDs; no mission is ended or failed here, so callers
     * that need that must do it first, as wipeAllActiveMissions does.
     */
    public static void init()
    {
        activeMissions.clear();
        activeSoloMissionsByPlayerUUID.clear();
        activeGroupMissionsByMissionName.clear();
        MobTargetLimiter.resetNonTargetables();
    }

    public static void tick()
    {
        // Iterates the live concurrent view, so missions registered or removed by another
        // mission's tick may or may not be visited this tick.
        for(Mission mission : getActiveMissions())
            mission.tick();
    }



    //Starts a mission if the player is eligible. This can be called every tick on every player
    public static Mission startMissionSoft(ServerPlayerEntity player, MissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        // Every refusal returns null; a mission is returned only from the light, solo or group
        // soft paths. The frequency gate below passes only on ticks that are multiples of the
        // builder's frequency, e.g. with 20 only game times 0, 20, 40 and so on.
        if(missionBuilder == null)
            return null;

        //don't do anything, if the player isn't really here ...
        if(!player.func_70089_S())
            return null;

        //check for mission time trackers. They may forbid a mission.
        String timeTrackerKey = missionBuilder.getTimeTrackerKey();
        // A builder with a tracker key needs a tracker for this player that exists and is not
        // finished; a missing tracker refuses the start just like a finished one.
        if(timeTrackerKey != null)
        {
            TimeTracker timeTracker = TimeTrackerController.getTimeTracker(player.func_110124_au(), timeTrackerKey);
            if(timeTracker == null || timeTracker.isFinished())
                return null;
        }

        //every builder may have an interval in which it will attempt to start
        //do not check requirements every single tick if not needed. It can become expensive
        if(ServerHelper.getGameTime() % missionBuilder.getAttemptToStartFrequency() != 0)
            return null;

        //check if the chunks for this mission are loaded, if the mission requires that b4 starting
        if(missionBuilder.requiresChunksToBeLoadedToStart() && !player.field_70170_p.isAreaLoaded(new BlockPos(MissionsProvider.getMissionStageStartRegions(missionBuilder.getName()).get(0).getMidPos()), 24))
            return null;

        //if it is just a light mission, allow to start more than one at any given time.
        //the CompletionConditions classes should take account for that and not affect outside
        //players etc etc.
        if(missionBuilder instanceof LightMissionBuilder && missionBuilder.checkRequirements(player))
            return startLightMissionSoft(player, (LightMissionBuilder) missionBuilder, triggerRegion);

        // Light builders that meet requirements have already returned, so from here on only light
        // builders with unmet requirements and solo or group builders remain.
        UUID playerUUID = player.func_110124_au();
        // Solo missions are checked first, then every group mission's player list is scanned. The
        // mission is blocked if the current one is important or has the same name; a different,
        // unimportant mission does not block, and the solo start later fails it.
        Mission currMission = getActiveMissionByPlayerUUID(playerUUID);

        //if there's an important mission going on, bug out
        if(currMission != null && (currMission.getBuilder().isImportant() || currMission.getName().equals(missionBuilder.getName())))
            return null;

        //check requirements
        if(missionBuilder.checkRequirements(player))
        {
            //let solo missions inform the save data about their state. That way progress will be saved and loaded if dropped
            if (missionBuilder instanceof SoloMissionBuilder)
                return startSoloMissionSoft(player, (SoloMissionBuilder) missionBuilder, triggerRegion);

            //start group missions
            if (missionBuilder instanceof GroupMissionBuilder)
                return startGroupMissionSoft(player, (GroupMissionBuilder) missionBuilder, triggerRegion);
        }
        else
        {
            //if a mission should happen, but the requirements haven't been met,
            //don't produce log garbage i.e. unless it is a mission that wasn't done yet
            //or it has a cooldown

            String missionName = missionBuilder.getName();
            // The unmet branch only acts for builders with a cooldown, or for missions not yet
            // finished (per player for light and solo, globally for group), so finished one-off
            // missions stay silent.
            if(missionBuilder.getCooldownT() > 0 ||
                    (missionBuilder instanceof LightMissionBuilder && !MissionSavedData.isLightMissionFinished(playerUUID, missionName)) ||
                    (missionBuilder instanceof SoloMissionBuilder && !MissionSavedData.isSoloMissionFinished(playerUUID, missionName)) ||
                    (missionBuilder instanceof GroupMissionBuilder && !MissionSavedData.isGroupMissionFinished(missionName)))
            {
                // Logging is limited to game times divisible by 200 (e.g. 400 logs, 401 does not)
                // and to missions that are off cooldown for this player.
                if (ServerHelper.getGameTime() % 200 == 0 && MissionSavedData.get().isMissionOffCooldown(playerUUID, missionBuilder))
                    NightmareCraft.LOGGER.debug(player.func_110124_au() + " attempted to start mission " + missionBuilder.getName() +
                            ", but did not meet the requirements.");

                // Unlike the log line, this runs on every attempt that reaches this branch, i.e.
                // each time the frequency gate passes.
                missionBuilder.onUnmetRequirements(player);
            }
        }

        // Also reached when requirements pass but the builder is neither a SoloMissionBuilder nor
        // a GroupMissionBuilder.
        return null;
    }

    /**
     * Because missionBuilder is typed SoloMissionBuilder, the call below resolves to the solo
     * overload that returns the Mission, not the void dispatcher.
     */
    private static Mission startSoloMissionSoft(ServerPlayerEntity player, SoloMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        UUID playerUUID = player.func_110124_au();

        //if we've done this mission before, only restart it if cooldown has finished.
        if(MissionSavedData.isSoloMissionFinished(playerUUID, missionBuilder.getName()) && !MissionSavedData.get().isSoloMissionOffCooldown(playerUUID, missionBuilder))
            return null;

        return startMission(player, missionBuilder, triggerRegion);
    }

    /**
     * A light mission that was never finished starts without any cooldown check; the cooldown
     * matters only after one finish.
     */
    private static Mission startLightMissionSoft(ServerPlayerEntity player, LightMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        UUID playerUUID = player.func_110124_au();

        //If you've done this mission before, only do it agane if CD has finished.
        if(MissionSavedData.isLightMissionFinished(playerUUID, missionBuilder.getName()) && !MissionSavedData.get().isLightMissionOffCooldown(playerUUID, missionBuilder))
            return null;

        return startMission(player, missionBuilder, triggerRegion);
    }

    /**
     * Finished status and cooldown are global for group missions, so one player's completion gates
     * every player.
     */
    private static Mission startGroupMissionSoft(ServerPlayerEntity player, GroupMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        if(MissionSavedData.isGroupMissionFinished(missionBuilder.getName()) && !MissionSavedData.get().isGroupMissionOffCooldown(missionBuilder))
            return null;

        return startMission(player, missionBuilder, triggerRegion);
    }


    /**
     * Same as the three-argument form with no trigger region.
     */
    public static void startMission(ServerPlayerEntity player, MissionBuilder missionBuilder) { startMission(player, missionBuilder, null); }

    //immediately starts a mission
    public static void startMission(ServerPlayerEntity player, MissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        // Dispatch on the runtime builder type; the started mission is discarded, and a builder of
        // any other type does nothing.
        if(missionBuilder instanceof SoloMissionBuilder)
            startMission(player, (SoloMissionBuilder) missionBuilder, triggerRegion);
        else if(missionBuilder instanceof LightMissionBuilder)
            startMission(player, (LightMissionBuilder) missionBuilder, triggerRegion);
        else if(missionBuilder instanceof GroupMissionBuilder)
            startMission(player, (GroupMissionBuilder) missionBuilder, triggerRegion);
    }

    /**
     * Light missions are not put into any of the maps here and no earlier light mission is failed,
     * so several can run for one player at the same time.
     */
    public static Mission startMission(ServerPlayerEntity player, LightMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        Mission mission = (missionBuilder).getMission(player);
        mission.start(triggerRegion);
        return mission;
    }

    public static Mission startMission(ServerPlayerEntity player, SoloMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        // Spawning is switched on before the mission is built, so anything the mission spawns
        // while starting is not blocked.
        SpawnController.enable();

        // The player's running solo mission is failed first, so a player holds at most one solo
        // mission. startSoloMission then overwrites the map entry.
        SoloMission activeMission = getActiveSoloMissionByPlayerUUID(player.func_110124_au());
        if(activeMission != null)
            activeMission.failPlayer(player.func_110124_au());

        return startSoloMission(missionBuilder.getMission(player), triggerRegion);
    }

    public static Mission startMission(ServerPlayerEntity player, GroupMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    { return startMission(Collections.singleton(player), missionBuilder, triggerRegion); }

    /**
     * Only the joining players are failed out of a running group mission with the same name;
     * startGroupMission then ends that whole mission before the new one is registered.
     */
    public static Mission startMission(Collection<ServerPlayerEntity> players, GroupMissionBuilder missionBuilder, @Nullable Region3d triggerRegion)
    {
        SpawnController.enable();

        // Looks up by mission name through the String overload, despite the method's name.
        GroupMission activeMission = getActiveGroupMissionByPlayerUUID(missionBuilder.getName());
        if(activeMission != null)
        {
            for (ServerPlayerEntity player : players)
                activeMission.failPlayer(player.func_110124_au());
        }

        return startGroupMission(missionBuilder.getMission(players), triggerRegion);
    }


    /**
     * Order matters: the client gets the mission name, the player's old mission mobs are removed,
     * and the mission is registered before start runs. Entities that start spawns are created
     * after the cleanup, so they survive it.
     */
    private static Mission startSoloMission(SoloMission mission, @Nullable Region3d triggerRegion)
    {
        PacketUtil.sendToClient(mission.getPlayer(), new S2CMissionPacket(mission.name));

        //delete all mission mobs related to this player server-side from the WO-rlds so that new ones are not duplicated
        resetPlayerSceneEntities(mission.getPlayer());

        activeSoloMissionsByPlayerUUID.put(mission.getPlayerUUID(), mission);
        activeMissions.put(mission.getUuid(), mission);
        mission.start(triggerRegion);
        return mission;
    }

    /**
     * The old group mission with this name is ended and the new one is registered in
     * activeMissions before start. It is added to the name index only after start returns, so
     * during start a name lookup finds nothing for this mission.
     */
    private static Mission startGroupMission(GroupMission mission, @Nullable Region3d triggerRegion)
    {
        GroupMission activeMission = getActiveGroupMissionByPlayerUUID(mission.getName());
        if(activeMission != null)
            activeMission.endMission();

        activeMissions.put(mission.getUuid(), mission);
        mission.start(triggerRegion);
        activeGroupMissionsByMissionName.put(mission.getName(), mission);

        return mission;
    }

    //QUERY methods that check if players have active missions of the types
    public static boolean hasActiveMission(UUID playerUUID)
    {
        // Counts only solo missions and group missions whose player list contains this UUID; light
        // missions are not tracked here.
        return getActiveMissionByPlayerUUID(playerUUID) != null;
    }

    public static Mission getActiveMissionByMissionUUID(UUID missionUUID)
    {
        // Scans a copied snapshot and returns the value whose key equals missionUUID, or null when
        // none matches; the result is the same as a direct get on activeMissions.
        for(Map.Entry<UUID, Mission> uuidMissionEntry : new HashMap<>(activeMissions).entrySet())
        {
            if (uuidMissionEntry.getKey().equals(missionUUID))
                return uuidMissionEntry.getValue();
        }
        return null;
    }

    public static Mission getActiveMissionByPlayerUUID(UUID playerUUID)
    {
        // A solo mission takes precedence, so a player in both kinds gets the solo one back.
        SoloMission mission = getActiveSoloMissionByPlayerUUID(playerUUID);
        if(mission != null)
            return mission;

        return getActiveGroupMissionByPlayerUUID(playerUUID);
    }

    //O(1)
    public static Collection<SoloMission> getActiveSoloMissions()
    {
        // Live view of a plain HashMap: it changes as missions start and end, and it must not be
        // iterated while missions are being added or removed.
        return activeSoloMissionsByPlayerUUID.values();
    }

    //O(1)
    public static SoloMission getActiveSoloMissionByPlayerUUID(UUID playerUUID)
    {
        return activeSoloMissionsByPlayerUUID.get(playerUUID);
    }

    //O(1)
    public static Collection<GroupMission> getActiveGroupMissions()
    {
        // Live view as well, with the same caveat as the solo view.
        return activeGroupMissionsByMissionName.values();
    }

    //O(1)
    public static GroupMission getActiveGroupMissionByPlayerUUID(String setName)
    {
        // Despite the method's name, the key here is the mission name.
        return activeGroupMissionsByMissionName.get(setName);
    }

    //O(G*M)
    public static GroupMission getActiveGroupMissionByPlayerUUID(UUID playerUUID)
    {
        //O(G*M) times
        //UUID to missionName would be better
        for(GroupMission mission : activeGroupMissionsByMissionName.values())
        {
            //O(M) times
            for(ServerPlayerEntity player : mission.getPlayers())
			{
            	// Returns the first group mission whose players include the UUID; e.g. 3 group
            	// missions of 4 players each cost at most 12 comparisons, and no match returns
            	// null.
            	if(player.func_110124_au().equals(playerUUID))
                    return mission;
			}
        }
        return null;
    }


    //Hard removeAllActiveMissions; does not check state or team etc
    public static void removeSoloMissionHard(SoloMission mission)
    {
        // Besides unregistering, this clears the saved active solo mission, so onPlayerLogin and
        // onPlayerRespawn no longer restore it.
        removeMission(mission);
        //clear active mission for this player
        MissionSavedData.get().clearActiveSoloMission(mission.getPlayerUUID());
    }

    //Soft removeAllActiveMissions from the play routine; see above for more info
    public static void removeMission(Mission mission)
    {
        // Safe to call for a mission that is not registered, since removals of missing keys do
        // nothing; light missions only touch activeMissions.
        activeMissions.remove(mission.getUuid());

        if(mission instanceof SoloMission)
        {
            activeSoloMissionsByPlayerUUID.remove(((SoloMission) mission).getPlayerUUID());
            // An empty mission name is sent to the player's client when the solo mission is
            // dropped.
            PacketUtil.sendToClient(((SoloMission) mission).getPlayer(), new S2CMissionPacket(""));
        }
        else if(mission instanceof GroupMission)
            activeGroupMissionsByMissionName.remove(mission.getName());
    }

    public static void onPlayerDeath(ServerPlayerEntity player)
    {
        // The player is failed in both a solo and a group mission when present in both, and the
        // red fade (0xFF0000) is shown only if either existed.
        boolean partOfMission = false;

        UUID playerUUID = player.func_110124_au();

        SoloMission soloMission = getActiveSoloMissionByPlayerUUID(playerUUID);
        GroupMission groupMission = getActiveGroupMissionByPlayerUUID(playerUUID);

        if(soloMission != null || groupMission != null)
        {
            if (soloMission != null)
                soloMission.failPlayer(playerUUID);
            if (groupMission != null)
                groupMission.failPlayer(playerUUID);
            partOfMission = true;
        }

        //red fade for players that died during a mission
        if(partOfMission)
            FadeOverlay.set(player, 0.5f, 5, 5, 0xFF0000);
    }

    /**
     * A saved solo mission takes priority: the player rejoins a group mission only without one,
     * and only if a group mission with the saved name is running now. onPlayerRespawn always
     * follows, to restore the solo mission.
     */
    public static void onPlayerLogin(ServerPlayerEntity player)
    {
        //Upon respawning, do the solo mission proper again
        boolean isInSoloMission = MissionSavedData.get().getCurrentSoloMissionName(player.func_110124_au()) != null;

        //attempt to load and log into a group mission.
        if(!isInSoloMission) {
            // Reads the group mission name saved for this player's UUID.
            String activeGroupMissionName = MissionSavedData.get().getGroupMissionNameFromPlayerUUID(player.func_110124_au());
            if (activeGroupMissionName != null) {
                GroupMission activeGroupMission = getActiveGroupMissionByPlayerUUID(activeGroupMissionName);
                if (activeGroupMission != null)
                    activeGroupMission.addPlayer(player);
            }
        }

        onPlayerRespawn(player);
    }

    public static void onPlayerRespawn(ServerPlayerEntity player)
    {
        // Any fade, such as the red one set on death, is cleared before the saved solo mission is
        // checked.
        FadeOverlay.clear(player);

        //respawn into a solo mission when appropriate
        String soloMissionName = MissionSavedData.get().getCurrentSoloMissionName(player.func_110124_au());
        // soloMissionName may be null here; a negative progress value means there is no solo
        // mission to resume.
        int internalMissionId = MissionSavedData.get().getPlayerSoloMissionProgress(player.func_110124_au(), soloMissionName);

        //if there is no mission, don't do anything
        if(internalMissionId < 0)
            return;

        // An unknown saved name is logged and cleared from the save, so the same warning does not
        // repeat on every respawn.
        SoloMissionBuilder builder = MissionsProvider.getSoloMissionBuilder(soloMissionName);
        if(builder == null)
        {
            NightmareCraft.LOGGER.warn("A wrong named mission was saved to player " + player.func_145748_c_().getString() + " with name: \"" + soloMissionName + "\"");
            MissionSavedData.get().clearActiveSoloMission(player.func_110124_au());
            return;
        }

        // Only builders that restart on death are relaunched; otherwise the saved mission is left
        // as is. The SoloMissionBuilder type selects the solo overload, which fails any running
        // solo mission first.
        if(builder.restartsOnDeath())
            startMission(player, builder, null);
    }

    //cleans up mobs that are associated with missions and will despawn when missions end
    public static void resetWorldSceneEntities(ServerWorld world)
    {
        // Matches every MobEntity flagged as a mission entity in this world, whatever player it
        // belongs to; the matches are collected into a list so func_70106_y runs after the entity
        // stream has been consumed.
        List<Entity> removed = world.getEntities().filter(entity -> entity instanceof MobEntity &&
                Helpers.getDuck((MobEntity) entity).isMissionEntity()).collect(Collectors.toList());

        removed.forEach(Entity::func_70106_y);
    }

    public static void resetPlayerSceneEntities(ServerPlayerEntity player)
    {
        // Runs for every world returned by player.func_184102_h().func_212370_w(), so mission mobs
        // tied to this player are cleared in all of them.
        player.func_184102_h().func_212370_w().forEach(world -> {
            List<Entity> entityList = world.getEntities().filter(entity -> {
                if(entity instanceof MobEntity) {
                    MobEntityDuck duck = Helpers.getDuck((MobEntity) entity);
                    // Only mission entities whose getOnlyVisibleTo equals this player's UUID are
                    // removed; other players' mission mobs remain.
                    return duck.isMissionEntity() && duck.getOnlyVisibleTo().equals(player.func_110124_au());
                }

                return false;
            }).collect(Collectors.toList());

            entityList.forEach(Entity::func_70106_y);
        });
    }

    public static void onUnloadWorld()
    {
        // Ends every mission through the concurrent view, so missions that remove themselves while
        // ending do not break the loop.
        getActiveMissions().forEach(Mission::endMission);
    }

    public static boolean isMissionCreature(MobEntity entity)
    {
        // True as soon as any active mission claims the mob; false when there are no active
        // missions.
        for(Mission mission : getActiveMissions())
        {
            if(mission.isMissionCreature(entity))
                return true;
        }
        return false;
    }

    public static boolean onEntityRightClick(ServerPlayerEntity player, Entity entity)
    {
        for(Mission mission : getActiveMissions())
        {
            // The first mission that handles the click stops the loop, so later missions never see
            // that click.
            if(mission.onEntityRightClick(player, entity))
                return true;
        }
        return false;
    }

    public static void wipeAllActiveMissions()
    {
        // Each player of each mission is failed, then all cooldowns are cleared and init drops
        // every remaining map entry, whether or not failing removed the missions.
        for(Mission mission : getActiveMissions())
        {
            for (ServerPlayerEntity player : mission.getPlayers())
                mission.failPlayer(player.func_110124_au());
        }

        MissionSavedData.get().clearCooldowns();
        init();
    }

    /**
     * Live view of the concurrent map, so callers see later additions and removals.
     */
    public static Collection<Mission> getActiveMissions() { return activeMissions.values(); }

    public static void onMissionStart(Mission mission)
    {
        // Forwards to the saved data so its record of the mission's start is updated.
        MissionSavedData.get().onMissionStart(mission);
    }

	public static boolean isMissionActive(UUID uuid, String name)
	{
		// Checks only the player's solo mission; group and light missions with this name return
		// false.
		SoloMission mission = getActiveSoloMissionByPlayerUUID(uuid);
		return mission != null && mission.getName().equals(name);
	}

    //This is very simple for now, but might require OPTIMIZATION as the amount of missions increases.
    public static void processEvent(Event event)
    {
        // Every active mission receives every event, so the cost grows with the number of active
        // missions.
        for(Mission mission : getActiveMissions())
            mission.processEvent(event);
    }

    public static boolean isTrackedByMissions(Entity entity) {
        for(Mission mission : getActiveMissions())
        {
            // Checks each mission's entities collection, and the first match returns true.
            if(mission.entities.contains(entity))
                return true;
        }

        return false;
    }

    public static void endAllMissions(UUID uuid)
    {
        // Fails the player in their solo mission and then in the first group mission listing them;
        // other players in that group mission are not failed here.
        SoloMission tmp = MissionsController.getActiveSoloMissionByPlayerUUID(uuid);
        if(tmp != null)
            tmp.failPlayer(uuid);

        GroupMission tmpG = MissionsController.getActiveGroupMissionByPlayerUUID(uuid);
        if(tmpG != null)
            tmpG.failPlayer(uuid);
    }
}
