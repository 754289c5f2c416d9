// Stand-in for Minecraft Forge 1.16.5: FMLServerStoppedEvent, fired on the Forge bus when the server is stopped (see ServerLifecycleHooks).
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStoppedEvent extends ServerLifecycleEvent {
	public FMLServerStoppedEvent(MinecraftServer server) {
		super(server);
	}
}
