// Stand-in for Minecraft Forge 1.16.5: EventPriority, listener order (HIGHEST runs first).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
