/*
 * Defines an ordered list of story steps and measures or forces each player's position in it. The
 * add overloads wrap a single goal into a goal set and then into a step appended at the end, so
 * call order fixes step order. updateSilent computes progress from the latest step whose main
 * goals are met. forceProgress rewrites saved progress, missions and advancements to match a
 * chosen step count.
 */
package com.evravan.nightmarecraft.missions.story_tracker;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.missions.MissionsController;
import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class StoryTracker {
	/**
	 * Default start requirement, so canStart accepts every player until setStartReq replaces it.
	 */
	private static final Predicate<ServerPlayerEntity> TRUE_PLAYER_PREDICATE = p -> true;

	private Predicate<ServerPlayerEntity> startReq = TRUE_PLAYER_PREDICATE;
	protected final List<TrackerStep> steps = new ArrayList<>();

	public StoryTracker add(String goalName, String stepName, String missionName, String stageName) {
		return add(goalName, new TrackerGoal(stepName, missionName, stageName));
	}

	public StoryTracker add(String goalName, String stepName, String missionName) {
		return add(goalName, new TrackerGoal(stepName, missionName));
	}

	public StoryTracker add(String goalName, String stepName, Advancement conditionAdvancement) {
		return add(goalName, stepName, conditionAdvancement.func_192067_g());
	}

	public StoryTracker add(String goalName, String stepName, ResourceLocation conditionAdvancement) {
		return add(goalName, new TrackerGoal(stepName,
				(BiPredicate<ServerPlayerEntity, TrackerGoal>) (player,
						goal) -> Helpers.hasAdvancement(player, conditionAdvancement)));
	}

	public StoryTracker add(String goalName, String stepName, BiPredicate<ServerPlayerEntity, TrackerGoal> condition) {
		return add(goalName, new TrackerGoal(stepName, condition));
	}

	public StoryTracker add(String goalName, Advancement advancement) {
		return add(goalName, new TrackerGoal(advancement));
	}

	public StoryTracker add(String goalName, ResourceLocation advancement) {
		return add(goalName, new TrackerGoal(advancement));
	}

	public StoryTracker add(String goalName, TrackerGoal goal) {
		return add(new TrackerGoalSet(goalName, goal));
	}

	public StoryTracker add(TrackerGoalSet mainSet, TrackerGoalSet... sideSets) {
		add(new TrackerStep(mainSet, sideSets));
		return this;
	}

	public StoryTracker add(TrackerStep step) {
		// The logged index is the position this step is about to take.
		NightmareCraft.LOGGER.debug("[{}] Registered story tracker step {}", steps.size(), step);
		steps.add(step);
		return this;
	}

	public void update() {
		ServerHelper.getPlayers().forEach(this::update);
	}

	public void update(ServerPlayerEntity player) {
		updateSilent(player);
		StoryTrackerController.update();
	}

	/**
	 * Scans from the last step backward and stops at the first one whose main set has no unmet
	 * goals, returning its index plus one; earlier unmet steps are ignored. Example: with five
	 * steps where step 3 is met and step 4 is not, it returns 4 even if step 2 is unmet. With no
	 * met step, or no steps, it returns 0. The result is only returned, not saved.
	 */
	public int updateSilent(ServerPlayerEntity player) {
		int stepCount = steps.size();
		int progress = 0;
		for (int i = stepCount - 1; i >= progress; i--) {
			TrackerStep step = steps.get(i);
			TrackerGoalSet mainSet = step.getMainSet();

			if (mainSet.getUnmetGoals(player).size() == 0) {
				progress = i + 1;
				break;
			}
		}

		return progress;
	}

	public void forceProgress(ServerPlayerEntity player, int progress) {
		UUID playerUUID = player.func_110124_au();
		int stepsSize = steps.size();
		// Caps the value at the step count, e.g. 10 with 6 steps becomes 6.
		progress = Math.min(progress, stepsSize);

		StoryTrackerSavedData.get().setProgress(player.func_110124_au(), progress);

		// wipe mission progress/advancements
		MissionSavedData.get().wipePlayerMissionsProgress(playerUUID);
		Helpers.wipeAdvancements(player);
		for (int i = 0; i < progress; i++) {
			TrackerStep step = steps.get(i);
			// transfer mission progress/advancements
			step.sets.forEach(set -> {
				set.getGoals().forEach(goal -> {
					ResourceLocation advancementId = goal.getAdvancementId();
					String missionName = goal.getMissionName();
					String stageName = goal.getStageName();
					if (advancementId != null) {
						Helpers.grantAdvancement(player, advancementId);
					}
					if (missionName == null) {
						return;
					}
					if (stageName == null) {
						MissionSavedData.get().setSoloMissionFinished(playerUUID, missionName, true);
					} else {
						MissionSavedData.get().setSoloMissionStage(playerUUID, missionName, stageName);
					}
				});
			});
		}
		StoryTrackerSavedData.get().setProgress(player.func_110124_au(), progress);

		// Running missions are ended after the rewrite, then update recomputes progress and
		// notifies the controller.
		MissionsController.endAllMissions(player.func_110124_au());

		update(player);
	}

	public boolean canStart(ServerPlayerEntity player) {
		return startReq.test(player);
	}

	public StoryTracker setStartReq(Predicate<ServerPlayerEntity> startReq) {
		this.startReq = startReq;
		return this;
	}
}
