package com.evravan.nightmarecraft.missions;

import java.util.function.Consumer;

public abstract class Condition {

    /**
     * Default is 30 ticks, 1.5 seconds at 20 ticks per second; setDelay overwrites it.
     */
    private int delayT = 30; //The amount of time to wait before starting the tracking of conditions met.
    private long ticks = 0;
    private long trueForT = 0; //Note that negative values aren't supported
    private long reqTrueForT = 0;
    private Consumer<Condition> streakStartAction = NOOP_CONDITION_CONSUMER;
    private Consumer<Condition> streakEndAction = NOOP_CONDITION_CONSUMER;
    private Consumer<Condition> missionEndAction = NOOP_CONDITION_CONSUMER;

    private StageTask stageTask;

    /**
     * Checks the requirements for this condition.
     *
     * @return Whether or not the stage requirements were met
     */
    public abstract boolean isTrue();

    /**
     * Checks this condition and keeps track of whether or not it's true
     *
     * @param ticksPassed The number of ticks since the last check
     * @return if the number of ticks this condition has been true for is equal or exceeded its requirement
     */
    public boolean check(int ticksPassed) {
        ticks += ticksPassed;

        // Wait before we start
        if (ticks <= delayT)
            return false;

        if (isTrue()) {
            // Fires only on the first true check after a false check, after reset, or after
            // construction.
            if (trueForT == 0)
                streakStartAction.accept(this);

            // With setReqForS(1.5), 30 ticks are required; checks every 10 ticks need three true
            // checks in a row. With the default requirement of 0, any true check returns true.
            trueForT += ticksPassed;
            return reqTrueForT <= trueForT;
        }

        // Was true, but not anymore
        if (trueForT > 0)
            streakEndAction.accept(this);

        // reset
        trueForT = 0;
        return false;
    }

    public void end() {
        missionEndAction.accept(this);
    }

    public Condition setReqForS(double seconds) {
        // Floored to whole ticks, e.g. 0.07 s gives floor(1.4) = 1 tick.
        reqTrueForT = (long) Math.floor(seconds * 20);
        return this;
    }

    /**
     * Clears counters without calling streakEndAction, so the delay applies again.
     */
    public void reset() {
        ticks = 0;
        trueForT = 0;
    }

    public long getTrueForT() {
        return trueForT;
    }

    public long getReqTrueForT() {
        return reqTrueForT;
    }

    public static final Consumer<Condition> NOOP_CONDITION_CONSUMER = condition -> {};

    public Consumer<Condition> getStreakStartAction() {
        return streakStartAction;
    }

    public Condition setStreakStartAction(Consumer<Condition> streakStartAction) {
        this.streakStartAction = streakStartAction;
        return this;
    }

    public Consumer<Condition> getStreakEndAction() {
        return streakEndAction;
    }

    public Condition setStreakEndAction(Consumer<Condition> streakEndAction) {
        this.streakEndAction = streakEndAction;
        return this;
    }

    public Condition setMissionEndAction(Consumer<Condition> missionEndAction) {
        this.missionEndAction = missionEndAction;
        return this;
    }

    /**
     * Sets the time to wait before starting the tracking of conditions met.
     *
     * @return This condition
     */
    public Condition setDelay(int delayS) {
        // Whole seconds only, e.g. 3 gives 60 ticks.
        delayT = delayS * 20;
        return this;
    }

    protected Condition setStageTask(StageTask stageTask) {
        this.stageTask = stageTask;
        return this;
    }

    public StageTask getStageTask() {
        return stageTask;
    }

    /**
     * Needs setStageTask to have been called first; otherwise this throws NullPointerException.
     */
    public Stage getStage() {
        return stageTask.getStage();
    }

    public Mission getMission() {
        return getStage().getMission();
    }

}
