// Stand-in for Minecraft Forge 1.16.5: NetworkRegistry (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.network;

public class NetworkRegistry {
}
