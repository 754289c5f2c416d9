// Stand-in for Minecraft 1.16.5: IWorldInfo (a world's game time and day time).
package net.minecraft.world.storage;

public interface IWorldInfo {
	long func_82573_f();

	long func_76073_f();

	default boolean func_76061_m() {
		return false;
	}

	default boolean func_76059_o() {
		return false;
	}
}
