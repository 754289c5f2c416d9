// Stand-in for Minecraft 1.16.5: IPacket (skeleton: members added as the mod needs them).
package net.minecraft.network;

public interface IPacket<T> {
}
