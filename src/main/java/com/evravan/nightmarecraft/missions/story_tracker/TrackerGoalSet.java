/*
 * Holds a named, ordered list of goals and can filter it down to the goals a given player has not
 * yet met, which callers use to report what is left to do.
 */
package com.evravan.nightmarecraft.missions.story_tracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;

public class TrackerGoalSet {
    private final String goalName;
    private final List<TrackerGoal> goals = new ArrayList<>();

    /**
     * Taking one goal before the varargs means this form never builds an empty set.
     */
    public TrackerGoalSet(String goalName, TrackerGoal goal, TrackerGoal... goals){
        this(goalName, new ArrayList<>());
        this.goals.add(goal);
        this.goals.addAll(Arrays.asList(goals));
    }

    public TrackerGoalSet(String goalName, List<TrackerGoal> goals){
        this.goalName = goalName;

        this.goals.addAll(goals);
    }

    public List<TrackerGoal> getGoals() {
        return goals;
    }

    /**
     * Checks every goal against the player on each call, with nothing cached; it keeps the
     * original order and returns a fresh list, which is empty when all goals pass.
     */
    public List<TrackerGoal> getUnmetGoals(ServerPlayerEntity player){
        List<TrackerGoal> goalsToSet = new ArrayList<>();
        for (TrackerGoal goal : goals) {
            boolean passed = goal.checkCondition(player);

            if(!passed){
                goalsToSet.add(goal);
            }
        }

        return goalsToSet;
    }

    public String getGoalName() {
        return goalName;
    }

    @Override
    public String toString() {
        return "{TrackerGoalSet:goalName:"+goalName+", goals:["+goals+"]}";
    }
}
