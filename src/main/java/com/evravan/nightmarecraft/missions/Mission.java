/*
 * Runs a group of players through an ordered list of named stages, and keeps track of the
 * entities, enemies, boss bars and flags that belong to the run. start ends any other started
 * mission of these players, registers with MissionsController, picks a start stage from saved
 * checkpoints and loads it. tick does nothing beyond pruning enemies until started is set; after
 * that it counts time, fails players who stray or run out of time, and ticks the current stage.
 * Stages advance through loadNextStage or loadStage, and each of these ends the previous stage
 * first. endMission tears down schedules, bars and entities, saves progress and deregisters;
 * finishMission does the same, then runs finish actions and marks the mission finished.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.client.hud.FadeOverlay;
import com.evravan.nightmarecraft.dialogue.DialogueController;
import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;
import com.evravan.nightmarecraft.entity_interactions.EntityInteractionHandler;
import com.evravan.nightmarecraft.missions.data.MissionBuilder;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.missions.data.MissionsProvider;
import com.evravan.nightmarecraft.missions.schedules.scheduler.Scheduler;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTracker;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.CustomServerBossInfo;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.BossInfo;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.Event;

public abstract class Mission {

	protected final String name;
	
	/**
	 * Keyed by player UUID; playersList holds the same players for random selection, and the
	 * constructor and failPlayer update both together.
	 */
	protected final Map<UUID, ServerPlayerEntity> players = new HashMap<>();
	protected final List<ServerPlayerEntity> playersList = new ArrayList<>();
	/**
	 * Insertion order is stage order; stagesByName indexes the same stages, and addStage keeps
	 * names unique.
	 */
	protected final List<Stage> stages = new ArrayList<>();
	/**
	 * Keyed by each bar's own id, as read in addBossBar; adding a bar with an existing id replaces
	 * the entry.
	 */
	protected final Map<ResourceLocation, CustomServerBossInfo> bossBars = new HashMap<>();
	protected final Map<String, Stage> stagesByName = new HashMap<>();
	protected final MissionBuilder builder;
	/**
	 * Set in start and cleared near the end of endMission; tick returns early while false, and
	 * start reads it on other missions to decide whether to end them.
	 */
	protected boolean started = false;
	protected boolean clearOverlayOnEnd = false;
	protected boolean clearDespawnedEnemies = true;
	protected boolean wipeEntitiesOnMissionEnd = true;

	protected Stage currStage;
	/**
	 * Counts ticks, and only increases while the mission is started.
	 */
	protected long time = 0;
	/**
	 * Random for each instance; it is written as the "mission_entity" tag value on tracked
	 * entities and used to clear mission-wide schedules.
	 */
	protected final UUID uuid = UUID.randomUUID();
	/**
	 * Called by failPlayer before the player is removed, so the callback still sees them in the
	 * mission.
	 */
	protected BiConsumer<Mission, ServerPlayerEntity> onPlayerFailMission;
	/**
	 * End actions run first in endMission; finish actions run only from finishMission, after
	 * endMission has already torn everything down.
	 */
	protected final List<Consumer<Mission>> endActions = new ArrayList<>();
	protected final List<Consumer<Mission>> finishActions = new ArrayList<>();
	protected Region3d triggeredByRegion;
	/**
	 * Every tagged or grouped entity is also in this set, because tagEntity and groupMissionEntity
	 * both call trackEntity.
	 */
	protected final Set<Entity> entities = new HashSet<>();
	/**
	 * Tags map one entity per tag and one tag per entity in both directions; groups map each
	 * entity to a single group.
	 */
	protected final Map<String, Entity> entitiesByTag = new HashMap<>();
	protected final Map<Entity, String> tagsByEntity = new HashMap<>();
	protected final Map<String, Set<Entity>> entitiesByGroup = new HashMap<>();
	protected final Map<Entity, String> groupsByEntity = new HashMap<>();
	/**
	 * Mission-local flags; getBoolean treats a missing key as false.
	 */
	protected final Map<String, Boolean> booleans = new HashMap<>();
	/**
	 * Kept apart from entities; tick prunes it, and removeMissionEntities or
	 * stopTrackingAllEntities also process it when the mission ends. This class only reads and
	 * removes entries, so entries are added through getEnemies.
	 */
	protected final Set<LivingEntity> enemies = new HashSet<>();
	private boolean protectsPlayersFromAggro = false;

	protected Mission(String name, Collection<ServerPlayerEntity> players) {
		this.name = name;
		// The builder is fetched with this passed in, which happens before any subclass
		// constructor body has run.
		builder = MissionsProvider.getMissionBuilder(this);
		for (ServerPlayerEntity player : players) {
			this.players.put(player.func_110124_au(), player);
			this.playersList.add(player);
		}
	}
	
	public CompoundNBT getData() {
		return MissionSavedData.getMissionData(this);
	}
	
	public CompoundNBT getData(String key) {
		return getData().func_74775_l(key);
	}

	/**
	 * Stores an empty compound under the key only when it is absent, then returns whatever is
	 * stored there.
	 */
	public CompoundNBT getOrCreateCompoundData(String key) {
		CompoundNBT data = getData();
		if (!data.func_74764_b(key)) {
			data.func_218657_a(key, new CompoundNBT());
		}
		return data.func_74775_l(key);
	}

	public Mission setData(String key, CompoundNBT data) {
		getData().func_218657_a(key, data);
		return this;
	}
	
	public void clearData() {
		CompoundNBT data = getData();
		// Copies the key set first, because removing keys while iterating over the live set would
		// break the iteration.
		for (String key : new HashSet<>(data.func_150296_c())) {
			data.func_82580_o(key);
		}
	}

	public void start(@Nullable Region3d triggerRegion) {
		// Stored before loadStage runs, because region-gated stages check it during loading.
		this.triggeredByRegion = triggerRegion;
		for (ServerPlayerEntity player : getPlayers()) {
			Mission activeMission = MissionsController.getActiveMissionByPlayerUUID(player.func_110124_au());
			// Any other mission these players have already started is ended, so a player takes
			// part in only one started mission at a time.
			if (activeMission != null && activeMission.started) {
				activeMission.endMission();
			}
			if (protectsPlayersFromAggro) {
				MobTargetLimiter.protectCreatureFromTargeting(player);
			}
		}
		started = true;
		MissionsController.onMissionStart(this);
		ServerHelper.clearChatBox(getPlayers());
		// Entities added before start were only tracked, since addMissionEntity adds to the world
		// only once started; here each one is passed to its own world's func_217376_c.
		for (Entity entity : entities) {
			entity.field_70170_p.func_217376_c(entity);
		}
		Stage startStage = null;
		// Resume from the saved checkpoint: by name first, then by saved index, then the first stage
		if (builder.hasCheckpoints()) {
			String savedStage = MissionSavedData.getMissionStage(this);
			if (savedStage == null) {
				startStage = getStage(0);
			} else {
				startStage = getStage(savedStage);
				// The saved index is read even when the name resolves, but it is only used as a
				// fallback; Math.max turns a saved -1 into stage 0.
				int startStageInt = MissionSavedData.get().getMissionProgress(this);
				if (startStage == null) {
					NightmareCraft.LOGGER.error("Attempted to load an invalid stage \"" + savedStage + "\"! Falling back to numerical stage");
					startStage = getStage(Math.max(0, startStageInt));
				}
				if (startStage == null) {
					NightmareCraft.LOGGER.error("Attempted to load an invalid stage with index " + startStageInt + "! Falling back to first stage");
					startStage = getStage(0);
				}
			}
		}
		// Covers missions without checkpoints; stages.get(0) throws if no stage was ever added.
		if (startStage == null) {
			startStage = stages.get(0);
		}
		NightmareCraft.LOGGER.debug(getPlayersNames() + " started " + getMissionTypeString() + " Mission \"" + getName() + "\"");
		loadStage(startStage);
	}

	/**
	 * If the current stage is the last one, this finishes the mission, so finish actions run.
	 * Otherwise it ends the current stage and sets currStage to the next stage without starting
	 * it, and the mission then ends with that stage as current.
	 */
	public void endMissionOnNextStage() {
		int index = currStage.getIndex() + 1;
		if (index >= stages.size()) {
			finishMission();
		} else {
			currStage.end();
			currStage = getStage(index);
			endMission();
		}
	}

	public boolean hasNextStage() {
		// With three stages and the current index at 2, 3 < 3 is false, so there is no next stage.
		return this.currStage.getIndex() + 1 < stages.size();
	}

	/**
	 * Moving past the last stage finishes the mission instead of failing.
	 */
	public void loadNextStage() {
		int index = currStage.getIndex() + 1;
		if (index >= stages.size()) {
			finishMission();
		} else {
			loadStage(index);
		}
	}

	public void loadStage(String name) {
		loadStage(getStage(name).getIndex());
	}

	/**
	 * getStage returns null for an index at or past the end; the null is logged here and passed
	 * on, and loadStage(Stage) then ends the mission.
	 */
	public void loadStage(int stageID) {
		Stage stage = getStage(stageID);
		if (stage == null) {
			NightmareCraft.LOGGER.error("Mission " + this + " tried to load stage with invalid ID " + stageID);
		}
		loadStage(stage);
	}

	/**
	 * The order matters: the old stage ends and every player's dialogues are cleared before the
	 * new stage is assigned and checked.
	 */
	public void loadStage(Stage nextStage){
		if (currStage != null) {
			currStage.end();
		}
		for (ServerPlayerEntity player : getPlayers()) {
			DialogueController.clearDialogues(player);
		}
		currStage = nextStage;
		if (currStage == null) {
			NightmareCraft.LOGGER.error(
					new ArrayIndexOutOfBoundsException("Mission \"" + name + "\": Tried to load an invalid stage"));
			endMission();
			return;
		}
		NightmareCraft.LOGGER.debug(getPlayersNames() + " started " + getMissionTypeString() + " Mission \"" + getName() + "\"'s stage \"" + currStage.getName() + "\"");
		// currStage already points at the new stage here, so if the stage is rejected, endMission
		// ends and saves with the rejected stage as current.
		if (currStage.isOnlyStartsFromTriggerRegions()) {
			if (this.triggeredByRegion == null) {
				endMission();
				NightmareCraft.LOGGER.debug("Stopped mission {} while loading stage {} because it was not triggered by a region", getName(), currStage.getName());
				return;
			}
			Collection<Region3d> allowedToStartFromRegions = currStage.getOnlyStartsFromRegions();
			if (!allowedToStartFromRegions.contains(getTriggeredByRegion())) {
				endMission();
				NightmareCraft.LOGGER.debug("Stopped mission {} while loading stage {} because stage didn't support starting from this region.", getName(), currStage.getName());
				return;
			}
		}
		currStage.start();
	}
	
	public void killAllStartRegionWorldEntities(boolean includeMissionEntities) {
		// Scans every entity in the start region's world, with no position check. It skips
		// players, entities with a unique interaction action, NCStandingCreatureEntityNoDespawn,
		// and mission entities unless includeMissionEntities is true.
		List<Entity> entities = ((ServerWorld) currStage.getStartRegion().getWorld()).getEntities().filter(e -> {
			return !(e instanceof PlayerEntity) && !EntityInteractionHandler.hasUniqueAction(e) && !(e instanceof NCStandingCreatureEntityNoDespawn) && (includeMissionEntities || !isMissionCreature(e));
		}).collect(Collectors.toList());
		// The matches are collected into a list first, so func_70106_y is not called while the
		// world's entity stream is still being read. The mission's own tracking sets are not
		// changed.
		entities.forEach(Entity::func_70106_y);
	}

	public void tick() {
		// Drop dead enemies and, if enabled, ones that were unloaded from the world
		enemies.removeIf(e -> e.func_233643_dh_() || (clearDespawnedEnemies && e.field_70175_ag && !e.isAddedToWorld()));
		if (!started) {
			return;
		}
		time += 1;
		failPlayersOutsideArea();
		// Checked again because failPlayersOutsideArea can remove the last player, and that ends
		// the mission through failPlayer.
		if (!started) {
			return;
		}
		String timeTrackerKey = builder.getTimeTrackerKey();
		if (timeTrackerKey != null) {
			// Iterates over a copy because failPlayer removes from players; a missing tracker
			// counts as out of time.
			for (ServerPlayerEntity player :new ArrayList<>(getPlayers())) {
				TimeTracker timeTracker = TimeTrackerController.getTimeTracker(player.func_110124_au(), timeTrackerKey);
				if (timeTracker == null || timeTracker.isFinished()) {
					NightmareCraft.LOGGER.debug("{} ran out of time!", player.func_200200_C_().getString());
					failPlayer(player.func_110124_au());
					// Returns after the first failure, so at most one player fails per tick, and
					// the stage does not tick on that tick.
					return;
				}
			}
		}
		if (currStage == null) {
			NightmareCraft.LOGGER.error("ERROR: Mission \"" + name + "\" has no current stage!");
		} else {
			currStage.tick();
		}
	}
	
	public void failPlayersOutsideArea() {
		if (builder.getMissionOrigin() == null) {
			return;
		}
		double autoFailDistance = builder.getAutoFailDistance();
		// A zero or negative distance turns auto-fail off.
		if (autoFailDistance <= 0.0D) {
			return;
		}
		Vector3d originPos = builder.getMissionOrigin();
		if (originPos == null) {
			return;
		}
		for (ServerPlayerEntity player : new ArrayList<>(players.values())) {
			// Compares only the x and z coordinates of the origin and the player, so height is
			// ignored. With a distance of 100, a helper result of exactly 100 does not fail the
			// player, but 100.5 does. The copy of players.values() protects the loop from
			// failPlayer's removals.
			if (autoFailDistance < Helpers.getLongestDistanceSingleDirection(originPos.field_72450_a, originPos.field_72449_c, player.func_226277_ct_(), player.func_226281_cx_())) {
				failPlayer(player.func_110124_au());
			}
		}
	}

	/**
	 * For an unknown UUID the callback is skipped, but schedules and aggro protection for that
	 * UUID are still cleared and the mission can still end if no players remain.
	 */
	public void failPlayer(UUID playerUUID) {
		ServerPlayerEntity player = players.get(playerUUID);
		if (onPlayerFailMission != null && player != null) {
			if (onPlayerFailMission != null) {
				onPlayerFailMission.accept(this, player);
			}
		}
		playersList.remove(player);
		players.remove(playerUUID);
		Scheduler.clearSchedules(playerUUID);
		MobTargetLimiter.unprotectCreatureFromTargeting(playerUUID);
		if (players.size() == 0) {
			endMission();
			return;
		}
		// Remaining players are passed to every bar so that the removed player drops off them.
		bossBars.values().forEach(bar -> bar.func_201368_a(players.values()));
	}

	public void addMissionEntity(Entity entity) {
		// Every MobEntity gets this call, even one that is already tracked.
		if (entity instanceof MobEntity) {
			((MobEntity) entity).func_110163_bv();
		}
		if (!entities.contains(entity)) {
			trackEntity(entity);
			// Before start, tracking alone is enough, because start adds all tracked entities to
			// the world.
			if (started && !entity.isAddedToWorld()) {
				MissionHelper.addEntityToWorld(entity);
			}
		}
	}

	/**
	 * Tracks the entity only: no world add and no mob call, unlike addMissionEntity.
	 */
	public void addMissionEntitySimple(Entity entity) {
		trackEntity(entity);
	}

	public void removeEntityByTag(String tag) {
		removeEntity(entitiesByTag.get(tag));
	}

	public void removeEntitiesByGroup(String group) {
		if (entitiesByGroup.containsKey(group)) {
			// Iterates over a copy because removeEntity ungroups each entity, which shrinks the
			// live group set.
			for (Entity entity : new HashSet<>(entitiesByGroup.get(group))) {
				removeEntity(entity);
			}
		}
	}

	/**
	 * Drops the entity from entities and from the tag and group maps, then calls func_70106_y on
	 * it. The enemies set and the "mission_entity" tag are left as they are.
	 */
	public void removeEntity(Entity entity) {
		if (entity != null) {
			entities.remove(entity);
			this.untagEntity(entity);
			this.ungroupEntity(entity);
			entity.func_70106_y();
		}
	}

	public void stopTrackingTag(String tag) {
		this.stopTrackingEntity(entitiesByTag.get(tag));
	}

	public void stopTrackingGroup(String group) {
		for (Entity entity : new HashSet<>(entitiesByGroup.getOrDefault(group, Collections.emptySet()))) {
			this.stopTrackingEntity(entity);
		}
	}

	/**
	 * Stops tracking every member of the group (each call also removes it from the set), then
	 * drops the group key entirely.
	 */
	public void ungroupEntity(String category) {
		if (entitiesByGroup.containsKey(category)) {
			for (Entity entity : new HashSet<>(entitiesByGroup.get(category))) {
				stopTrackingEntity(entity);
			}
			entitiesByGroup.remove(category);
		}
	}

	/**
	 * Removes only the group membership; the entity stays in entities and keeps any tag.
	 */
	public void ungroupEntity(Entity entity) {
		String group = groupsByEntity.get(entity);
		if (group != null) {
			groupsByEntity.remove(entity);
			entitiesByGroup.getOrDefault(group, Collections.emptySet()).remove(entity);
		}
	}

	public void untagEntity(Entity entity) {
		String tag = tagsByEntity.get(entity);
		if (tag != null) {
			tagsByEntity.remove(entity);
			entitiesByTag.remove(tag);
		}
	}

	public void stopTrackingAllEntities() {
		for (Entity entity : new HashSet<>(entities)) {
			stopTrackingEntity(entity);
		}
		// Enemies are handled in a second pass because they are not always in entities, and
		// stopTrackingEntity accepts any Entity.
		for (Entity entity : new HashSet<>(enemies)) {
			stopTrackingEntity(entity);
		}
	}

	/**
	 * Unlike removeEntity, this leaves the entity in the world. It resets mob state instead:
	 * func_184224_h(false), the duck's mission flag and visibility setting are cleared, and right
	 * clicks are allowed again.
	 */
	public void stopTrackingEntity(Entity entity) {
		if (entity != null) {
			enemies.remove(entity);
			entities.remove(entity);
			this.untagEntity(entity);
			this.ungroupEntity(entity);
			MissionHelper.removeEntityTag(entity, "mission_entity");
			if (entity instanceof MobEntity) {
				MobEntity mob = (MobEntity) entity;
				MobEntityDuck entityDuck = Helpers.getDuck(mob);
				mob.func_184224_h(false);
				entityDuck.setMissionEntity(false);
				entityDuck.setRightClickAllowed(true);
				entityDuck.setOnlyVisibleTo(null);
			}
		}
	}

	public void trackEntity(Entity entity) {
		// The tag value is this mission's uuid, which links the entity to this instance.
		MissionHelper.setEntityTag(entity, "mission_entity", getUuid().toString());
		entities.add(entity);
	}

	public void tagEntity(Entity entity, String tag) {
		this.trackEntity(entity);
		// Reusing a tag points entitiesByTag at the new entity; a second tag on the same entity
		// replaces its entry in tagsByEntity.
		entitiesByTag.put(tag, entity);
		tagsByEntity.put(entity, tag);
	}

	public void groupMissionEntity(Entity entity, String group) {
		this.trackEntity(entity);
		// The group set is created on first use.
		entitiesByGroup.computeIfAbsent(group, g -> new HashSet<>()).add(entity);
		groupsByEntity.put(entity, group);
	}

	/**
	 * Removes the entity from the named group's set only; groupsByEntity keeps its entry.
	 */
	public void getEntityGroup(Entity entity, String group) {
		if (entitiesByGroup.containsKey(group)) {
			entitiesByGroup.get(group).remove(entity);
		}
	}

	public Set<Entity> getGroupedEntities(String group) {
		// For an unknown group this returns a fresh set that is not stored, so adding to it has no
		// effect; a known group returns the live set.
		return entitiesByGroup.getOrDefault(group, new HashSet<>());
	}

	/**
	 * The category is used as the entity's tag, not as its group.
	 */
	public void addMissionEntity(Entity entity, String category) {
		this.addMissionEntity(entity);
		this.tagEntity(entity, category);
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Entity> Set<T> getMissionEntities(String... tags) {
		Set<T> missionEntities = new HashSet<>();
		for (String tag : tags) {
			Entity mob = entitiesByTag.get(tag);
			if (mob != null) {
				missionEntities.add((T) mob);
			}
		}
		return missionEntities;
	}

	@SuppressWarnings("unchecked")
	public <T extends MobEntity> T getMissionCreature(String tag) {
		if (entitiesByTag.containsKey(tag)) {
			return (T) entitiesByTag.get(tag);
		}
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Entity> T getMissionEntity(String tag) {
		return (T) entitiesByTag.get(tag);
	}

	public void endStage() {
		currStage.end();
	}

	/**
	 * End actions run first, while players, the stage and entities are all still present. Teardown
	 * then runs in order: schedules for each player and for the mission uuid, the stage, boss
	 * bars, entities, then saving progress. The players map itself is not cleared.
	 */
	public void endMission() {
		endActions.forEach(endAction -> endAction.accept(this));
		if (clearOverlayOnEnd) {
			for (ServerPlayerEntity player : getPlayers()) {
				FadeOverlay.clear(player);
			}
		}
		for (UUID playerUUID : players.keySet()) {
			MobTargetLimiter.unprotectCreatureFromTargeting(playerUUID);
			Scheduler.clearSchedules(playerUUID);
		}
		Scheduler.clearSchedules(uuid);
		if (currStage != null) {
			currStage.end();
		}
		removeBossBars();
		// If true, tracked entities and enemies are removed from the world; if false, they stay in
		// the world but are released from mission control.
		if (wipeEntitiesOnMissionEnd) {
			removeMissionEntities();
		} else {
			stopTrackingAllEntities();
		}
		saveProgress();
		started = false;
		MissionsController.removeMission(this);
		StoryTrackerController.update();
		NightmareCraft.LOGGER.debug(getPlayersNames() + " ended " + getMissionTypeString() + " Mission \"" + getName() + "\"");
	}

	public void finishMission() {
		// By the time finish actions run, entities and boss bars are already gone. Deregistering
		// and updating the story tracker happen again after the finished flag is set.
		endMission();
		finishActions.forEach(finishAction -> finishAction.accept(this));
		MissionSavedData.get().setFinished(this, true);
		MissionsController.removeMission(this);
		StoryTrackerController.update();
		NightmareCraft.LOGGER.debug(getPlayersNames() + " finished " + getMissionTypeString() + " Mission \"" + getName() + "\"");
	}

	public String getPlayersNames() {
		StringBuilder playerNames = new StringBuilder();
		for (ServerPlayerEntity player : players.values()) {
			// Each name gets a leading space, so players A and B give " A B".
			playerNames.append(" " + player.func_145748_c_().getString());
		}
		return playerNames.toString();
	}

	public String getMissionTypeString() {
		// Any subclass other than these three reports "INVALID".
		if (this instanceof SoloMission) {
			return "Solo";
		}
		if (this instanceof GroupMission) {
			return "Group";
		}
		if (this instanceof LightMission) {
			return "Light";
		}
		return "INVALID";
	}

	public Collection<ServerPlayerEntity> getPlayers() {
		return players.values();
	}

	public ServerPlayerEntity getRandomPlayer() {
		return Helpers.getRandomFromList(playersList);
	}

	public int getStageIndex(Stage stage) {
		return stages.indexOf(stage);
	}

	public Stage getStage(int index) {
		// Returns null at or past the end; there is no guard for negative indexes.
		return index < stages.size() ? stages.get(index) : null;
	}

	public String getName() {
		return name;
	}
	
	public Stage getCurrentStage() {
		return currStage;
	}

	public int getProgress() {
		return currStage.getIndex();
	}

	public boolean stageReached(String stage) {
		Stage theStage = getStage(stage);
		return theStage != null && stageReached(theStage.getIndex());
	}

	public boolean stageReached(int index) {
		// Inclusive: with the current stage at index 2, stage 2 is reached but, through
		// stagePassed, not passed.
		return index <= currStage.getIndex();
	}

	public boolean stagePassed(String stage) {
		Stage theStage = getStage(stage);
		return theStage != null && stagePassed(theStage.getIndex());
	}

	/**
	 * True only for stages before the current one.
	 */
	public boolean stagePassed(int index) {
		return index < currStage.getIndex();
	}

	public String getStageName() {
		return currStage.getName();
	}

	/**
	 * An unknown name is logged and gives null, which stageReached and stagePassed treat as false.
	 */
	public Stage getStage(String name) {
		if (stagesByName.containsKey(name)) {
			return stagesByName.get(name);
		} else {
			NightmareCraft.LOGGER.error("Invalid Stage name at Mission \"" + getName() + "\" Mission: \"" + name);
		}
		return null;
	}
	
	public List<Stage> getStages() {
		return stages;
	}

	public Mission addStage(Stage stage) {
		// Throws on a duplicate name before anything is changed, so a rejected stage leaves the
		// mission as it was.
		if (stagesByName.containsKey(stage.getName())) {
			throw new IllegalStateException("Two or more stages in mission \"" + name + "\" shared a name \"" + stage.getName() + "\"");
		}
		stage.setMission(this);
		stages.add(stage);
		stagesByName.put(stage.getName(), stage);
		return this;
	}

	public Set<Entity> getEntities() {
		return entities;
	}
	
	public Set<MobEntity> getCreatures() {
		// Builds a new set holding only the MobEntity members of entities; changing it does not
		// affect tracking.
		Set<MobEntity> creatures = new HashSet<>();
		for (Entity entity : entities) {
			if (entity instanceof MobEntity) {
				creatures.add((MobEntity) entity);
			}
		}
		return creatures;
	}
	
	public void saveProgress() {
		MissionSavedData.get().saveMissionProgress(this);
	}

	public long getMissionTime() {
		return time;
	}
	public Mission setClearOverlayOnEnd(boolean clearOverlayOnEnd) {
		this.clearOverlayOnEnd = clearOverlayOnEnd;
		return this;
	}
	
	public void teleportPlayersToStartIfOutside() {
		for (ServerPlayerEntity player : players.values()) {
			teleportPlayerToStartIfOutside(player);
		}
	}
	
	public void teleportPlayersToStart() {
		for (ServerPlayerEntity player : players.values()) {
			teleportPlayerToStart(player);
		}
	}
	
	public void teleportPlayerToStartIfOutside(ServerPlayerEntity player) {
		if (!isPlayerInsideBoundary(player)) {
			teleportPlayerToStart(player);
		}
	}
	
	public boolean isPlayerInsideBoundary(ServerPlayerEntity player) {
		// True if the player is inside any region of the current stage; a stage with no regions
		// counts as outside, so the player gets teleported.
		for (Region3d region : currStage.getRegions()) {
			if (region.isInside(player)) {
				return true;
			}
		}
		return false;
	}
	
	public void teleportPlayerToStart(ServerPlayerEntity player) {
		// The teleport is scheduled through TeleportHandler, not done at once. It targets the
		// current stage's spawn point in the start region's world, with an empty arrival callback.
		TeleportHandler.scheduleTeleport(
				player,
				(ServerWorld) currStage.getStartRegion().getWorld(),
				new PosAndRotation(currStage.getSpawnX(), currStage.getSpawnY(), currStage.getSpawnZ(), currStage.getSpawnYaw().floatValue(), currStage.getSpawnPitch().floatValue()),
				0,
				arrived -> {},
				0,
				0.25f,
				1,
				0);
	}
	
	public UUID getUuid() {
		return uuid;
	}

	public boolean isMissionCreature(Entity entity) {
		// Checks only entities; an entity held only in enemies returns false.
		return entities.contains(entity);
	}

	public void removeMissionEntities() {
		// Takes the union of entities and enemies. Enemy entries stay in enemies until tick prunes
		// them, because removeEntity does not touch that set.
		Set<Entity> toRemove = new HashSet<>(entities);
		toRemove.addAll(enemies);
		for (Entity entity : toRemove) {
			removeEntity(entity);
		}
	}

	public Mission setProtectsPlayersFromAggro(boolean protectsPlayersFromAggro) {
		this.protectsPlayersFromAggro = protectsPlayersFromAggro;
		return this;
	}
	
	public boolean ProtectsPlayersFromAggro() {
		return protectsPlayersFromAggro;
	}

	public boolean onEntityRightClick(ServerPlayerEntity player, Entity entity) {
		// Right clicks from players outside this mission are ignored and return false.
		if (players.containsValue(player)) {
			return currStage.onEntityRightClick(player, entity);
		} else {
			return false;
		}
	}

	public void setBoolean(String key, boolean value) {
		booleans.put(key, value);
	}

	public boolean getBoolean(String key) {
		return booleans.getOrDefault(key, false);
	}

	public MissionBuilder getBuilder() {
		return builder;
	}

	public Mission addFinishAction(Consumer<Mission> finishAction) {
		finishActions.add(finishAction);
		return this;
	}

	public Mission addEndAction(Consumer<Mission> endAction) {
		endActions.add(endAction);
		return this;
	}

	@Override
	public String toString() {
		// Produces, for example, "SoloMission|name|stageName|2", or "SoloMission|name|no_stage"
		// before any stage loads.
		return getMissionTypeString() + "Mission|" + getName() + (currStage == null ? "|no_stage" : ("|" + currStage.getName() + "|" + currStage.getIndex()));
	}

	@Nullable
	public Region3d getTriggeredByRegion() {
		return triggeredByRegion;
	}

	public void processEvent(Event event) {
		// Events that arrive before any stage is loaded are dropped.
		if (currStage == null) {
			return;
		}
		currStage.processEvent(event);
	}

	public Mission setOnPlayerFailMission(BiConsumer<Mission, ServerPlayerEntity> onPlayerFailMission) {
		this.onPlayerFailMission = onPlayerFailMission;
		return this;
	}

	public Collection<CustomServerBossInfo> getBossBars() {
		return bossBars.values();
	}

	public CustomServerBossInfo getBossBar(ResourceLocation key) {
		return bossBars.get(key);
	}

	public CustomServerBossInfo getOrCreateBossBar(ResourceLocation key, ITextComponent barName, Consumer<CustomServerBossInfo> barPreparer) {
		CustomServerBossInfo bar = getBossBar(key);
		// An existing bar is returned unchanged, and the preparer is not called for it.
		if (bar != null) {
			return bar;
		}
		bar = new CustomServerBossInfo(key, barName);
		// New bars start with func_186735_a(1.0f) and RED, then the preparer can override either
		// before the bar is added and shown to players.
		bar.func_186735_a(1.0f);
		bar.func_186745_a(BossInfo.Color.RED);
		barPreparer.accept(bar);
		addBossBar(bar);
		return bar;
	}

	public void removeBossBars() {
		// Each bar gets func_201360_b plus a call to the no-argument helper, once per bar; the map
		// is cleared afterwards.
		bossBars.entrySet().forEach(entry -> {
			entry.getValue().func_201360_b();
			Helpers.removeAllBossEventsOfType();
		});
		bossBars.clear();
	}

	public void removeBossBar(ResourceLocation key) {
		if (bossBars.containsKey(key)) {
			CustomServerBossInfo bossBar = bossBars.get(key);
			bossBar.func_201360_b();
		}
		bossBars.remove(key);
		// The helper runs even when the key was not in the map.
		Helpers.removeAllBossEventsOfType(key);
	}

	public CustomServerBossInfo addBossBar(CustomServerBossInfo bossBar) {
		bossBars.put(bossBar.func_201364_a(), bossBar);
		// The bar is passed the current players when it is added, and failPlayer passes it the
		// remaining players later.
		bossBar.func_201368_a(players.values());
		return bossBar;
	}

	public Set<LivingEntity> getEnemies() {
		return enemies;
	}

	public Mission setClearDespawnedEnemies(boolean clearDespawnedEnemies) {
		this.clearDespawnedEnemies = clearDespawnedEnemies;
		return this;
	}
	
	public Mission setWipeEntitiesOnMissionEnd(boolean wipeEntitiesOnMissionEnd) {
		this.wipeEntitiesOnMissionEnd = wipeEntitiesOnMissionEnd;
		return this;
	}
}
