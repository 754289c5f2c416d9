/*
 * Static registry that drives Schedule objects from tick(). Schedules sit in one untracked set or
 * in per-UUID sets that clearSchedules drops as a group. tick() checks the per-UUID sets first,
 * then the untracked set. The timed helpers turn seconds into a game tick at 20 ticks per second,
 * and init resets all state, including RiseSpawnSchedule's session record.
 */
package com.evravan.nightmarecraft.missions.schedules.scheduler;

import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

public class Scheduler {

	private static final Map<UUID, Set<Schedule>> trackableScheduledActions = new HashMap<UUID, Set<Schedule>>();
	private static final Set<Schedule> scheduledActions = new HashSet<Schedule>();
	private static final Set<Schedule> doneActions = new HashSet<Schedule>();

	public static void init() {
		trackableScheduledActions.clear();
		scheduledActions.clear();
		doneActions.clear();
		RiseSpawnSchedule.clearSessionInfo();
	}

	public static void tick() {
		// Iterating a copy of the keys lets an action change the map during the loop without
		// disturbing iteration.
		new HashSet<UUID>(trackableScheduledActions.keySet()).forEach(uuid -> {
			final Set<Schedule> info = trackableScheduledActions.get(uuid);
			// Empty sets stay in the map; only clearSchedules removes a key.
			if (info == null || info.isEmpty()) {
				return;
			}
			processSchedulesSet(info);
		});

		processSchedulesSet(scheduledActions);
	}

	public static void processSchedulesSet(final Set<Schedule> schedules) {
		// The copy lets check or onEnd add schedules safely; doneActions is shared and emptied
		// after each set.
		for (final Schedule scheduledAction : new HashSet<>(schedules)) {
			if (scheduledAction.check()) {
				doneActions.add(scheduledAction);
				scheduledAction.onEnd();
			}
		}
		for (final Schedule scheduledAction : doneActions) {
			schedules.remove(scheduledAction);
		}
		doneActions.clear();
	}

	public static void schedule(final double triggerInS, final Runnable action) {
		schedule(triggerInS, schedule -> action.run());
	}

	public static void schedule(final double triggerInS, final Consumer<Schedule> action) {
		// At game time 0 it waits until tick 1 and schedules again, so the target comes from a
		// nonzero time. At time 100, 1.5 s gives endTick 130.
		if (ServerHelper.getGameTime() == 0) {
			schedule(new TimedSchedule(1, schedule -> schedule(triggerInS, action)));
		} else {
			schedule(new TimedSchedule(ServerHelper.getGameTime() + (long) Math.floor(triggerInS * 20), action));
		}
	}

	public static void schedule(final Schedule scheduledAction) {
		scheduledActions.add(scheduledAction);
	}

	public static void schedule(final UUID uuid, final double triggerInS, final Runnable action) {
		if (uuid == null) {
			schedule(triggerInS, action);
		} else {
			schedule(uuid, triggerInS, schedule -> action.run());
		}
	}

	public static void schedule(final UUID uuid, final double triggerInS, final Consumer<Schedule> action) {
		// There is no deferral at game time zero here, unlike the untracked overload.
		schedule(uuid, new TimedSchedule(ServerHelper.getGameTime() + (long) Math.floor(triggerInS * 20), action));
	}

	public static void schedule(final UUID uuid, final Schedule scheduledAction) {
		trackableScheduledActions.computeIfAbsent(uuid, k -> new HashSet<>());
		trackableScheduledActions.get(uuid).add(scheduledAction);
	}

	public static void clearSchedules(final UUID uuid) {
		trackableScheduledActions.remove(uuid);
	}
}
