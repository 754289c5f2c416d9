/*
 * Pairs a display step name with a condition on a server player. The condition is either a given
 * predicate or one built from an advancement, a finished solo mission or a finished mission stage.
 * The non-predicate constructors also keep the advancement id, mission name or stage name, and
 * these stay null otherwise. The condition receives the goal itself, so it can change the step
 * name while it is checked.
 */
package com.evravan.nightmarecraft.missions.story_tracker;

import com.evravan.nightmarecraft.missions.data.MissionSavedData;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.function.BiPredicate;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class TrackerGoal {

    private String stepName;
    private final BiPredicate<ServerPlayerEntity, TrackerGoal> condition;
    private ResourceLocation advancementId = null;
    private String missionName = null;
    private String stageName = null;

    public TrackerGoal(Advancement advancement) {
        this(advancement.func_192067_g());
    }

    public TrackerGoal(String stepName, Advancement advancement) {
        this(stepName, advancement.func_192067_g());
    }

    // Uses the last path segment of the advancement id as the step name
    public TrackerGoal(ResourceLocation advancement) {
        // For a path such as story/intro/escape the name is escape; a path with no slash gives
        // lastIndexOf -1, so substring(0) keeps the whole path.
        this(advancement.func_110623_a().substring(advancement.func_110623_a().lastIndexOf('/') + 1), advancement);
    }

    public TrackerGoal(String stepName, ResourceLocation advancement) {
        this(stepName, (player, goal) -> Helpers.hasAdvancement(player, advancement));
        this.advancementId = advancement;
    }

    /**
     * Every other constructor ends up here; condition is final, while stepName can still change
     * later.
     */
    public TrackerGoal(String stepName, BiPredicate<ServerPlayerEntity, TrackerGoal> condition) {
        this.stepName = stepName;
        this.condition = condition;
    }

    public TrackerGoal(String stepName, String missionName) {
        this(stepName, (player, goal) ->
                MissionSavedData.isSoloMissionFinished(player.func_110124_au(), missionName));

        this.missionName = missionName;
    }

    public TrackerGoal(String stepName, String missionName, String stageName) {
        this(stepName, (player, goal) ->
                MissionSavedData.isMissionStageFinished(player.func_110124_au(), missionName, stageName
                ));

        this.missionName = missionName;
        this.stageName = stageName;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public boolean checkCondition(ServerPlayerEntity player) {
        // Passing this lets a condition call setStepName, so getStepName can return a different
        // value after a check than before it.
        return condition.test(player, this);
    }

    @Nullable
    public ResourceLocation getAdvancementId() {
        return advancementId;
    }

    @Nullable
    public String getMissionName() {
        return missionName;
    }

    @Nullable
    public String getStageName() {
        return stageName;
    }

    @Override
    public String toString() {
        return "{TrackerGoal:" + stepName + "}";
    }

}
