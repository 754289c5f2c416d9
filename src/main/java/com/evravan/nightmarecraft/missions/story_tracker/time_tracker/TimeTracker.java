/*
 * Measures a countdown against server game time. With start 100 and duration 200, 50 remains at
 * game time 250, and the tracker counts as finished once the remaining time reaches zero or below.
 */
package com.evravan.nightmarecraft.missions.story_tracker.time_tracker;

import com.evravan.nightmarecraft.util.ServerHelper;

public class TimeTracker {
    protected long startTime;
    protected long duration;

    public TimeTracker(long startTime, long duration){
        this.startTime = startTime;
        this.duration = duration;
    }

    public long getTimeSinceStart(){
        long gameTime = ServerHelper.getGameTime();
        return gameTime - startTime;
    }

    public long getRemainingTime(){
        return duration - getTimeSinceStart();
    }

    public boolean isFinished(){
        return getRemainingTime() <= 0;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
