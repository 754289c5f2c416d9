/*
 * A Schedule that finishes on the first check after game time passes endTick; because the
 * comparison is strict, endTick 130 ends at 131.
 */
package com.evravan.nightmarecraft.missions.schedules.scheduler;

import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.function.Consumer;

public class TimedSchedule extends Schedule {

	public final long endTick;

	public TimedSchedule(final long endTick, final Consumer<Schedule> action) {
		super(action);
		this.endTick = endTick;
	}

	@Override
	public boolean check() {
		return endTick < ServerHelper.getGameTime();
	}
}
