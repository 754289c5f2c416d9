/*
 * Defines one stage of a mission: its regions and spawn point, the stage tasks it ticks, its start
 * and end actions, and per-NPC and per-event handlers. Tasks are never added to or removed from
 * the live list directly; requests are queued and applied by manageStageTasksChanges at the start
 * of start() and of every tick(). start() runs once until end() clears the started flag, so a
 * stage can be restarted. setMission must be called before start, end, getIndex or getStageTask,
 * since these all reach the mission.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.missions.schedules.teleporter.TeleportHandler;
import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;
import com.evravan.nightmarecraft.util.PosAndRotation;
import com.evravan.nightmarecraft.util.regions.Region3d;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.TriPredicate;
import net.minecraftforge.eventbus.api.Event;

public class Stage {
    /**
     * Default start or end action, so that each of the action lists always holds at least one
     * entry.
     */
    private static final Consumer<Stage> NOOP_STAGE_CONSUMER = stage -> {
    };
    private Mission mission;
    private final String name;

    private final List<Consumer<Stage>> startActions = new ArrayList<>();
    private final List<Consumer<Stage>> endActions = new ArrayList<>();

    // StageTasks
    private final Map<String, StageTask> stageTasksByName = new HashMap<>();
    private final List<StageTask> stageTasks = new ArrayList<>();
    /**
     * Tasks queued by addStageTask; they are reset, bound to this stage and moved into stageTasks
     * by the next manageStageTasksChanges.
     */
    private final List<StageTask> stageTasksToAdd = new ArrayList<>();

    // Permanent regions (Stage Regions)
    private final Set<Region3d> regions = new HashSet<>();
    /**
     * Tasks queued by removeStageTask; they leave stageTasks and the tag map on the next
     * manageStageTasksChanges.
     */
    private final Set<StageTask> stageTasksToRemove = new HashSet<>();
    private final Region3d startRegion;

    private Vector3d spawnPos;
    private Float spawnYaw;
    private Float spawnPitch;

    private boolean clearMissionEntitiesOnEnd = false;

    /**
     * Turned on by addOnlyStartsFromRegion; this class only stores the flag and the region set.
     */
    private boolean onlyStartsFromTriggerRegions = false;
    private final Set<Region3d> onlyStartsFromRegions = new HashSet<>();

    private final Map<String, TriPredicate<Stage, ServerPlayerEntity, Entity>> uniqueNPCActions = new HashMap<>();
    private final Map<String, BiConsumer<Stage, Event>> eventHandlers = new HashMap<>();

    private boolean started = false;

    /**
     * The name "finished" is only logged as an error; the stage is still built. The start region
     * is also added to the permanent regions.
     */
    public Stage(String stageName, Region3d startRegion, Consumer<Stage> startAction,
            Consumer<Stage> endAction) {
        if (stageName.equals("finished")) {
            NightmareCraft.LOGGER.error("Invalid stage name \"finished\"");
        }
        this.name = stageName;
        this.startRegion = startRegion;
        this.regions.add(this.startRegion);
        this.startActions.add(startAction);
        this.endActions.add(endAction);
    }

    public Stage(String stageName, Region3d startRegion, Consumer<Stage> initAction) {
        this(stageName, startRegion, initAction, NOOP_STAGE_CONSUMER);
    }

    public Stage(String stageName, Region3d startRegion) {
        this(stageName, startRegion, NOOP_STAGE_CONSUMER, NOOP_STAGE_CONSUMER);
    }

    protected void setMission(Mission mission) {
        this.mission = mission;
    }

    /**
     * Steps run in order: apply queued task changes, reset and rebind every task, save mission
     * progress, mark started, run start actions, refresh the story tracker. A second call before
     * end() returns at once.
     */
    public void start() {
        if (this.started)
            return;

        this.manageStageTasksChanges();

        for (StageTask task : this.stageTasks) {
            task.reset();
            task.setStage(this);
        }

        this.getMission().saveProgress();

        this.started = true;

        // Iterates a copy, so a start action may call addStartAction without breaking the loop.
        for (Consumer<Stage> startAction : new ArrayList<>(this.startActions)) {
            startAction.accept(this);
        }

        StoryTrackerController.update();
    }

    public void teleportPlayerToStart() {
        // The target comes from the spawn getters, so with no spawn set it is the start region's
        // midpoint with yaw and pitch 0. The start region's world must be a ServerWorld or the
        // cast fails.
        TeleportHandler.scheduleTeleport(this.mission.getPlayers(), (ServerWorld) this.startRegion.getWorld(),
                new PosAndRotation(this.getSpawnX(), this.getSpawnY(), this.getSpawnZ(),
                        this.getSpawnYaw().floatValue(), this.getSpawnPitch().floatValue()),
                0f, p -> {
                }, 0f, 0.25f, 1f, 0);
    }

    /**
     * Queued changes are applied first, so a task removed or added since the last tick takes
     * effect now; disabled tasks are skipped.
     */
    public void tick() {
        this.manageStageTasksChanges();

        for (StageTask task : this.stageTasks) {
            if (task.isEnabled()) {
                task.tick();
            }
        }
    }

    /**
     * Removals run before additions: a task queued for both in the same batch ends up in the list
     * again.
     */
    public void manageStageTasksChanges() {
        for (StageTask task : this.stageTasksToRemove) {
            this.stageTasks.remove(task);
            // Untagged tasks have no map entry to remove.
            if (task.getTag() != null) {
                this.stageTasksByName.remove(task.getTag());
            }
        }
        this.stageTasksToRemove.clear();

        for (StageTask task : this.stageTasksToAdd) {
            // Added tasks are reset and bound here, and setStage also registers their tag.
            task.reset();
            task.setStage(this);
            this.stageTasks.add(task);
        }
        this.stageTasksToAdd.clear();
    }

    public void end() {
        // Only tasks already in stageTasks are ended; ones still queued for addition are not.
        for (StageTask stageTask : this.stageTasks) {
            stageTask.end();
        }

        for (Consumer<Stage> endAction : this.endActions) {
            endAction.accept(this);
        }

        if (this.clearMissionEntitiesOnEnd) {
            getMission().removeMissionEntities();
        }

        // Cleared last so start() can run this stage again.
        this.started = false;

        StoryTrackerController.update();
    }

    public Mission getMission() {
        return mission;
    }

    public String getName() {
        return this.name;
    }

    public int getIndex() {
        return this.getMission().getStageIndex(this);
    }

    public boolean isStarted() {
        return this.started;
    }

    public Stage addStageTasks(Collection<StageTask> tasks) {
        for (StageTask stageTask : tasks) {
            this.addStageTask(stageTask);
        }
        return this;
    }

    public Stage addStageTask(StageTask task) {
        this.stageTasksToAdd.add(task);
        return this;
    }

    public Stage registerEntityInteraction(String uniqueNPCTag,
            TriPredicate<Stage, ServerPlayerEntity, Entity> action) {
        this.uniqueNPCActions.put(uniqueNPCTag, action);
        return this;
    }

    public void removeEntityInteraction(String uniqueNPCTag) {
        this.uniqueNPCActions.remove(uniqueNPCTag);
    }

    public boolean onEntityRightClick(ServerPlayerEntity player, Entity entity) {
        // An action runs only when the entity's unique_npc tag is non-empty and has a registered
        // action; its result is returned, otherwise false.
        String uniqueNPCTag = MissionHelper.getEntityTag(entity, "unique_npc");
        if (uniqueNPCTag.length() > 0 && this.uniqueNPCActions.containsKey(uniqueNPCTag)) {
            return this.uniqueNPCActions.get(uniqueNPCTag).test(this, player, entity);
        }
        return false;
    }

    public Stage tagStageTask(String tag, StageTask stageTask) {
        // A later call with the same tag replaces the earlier task.
        this.stageTasksByName.put(tag, stageTask);
        return this;
    }

    public List<StageTask> getStageTasks() {
        return this.stageTasks;
    }

    /**
     * An unknown tag is logged as a warning and yields null.
     */
    public StageTask getStageTask(String tag) {
        if (!this.stageTasksByName.containsKey(tag)) {
            NightmareCraft.LOGGER
                    .warn("Invalid StageTask tag \"" + tag + "\" at getStageTask, Stage: \"" + this.name
                            + "\", Mission: \"" + this.getMission().getName() + "\"");
        }
        return this.stageTasksByName.get(tag);
    }

    /**
     * The task is ended and disabled at once, so tick() stops running it, but it stays in
     * stageTasks until the next manageStageTasksChanges.
     */
    public void removeStageTask(String tag) {
        if (!this.stageTasksByName.containsKey(tag)) {
            return;
        }

        StageTask taskToRemove = getStageTask(tag);
        // The map may hold null for a tag, so containsKey alone does not guarantee a task.
        if (taskToRemove == null) {
            return;
        }

        taskToRemove.end();

        taskToRemove.setEnabled(false);
        this.stageTasksToRemove.add(taskToRemove);
    }

    public Set<Region3d> getRegions() {
        return regions;
    }

    public Region3d getStartRegion() {
        return this.startRegion;
    }

    public Stage addRegion(Region3d region) {
        this.regions.add(region);
        return this;
    }

    public Stage addRegions(Collection<Region3d> regions) {
        this.regions.addAll(regions);
        return this;
    }

    public Stage setSpawnPos(PosAndRotation pos) {
        return this.setSpawnPos(pos.pos, pos.yaw, pos.pitch);
    }

    public Stage setSpawnPos(double x, double y, double z, float yaw, float pitch) {
        return this.setSpawnPos(new Vector3d(x, y, z), yaw, pitch);
    }

    public Stage setSpawnPos(Vector3d pos, float yaw, float pitch) {
        // Yaw and pitch are stored before the position; both stay set together.
        this.setSpawnYawPitch(yaw, pitch);
        return this.setSpawnPos(pos);
    }

    public Stage setSpawnPos(double x, double y, double z) {
        return this.setSpawnPos(new Vector3d(x, y, z));
    }

    public Stage setSpawnPos(Vector3d pos) {
        this.spawnPos = pos;
        return this;
    }

    public Stage setSpawnYawPitch(float yaw, float pitch) {
        this.spawnYaw = yaw;
        this.spawnPitch = pitch;
        return this;
    }

    public Vector3d getSpawnPos() {
        // With no spawn position set, the start region's midpoint is used; the X, Y and Z getters
        // below use the same fallback.
        return this.spawnPos == null ? new Vector3d(startRegion.midX, startRegion.midY, startRegion.midZ)
                : this.spawnPos;
    }

    public double getSpawnX() {
        return this.spawnPos == null ? startRegion.midX : this.spawnPos.func_82615_a();
    }

    public double getSpawnY() {
        return this.spawnPos == null ? startRegion.midY : this.spawnPos.func_82617_b();
    }

    public double getSpawnZ() {
        return this.spawnPos == null ? startRegion.midZ : this.spawnPos.func_82616_c();
    }

    public Float getSpawnYaw() {
        // Unset yaw or pitch reads as 0.
        return this.spawnYaw == null ? 0 : this.spawnYaw;
    }

    public Float getSpawnPitch() {
        return this.spawnPitch == null ? 0 : this.spawnPitch;
    }

    public UUID getMissionUUID() {
        return this.getMission().getUuid();
    }

    public Stage setClearMissionEntitiesOnEnd(boolean clearMissionEntitiesOnEnd) {
        this.clearMissionEntitiesOnEnd = clearMissionEntitiesOnEnd;
        return this;
    }

    public <T extends Event> Stage registerEventHandler(Class<T> eventContext,
            BiConsumer<Stage, T> handler) {
        // Handlers are keyed by class name, one per class; registering the same class again
        // replaces the earlier handler.
        eventHandlers.put(eventContext.getName(), (BiConsumer<Stage, Event>) handler);
        return this;
    }

    public void processEvent(Event eventContext) {
        // Lookup uses the event's exact runtime class, so an event of a subclass does not reach a
        // handler registered for its parent.
        if (this.eventHandlers.containsKey(eventContext.getClass().getName())) {
            this.eventHandlers.get(eventContext.getClass().getName()).accept(this, eventContext);
        }
    }

    public Stage addStartAction(Consumer<Stage> startAction) {
        this.startActions.add(startAction);
        return this;
    }

    public Stage addEndAction(Consumer<Stage> endAction) {
        this.endActions.add(endAction);
        return this;
    }

    public Stage addOnlyStartsFromRegion(Region3d onlyStartsFromRegion) {
        this.onlyStartsFromRegions.add(onlyStartsFromRegion);
        // Adding any such region also turns the restriction flag on.
        return this.setOnlyStartsFromTriggerRegions(true);
    }

    public Set<Region3d> getOnlyStartsFromRegions() {
        return this.onlyStartsFromRegions;
    }

    public boolean isOnlyStartsFromTriggerRegions() {
        return onlyStartsFromTriggerRegions;
    }

    public Stage setOnlyStartsFromTriggerRegions(boolean onlyStartsFromTriggerRegions) {
        // Turning the flag off leaves the stored regions in place.
        this.onlyStartsFromTriggerRegions = onlyStartsFromTriggerRegions;
        return this;
    }

    @Override
    public String toString() {
        return "Stage{" + "mission=" + mission + ", name='" + name + '\'' + ", stageTasks=" + stageTasks
                + ", regions=" + regions + ", startRegion=" + startRegion
                + ", onlyStartsFromTriggerRegions=" + onlyStartsFromTriggerRegions + ", onlyStartsFromRegions="
                + onlyStartsFromRegions + ", uniqueNPCActions=" + uniqueNPCActions + ", eventHandlers="
                + eventHandlers + ", started=" + started + '}';
    }
}
