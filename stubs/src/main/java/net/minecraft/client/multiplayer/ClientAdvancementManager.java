// Stand-in for Minecraft 1.16.5: ClientAdvancementManager (skeleton: members added as the mod needs them).
package net.minecraft.client.multiplayer;

public class ClientAdvancementManager {
}
