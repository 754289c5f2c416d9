// Stand-in for the Discord Game SDK (de.jcm): ActivityTimestamps, the start and end times of an activity.
package de.jcm.discordgamesdk.activity;

import java.time.Instant;

public class ActivityTimestamps {
	private Instant start;
	private Instant end;

	public void setStart(Instant start) {
		this.start = start;
	}

	public Instant getStart() {
		return start;
	}

	public void setEnd(Instant end) {
		this.end = end;
	}

	public Instant getEnd() {
		return end;
	}
}
