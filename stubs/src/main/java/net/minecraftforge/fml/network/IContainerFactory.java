// Stand-in for Minecraft Forge 1.16.5: IContainerFactory (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.network;

public class IContainerFactory<T> {
}
