// Stand-in for Minecraft 1.16.5: ClientWorld (skeleton: members added as the mod needs them).
package net.minecraft.client.world;

public class ClientWorld {
}
