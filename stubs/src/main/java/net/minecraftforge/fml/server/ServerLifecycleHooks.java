// Stand-in for Minecraft Forge 1.16.5: ServerLifecycleHooks (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.server;

public class ServerLifecycleHooks {
}
