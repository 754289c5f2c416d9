// Stand-in for the Discord Game SDK (de.jcm): Result, the outcome of an SDK call.
package de.jcm.discordgamesdk;

public enum Result {
	OK, SERVICE_UNAVAILABLE, INTERNAL_ERROR, NOT_RUNNING
}
