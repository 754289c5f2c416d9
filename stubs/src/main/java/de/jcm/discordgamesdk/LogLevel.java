// Stand-in for the Discord Game SDK (de.jcm): LogLevel, the SDK's log levels.
package de.jcm.discordgamesdk;

public enum LogLevel {
	ERROR, WARN, INFO, DEBUG, VERBOSE
}
