// Stand-in for Minecraft Forge 1.16.5: FMLServerStoppingEvent, fired on the Forge bus when the server is stopping (see ServerLifecycleHooks).
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerStoppingEvent extends ServerLifecycleEvent {
	public FMLServerStoppingEvent(MinecraftServer server) {
		super(server);
	}
}
