// Stand-in for Minecraft 1.16.5: ServerPlayNetHandler (skeleton: members added as the mod needs them).
package net.minecraft.network.play;

public class ServerPlayNetHandler {
}
