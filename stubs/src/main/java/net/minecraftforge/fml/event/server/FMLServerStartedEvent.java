// Stand-in for Minecraft Forge 1.16.5: FMLServerStartedEvent, fired on the Forge bus when the server is started (see ServerLifecycleHooks).
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartedEvent extends ServerLifecycleEvent {
	public FMLServerStartedEvent(MinecraftServer server) {
		super(server);
	}
}
