// Stand-in for Minecraft Forge 1.16.5: FMLServerAboutToStartEvent, fired on the Forge bus when the server is abouttostart (see ServerLifecycleHooks).
package net.minecraftforge.fml.event.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends ServerLifecycleEvent {
	public FMLServerAboutToStartEvent(MinecraftServer server) {
		super(server);
	}
}
