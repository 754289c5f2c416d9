// Stand-in for Minecraft Forge 1.16.5: FMLServerStartingEvent, fired on the Forge bus when the server is starting (see ServerLifecycleHooks).
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends ServerLifecycleEvent {
	public FMLServerStartingEvent(MinecraftServer server) {
		super(server);
	}
}
