/*
 * Base for scheduled work: Scheduler calls check() each tick, and once it returns true it calls
 * onEnd, which passes this schedule to the optional action.
 */
package com.evravan.nightmarecraft.missions.schedules.scheduler;

import java.util.function.Consumer;

import javax.annotation.Nullable;

public abstract class Schedule {

	public final Consumer<Schedule> action;

	public Schedule(@Nullable final Consumer<Schedule> action) {
		this.action = action;
	}

	/**
	 * @return true if the action should end
	 */
	public abstract boolean check();

	public void onEnd() {
		if (action != null) {
			action.accept(this);
		}
	}
}
