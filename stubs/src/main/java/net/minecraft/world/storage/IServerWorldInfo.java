// Stand-in for Minecraft 1.16.5: IServerWorldInfo (the saved settings of a server world).
package net.minecraft.world.storage;

public interface IServerWorldInfo extends IWorldInfo {
	String func_76065_j();

	default net.minecraft.world.GameType func_76077_q() {
		return net.minecraft.world.GameType.SURVIVAL;
	}
}
