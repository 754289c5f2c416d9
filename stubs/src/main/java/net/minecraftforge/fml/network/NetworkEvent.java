// Stand-in for Minecraft Forge 1.16.5: NetworkEvent (skeleton: members added as the mod needs them).
package net.minecraftforge.fml.network;

public interface NetworkEvent {
	public static interface Context {
	}
}
