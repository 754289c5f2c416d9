/*
 * Client-side holder for one story tracker: its key, its ordered steps, and a remaining time that
 * the overlay divides by 20 before displaying.
 */
package com.evravan.nightmarecraft.client.hud.story_tracker;

import java.util.List;

public class ClientStoryTracker {
	final String key;
	final List<ClientTrackerStep> steps;
	long remainingTime = 0;
	
	public ClientStoryTracker(String key, List<ClientTrackerStep> steps) {
		this.key = key;
		this.steps = steps;
	}
	
	public long getRemainingTime() {
		return remainingTime;
	}
	
	public ClientStoryTracker setRemainingTime(long remainingTime) {
		this.remainingTime = remainingTime;
		return this;
	}
}
