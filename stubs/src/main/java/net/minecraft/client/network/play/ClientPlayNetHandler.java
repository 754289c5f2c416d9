// Stand-in for Minecraft 1.16.5: ClientPlayNetHandler (skeleton: members added as the mod needs them).
package net.minecraft.client.network.play;

public class ClientPlayNetHandler {
}
