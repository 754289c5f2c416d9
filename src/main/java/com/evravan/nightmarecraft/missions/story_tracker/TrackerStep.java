/*
 * Groups several goal sets into one step, treating the first set as the main one and the rest as
 * side sets. It turns the step into NBT for a player by listing only the goals that player still
 * has to meet. An optional key links the step to a per-player timer from TimeTrackerController,
 * and that timer's remaining time is added to the NBT.
 */
package com.evravan.nightmarecraft.missions.story_tracker;

import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTracker;
import com.evravan.nightmarecraft.missions.story_tracker.time_tracker.TimeTrackerController;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class TrackerStep {
    public static final String SETS = "sets";
    public static final String NAME = "name";
    public static final String GOALS = "goals";
    private String timeTrackerKey = null;

    final List<TrackerGoalSet> sets = new ArrayList<>();

    /**
     * The main set goes first because getMainSet and getSideSets rely on position alone.
     */
    public TrackerStep(TrackerGoalSet mainSet, TrackerGoalSet... sideSets){
        this(
                Helpers.make(new ArrayList<>(), list -> {
                    list.add(mainSet);
                    list.addAll(Arrays.asList(sideSets));
                })
        );
    }

    public TrackerStep(Collection<TrackerGoalSet> sets) {
        this.sets.addAll(sets);
    }

    /**
     * Throws if the step was built from an empty collection.
     */
    public TrackerGoalSet getMainSet() {
        return sets.get(0);
    }

    /**
     * Returns a view of the backing list, not a copy.
     */
    public List<TrackerGoalSet> getSideSets(){
        return sets.subList(1, sets.size());
    }

    public List<TrackerGoalSet> getSets(){
        return sets;
    }

    /**
     * Each step is written under its map key, and every step is evaluated against the same player.
     */
    public static CompoundNBT stepsToNbt(ServerPlayerEntity player, Map<String, TrackerStep> steps){
        return Helpers.make(new CompoundNBT(), nbt -> {

            for (Map.Entry<String, TrackerStep> stringTrackerStepEntry : steps.entrySet()) {
                nbt.func_218657_a(stringTrackerStepEntry.getKey(), stringTrackerStepEntry.getValue().toNbt(player));
            }
        });
    }

    /**
     * Sets whose goals are all met are left out. Goals are keyed by their index among the unmet
     * ones: with goals A (met), B and C, entry "0" holds B's step name and entry "1" holds C's.
     */
    public CompoundNBT toNbt(ServerPlayerEntity player){
        return Helpers.make(new CompoundNBT(), topNbt -> {
            topNbt.func_218657_a(SETS, Helpers.make(new ListNBT(), setsList -> {

                for (TrackerGoalSet set : sets) {
                    List<TrackerGoal> unmetGoals = set.getUnmetGoals(player);

                    if(unmetGoals.size() > 0){
                        setsList.add(Helpers.make(new CompoundNBT(), setNbt -> {
                            setNbt.func_74778_a(NAME, set.getGoalName());
                            setNbt.func_218657_a(GOALS, Helpers.make(new CompoundNBT(), goalsNbt -> {
                                int i = 0;
                                for (TrackerGoal goal : unmetGoals) {
                                    goalsNbt.func_74778_a(""+(i++), goal.getStepName());
                                }

                            }));
                        }));
                    }
                }
            }));

            // Only present when a timer exists under timeTrackerKey for this player; otherwise
            // time_remaining is absent.
            TimeTracker timeTracker = getTimeTracker(player);
            if(timeTracker != null){
                topNbt.func_74772_a("time_remaining", timeTracker.getRemainingTime());
            }
        });
    }

    @Nullable
    public TimeTracker getTimeTracker(ServerPlayerEntity player){
        return TimeTrackerController.getTimeTracker(player.func_110124_au(), timeTrackerKey);
    }

    public void setTimeTrackerKey(String timeTrackerKey){
        this.timeTrackerKey = timeTrackerKey;
    }

    @Override
    public String toString() {
        return "TrackerStep{" +
                ", mainSet:" + getMainSet() +
                ", sideSets:[" + getSideSets() +
                "]}";
    }
}
