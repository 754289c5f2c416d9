/*
 * Mission bound to one player. It caches that player and its UUID, and on construction records the
 * mission in MissionSavedData as not finished. The fluent setters are overridden to return
 * SoloMission so chained builders keep the subtype. The hard-end methods also clear the player's
 * saved active solo mission, so it is not restored on login or respawn. If the cached player or
 * UUID is null, it is recovered from the first entry in the inherited players map.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.missions.data.MissionSavedData;

import java.util.Collections;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;

public class SoloMission extends Mission{

	private ServerPlayerEntity player;
	private UUID playerUUID;

	public SoloMission(String name, ServerPlayerEntity player)
	{
		super(name, Collections.singleton(player));
		this.player = player;
		this.playerUUID = player.func_110124_au();
		// Runs as soon as the object is built, before start, so constructing a mission (e.g. by a
		// builder's getMission) already resets the finished flag.
		MissionSavedData.get().setFinished(this, false);
	}

	@Override
	public void endStage()
	{
        // Only the current stage is ended; advancing to another stage is left to the rest of the
        // mission flow.
        currStage.end();
	}

	@Override
	public SoloMission addStage(Stage stage)
	{
		return (SoloMission) super.addStage(stage);
	}

    @Override
	public SoloMission setClearOverlayOnEnd(boolean clearOverlayOnEnd) { return (SoloMission) super.setClearOverlayOnEnd(clearOverlayOnEnd); }

	@Override
	public SoloMission addFinishAction(Consumer<Mission> finishAction)
	{
		return (SoloMission) super.addFinishAction(finishAction);
	}

	public void endMissionHard()
	{
		// Ends the mission, then clears the saved solo state, so onPlayerRespawn finds no mission
		// to resume.
		endMission();
        MissionSavedData.get().clearActiveSoloMission(playerUUID);
	}

	public void endMissionOnNextStageHard()
	{
		// The saved solo state is cleared now, even though the mission itself ends only at the
		// next stage.
		endMissionOnNextStage();
		MissionSavedData.get().clearActiveSoloMission(playerUUID);
	}

	public ServerPlayerEntity getPlayer()
	{
		// A null cached player is rebuilt from the players map; if that map is empty, null is
		// still returned.
		if(player == null)
        {
		    //recover the players instance based off of the first one in the list
		    setPlayerToFirstPlayer();
        }

		return player;
	}

	public UUID getPlayerUUID()
	{
	    if(playerUUID == null)
        {
            setPlayerToFirstPlayer();
        }

	    return playerUUID;
    }

    public void setPlayerToFirstPlayer()
    {
        // With no players, both cached fields stay as they are.
        if(players.size() > 0)
        {
            // Takes the first element of players.values(), so the pick depends on the map's
            // iteration order.
            player = players.values().toArray(new ServerPlayerEntity[0])[0];
            playerUUID = player.func_110124_au();
        }
    }

	@Override
	public void teleportPlayersToStartIfOutside()
	{
        // Teleports the single player to the start only when isPlayerInsideBoundary is false.
        if(!isPlayerInsideBoundary())
            teleportPlayerToStart();
	}

	@Override
	public SoloMission setProtectsPlayersFromAggro(boolean protectsPlayersFromAggro) { return (SoloMission)super.setProtectsPlayersFromAggro(protectsPlayersFromAggro); }

    public void teleportPlayerToStart()
    {
        // Uses the cached player field directly, without the null recovery done in getPlayer.
        teleportPlayerToStart(player);
    }

    public boolean isPlayerInsideBoundary()
    {
        return isPlayerInsideBoundary(player);
    }

    //falls back to the player's current rotation when the stage defines none
	public Float getSpawnYaw() { return currStage.getSpawnYaw() != null ? currStage.getSpawnYaw() : player.field_71109_bG; }
	public Float getSpawnPitch() { return currStage.getSpawnPitch() != null ? currStage.getSpawnPitch() : player.field_70125_A; }

}
