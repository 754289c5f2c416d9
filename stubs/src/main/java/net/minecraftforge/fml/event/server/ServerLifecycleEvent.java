// Stand-in for Minecraft Forge 1.16.5: ServerLifecycleEvent, base of the Forge-bus server start/stop events.
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerLifecycleEvent extends Event {
	protected final MinecraftServer server;

	public ServerLifecycleEvent(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}
}
