// Stand-in for Minecraft Forge 1.16.5: FMLServerStartedEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.event.server;

public class FMLServerStartedEvent {
}
