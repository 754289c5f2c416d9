// Stand-in for Minecraft 1.16.5: NetworkManager (skeleton: members added as the mod needs them).
package net.minecraft.network;

public class NetworkManager {
}
